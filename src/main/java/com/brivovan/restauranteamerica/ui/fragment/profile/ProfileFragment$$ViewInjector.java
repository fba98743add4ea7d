package com.brivovan.restauranteamerica.ui.fragment.profile;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.ui.view.EmptyViewRecyclerView;

/**
 * Binds the progress bar and the list by resource id. Both are required in the layout.
 */
public class ProfileFragment$$ViewInjector<T extends ProfileFragment>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.mProgress = ((ProgressBar)finder.castView((View)finder.findRequiredView(source, 2131689680, "field 'mProgress'"), 2131689680, "field 'mProgress'"));
    target.mRecyclerView = ((EmptyViewRecyclerView)finder.castView((View)finder.findRequiredView(source, 2131689681, "field 'mRecyclerView'"), 2131689681, "field 'mRecyclerView'"));
  }

  /**
   * Drops both view references when the fragment's view is destroyed.
   */
  public void reset(T target)
  {
    target.mProgress = null;
    target.mRecyclerView = null;
  }
}
