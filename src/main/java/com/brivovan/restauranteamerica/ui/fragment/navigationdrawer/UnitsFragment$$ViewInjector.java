/*
 * Binds the three views of UnitsFragment's list layout (progress bar, recycler view and empty-view
 * stub) into its package-private fields by id. Injection fails if any id is missing. reset nulls
 * the fields again. No listeners are attached.
 */
package com.brivovan.restauranteamerica.ui.fragment.navigationdrawer;

import android.view.View;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

public class UnitsFragment$$ViewInjector<T extends UnitsFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View progressView = finder.findRequiredView(source, R.id.list_progress, "field 'mProgress'");
    target.progress = finder.castView(progressView, R.id.list_progress, "field 'mProgress'");
    View recyclerViewView = finder.findRequiredView(source, R.id.list_recycler_view, "field 'mRecyclerView'");
    // Cast to the field's type, so the layout's list_recycler_view must be an
    // EmptyViewRecyclerView.
    target.recyclerView = finder.castView(recyclerViewView, R.id.list_recycler_view, "field 'mRecyclerView'");
    View emptyStubView = finder.findRequiredView(source, R.id.list_empty_view_stub, "field 'mEmptyViewStub'");
    target.emptyViewStub = finder.castView(emptyStubView, R.id.list_empty_view_stub, "field 'mEmptyViewStub'");
  }

  @Override
  public void reset(T target)
  {
    target.progress = null;
    target.recyclerView = null;
    target.emptyViewStub = null;
  }
}
