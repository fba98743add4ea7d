/*
 * Fills a ProductGroupViewHolder's view fields from a product row and clears them again. The image
 * progress bar and image are looked up as optional, so a row layout without them leaves those
 * fields null instead of failing. Name and price are required and fail the lookup when absent.
 * reset nulls all four so the holder keeps no views.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

public class ProductGroupAdapter$ProductGroupViewHolder$$ViewInjector<T extends ProductGroupAdapter.ProductGroupViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        View view;
        // The third argument is null because an optional view that is missing raises no error and
        // needs no description.
        view = finder.findOptionalView(source, R.id.product_row_image_progress, null);
        target.imageProgress = finder.castView(view, R.id.product_row_image_progress, "field 'mImageProgress'");
        view = finder.findOptionalView(source, R.id.product_row_image, null);
        target.image = finder.castView(view, R.id.product_row_image, "field 'image'");
        view = finder.findRequiredView(source, R.id.product_row_name, "field 'name'");
        target.name = finder.castView(view, R.id.product_row_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.product_row_price, "field 'price'");
        target.price = finder.castView(view, R.id.product_row_price, "field 'price'");
    }

    @Override
    public void reset(final T target) {
        target.imageProgress = null;
        target.image = null;
        target.name = null;
        target.price = null;
    }
}
