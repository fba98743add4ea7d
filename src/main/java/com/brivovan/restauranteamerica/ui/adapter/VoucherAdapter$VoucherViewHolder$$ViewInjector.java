package com.brivovan.restauranteamerica.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

/**
 * Maps the layout's leftText and rightText views onto name and validityText. The rightText view must
 * be a BabushkaText for the cast to succeed.
 */
public class VoucherAdapter$VoucherViewHolder$$ViewInjector<T extends VoucherAdapter.VoucherViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.left_text, "field 'leftText'");
        target.name = finder.castView(view, R.id.left_text, "field 'leftText'");
        view = finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
        target.validityText = finder.castView(view, R.id.right_text, "field 'rightText'");
    }

    @Override
    public void reset(final T target) {
        target.name = null;
        target.validityText = null;
    }
}
