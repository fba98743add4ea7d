/*
 * Binds the two child views of an AbstractFloatingLabelView by id, floating_label into labelText
 * and floating_input into input, failing if either id is absent or of the wrong type; reset clears
 * both references.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

public class AbstractFloatingLabelView$$ViewInjector<T extends AbstractFloatingLabelView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.floating_label, "field 'mLabelText'");
    target.labelText = finder.castView(view, R.id.floating_label, "field 'mLabelText'");
    view = finder.findRequiredView(source, R.id.floating_input, "field 'mInput'");
    target.input = finder.castView(view, R.id.floating_input, "field 'mInput'");
  }

  @Override public void reset(T target) {
    target.labelText = null;
    target.input = null;
  }
}
