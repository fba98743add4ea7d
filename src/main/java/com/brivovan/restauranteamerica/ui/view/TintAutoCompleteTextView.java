/*
 * Gives AutoCompleteTextView a background read through the support library's TintTypedArray, with
 * editTextStyle as the default style. The other constructors pass the same arguments down to the
 * three-argument one.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.content.Context;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class TintAutoCompleteTextView extends AutoCompleteTextView {

    public TintAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public TintAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public TintAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Asks only for android:background, from the attributes or defStyle, so index 0 below is
        // that one entry.
        final TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, new int[]{android.R.attr.background}, defStyle, 0);
        try {
            setBackgroundDrawable(a.getDrawable(0));
        } finally {
            // Recycled in finally, so the typed array is released even if reading the drawable
            // throws.
            a.recycle();
        }
    }

}
