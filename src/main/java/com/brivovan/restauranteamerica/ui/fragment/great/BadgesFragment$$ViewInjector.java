/*
 * Binds the badges layout's progress bar, grid and empty-view stub to BadgesFragment's fields for
 * ButterKnife.inject, and nulls them for ButterKnife.reset.
 */
package com.brivovan.restauranteamerica.ui.fragment.great;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.brivovan.restauranteamerica.R;

public class BadgesFragment$$ViewInjector<T extends BadgesFragment> implements Injector<T> {
  /**
   * Every id is required; a missing or wrongly typed view fails with the quoted description, so
   * the layout must keep the stub under its id.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.badges_progress, "field 'mProgress'");
    target.progress = finder.castView(view, R.id.badges_progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.badges_grid, "field 'mGridView'");
    target.gridView = finder.castView(view, R.id.badges_grid, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.badges_empty_view_stub, "field 'mEmptyViewStub'");
    target.emptyViewStub = finder.castView(view, R.id.badges_empty_view_stub, "field 'mEmptyViewStub'");
  }

  @Override public void reset(T target) {
    target.progress = null;
    target.gridView = null;
    target.emptyViewStub = null;
  }
}
