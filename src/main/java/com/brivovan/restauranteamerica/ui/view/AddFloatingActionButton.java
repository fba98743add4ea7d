/*
 * Presets a FloatingActionButton from the floatingactionbutton library with the add button's
 * normal and pressed colors and an add icon, skipped in the layout editor.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.getbase.floatingactionbutton.FloatingActionButton;

import com.brivovan.restauranteamerica.R;

public class AddFloatingActionButton extends FloatingActionButton {

    public AddFloatingActionButton(Context context) {
        this(context, null, 0);
    }

    public AddFloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) configure();
    }

    /**
     * Runs after the superclass constructor, so these values replace whatever that constructor set
     * from XML attributes.
     */
    private void configure() {
        setColorNormalResId(R.color.add_button_normal);
        setColorPressedResId(R.color.add_button_pressed);
        setIcon(R.drawable.ic_fab_add);
    }
}
