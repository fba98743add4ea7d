/*
 * Binds MenuFragment's progress bar, list and empty-view stub from a layout root, and clears them
 * again. The fragment calls inject through ButterKnife.inject in onCreateView and reset through
 * ButterKnife.reset in onDestroyView.
 */
package com.brivovan.restauranteamerica.ui.fragment.delivery;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.brivovan.restauranteamerica.R;

public class MenuFragment$$ViewInjector<T extends MenuFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted text names the
    // field in that failure. castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.list_progress, "field 'mProgress'");
    target.progress = finder.castView(view, R.id.list_progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.list_recycler_view, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.list_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.list_empty_view_stub, "field 'mEmptyViewStub'");
    target.emptyViewStub = finder.castView(view, R.id.list_empty_view_stub, "field 'mEmptyViewStub'");
  }

  /**
   * Nulls every bound view, so the fragment keeps no reference to a destroyed view tree.
   */
  @Override public void reset(T target) {
    target.progress = null;
    target.recyclerView = null;
    target.emptyViewStub = null;
  }
}
