/*
 * Binds the three dashboard text items of a DashboardFragment's view and sends their clicks to the
 * fragment. For each item, the finder looks up the view by id from the source and casts it into
 * the matching field on the target. A debouncing click listener then casts the clicked view back
 * and calls onHomeItemClick with it. reset clears the same three fields when the fragment's view
 * is torn down.
 */
package com.brivovan.restauranteamerica.ui.fragment.navigationdrawer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivovan.restauranteamerica.R;

public class DashboardFragment$$ViewInjector<T extends DashboardFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with the description string when the layout lacks first_item, so
    // injection stops here instead of leaving the field null.
    View firstView = finder.findRequiredView(source, R.id.first_item, "field 'mFirstItem' and method 'onHomeItemClick'");
    target.firstItem = finder.castView(firstView, R.id.first_item, "field 'mFirstItem'");
    // A debouncing listener ignores clicks that arrive while one is still being dispatched, so a
    // quick double tap calls onHomeItemClick once.
    firstView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // castParam converts doClick's View argument at index 0 to the type of onHomeItemClick's
        // first parameter, a TextView.
        target.onHomeItemClick(finder.castParam(view, "doClick", 0, "onHomeItemClick", 0));
      }
    });
    View secondView = finder.findRequiredView(source, R.id.second_item, "field 'mSecondItem' and method 'onHomeItemClick'");
    target.secondItem = finder.castView(secondView, R.id.second_item, "field 'mSecondItem'");
    secondView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onHomeItemClick(finder.castParam(view, "doClick", 0, "onHomeItemClick", 0));
      }
    });
    View thirdView = finder.findRequiredView(source, R.id.third_item, "field 'mThirdItem' and method 'onHomeItemClick'");
    target.thirdItem = finder.castView(thirdView, R.id.third_item, "field 'mThirdItem'");
    thirdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onHomeItemClick(finder.castParam(view, "doClick", 0, "onHomeItemClick", 0));
      }
    });
  }

  /**
   * Reached through ButterKnife.reset in onDestroyView; nulling the fields lets the destroyed
   * views be collected while the fragment instance stays alive.
   */
  @Override
  public void reset(T target)
  {
    target.firstItem = null;
    target.secondItem = null;
    target.thirdItem = null;
  }
}
