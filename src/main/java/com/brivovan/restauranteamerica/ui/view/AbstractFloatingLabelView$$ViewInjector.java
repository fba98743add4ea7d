package com.brivovan.restauranteamerica.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AbstractFloatingLabelView$$ViewInjector<T extends AbstractFloatingLabelView> implements ButterKnife.Injector<T> {
  /**
   * Assigns target.labelText and target.input from source, so the inflated layout must contain
   * both.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131689745, "field 'mLabelText'");
    target.labelText = (TextView) finder.castView(view, 2131689745, "field 'mLabelText'");
    view = (View) finder.findRequiredView(source, 2131689746, "field 'mInput'");
    target.input = (EditText) finder.castView(view, 2131689746, "field 'mInput'");
  }

  /**
   * Sets both fields back to null; the view must not be used after reset.
   */
  @Override public void reset(T target) {
    target.labelText = null;
    target.input = null;
  }
}
