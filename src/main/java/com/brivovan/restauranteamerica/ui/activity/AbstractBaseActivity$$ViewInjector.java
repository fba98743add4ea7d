package com.brivovan.restauranteamerica.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.brivovan.restauranteamerica.R;

/**
 * Binds the toolbar of every AbstractBaseActivity. ButterKnife also uses it for subclasses
 * without an injector of their own.
 */
public class AbstractBaseActivity$$ViewInjector<T extends AbstractBaseActivity> implements Injector<T> {
	@Override public void inject(Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
	}

	@Override public void reset(T target) {
		target.toolbar = null;
	}
}
