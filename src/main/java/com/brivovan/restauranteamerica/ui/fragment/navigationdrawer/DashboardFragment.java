/*
 * Shows three dashboard items whose labels, icons and click events depend on a home flag fixed at
 * creation. newInstance stores the flag in the arguments, and onCreate reads it into homeMode.
 * onCreateView then injects the three TextViews and fills them with either the home set or the
 * secondary set. Each click reaches onHomeItemClick through the view injector, which branches on
 * homeMode again and posts an RAEventBus event chosen by the clicked view's id. The three fields
 * are valid only between onCreateView and onDestroyView.
 */
package com.brivovan.restauranteamerica.ui.fragment.navigationdrawer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;

public class DashboardFragment extends Fragment {
	/**
	 * Package-private so the view injector can assign it on inject and null it on reset.
	 */
	TextView firstItem;
	TextView secondItem;
	TextView thirdItem;

	/**
	 * Set in onCreate, before onCreateView and any click read it.
	 */
	private boolean homeMode;


	/**
	 * Keeping the flag in the arguments bundle lets it survive when the system recreates the
	 * fragment from its saved arguments.
	 */
	public static DashboardFragment newInstance(boolean home) {
		Bundle arguments = new Bundle();
		arguments.putBoolean("key_home", home);

		DashboardFragment dashboardFragment = new DashboardFragment();
		dashboardFragment.setArguments(arguments);

		return dashboardFragment;
	}

	// ////////////////////////
	// / Internal helpers ///
	// ////////////////////////
	private void bindHomeItems() {
		// Each item gets a label and a drawable on its left; the three zeros leave the top, right
		// and bottom without a drawable.
		firstItem.setText(R.string.dashboard_home_delivery);
		firstItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dashboard_home_delivery, 0, 0, 0);

		secondItem.setText(R.string.dashboard_home_units);
		secondItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dashboard_home_units, 0, 0, 0);

		thirdItem.setText(R.string.dashboard_home_great);
		thirdItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dashboard_home_great, 0, 0, 0);
	}

	/**
	 * Maps the clicked item to a home event index: first_item posts 0, second_item 1, third_item
	 * 2. Any other id posts nothing.
	 */
	private void handleHomeItemClick(int viewId) {
		switch (viewId) {
			case R.id.first_item:
				RAEventBus.getInstance().postHomeEvent(0);
				break;
			case R.id.second_item:
				RAEventBus.getInstance().postHomeEvent(1);
				break;
			case R.id.third_item:
				RAEventBus.getInstance().postHomeEvent(2);
				break;
		}
	}

	/**
	 * Relabels the same three views with the secondary strings and icons; the ids and the click
	 * routing stay unchanged.
	 */
	private void bindSecondaryItems() {
		firstItem.setText(R.string.dashboard_great_vouchers);
		firstItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dashboard_great_vouchers, 0, 0, 0);

		secondItem.setText(R.string.dashboard_great_badges);
		secondItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dashboard_great_badges, 0, 0, 0);

		thirdItem.setText(R.string.dashboard_great_share);
		thirdItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dashboard_great_share, 0, 0, 0);
	}

	/**
	 * Unlike the home mapping, the indices here skip: first_item posts 0, second_item 2,
	 * third_item 4, each with null as the second argument.
	 */
	private void handleSecondaryItemClick(int viewId) {
		switch (viewId) {
			case R.id.first_item:
				RAEventBus.getInstance().postGreatEvent(0, null);
				break;
			case R.id.second_item:
				RAEventBus.getInstance().postGreatEvent(2, null);
				break;
			case R.id.third_item:
				RAEventBus.getInstance().postGreatEvent(4, null);
				break;
		}
	}

	// /////////////////////////////
	// / Item click handlers ///
	// /////////////////////////////
	public void onHomeItemClick(TextView view) {
		// All three items call this in both modes, so in secondary mode the click goes to
		// handleSecondaryItemClick.
		if (homeMode) {
			handleHomeItemClick(view.getId());
		}
		else {
			handleSecondaryItemClick(view.getId());
		}
	}

	// ///////////////////////
	// / Fragment stuff ///
	// ///////////////////////
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The fragment must be built through newInstance so that getArguments() returns a bundle;
		// the default of true applies only when the bundle lacks the key.
		homeMode = getArguments().getBoolean("key_home", true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
		// Injection must come before binding, because bindHomeItems and bindSecondaryItems
		// dereference the three fields.
		ButterKnife.inject(this, view);

		if (homeMode) {
			bindHomeItems();
		}
		else {
			bindSecondaryItems();
		}

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the three view fields; this fragment only posts to the bus, so it has no listener
		// to unregister.
		ButterKnife.reset(this);
	}
}
