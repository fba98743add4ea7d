/*
 * A floating-label field whose input is a TintAutoCompleteTextView, inflated from
 * view_floating_label_auto_complete; all behaviour comes from AbstractFloatingLabelView.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brivovan.restauranteamerica.R;

public class AutoCompleteFloatingLabelView extends AbstractFloatingLabelView<TintAutoCompleteTextView> {

    public AutoCompleteFloatingLabelView(Context context) {
        super(context);
    }

    public AutoCompleteFloatingLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompleteFloatingLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResource() {
        // The layout must contain floating_label and a TintAutoCompleteTextView with id
        // floating_input, which the injector binds.
        return R.layout.view_floating_label_auto_complete;
    }

}
