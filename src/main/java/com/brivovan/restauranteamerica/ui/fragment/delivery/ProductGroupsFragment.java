/*
 * Lists the product groups for a store and group id, under a header image; the store id, group id
 * and image URL all come from the arguments. onActivityCreated starts the image load and, unless a
 * list survived in the retained instance, asks RestService for the groups. The reply arrives as a
 * RequestProductGroupsEvent, whose handler picks the list or a message and calls
 * showProductGroups. The bus listener and bound views exist from onCreateView to onDestroyView,
 * and the request is sent only after registration.
 */
package com.brivovan.restauranteamerica.ui.fragment.delivery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.delivery.RequestProductGroupsEvent;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.ProductGroup;
import com.brivovan.restauranteamerica.rest.response.RequestProductGroupsResponse;
import com.brivovan.restauranteamerica.ui.adapter.ProductGroupAdapter;
import com.brivovan.restauranteamerica.ui.itemdecoration.LineItemDecoration;
import com.brivovan.restauranteamerica.ui.view.EmptyViewRecyclerView;
import com.brivovan.restauranteamerica.utils.ViewUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductGroupsFragment extends Fragment {

    //
    //  Views Bind
    //

    // Bound by ProductGroupsFragment$$ViewInjector.
    ProgressBar progress;
    ProgressBar imageProgress;
    ImageView image;
    EmptyViewRecyclerView recyclerView;
    ViewStub emptyViewStub;

    //
    //  Private fields
    //

    private List<ProductGroup> productGroups;

    //
    //  Public constructors
    //

    public ProductGroupsFragment() {}

    /**
     * The arguments are read again on each request and image load, not copied into fields.
     */
    public static ProductGroupsFragment newInstance(String storeId, String productGroupId, String imageUrl) {
        final Bundle args = new Bundle();
        args.putString("key_store", storeId);
        args.putString("key_product_group_id", productGroupId);
        args.putString("key_image_url", imageUrl);
        final ProductGroupsFragment fragment = new ProductGroupsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //
    //  Private methods
    //

    private void loadImage() {
        // Runs on each activity creation, so a recreated view loads its image again. An empty or
        // missing URL skips the load and leaves the image progress bar as laid out.
        final String imageUrl = getArguments().getString("key_image_url");
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(getActivity())
                    .load(imageUrl)
                    .into(image, new Callback() {
                        @Override
                        public void onSuccess() {
                            // ButterKnife.reset nulls both views when the view is destroyed, so
                            // this check keeps a late callback from touching them.
                            if (imageProgress != null) {
                                imageProgress.setVisibility(View.GONE);
                                image.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError() {
                            // On failure only the spinner goes; the image keeps its current
                            // visibility.
                            if (imageProgress != null)
                                imageProgress.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Attaches a new adapter on each call. msgResId is the body of the empty message, and it is 0
     * when groups exist.
     */
    private void showProductGroups(int msgResId) {
        final ProductGroupAdapter adapter = new ProductGroupAdapter(getActivity(), productGroups);
        recyclerView.setAdapter(adapter);

        // The stub is inflated only when nothing is listed, and only once for a view.
        if ((productGroups == null || productGroups.isEmpty()) && recyclerView.getEmptyView() == null) {
            // The cast needs the stub's layout to have a FrameLayout root. After setEmptyView,
            // getEmptyView is non-null for this list.
            final FrameLayout emptyView = (FrameLayout) emptyViewStub.inflate();
            ViewUtils.showIconMessage(getActivity(), emptyView, R.drawable.ic_empty_default, R.string.empty_products_title, msgResId);
            recyclerView.setEmptyView(emptyView);
        }

        progress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * Sets up a vertical linear list with a divider and fixed size before any adapter is attached.
     */
    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LineItemDecoration(getActivity(), R.color.default_accent_3));
        recyclerView.setHasFixedSize(true);
    }

    private void requestProductGroups() {
        final String storeId = getArguments().getString("key_store");
        final String productGroupId = getArguments().getString("key_product_group_id");
        final String clientKey = ClientPreferencesManager.getClientKey(getActivity());
        RestService.getInstance().requestProductGroups(storeId, productGroupId, clientKey);
    }

    //
    //  Events
    //

    public void onEvent(RequestProductGroupsEvent event) {
        // Cleared first, so a 401 reply leaves the list null with message 0 rather than keeping an
        // earlier list.
        productGroups = null;
        int msgResId = 0;

        final RequestProductGroupsResponse response = event.getResponse();
        if (response != null) {
            // Code 200 uses the returned groups, with empty_products_message when there are none.
            // Code 404 is treated as an empty list with the same message. A null response, or any
            // other code except 401, shows error_request_product_groups. For example, code 503
            // clears the list and shows the request error.
            if (response.getCode() == 200) {
                productGroups = event.getResponse().getProductGroups();
                if (productGroups == null || productGroups.isEmpty())
                    msgResId = R.string.empty_products_message;
            } else if (response.getCode() == 404) {
                productGroups = null;
                msgResId = R.string.empty_products_message;
            } else if (response.getCode() != 401) {
                productGroups = null;
                msgResId = R.string.error_request_product_groups;
            }
        } else {
            productGroups = null;
            msgResId = R.string.error_request_product_groups;
        }

        showProductGroups(msgResId);
    }

    //
    //  Public lifecycle methods
    //

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);

        // Null means the groups are not loaded, or the last reply gave no list. Because the
        // instance is retained, onCreate runs once, so this null does not wipe a list that
        // onActivityCreated could reuse after recreation.
        productGroups = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View rootView = inflater.inflate(R.layout.fragment_product_groups, container, false);

        // Binds the views to the fragment.
        ButterKnife.inject(this, rootView);

        // Registers the fragment as an event bus listener.
        RAEventBus.getInstance().registerListener(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs on each view creation because the image views are new each time.
        loadImage();
        setupRecyclerView();

        // Before making a request for the group products, verify if
        // some product list is already stored as an attribute, because it
        // has been fetched previously
        if (productGroups == null)
            requestProductGroups();
        else
            showProductGroups(productGroups.isEmpty() ? R.string.empty_products_message : 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views and listener go together, so no reply lands on a fragment whose views are gone.
        ButterKnife.reset(this);
        RAEventBus.getInstance().unregisterListener(this);
    }
}
