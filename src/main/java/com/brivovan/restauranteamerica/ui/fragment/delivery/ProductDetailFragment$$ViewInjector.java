/*
 * Binds ProductDetailFragment's container, image with its progress bar, price text, quantity
 * selector and description from a layout root. It also routes taps on the add button to the
 * fragment's addToCart. Fields are set on inject and nulled on reset, in step with the fragment's
 * onCreateView and onDestroyView.
 */
package com.brivovan.restauranteamerica.ui.fragment.delivery;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.brivovan.restauranteamerica.R;

public class ProductDetailFragment$$ViewInjector<T extends ProductDetailFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_detail_layout, "field 'mLayout'");
    target.layout = finder.castView(view, R.id.product_detail_layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.product_detail_image_progress, "field 'mImageProgress'");
    target.imageProgress = finder.castView(view, R.id.product_detail_image_progress, "field 'mImageProgress'");
    view = finder.findRequiredView(source, R.id.product_detail_image, "field 'mImage'");
    target.image = finder.castView(view, R.id.product_detail_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.product_detail_value, "field 'mValue'");
    target.value = finder.castView(view, R.id.product_detail_value, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.product_detail_quantity, "field 'mQuantity'");
    target.quantity = finder.castView(view, R.id.product_detail_quantity, "field 'mQuantity'");
    view = finder.findRequiredView(source, R.id.product_detail_description, "field 'mDescription'");
    target.description = finder.castView(view, R.id.product_detail_description, "field 'mDescription'");
    // The button is looked up only to attach a listener. No field keeps it, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.product_detail_add_button, "method 'onAddButtonClick'");
    // ButterKnife's debouncing listener filters rapid repeat taps before calling doClick, which
    // forwards to addToCart.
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
   * Clears only the six bound fields; the click listener set during inject is left on the button.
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
