/*
 * Lists the client's addresses and keeps that list across view rebuilds. The fragment is retained
 * and listens on the event bus from onCreate to onDestroy, so server replies arrive even while
 * there is no view; the adapter holds the data between views. onActivityCreated either requests
 * the list or shows the adapter it already has. The RequestAddressesEvent reply builds or refills
 * the adapter and shows it when a view exists. A successful add sets refreshNeeded so the next
 * view reloads, and a successful delete removes the row in place.
 */
package com.brivovan.restauranteamerica.ui.fragment.delivery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.daimajia.swipe.util.Attributes;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.address.AddAddressEvent;
import com.brivovan.restauranteamerica.bus.event.address.DeleteAddressEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.RequestAddressesEvent;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Address;
import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;
import com.brivovan.restauranteamerica.rest.response.RequestAddressesResponse;
import com.brivovan.restauranteamerica.ui.adapter.AddressAdapter;
import com.brivovan.restauranteamerica.ui.itemdecoration.LineItemDecoration;
import com.brivovan.restauranteamerica.ui.view.AddFloatingActionButton;
import com.brivovan.restauranteamerica.ui.view.EmptyViewRecyclerView;
import com.brivovan.restauranteamerica.utils.ViewUtils;

import java.util.List;

public class AddressesFragment extends Fragment {

    /**
     * Read in onCreate, with true as the default.
     */
    private static final String KEY_DELIVERY = "key_delivery";

    ProgressBar progressBar;

    EmptyViewRecyclerView recyclerView;

    ViewStub emptyViewStub;

    AddFloatingActionButton addButton;

    /**
     * Null until the first list reply arrives; because the fragment is retained it outlives views,
     * and null in onActivityCreated means nothing has loaded yet.
     */
    private AddressAdapter adapter;

    /**
     * Set by a successful AddAddressEvent and consumed in onActivityCreated, which then hides the
     * list and reloads it.
     */
    private boolean refreshNeeded;

    private boolean delivery;

