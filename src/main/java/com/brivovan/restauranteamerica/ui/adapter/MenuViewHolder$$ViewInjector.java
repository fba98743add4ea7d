/*
 * Binds the required menu_description text view of a menu row into MenuViewHolder.text; reset sets
 * it back to null.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

// ButterKnife finds this class through the holder's class name plus "$$ViewInjector".
public class MenuViewHolder$$ViewInjector<T extends MenuViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the given field label if the layout has no such view.
        view = finder.findRequiredView(source, R.id.menu_description, "field 'text'");
        target.text = finder.castView(view, R.id.menu_description, "field 'text'");
    }

    @Override
    public void reset(T target) {
        target.text = null;
    }
}
