/*
 * Binds QuantitySelectorView's remove button and quantity text. It also attaches
 * DebouncingOnClickListener handlers, so the remove button calls decrement and the add button
 * calls increment. The add button is only listened to and never stored in a field. reset nulls the
 * two fields but leaves the listeners attached.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.brivovan.restauranteamerica.R;

public class QuantitySelectorView$$ViewInjector<T extends QuantitySelectorView> implements Injector<T> {
  public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.quantity_remove, "field 'mRemoveButton' and method 'onRemoveButtonClick'");
    target.removeButton = finder.castView(view, R.id.quantity_remove, "field 'mRemoveButton'");
    // target is final so that the click handlers can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.decrement();
      }
    });
    view = finder.findRequiredView(source, R.id.quantity_text, "field 'mQuantityText'");
    target.quantityText = finder.castView(view, R.id.quantity_text, "field 'mQuantityText'");
    // The add button is looked up only to attach its click handler.
    view = finder.findRequiredView(source, R.id.quantity_add, "method 'onAddButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.increment();
      }
    });
  }

  public void reset(T target) {
    target.removeButton = null;
    target.quantityText = null;
  }
}
