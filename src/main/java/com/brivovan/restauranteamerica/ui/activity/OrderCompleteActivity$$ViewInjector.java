/*
 * Binds the order-complete text view into OrderCompleteActivity.text through ButterKnife, failing
 * if the layout lacks it, and nulls the field on reset.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.brivovan.restauranteamerica.R;

public class OrderCompleteActivity$$ViewInjector<T extends OrderCompleteActivity> implements Injector<T> {
	@Override public void inject(Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.activity_order_complete_text, "field 'mText'");
		target.text = finder.castView(view, R.id.activity_order_complete_text, "field 'mText'");
	}

	@Override public void reset(T target) {
		target.text = null;
	}
}
