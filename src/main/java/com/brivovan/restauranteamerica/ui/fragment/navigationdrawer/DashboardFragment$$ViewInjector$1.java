package com.brivovan.restauranteamerica.ui.fragment.navigationdrawer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class DashboardFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final DashboardFragment$$ViewInjector injector;
  final DashboardFragment target;
  final ButterKnife.Finder finder;

  DashboardFragment$$ViewInjector$1(DashboardFragment$$ViewInjector injector, DashboardFragment target, ButterKnife.Finder finder) {
    this.injector = injector;
    this.target = target;
    this.finder = finder;
  }

  /**
   * Debounced click on the first item. It passes the view, cast to TextView, to onHomeItemClick,
   * which picks the event by view id.
   */
  @Override
  public void doClick(View view) {
    this.target.onHomeItemClick((TextView)this.finder.castParam(view, "doClick", 0, "onHomeItemClick", 0));
  }
}
