// Stand-in for MaterialMenu's MaterialMenuDrawable (library not served): draws a burger, arrow or X with three lines.
package com.balysv.materialmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The icon is three lines in a 24x24 dp box; each state is their end points, and changes move
 * the points between two states.
 */
public class MaterialMenuDrawable extends Drawable {

    public enum IconState { BURGER, ARROW, X }

    /** Line width in dp. */
    public enum Stroke {
        THIN(2);

        final int width;

        Stroke(int width) {
            this.width = width;
        }
    }

    /** Offset 0..1 goes from the first state to the second, 1..2 back again. */
    public enum AnimationState { BURGER_ARROW }

    private static final float[][] SHAPES = {
            {5, 8, 19, 8, 5, 12, 19, 12, 5, 16, 19, 16},
            {5, 12, 12, 5, 5, 12, 19, 12, 5, 12, 12, 19},
            {6, 6, 18, 18, 12, 12, 12, 12, 6, 18, 18, 6}};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float[] points = new float[12];
    private IconState state = IconState.BURGER;
    private ValueAnimator animator;

    public MaterialMenuDrawable(Context context, int color, Stroke stroke) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(color);
        paint.setStrokeWidth(stroke.width * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setIconState(state);
    }

    public IconState getIconState() {
        return state;
    }

    public void setIconState(IconState state) {
        if (animator != null) animator.cancel();
        this.state = state;
        mix(SHAPES[state.ordinal()], SHAPES[state.ordinal()], 0);
    }

    /** Moves from the icon shown now to the given state in 250 ms. */
    public void animateIconState(final IconState state) {
        if (animator != null) animator.cancel();
        final float[] from = points.clone();
        this.state = state;
        animator = ValueAnimator.ofFloat(0, 1).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mix(from, SHAPES[state.ordinal()], (Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void setTransformationOffset(AnimationState animationState, float offset) {
        float f = offset <= 1 ? offset : 2 - offset;
        // In this stub the animationState argument is ignored, and the offset always blends burger
        // and arrow, unlike MaterialMenu, which uses it to choose which pair of states to blend.
        state = f < 0.5f ? IconState.BURGER : IconState.ARROW;
        mix(SHAPES[IconState.BURGER.ordinal()], SHAPES[IconState.ARROW.ordinal()], f);
    }

    private void mix(float[] a, float[] b, float f) {
        for (int i = 0; i < points.length; i++) points[i] = (a[i] + (b[i] - a[i]) * f) * density;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        canvas.drawLines(points, paint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (24 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (24 * density);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
