/*
 * Binds HomeActivity's navigation drawer view through ButterKnife after the base class's views,
 * and clears it on reset; findRequiredView fails if the layout lacks that id.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.brivovan.restauranteamerica.R;

public class HomeActivity$$ViewInjector<T extends HomeActivity> extends AbstractBaseActivity$$ViewInjector<T> {
	@Override public void inject(Finder finder, final T target, Object source) {
		super.inject(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.activity_home_navigation_drawer, "field 'mNavigationDrawer'");
		target.navigationDrawer = finder.castView(view, R.id.activity_home_navigation_drawer, "field 'mNavigationDrawer'");
	}

	@Override public void reset(T target) {
		super.reset(target);

		target.navigationDrawer = null;
	}
}
