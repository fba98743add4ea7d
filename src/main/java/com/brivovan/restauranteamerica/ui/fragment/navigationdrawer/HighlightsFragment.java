/*
 * Loads the client's highlights and shows them as swipeable pages with a dot indicator, or shows
 * an icon message when there are none. onCreateView injects the views, styles the indicator and
 * registers the fragment on RAEventBus. onActivityCreated sends the request through RestService
 * using the stored client key. The answer comes back to onEvent as a RequestHighlightsEvent, and
 * onEvent either fills the pager or inflates the empty stub. The listener is removed in
 * onDestroyView, so events are handled only while the views exist.
 */
package com.brivovan.restauranteamerica.ui.fragment.navigationdrawer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.home.RequestHighlightsEvent;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Highlight;
import com.brivovan.restauranteamerica.rest.response.RequestHighlightsResponse;
import com.brivovan.restauranteamerica.ui.adapter.HighlightAdapter;
import com.brivovan.restauranteamerica.utils.ViewUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class HighlightsFragment extends Fragment {
	ProgressBar progress;
	ViewPager viewPager;
	CirclePageIndicator indicator;
	ViewStub emptyViewStub;

	// /////////////////////////////////
	// / Helpers ///
	// /////////////////////////////////
	private void loadHighlights() {
		// The key is read from client preferences for the current activity and passed unchanged to
		// the request.
		String clientKey = ClientPreferencesManager.getClientKey(getActivity());
		RestService.getInstance().requestHighlights(clientKey);
	}


	// ///////////////////////////
	// / Event handlers ///
	// ///////////////////////////
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Requesting here, after onCreateView has registered the listener, ensures the fragment is
		// on the bus when the response event arrives.
		loadHighlights();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_highlights, container, false);
		ButterKnife.inject(this, view);
		indicator.setFillColor(getResources().getColor(R.color.indicator_fill));
		indicator.setPageColor(getResources().getColor(R.color.indicator_page));
		// A stroke width of zero draws the indicator circles without an outline.
		indicator.setStrokeWidth(0);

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
	 * Picks the content and message from the response. A 200 with a non-empty list fills the
	 * pager. A 200 with a null or empty list shows empty_highlights_message. A null response or a
	 * 500 shows error_highlights_request. Any other code reaches the empty view with errorId still
	 * 0.
	 */
	public void onEvent(RequestHighlightsEvent event) {
		int errorId = 0;
		List<Highlight> highlights = null;

		RequestHighlightsResponse response = event.getResponse();
		if (response != null && response.getCode() == 200) {
			highlights = event.getResponse().getHighlights();

			if (highlights == null || highlights.isEmpty()) {
				errorId = R.string.empty_highlights_message;
			}
		}
		else if (response == null || response.getCode() == 500) {
			errorId = R.string.error_highlights_request;
		}

		if (highlights != null && !highlights.isEmpty()) {
			// The adapter gets the child fragment manager, which ties any fragments it adds to
			// this fragment.
			viewPager.setAdapter(new HighlightAdapter(getChildFragmentManager(), event.getResponse().getHighlights()));
			// The indicator is attached after the adapter is set, because it reads its pages from
			// the pager's adapter.
			indicator.setViewPager(viewPager);

			progress.setVisibility(View.GONE);
			viewPager.setVisibility(View.VISIBLE);
			indicator.setVisibility(View.VISIBLE);
		}
		else {
			progress.setVisibility(View.GONE);
			// inflate replaces the stub with its layout, and the cast expects that layout's root
			// to be a FrameLayout; a stub can be inflated only once.
			FrameLayout emptyView = (FrameLayout) emptyViewStub.inflate();
			ViewUtils.showIconMessage(getActivity(), emptyView, R.drawable.ic_empty_default, R.string.empty_highlights_title, errorId);
		}
	}

}
