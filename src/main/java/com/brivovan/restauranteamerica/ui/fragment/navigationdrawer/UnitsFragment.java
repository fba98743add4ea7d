/*
 * Loads the client's units into a divided list, shows an icon message when there are none, and
 * offers a menu action that opens all units. onCreateView injects the views and registers on
 * RAEventBus. onActivityCreated sets up the recycler view and sends the request through
 * RestService. onEvent stores the response and the list, then calls showUnits. The menu action
 * passes that stored response to UnitActivity. onDestroyView undoes the registration.
 */
package com.brivovan.restauranteamerica.ui.fragment.navigationdrawer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.units.RequestUnitsEvent;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Unit;
import com.brivovan.restauranteamerica.rest.response.RequestUnitsResponse;
import com.brivovan.restauranteamerica.ui.activity.UnitActivity;
import com.brivovan.restauranteamerica.ui.adapter.UnitAdapter;
import com.brivovan.restauranteamerica.ui.itemdecoration.LineItemDecoration;
import com.brivovan.restauranteamerica.ui.view.EmptyViewRecyclerView;
import com.brivovan.restauranteamerica.utils.ViewUtils;

import java.util.List;

public class UnitsFragment extends Fragment {
	ProgressBar progress;
	EmptyViewRecyclerView recyclerView;
	ViewStub emptyViewStub;

	/**
	 * The last response received; it goes to UnitActivity only when it carried a non-empty list.
	 */
	private RequestUnitsResponse response;
	/**
	 * Reset to null at the start of each event, so it reflects only the latest response.
	 */
	private List<Unit> units;


	// /////////////////////////////////
	// / Helpers ///
	// /////////////////////////////////
	private void setupRecyclerView() {
		// The layout manager must be set before the adapter can lay out rows; the decoration draws
		// lines in the default_accent_3 color.
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.addItemDecoration(new LineItemDecoration(getActivity(), R.color.default_accent_3));
		recyclerView.setHasFixedSize(true);
	}

	/**
	 * Always installs a new adapter, even for a null or empty list, and adds the empty view at
	 * most once.
	 */
	private void showUnits(int errorId) {
		recyclerView.setAdapter(new UnitAdapter(getActivity(), units));
		
		// Because of the getEmptyView check, the message shown is the one from the first empty
		// result. For example, an error message set by a failed load stays even if a later 200
		// returns no units.
		if ((units == null || units.isEmpty()) && recyclerView.getEmptyView() == null) {
			// A ViewStub inflates only once, so a later empty result for the view keeps it.
			FrameLayout emptyView = (FrameLayout) emptyViewStub.inflate();
			ViewUtils.showIconMessage(getActivity(), emptyView, R.drawable.ic_empty_default, R.string.empty_units_title, errorId);
			recyclerView.setEmptyView(emptyView);
		}

		progress.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
		// The options menu is shown only when units were loaded, so the all-units action is hidden
		// after an empty or failed load.
		setHasOptionsMenu(units != null && !units.isEmpty());
	}

	private void loadUnits() {
		String clientKey = ClientPreferencesManager.getClientKey(getActivity());
		RestService.getInstance().requestUnits(clientKey);
	}


	// ///////////////////////////
	// / Event handlers ///
	// ///////////////////////////
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupRecyclerView();
		// Runs after onCreateView, so the views exist and the bus listener is registered before
		// the response can arrive.
		loadUnits();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Called only while setHasOptionsMenu(true) is in effect, which showUnits sets when units
		// are present.
		inflater.inflate(R.menu.fragment_units, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
		ButterKnife.inject(this, view);

		RAEventBus.getInstance().registerListener(this);

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
		RAEventBus.getInstance().unregisterListener(this);
	}

	/**
	 * A null response gives error_request_units. A 200 with a null or empty list gives
	 * empty_units_message. A 401 leaves errorId at 0. Any other code gives error_request_units.
	 * For example, a 404 leaves units null and shows the empty view with error_request_units.
	 */
	public void onEvent(RequestUnitsEvent event) {
		int errorId = 0;
		units = null;

		response = event.getResponse();
		if (response != null) {
			if (response.getCode() == 200) {
				units = event.getResponse().getUnits();

				if (units == null || units.isEmpty()) {
					errorId = R.string.empty_units_message;
				}
			}
			else if (response.getCode() != 401) {
				errorId = R.string.error_request_units;
			}
		}
		else {
			errorId = R.string.error_request_units;
		}

		showUnits(errorId);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;

		switch (item.getItemId()) {
			case R.id.action_all_units:
				// Hands over the stored response only when it held units; otherwise UnitActivity
				// receives null.
				RequestUnitsResponse unitsResponse = (units != null && !units.isEmpty()) ? response : null;
				startActivity(UnitActivity.createAllUnitsIntent(getActivity(), unitsResponse));
				consumed = true;
				break;
			default:
				// Items this fragment does not handle go to the default handling.
				consumed = super.onOptionsItemSelected(item);
				break;
		}

		return consumed;
	}
}
