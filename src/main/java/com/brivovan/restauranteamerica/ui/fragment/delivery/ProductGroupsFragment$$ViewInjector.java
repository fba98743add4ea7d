/*
 * Binds ProductGroupsFragment's list progress bar, the header image with its own progress bar, the
 * list and the empty-view stub from a layout root, and clears them again. The fragment injects in
 * onCreateView and resets in onDestroyView. The nulls left by reset are what its image callback
 * tests to detect a destroyed view.
 */
package com.brivovan.restauranteamerica.ui.fragment.delivery;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.brivovan.restauranteamerica.R;

public class ProductGroupsFragment$$ViewInjector<T extends ProductGroupsFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the id is missing from the layout, and the quoted text names the field
    // in that failure.
    view = finder.findRequiredView(source, R.id.product_groups_progress, "field 'mProgress'");
    target.progress = finder.castView(view, R.id.product_groups_progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.product_groups_image_progress, "field 'mImageProgress'");
    target.imageProgress = finder.castView(view, R.id.product_groups_image_progress, "field 'mImageProgress'");
    view = finder.findRequiredView(source, R.id.product_groups_image, "field 'mImage'");
    target.image = finder.castView(view, R.id.product_groups_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.product_groups_recycler_view, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.product_groups_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.product_groups_empty_view_stub, "field 'mEmptyViewStub'");
    target.emptyViewStub = finder.castView(view, R.id.product_groups_empty_view_stub, "field 'mEmptyViewStub'");
  }

  /**
   * Nulls every bound view; the fragment's Picasso callback checks imageProgress for null before
   * touching views.
   */
  @Override public void reset(T target) {
    target.progress = null;
    target.imageProgress = null;
    target.image = null;
    target.recyclerView = null;
    target.emptyViewStub = null;
  }
}
