/*
 * Draws a one-density-pixel horizontal line under each visible RecyclerView child. The line spans
 * the list's width inside its left and right padding, in the colour given at construction.
 */
package com.brivovan.restauranteamerica.ui.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class LineItemDecoration extends RecyclerView.ItemDecoration {

    private final float strokeWidth;
    private final Paint paint;

    /**
     * color is a colour resource id resolved through getColor, not an ARGB value. strokeWidth
     * converts 1dp to pixels; for example, a display density of 2.0 gives 2.0 px.
     */
    public LineItemDecoration(final Context context, final int color) {
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(color));
    }

    @Override
    public void onDrawOver(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)  child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;

            // A filled rectangle strokeWidth high, so the divider is level and 1dp thick.
            canvas.drawRect(left, top, right, top + strokeWidth, paint);
        }
    }
}
