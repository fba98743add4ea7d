/*
 * Binds the views of a CartActivity layout to the activity's fields by resource id, and clears
 * those fields again. inject looks up each required view in the source through the Finder, casts
 * it to the field's type and assigns it to the target, in layout order from the progress bar to
 * the empty-view stub. The order button's view is also given a click listener that calls the
 * target's onOrderButtonClick. reset nulls every field that inject assigns, so the target stops
 * referencing the views.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivovan.restauranteamerica.R;

public class CartActivity$$ViewInjector<T extends CartActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup passes a description naming the field, used in the error when a required view is
     * absent or cannot be cast, so a bad id stops injection at that view and leaves the later
     * fields unset.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
        target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.scroll, "field 'mScroll'");
        target.mScroll = finder.castView(view, R.id.scroll, "field 'mScroll'");
        view = finder.findRequiredView(source, R.id.cart_items_layout, "field 'mItemsLayout'");
        target.mItemsLayout = finder.castView(view, R.id.cart_items_layout, "field 'mItemsLayout'");
        view = finder.findRequiredView(source, R.id.cart_delivery_fee_value, "field 'mDeliveryFeeValueText'");
        target.mDeliveryFeeValueText = finder.castView(view, R.id.cart_delivery_fee_value, "field 'mDeliveryFeeValueText'");
        view = finder.findRequiredView(source, R.id.cart_total_value, "field 'mTotalValueText'");
        target.mTotalValueText = finder.castView(view, R.id.cart_total_value, "field 'mTotalValueText'");
        view = finder.findRequiredView(source, R.id.cart_address, "field 'mAddressView'");
        target.mAddressView = finder.castView(view, R.id.cart_address, "field 'mAddressView'");
        view = finder.findRequiredView(source, R.id.cart_payment_methods, "field 'mPaymentMethodView'");
        target.mPaymentMethodView = finder.castView(view, R.id.cart_payment_methods, "field 'mPaymentMethodView'");
        // This description names both the field and the click method because one view serves both
        // bindings.
        view = finder.findRequiredView(source, R.id.cart_order_button, "field 'mOrderButton' and method 'onOrderButtonClick'");
        target.mOrderButton = finder.castView(view, R.id.cart_order_button, "field 'mOrderButton'");
        // The click reaches the target through a DebouncingOnClickListener from ButterKnife, which
        // drops a click that arrives while another is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onOrderButtonClick();
            }
        });
        view = finder.findRequiredView(source, R.id.cart_cutlery_switch, "field 'mCutlerySwitch'");
        target.mCutlerySwitch = finder.castView(view, R.id.cart_cutlery_switch, "field 'mCutlerySwitch'");
        view = finder.findRequiredView(source, R.id.cart_cpf_switch, "field 'mCpfSwitch'");
        target.mCpfSwitch = finder.castView(view, R.id.cart_cpf_switch, "field 'mCpfSwitch'");
        view = finder.findRequiredView(source, R.id.cart_cpf_text, "field 'mCpfText'");
        target.mCpfText = finder.castView(view, R.id.cart_cpf_text, "field 'mCpfText'");
        view = finder.findRequiredView(source, R.id.cart_empty_view_stub, "field 'mEmptyViewStub'");
        target.mEmptyViewStub = finder.castView(view, R.id.cart_empty_view_stub, "field 'mEmptyViewStub'");
    }
    /**
     * Clears exactly the thirteen fields that inject assigns; the listener set on the order button
     * stays attached to that view.
     */
    @Override public void reset(T target) {
        target.mProgress = null;
        target.mToolbar = null;
        target.mScroll = null;
        target.mItemsLayout = null;
        target.mDeliveryFeeValueText = null;
        target.mTotalValueText = null;
        target.mAddressView = null;
        target.mPaymentMethodView = null;
        target.mOrderButton = null;
        target.mCutlerySwitch = null;
        target.mCpfSwitch = null;
        target.mCpfText = null;
        target.mEmptyViewStub = null;
    }
}
