package com.brivovan.restauranteamerica.ui.fragment.units;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Fills the seven view fields from the inflated root by resource id. The quoted field names are
 * only descriptive strings.
 */
public class UnitDetailFragment$$ViewInjector<T extends UnitDetailFragment> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.castView((View) finder.findRequiredView(source, 2131689691, "field 'mProgress'"), 2131689691, "field 'mProgress'");
		target.progress = (ProgressBar) view;
		view = finder.castView((View) finder.findRequiredView(source, 2131689692, "field 'mLayout'"), 2131689692, "field 'mLayout'");
		target.layout = (LinearLayout) view;
		view = finder.castView((View) finder.findRequiredView(source, 2131689694, "field 'mImage'"), 2131689694, "field 'mImage'");
		target.image = (ImageView) view;
		view = finder.castView((View) finder.findRequiredView(source, 2131689695, "field 'mAddress'"), 2131689695, "field 'mAddress'");
		target.address = (TextView) view;
		view = finder.castView((View) finder.findRequiredView(source, 2131689696, "field 'mInfo'"), 2131689696, "field 'mInfo'");
		target.info = (TextView) view;
		view = finder.castView((View) finder.findRequiredView(source, 2131689697, "field 'mTime'"), 2131689697, "field 'mTime'");
		target.time = (TextView) view;
		view = finder.castView((View) finder.findRequiredView(source, 2131689698, "field 'mEmptyViewStub'"), 2131689698, "field 'mEmptyViewStub'");
		target.emptyViewStub = (ViewStub) view;
	}

	/**
	 * Reached through ButterKnife.reset in onDestroyView. After this every view field is null, so
	 * later callbacks must check before touching views.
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
