/*
 * Binds ProfileFragment's progress bar and recycler view from the given source and fails on a
 * missing id.
 */
package com.brivovan.restauranteamerica.ui.fragment.profile;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

public class ProfileFragment$$ViewInjector<T extends ProfileFragment>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.mProgress = finder.castView(finder.findRequiredView(source, R.id.list_progress, "field 'mProgress'"), R.id.list_progress, "field 'mProgress'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.list_recycler_view, "field 'mRecyclerView'"), R.id.list_recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Clears both references when the fragment's view is destroyed.
   */
  public void reset(T target)
  {
    target.mProgress = null;
    target.mRecyclerView = null;
  }
}
