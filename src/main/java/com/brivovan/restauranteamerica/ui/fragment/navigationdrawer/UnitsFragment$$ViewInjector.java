package com.brivovan.restauranteamerica.ui.fragment.navigationdrawer;

import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.ui.view.EmptyViewRecyclerView;

public class UnitsFragment$$ViewInjector<T extends UnitsFragment>
  implements ButterKnife.Injector<T>
{
  /**
   * All three views are required, so injection fails on a missing id.
   */
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View progressView = (View)finder.findRequiredView(source, 2131689680, "field 'mProgress'");
    target.progress = ((ProgressBar)finder.castView(progressView, 2131689680, "field 'mProgress'"));
    View recyclerViewView = (View)finder.findRequiredView(source, 2131689681, "field 'mRecyclerView'");
    target.recyclerView = ((EmptyViewRecyclerView)finder.castView(recyclerViewView, 2131689681, "field 'mRecyclerView'"));
    View emptyStubView = (View)finder.findRequiredView(source, 2131689682, "field 'mEmptyViewStub'");
    target.emptyViewStub = ((ViewStub)finder.castView(emptyStubView, 2131689682, "field 'mEmptyViewStub'"));
  }

  /**
   * Clears the references after the view is destroyed. Nothing may use them until the next
   * injection.
   */
  @Override
  public void reset(T target)
  {
    target.progress = null;
    target.recyclerView = null;
    target.emptyViewStub = null;
  }
}
