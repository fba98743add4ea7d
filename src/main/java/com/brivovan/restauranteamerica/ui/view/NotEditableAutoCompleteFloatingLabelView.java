/*
 * Supplies the layout for the floating-label view built on the generic AbstractFloatingLabelView,
 * typed to NotEditableAutoCompleteTextView. Every constructor passes straight to the base class.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brivovan.restauranteamerica.R;

public class NotEditableAutoCompleteFloatingLabelView extends AbstractFloatingLabelView<NotEditableAutoCompleteTextView> {

    public NotEditableAutoCompleteFloatingLabelView(Context context) {
        super(context);
    }

    public NotEditableAutoCompleteFloatingLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotEditableAutoCompleteFloatingLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_floating_label_not_editable;
    }

}
