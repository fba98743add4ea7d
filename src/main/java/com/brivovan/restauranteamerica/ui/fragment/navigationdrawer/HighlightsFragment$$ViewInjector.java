package com.brivovan.restauranteamerica.ui.fragment.navigationdrawer;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

public class HighlightsFragment$$ViewInjector<T extends HighlightsFragment>
  implements ButterKnife.Injector<T>
{
  /**
   * All four views are required, so a missing id fails at injection rather than at first use.
   */
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View progressView = (View)finder.findRequiredView(source, 2131689639, "field 'mProgress'");
    target.progress = ((ProgressBar)finder.castView(progressView, 2131689639, "field 'mProgress'"));
    View viewPagerView = (View)finder.findRequiredView(source, 2131689640, "field 'mViewPager'");
    target.viewPager = ((ViewPager)finder.castView(viewPagerView, 2131689640, "field 'mViewPager'"));
    View indicatorView = (View)finder.findRequiredView(source, 2131689641, "field 'mIndicator'");
    target.indicator = ((CirclePageIndicator)finder.castView(indicatorView, 2131689641, "field 'mIndicator'"));
    View emptyStubView = (View)finder.findRequiredView(source, 2131689642, "field 'mEmptyViewStub'");
    target.emptyViewStub = ((ViewStub)finder.castView(emptyStubView, 2131689642, "field 'mEmptyViewStub'"));
  }

  /**
   * Called from onDestroyView. After it runs, onEvent must not arrive until the next injection.
   */
  @Override
  public void reset(T target)
  {
    target.progress = null;
    target.viewPager = null;
    target.indicator = null;
    target.emptyViewStub = null;
  }
}
