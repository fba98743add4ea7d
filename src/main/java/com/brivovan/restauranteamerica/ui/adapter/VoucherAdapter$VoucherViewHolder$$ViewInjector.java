package com.brivovan.restauranteamerica.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Maps the layout's leftText and rightText views onto name and valueText. The rightText view must
 * be a BabushkaText for the cast to succeed.
 */
public class VoucherAdapter$VoucherViewHolder$$ViewInjector<T extends VoucherAdapter.VoucherViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131689759, "field 'leftText'");
        target.name = finder.castView(view, 2131689759, "field 'leftText'");
        view = (View) finder.findRequiredView(source, 2131689760, "field 'rightText'");
        target.valueText = finder.castView(view, 2131689760, "field 'rightText'");
    }

    @Override
    public void reset(final T target) {
        target.name = null;
        target.valueText = null;
    }
}
