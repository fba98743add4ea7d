// Stand-in for MaterialMenu's MaterialMenuIconToolbar (library not served): puts a MaterialMenuDrawable on a toolbar.
package com.balysv.materialmenu.extras.toolbar;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.balysv.materialmenu.MaterialMenuDrawable;

/**
 * The icon becomes the navigation icon of the toolbar whose id getToolbarViewId() gives, so a tap on it reaches
 * the activity as android.R.id.home.
 */
public abstract class MaterialMenuIconToolbar {

    private static final String KEY_STATE = "material_menu_icon_state";

    private final MaterialMenuDrawable drawable;

    public MaterialMenuIconToolbar(Activity activity, int color, MaterialMenuDrawable.Stroke stroke) {
        drawable = new MaterialMenuDrawable(activity, color, stroke);
        ((Toolbar) activity.findViewById(getToolbarViewId())).setNavigationIcon(drawable);
    }

    /** The id of the toolbar that shows the icon. */
    public abstract int getToolbarViewId();

    /** Sets the state at once. */
    public void setState(MaterialMenuDrawable.IconState state) {
        drawable.setIconState(state);
    }

    /** Animates to the state. */
    public void animateState(MaterialMenuDrawable.IconState state) {
        drawable.animateIconState(state);
    }

    public void setTransformationOffset(MaterialMenuDrawable.AnimationState animationState, float offset) {
        drawable.setTransformationOffset(animationState, offset);
    }

    /** Keeps the state in the activity's saved state. */
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_STATE, drawable.getIconState().name());
    }

    /** Restores the state kept by onSaveInstanceState(Bundle); a null bundle keeps the current one. */
    public void syncState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            setState(MaterialMenuDrawable.IconState.valueOf(savedInstanceState.getString(KEY_STATE)));
        }
    }
}