    public static AddressesFragment newInstance(boolean delivery) {
        Bundle args = new Bundle();

        args.putBoolean(KEY_DELIVERY, delivery);

        AddressesFragment fragment = new AddressesFragment();

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Attaches the adapter, hides the progress bar and shows the list and the add button.
     * emptyMessage is used only when the list is empty and has no empty view yet.
     */
    private void showContent(int emptyMessage) {
        recyclerView.setAdapter(adapter);
        progressBar.setVisibility(View.GONE);

        // The stub of a view already showing its empty view is gone, as in the delete handler.
        if (adapter.getItemCount() == 0 && recyclerView.getEmptyView() == null) {
            showEmptyView(emptyMessage);
        }

        recyclerView.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining keeps adapter, delivery and refreshNeeded across activity recreation, which
        // the adapter check in onActivityCreated relies on.
        setRetainInstance(true);

        delivery = getArguments().getBoolean(KEY_DELIVERY, true);

        refreshNeeded = false;

        adapter = null;

        // Registered for the fragment's whole life, not per view, so replies that arrive between
        // views still update the adapter.
        RAEventBus.getInstance().registerListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Example: on first open the adapter is null, so only the request is sent. After a
        // successful add, refreshNeeded is true, so the list and the button are hidden, the
        // progress bar is shown and the list is fetched again.
        if (adapter == null || refreshNeeded) {
            if (refreshNeeded) {
                recyclerView.setVisibility(View.GONE);

                addButton.setVisibility(View.GONE);

                progressBar.setVisibility(View.VISIBLE);

                refreshNeeded = false;
            }

            requestAddresses();
        } else {
            // A kept empty adapter gets the empty-list message; a non-empty one gets 0, which
            // showContent never uses.
            int emptyMessage = adapter.getItemCount() == 0 ? R.string.empty_list_addresses : 0;

            showContent(emptyMessage);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_addresses, container, false);

        ButterKnife.inject(this, view);

        // Runs for every new view, since the retained fragment gets a new RecyclerView each time.
        setupRecyclerView();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RAEventBus.getInstance().unregisterListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.reset(this);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        LineItemDecoration itemDecoration =
                new LineItemDecoration(getActivity(), delivery ? R.color.address_divider_enabled : R.color.address_divider_disabled);

        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setHasFixedSize(false);
    }

    private void showEmptyView(int message) {
        // The stub is replaced by its layout, a FrameLayout, which becomes the list's empty view
        // below.
        FrameLayout emptyView = (FrameLayout) emptyViewStub.inflate();

        // Delivery uses the primary icon style; the profile uses a muted background with white
        // text colours.
        if (delivery) {
            ViewUtils.showIconMessage(
                    getActivity(),
                    emptyView,
                    R.drawable.bg_circle_primary,
                    R.string.empty_list_title,
                    message
            );
        } else {
            ViewUtils.showResourceMessage(
                    getActivity(),
                    emptyView,
                    R.drawable.bg_circle_muted,
                    R.string.empty_list_title,
                    R.color.text_white,
                    message,
                    R.color.text_white_secondary
            );
        }

        recyclerView.setEmptyView(emptyView);
    }

    private void requestAddresses() {
        String clientId = ClientPreferencesManager.getClientId(getActivity());
        String clientKey = ClientPreferencesManager.getClientKey(getActivity());

        // The reply comes back on the bus as a RequestAddressesEvent.
        RestService.getInstance().requestAddresses(clientId, clientKey);
    }

    // Bound to the add button by the view injector.
    public void onAddButtonClick() {
        // Posts the go-to-add-address event with a null argument.
        RAEventBus.getInstance().postGoToAddAddressEvent(null);
    }

    public void onEvent(AddAddressEvent event) {
        // Only a 200 reply sets the flag; a later failed or null reply clears it again before
        // onActivityCreated can use it.
        refreshNeeded = event.getResponse() != null && event.getResponse().getCode() == 200;
    }

    /**
     * A successful delete removes the row locally instead of reloading. The empty-view check keeps
     * the stub from being inflated twice; without a view, onActivityCreated shows the empty list.
     */
    public void onEvent(DeleteAddressEvent event) {
        BaseStringResponse response = event.getResponse();

        if (response != null && response.getCode() == 200) {
            // No adapter means no list has loaded yet, so there is no row to remove.
            if (adapter != null) {
                adapter.removeAddress(event.getAddress());

                if (adapter.getItemCount() == 0 && recyclerView != null && recyclerView.getEmptyView() == null) {
                    showEmptyView(R.string.empty_list_addresses);
                }
            }
        }
    }

    /**
     * Maps the reply to a list and a message. A 200 reply uses its list, with the empty-list
     * message when that list is null or empty. A 404 counts as an empty list. A 500 or a null
     * response gives the timeout message. Any other code leaves the list null and the message 0.
     */
    public void onEvent(RequestAddressesEvent event) {
        RequestAddressesResponse response = event.getResponse();

        int emptyMessage = 0;

        List<Address> addresses = null;

        if (response != null) {
            if (response.getCode() == 200) {
                addresses = response.getAddresses();

                if (response.getAddresses() == null || response.getAddresses().isEmpty()) {
                    emptyMessage = R.string.empty_list_addresses;
                }
            } else if (response.getCode() == 404) {
                emptyMessage = R.string.empty_list_addresses;
            } else if (response.getCode() == 500) {
                emptyMessage = R.string.timeout_connection;
            }
        } else {
            emptyMessage = R.string.timeout_connection;
        }

        // Example: a 404 on the first load builds the adapter with a null list, and later replies
        // refill it through setAddresses. The row layout is chosen by the delivery flag.
        if (adapter == null) {
            adapter = new AddressAdapter(
                    getActivity(),
                    delivery ? R.layout.view_swipe_list_item_selected : R.layout.view_swipe_list_item_multiple,
                    addresses,
                    delivery
            );

            // Single mode lets only one row be swiped open at a time.
            adapter.setMode(Attributes.Mode.Single);
        } else {
            adapter.setAddresses(addresses);
        }

        // A reply that comes after onDestroyView is kept in the adapter, which onActivityCreated
        // shows on the next view.
        if (recyclerView != null) {
            showContent(emptyMessage);
        }
    }
}
