package com.brivovan.restauranteamerica.ui.fragment.delivery;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds six fields and routes the add button's click to addToCart.
 */
public class ProductDetailFragment$$ViewInjector<T extends ProductDetailFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689648, "field 'mLayout'");
    target.layout = finder.castView(view, 2131689648, "field 'mLayout'");
    view = finder.findRequiredView(source, 2131689649, "field 'mImageProgress'");
    target.imageProgress = finder.castView(view, 2131689649, "field 'mImageProgress'");
    view = finder.findRequiredView(source, 2131689650, "field 'mImage'");
    target.image = finder.castView(view, 2131689650, "field 'mImage'");
    view = finder.findRequiredView(source, 2131689651, "field 'mValue'");
    target.value = finder.castView(view, 2131689651, "field 'mValue'");
    view = finder.findRequiredView(source, 2131689652, "field 'mQuantity'");
    target.quantity = finder.castView(view, 2131689652, "field 'mQuantity'");
    view = finder.findRequiredView(source, 2131689653, "field 'mDescription'");
    target.description = finder.castView(view, 2131689653, "field 'mDescription'");
    view = finder.findRequiredView(source, 2131689654, "method 'onAddButtonClick'");
    // The debouncing listener keeps a rapid double tap from calling addToCart twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.addToCart();
        }
      });
  }

  /**
   * The add button is not kept in a field, so nothing of it is cleared here. Its listener goes
   * away with the view.
   */
  @Override public void reset(T target) {
    target.layout = null;
    target.imageProgress = null;
    target.image = null;
    target.value = null;
    target.quantity = null;
    target.description = null;
  }
}
