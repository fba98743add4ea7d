package com.brivovan.restauranteamerica.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Sets the four view fields that ProductGroupViewHolder binds against. ButterKnife.inject in the
 * holder constructor runs it.
 */
public class ProductGroupAdapter$ProductGroupViewHolder$$ViewInjector<T extends ProductGroupAdapter.ProductGroupViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        View view;
        view = (View) finder.findOptionalView(source, 2131689754, null);
        target.imageProgress = finder.castView(view, 2131689754, "field 'mImageProgress'");
        view = (View) finder.findOptionalView(source, 2131689755, null);
        target.image = finder.castView(view, 2131689755, "field 'image'");
        view = (View) finder.findRequiredView(source, 2131689752, "field 'name'");
        target.name = finder.castView(view, 2131689752, "field 'name'");
        view = (View) finder.findRequiredView(source, 2131689753, "field 'price'");
        target.price = finder.castView(view, 2131689753, "field 'price'");
    }

    @Override
    public void reset(final T target) {
        target.imageProgress = null;
        target.image = null;
        target.name = null;
        target.price = null;
    }
}
