package com.brivovan.restauranteamerica.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivovan.restauranteamerica.ui.view.BabushkaText;

/**
 * Binds CartActivity's views by id and wires the order button. ButterKnife.inject in onCreate runs
 * it.
 */
public class CartActivity$$ViewInjector<T extends CartActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up in source and then cast to its field type. The quoted text names
        // the field, and the method if any, that the id serves.
        view = (View) finder.findRequiredView(source, 2131689583, "field 'mProgress'");
        target.mProgress = (ProgressBar) finder.castView(view, 2131689583, "field 'mProgress'");
        view = (View) finder.findRequiredView(source, 2131689584, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, 2131689584, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, 2131689585, "field 'mScroll'");
        target.mScroll = (ScrollView) finder.castView(view, 2131689585, "field 'mScroll'");
        view = (View) finder.findRequiredView(source, 2131689586, "field 'mItemsLayout'");
        target.mItemsLayout = (LinearLayout) finder.castView(view, 2131689586, "field 'mItemsLayout'");
        view = (View) finder.findRequiredView(source, 2131689588, "field 'mDeliveryFeeValueText'");
        target.mDeliveryFeeValueText = (TextView) finder.castView(view, 2131689588, "field 'mDeliveryFeeValueText'");
        view = (View) finder.findRequiredView(source, 2131689590, "field 'mTotalValueText'");
        target.mTotalValueText = (TextView) finder.castView(view, 2131689590, "field 'mTotalValueText'");
        view = (View) finder.findRequiredView(source, 2131689591, "field 'mAddressView'");
        target.mAddressView = (BabushkaText) finder.castView(view, 2131689591, "field 'mAddressView'");
        view = (View) finder.findRequiredView(source, 2131689592, "field 'mPaymentMethodView'");
        target.mPaymentMethodView = (RadioGroup) finder.castView(view, 2131689592, "field 'mPaymentMethodView'");
        // One lookup serves both the mOrderButton field and the onOrderButtonClick handler.
        view = (View) finder.findRequiredView(source, 2131689597, "field 'mOrderButton' and method 'onOrderButtonClick'");
        target.mOrderButton = (Button) finder.castView(view, 2131689597, "field 'mOrderButton'");
        // DebouncingOnClickListener ignores clicks that follow in quick succession, so a double
        // tap does not start two checkouts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onOrderButtonClick();
            }
        });
        view = (View) finder.findRequiredView(source, 2131689593, "field 'mCutlerySwitch'");
        target.mCutlerySwitch = (Switch) finder.castView(view, 2131689593, "field 'mCutlerySwitch'");
        view = (View) finder.findRequiredView(source, 2131689594, "field 'mCpfSwitch'");
        target.mCpfSwitch = (Switch) finder.castView(view, 2131689594, "field 'mCpfSwitch'");
        view = (View) finder.findRequiredView(source, 2131689595, "field 'mCpfText'");
        target.mCpfText = (TextView) finder.castView(view, 2131689595, "field 'mCpfText'");
        view = (View) finder.findRequiredView(source, 2131689596, "field 'mEmptyViewStub'");
        target.mEmptyViewStub = (ViewStub) finder.castView(view, 2131689596, "field 'mEmptyViewStub'");
    }
    /**
     * Clears every injected field. After this, the activity's view fields are null until the next
     * inject.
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
