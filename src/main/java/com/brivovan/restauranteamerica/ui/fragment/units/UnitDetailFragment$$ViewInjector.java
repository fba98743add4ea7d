/*
 * Binds seven views of the unit detail layout to UnitDetailFragment's package-private fields, and
 * clears them again. inject looks up each id in the given source, casts it to the field's widget
 * type and stores it. reset nulls the same fields, so any later code on the fragment must
 * null-check them.
 */
package com.brivovan.restauranteamerica.ui.fragment.units;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

public class UnitDetailFragment$$ViewInjector<T extends UnitDetailFragment> implements ButterKnife.Injector<T> {
	/**
	 * Each lookup is required: a missing id makes findRequiredView throw, with the quoted field
	 * text in its message, rather than leaving the field null.
	 */
	@Override public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.castView(finder.findRequiredView(source, R.id.unit_detail_progress, "field 'mProgress'"), R.id.unit_detail_progress, "field 'mProgress'");
		target.progress = (ProgressBar) view;
		view = finder.castView(finder.findRequiredView(source, R.id.unit_detail_layout, "field 'mLayout'"), R.id.unit_detail_layout, "field 'mLayout'");
		target.layout = (LinearLayout) view;
		view = finder.castView(finder.findRequiredView(source, R.id.unit_detail_image, "field 'mImage'"), R.id.unit_detail_image, "field 'mImage'");
		target.image = (ImageView) view;
		view = finder.castView(finder.findRequiredView(source, R.id.unit_detail_address, "field 'mAddress'"), R.id.unit_detail_address, "field 'mAddress'");
		target.address = (TextView) view;
		view = finder.castView(finder.findRequiredView(source, R.id.unit_detail_info, "field 'mInfo'"), R.id.unit_detail_info, "field 'mInfo'");
		target.info = (TextView) view;
		view = finder.castView(finder.findRequiredView(source, R.id.unit_detail_time, "field 'mTime'"), R.id.unit_detail_time, "field 'mTime'");
		target.time = (TextView) view;
		view = finder.castView(finder.findRequiredView(source, R.id.unit_detail_empty_view_stub, "field 'mEmptyViewStub'"), R.id.unit_detail_empty_view_stub, "field 'mEmptyViewStub'");
		target.emptyViewStub = (ViewStub) view;
	}

	/**
	 * ButterKnife.reset in the fragment's onDestroyView lands here. Afterwards progress and layout
	 * are null, and showContent and showEmptyState test exactly those fields to skip a late
	 * reveal.
	 */
	@Override public void reset(T target) {
		target.progress = null;
		target.layout = null;
		target.image = null;
		target.address = null;
		target.info = null;
		target.time = null;
		target.emptyViewStub = null;
	}
}
