package com.brivovan.restauranteamerica.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the single text field that ProfileViewHolder shows its label in. UnitAdapter's injector
 * uses the same view id.
 */
public class ProfileAdapter$ProfileViewHolder$$ViewInjector<T extends ProfileAdapter.ProfileViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131689759, "field 'text'");
        target.text = finder.castView(view, 2131689759, "field 'text'");
    }

    @Override
    public void reset(final T target) {
        target.text = null;
    }
}
