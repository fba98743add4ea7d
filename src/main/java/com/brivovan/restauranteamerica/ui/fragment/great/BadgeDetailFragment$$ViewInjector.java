/*
 * Binds the views of the badge detail layout to BadgeDetailFragment's fields and clears them
 * again; the fragment's ButterKnife.inject and ButterKnife.reset calls land in inject and reset
 * here.
 */
package com.brivovan.restauranteamerica.ui.fragment.great;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.brivovan.restauranteamerica.R;

public class BadgeDetailFragment$$ViewInjector<T extends BadgeDetailFragment> implements Injector<T> {
  /**
   * Each view is required: if source lacks the id, or the view cannot be cast to the field's type,
   * the call fails and its message quotes the description.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.badge_detail_progress, "field 'mProgress'");
    target.progress = finder.castView(view, R.id.badge_detail_progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.badge_detail_scroll, "field 'mScrollView'");
    target.scrollView = finder.castView(view, R.id.badge_detail_scroll, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.badge_detail_image, "field 'mImage'");
    target.image = finder.castView(view, R.id.badge_detail_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.badge_detail_text, "field 'mText'");
    target.text = finder.castView(view, R.id.badge_detail_text, "field 'mText'");
  }

  /**
   * Nulls all four fields so the fragment holds no views after its view is destroyed.
   */
  @Override public void reset(T target) {
    target.progress = null;
    target.scrollView = null;
    target.image = null;
    target.text = null;
  }
}
