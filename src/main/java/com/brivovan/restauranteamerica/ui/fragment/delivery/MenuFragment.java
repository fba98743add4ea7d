/*
 * Shows a store's menu in a list. The store id comes from the arguments, and loadMenu asks
 * RestService for the menu using the saved client key. The reply arrives as a RequestMenuEvent;
 * its handler picks the items or an empty or error message and passes them to showMenu. The
 * fragment is retained, so menuItems outlives view recreation and onActivityCreated reuses it
 * instead of requesting again. The bus listener is registered before the request is sent, and it
 * is removed along with the views, so a reply never reaches a fragment whose views are gone.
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

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.delivery.RequestMenuEvent;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.MenuItem;
import com.brivovan.restauranteamerica.rest.response.RequestMenuResponse;
import com.brivovan.restauranteamerica.ui.adapter.MenuAdapter;
import com.brivovan.restauranteamerica.ui.itemdecoration.LineItemDecoration;
import com.brivovan.restauranteamerica.ui.view.EmptyViewRecyclerView;
import com.brivovan.restauranteamerica.utils.ViewUtils;

import java.util.List;

public class MenuFragment extends Fragment {

    //
    //  Views Bind
    //

    // Bound by MenuFragment$$ViewInjector.
    ProgressBar progress;
    EmptyViewRecyclerView recyclerView;
    ViewStub emptyViewStub;

    //
    //  Private fields
    //

    private String storeId;
    /**
     * Null means the menu is not fetched yet, the last request failed or it was refused. An empty
     * list means the store returned no items. Both lead to the empty view in showMenu.
     */
    private List<MenuItem> menuItems;

    //
    //  Public constructors
    //

    public MenuFragment() {}

    /**
     * Stores the store id under "key_store", which onCreate reads back. Arguments survive fragment
     * recreation.
     */
    public static MenuFragment newInstance(String storeId) {
        final Bundle args = new Bundle();
        args.putString("key_store", storeId);
        final MenuFragment fragment = new MenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //
    //  Private methods
    //

    private void setupRecyclerView() {
        // Sets up a vertical linear list with a divider in the accent colour. Fixed size tells the
        // list that its own size does not depend on the adapter contents.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LineItemDecoration(getActivity(), R.color.default_accent_3));
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Builds a fresh adapter for the current items on each call, so a new reply replaces the list.
     * emptyMessageResId is the body of the empty message, and it is 0 when items exist.
     */
    private void showMenu(int emptyMessageResId) {
        final MenuAdapter adapter = new MenuAdapter(getActivity(), storeId, menuItems);
        recyclerView.setAdapter(adapter);

        // The empty view is inflated only when there is nothing to list. With items present the
        // stub stays uninflated, and once inflated it is not inflated again for a later reply.
        if ((menuItems == null || menuItems.isEmpty()) && recyclerView.getEmptyView() == null) {
            // The cast needs the stub's layout to have a FrameLayout root. Once setEmptyView
            // stores it, getEmptyView is non-null and blocks another inflate.
            final FrameLayout emptyView = (FrameLayout) emptyViewStub.inflate();
            ViewUtils.showIconMessage(getActivity(), emptyView, R.drawable.ic_empty_default, R.string.empty_menu_title, emptyMessageResId);
            recyclerView.setEmptyView(emptyView);
        }

        // Swaps the progress bar for the list once any result is known, good or bad.
        progress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void loadMenu() {
        final String clientKey = ClientPreferencesManager.getClientKey(getActivity());
        // Nothing is returned here; the result comes back to onEvent as a RequestMenuEvent.
        RestService.getInstance().requestMenu(storeId, clientKey);
    }

    //
    //  Events
    //

    public void onEvent(RequestMenuEvent event) {
        // Maps the response to items and a message id. Code 200 takes the items, with
        // empty_menu_message when there are none. Code 500 gives error_menu_server. A null
        // response, or any code other than 401, gives error_request_menu. Code 401 leaves
        // menuItems as it was, with message 0. For example, code 404 clears menuItems and shows
        // the request error.
        int emptyMessageResId = 0;
        final RequestMenuResponse response = event.getResponse();
        if (response != null) {
            if (response.getCode() == 200) {
                menuItems = event.getResponse().getMenuItems();
                if (menuItems == null || menuItems.isEmpty())
                    emptyMessageResId = R.string.empty_menu_message;
            } else if (response.getCode() == 500) {
                menuItems = null;
                emptyMessageResId = R.string.error_menu_server;
            }
            else if (response.getCode() != 401) {
                menuItems = null;
                emptyMessageResId = R.string.error_request_menu;
            }
        } else {
            menuItems = null;
            emptyMessageResId = R.string.error_request_menu;
        }

        showMenu(emptyMessageResId);
    }

    //
    //  Public lifecycle methods
    //

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);

        // Binds the views to the fragment.
        ButterKnife.inject(this, rootView);

        // Registers the fragment as an event bus listener.
        RAEventBus.getInstance().registerListener(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Configures the list before loadMenu's reply or showMenu can attach an adapter.
        setupRecyclerView();

        // Before making a request for the menu, verify if it's already stored
        // as an attribute, because it has been fetched previously
        if (menuItems == null)
            loadMenu();
        else
            showMenu(menuItems.isEmpty() ? R.string.empty_menu_message : 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the instance retained, onCreate runs once for the instance's lifetime. So the reset
        // of menuItems below happens only at first creation, not on a configuration change.
        setRetainInstance(true);

        storeId = getArguments().getString("key_store");
        menuItems = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are nulled and the listener removed together. A retained fragment outlives its
        // views, so a later event must not reach showMenu.
        ButterKnife.reset(this);
        RAEventBus.getInstance().unregisterListener(this);
    }
}
