package com.brivovan.restauranteamerica.ui.fragment.great;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds the badge detail views by id. findRequiredView throws if an id is missing from the
 * inflated layout, so every field is set once inject returns.
 */
public class BadgeDetailFragment$$ViewInjector<T extends BadgeDetailFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689625, "field 'mProgress'");
    target.progress = finder.castView(view, 2131689625, "field 'mProgress'");
    view = finder.findRequiredView(source, 2131689626, "field 'mScrollView'");
    target.scrollView = finder.castView(view, 2131689626, "field 'mScrollView'");
    view = finder.findRequiredView(source, 2131689627, "field 'mImage'");
    target.image = finder.castView(view, 2131689627, "field 'mImage'");
    view = finder.findRequiredView(source, 2131689628, "field 'mText'");
    target.text = finder.castView(view, 2131689628, "field 'mText'");
  }

  /**
   * Clears every bound field so the fragment does not keep the destroyed view hierarchy.
   */
  @Override public void reset(T target) {
    target.progress = null;
    target.scrollView = null;
    target.image = null;
    target.text = null;
  }
}
