package com.brivovan.restauranteamerica.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.brivovan.restauranteamerica.R;

/**
 * Floating label view with a plain EditText input. The layout from getLayoutResource must provide
 * both labelText and input.
 */
public class EditTextFloatingLabelView extends AbstractFloatingLabelView<EditText> {

    public EditTextFloatingLabelView(Context context) {
        super(context);
    }

    public EditTextFloatingLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextFloatingLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_floating_label_edit_text;
    }

}
