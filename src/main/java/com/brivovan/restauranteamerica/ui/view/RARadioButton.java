/*
 * Builds a radio button in code. It hides the platform's button mark and draws
 * selector_radio_button to the left of the text instead. Text is 16sp in the radio_button_text
 * color, with padding equal to the text size.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.widget.RadioButton;

import com.brivovan.restauranteamerica.R;

public class RARadioButton extends RadioButton {

    public RARadioButton(Context context) {
        super(context);

        if (!isInEditMode())
            setupStyle();
    }

    private void setupStyle() {

        float textSizeDP = 16;
        // The 16 is scaled as sp; at a scaled density of 2.0 it gives 32 px, which is used for
        // both the text size and the drawable padding.
        float textSizePX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeDP, getResources().getDisplayMetrics());

        // An empty StateListDrawable hides the default button mark, leaving the left compound
        // drawable as the only indicator.
        setButtonDrawable(new StateListDrawable());
        setTextColor(getResources().getColor(R.color.radio_button_text));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePX);
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_radio_button, 0, 0, 0);
        setCompoundDrawablePadding((int) textSizePX);

    }

}
