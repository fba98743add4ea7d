/*
 * Binds the list layout's progress bar, recycler view and empty-view stub to VouchersFragment's
 * fields, and nulls them again on reset.
 */
package com.brivovan.restauranteamerica.ui.fragment.great;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.brivovan.restauranteamerica.R;

public class VouchersFragment$$ViewInjector<T extends VouchersFragment> implements Injector<T> {
  /**
   * Each id must exist in source with a type castable to its field, or inject fails and names the
   * field by the quoted description.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_progress, "field 'mProgress'");
    target.progress = finder.castView(view, R.id.list_progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.list_recycler_view, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.list_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.list_empty_view_stub, "field 'mEmptyViewStub'");
    target.emptyViewStub = finder.castView(view, R.id.list_empty_view_stub, "field 'mEmptyViewStub'");
  }

  @Override public void reset(T target) {
    target.progress = null;
    target.recyclerView = null;
    target.emptyViewStub = null;
  }
}
