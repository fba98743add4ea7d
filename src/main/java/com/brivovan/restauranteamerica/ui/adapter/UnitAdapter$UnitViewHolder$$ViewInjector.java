/*
 * Binds the required left_text view into UnitViewHolder.text, failing when it is absent. reset
 * nulls the field so the holder drops the view.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

public class UnitAdapter$UnitViewHolder$$ViewInjector<T extends UnitAdapter.UnitViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.left_text, "field 'text'");
        target.text = finder.castView(view, R.id.left_text, "field 'text'");
    }

    @Override
    public void reset(final T target) {
        target.text = null;
    }
}
