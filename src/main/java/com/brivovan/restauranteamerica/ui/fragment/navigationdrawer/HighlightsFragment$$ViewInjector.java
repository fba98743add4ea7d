/*
 * Binds four views of a HighlightsFragment layout into its fields: the progress bar, the view
 * pager, the page indicator and the empty-view stub. Each is looked up by id as a required view,
 * so a missing id fails injection, and then cast to its field's type. reset nulls all four when
 * the fragment's view is destroyed. No click listeners are attached.
 */
package com.brivovan.restauranteamerica.ui.fragment.navigationdrawer;

import android.view.View;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

public class HighlightsFragment$$ViewInjector<T extends HighlightsFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View progressView = finder.findRequiredView(source, R.id.highlights_progress, "field 'mProgress'");
    target.progress = finder.castView(progressView, R.id.highlights_progress, "field 'mProgress'");
    View viewPagerView = finder.findRequiredView(source, R.id.highlights_pager, "field 'mViewPager'");
    // Cast to the field's type, so the layout's highlights_pager must be a ViewPager.
    target.viewPager = finder.castView(viewPagerView, R.id.highlights_pager, "field 'mViewPager'");
    View indicatorView = finder.findRequiredView(source, R.id.highlights_indicator, "field 'mIndicator'");
    target.indicator = finder.castView(indicatorView, R.id.highlights_indicator, "field 'mIndicator'");
    View emptyStubView = finder.findRequiredView(source, R.id.highlights_empty_view_stub, "field 'mEmptyViewStub'");
    target.emptyViewStub = finder.castView(emptyStubView, R.id.highlights_empty_view_stub, "field 'mEmptyViewStub'");
  }

  /**
   * Reached through ButterKnife.reset in onDestroyView, so the fragment drops its references to
   * the destroyed views.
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
