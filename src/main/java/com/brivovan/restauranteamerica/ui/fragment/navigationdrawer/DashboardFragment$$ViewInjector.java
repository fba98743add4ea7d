package com.brivovan.restauranteamerica.ui.fragment.navigationdrawer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DashboardFragment$$ViewInjector<T extends DashboardFragment>
  implements ButterKnife.Injector<T>
{
  /**
   * All three views are required, so a layout missing one of these ids fails here. Each view gets
   * its own listener, but all of them call onHomeItemClick.
   */
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View firstView = (View)finder.findRequiredView(source, 2131689632, "field 'mFirstItem' and method 'onHomeItemClick'");
    target.firstItem = ((TextView)finder.castView(firstView, 2131689632, "field 'mFirstItem'"));
    firstView.setOnClickListener(new DashboardFragment$$ViewInjector$1(this, target, finder));
    View secondView = (View)finder.findRequiredView(source, 2131689633, "field 'mSecondItem' and method 'onHomeItemClick'");
    target.secondItem = ((TextView)finder.castView(secondView, 2131689633, "field 'mSecondItem'"));
    secondView.setOnClickListener(new DashboardFragment$$ViewInjector$2(this, target, finder));
    View thirdView = (View)finder.findRequiredView(source, 2131689634, "field 'mThirdItem' and method 'onHomeItemClick'");
    target.thirdItem = ((TextView)finder.castView(thirdView, 2131689634, "field 'mThirdItem'"));
    thirdView.setOnClickListener(new DashboardFragment$$ViewInjector$3(this, target, finder));
  }

  /**
   * Only the field references are cleared. The click listeners stay attached to the views.
   */
  @Override
  public void reset(T target)
  {
    target.firstItem = null;
    target.secondItem = null;
    target.thirdItem = null;
  }
}
