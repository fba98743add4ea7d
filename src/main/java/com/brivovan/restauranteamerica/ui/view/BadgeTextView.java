/*
 * Draws a badge by hand: a filled circle of 8dp radius at the view's top-left and, over it, text
 * in materialWhite centered in the whole view. Nothing is drawn until setText gives non-null text.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.brivovan.restauranteamerica.R;

public class BadgeTextView extends View {
    private Paint circlePaint;
    private Paint textPaint;
    private float radius;
    private String text;
    private Rect textBounds;

    public BadgeTextView(Context context) {
        this(context, null, 0);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) init();
    }

    private void init(){
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8, getResources().getDisplayMetrics());
        textBounds = new Rect();

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(getResources().getColor(R.color.cart_badge_background));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getResources().getColor(R.color.materialWhite));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(text != null){
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            // Integer division runs before the float conversion, e.g. width 33 and text width 10
            // give 11, not 11.5.
            float x = (getWidth() - textBounds.width()) / 2;
            // Used as the baseline: half of the view height plus the text bounds' height, e.g. 32
            // and 12 give 22.
            float y = (getHeight() + textBounds.height()) / 2;

            // The circle is centered at (radius, radius), so it fills a 16dp square from the
            // top-left whatever the view's size, while the text is centered on the whole view.
            canvas.drawCircle(radius, radius, radius, circlePaint);
            canvas.drawText(text, x, y, textPaint);
        }
    }

    /**
     * No redraw is requested here; the new text appears on the next draw.
     */
    public void setText(String text){
        this.text = text;
    }
}
