/*
 * Moves a label view between two resting places relative to an EditText, with or without
 * animation. The active state puts the label inside the input, at the left of its text area and
 * bottom-aligned with its first text line, using the active alpha and scale. The inactive state
 * puts it just above the input's top edge at the inactive scale. Every public method goes through
 * applyLabelState, which computes the target alpha, x, y and scale and records the state in shown,
 * so showLabel and hideLabel act only on a change while setLabelState always applies.
 */
package com.brivovan.restauranteamerica.ui.anim;

import android.view.View;
import android.widget.EditText;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class FloatingLabelAnimator {
    private float activeAlpha;
    private float inactiveAlpha;
    private float activeScale;
    private float inactiveScale;
    /**
     * Last state applied, true for active; it starts false, so hideLabel does nothing until
     * showLabel or setLabelState has run.
     */
    private boolean shown;

    /**
     * Defaults: the active label is full size at 80% opacity, the inactive one fully opaque at 80%
     * size.
     */
    public FloatingLabelAnimator() {
        this(0.80f, 1.0f, 1.0f, 0.80f);
    }

    public FloatingLabelAnimator(float activeAlpha, float inactiveAlpha, float activeScale, float inactiveScale) {
        this.activeAlpha = activeAlpha;
        this.inactiveAlpha = inactiveAlpha;
        this.activeScale = activeScale;
        this.inactiveScale = inactiveScale;
    }

    /**
     * Uses the input's left edge within its parent, so the result fits the label's x only when
     * both views share that parent; the active x also skips any left compound drawable.
     */
    private float getLabelX(EditText input, boolean activeLabel) {
        final float inputLeft = input.getLeft();
        final float xActive = inputLeft + input.getCompoundPaddingLeft();
        final float xInactive = inputLeft + input.getPaddingLeft();
        return activeLabel ? xActive : xInactive;
    }

    private float getAlphaFor(boolean activeLabel) {
        return activeLabel ? activeAlpha : inactiveAlpha;
    }

    private void applyLabelState(EditText input, View label, boolean activeLabel, boolean animate) {
        shown = activeLabel;

        final float alpha = getAlphaFor(activeLabel);
        final float x = getLabelX(input, activeLabel);
        final float y = getLabelY(input, label, activeLabel);
        final float scale = getScaleFor(activeLabel);

        if (animate) {
            // A pivot at the top-left corner keeps that corner fixed while scaling, which the x
            // and y targets rely on.
            ViewHelper.setPivotX(label, 0);
            ViewHelper.setPivotY(label, 0);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                  ObjectAnimator.ofFloat(label, "alpha", alpha),
                  ObjectAnimator.ofFloat(label, "x", x),
                  ObjectAnimator.ofFloat(label, "y", y),
                  ObjectAnimator.ofFloat(label, "scaleX", scale),
                  ObjectAnimator.ofFloat(label, "scaleY", scale));

            set.start();
        } else {
            ViewHelper.setAlpha(label, alpha);
            ViewHelper.setX(label, x);
            ViewHelper.setY(label, y);
            ViewHelper.setPivotX(label, 0);
            ViewHelper.setPivotY(label, 0);
            ViewHelper.setScaleX(label, scale);
            ViewHelper.setScaleY(label, scale);
        }
    }

    /**
     * Example, active: bottom 200, bottom padding 10, label height 30 and three lines of height 20
     * give 200-10-30-40 = 120. Inactive: top 100 and scale 0.8 give 100-24 = 76, so the shrunken
     * label ends exactly at the input's top.
     */
    private float getLabelY(EditText input, View label, boolean activeLabel) {
        float y;
        if (activeLabel) {
            final int inputLineHeight = input.getLineHeight();
            final int inputLineCount = input.getLineCount();
            y = input.getBottom() - input.getPaddingBottom() - label.getHeight();
            // keep the label above the first line of a multi-line input
            if (inputLineCount > 1) {
                y -= inputLineHeight * (inputLineCount - 1);
            }
        } else {
            final float scale = getScaleFor(false);
            y = input.getTop() - (scale * label.getHeight());
        }
        return y;
    }

    private float getScaleFor(boolean activeLabel) {
        return activeLabel ? activeScale : inactiveScale;
    }

    public void hideLabel(EditText input, View label) {
        if (shown) {
            applyLabelState(input, label, false, true);
        }
    }

    public void setLabelState(EditText input, View label, boolean activeLabel) {
        applyLabelState(input, label, activeLabel, false);
    }

    public void showLabel(EditText input, View label) {
        if (!shown) {
            applyLabelState(input, label, true, true);
        }
    }
}
