package com.brivovan.restauranteamerica.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the remove button and quantity text and wires both buttons to the view's quantity methods.
 */
public class QuantitySelectorView$$ViewInjector<T extends QuantitySelectorView> implements Injector<T> {
  public void inject(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131689756, "field 'mRemoveButton' and method 'onRemoveButtonClick'");
    target.removeButton = finder.castView(view, 2131689756, "field 'mRemoveButton'");
    // Remove clicks, debounced, call decrement.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.decrement();
      }
    });
    view = (View) finder.findRequiredView(source, 2131689758, "field 'mQuantityText'");
    target.quantityText = finder.castView(view, 2131689758, "field 'mQuantityText'");
    // The add button is only wired, never stored in a field.
    view = (View) finder.findRequiredView(source, 2131689757, "method 'onAddButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.increment();
      }
    });
  }

  /**
   * The add button has no field, so only two fields are set back to null.
   */
  public void reset(T target) {
    target.removeButton = null;
    target.quantityText = null;
  }
}
