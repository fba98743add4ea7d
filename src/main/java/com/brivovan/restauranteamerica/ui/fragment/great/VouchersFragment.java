/*
 * Lists the client's vouchers in a vertical RecyclerView. onCreateView binds and configures the
 * list and registers on RAEventBus, and onActivityCreated, which runs after it, sends the request
 * with the stored client id and key. onEvent maps the RequestVouchersEvent's response to a list
 * and a message, and showVouchers sets a new adapter and, when there is nothing to list, puts the
 * message in the empty view. Listening on the bus and the view fields both end in onDestroyView.
 */
package com.brivovan.restauranteamerica.ui.fragment.great;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.great.RequestVouchersEvent;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Voucher;
import com.brivovan.restauranteamerica.rest.response.RequestVouchersResponse;
import com.brivovan.restauranteamerica.ui.adapter.VoucherAdapter;
import com.brivovan.restauranteamerica.ui.itemdecoration.LineItemDecoration;
import com.brivovan.restauranteamerica.ui.view.EmptyViewRecyclerView;
import com.brivovan.restauranteamerica.utils.ViewUtils;

import java.util.List;

public class VouchersFragment extends Fragment
{

    /**
     * Package-private so the injector can set them; null while no view exists.
     */
    ProgressBar progress;
    EmptyViewRecyclerView recyclerView;
    ViewStub emptyViewStub;

    private void loadVouchers()
    {
        String clientId = ClientPreferencesManager.getClientId(getActivity());
        String clientKey = ClientPreferencesManager.getClientKey(getActivity());

        RestService.getInstance().requestVouchers(clientId, clientKey);
    }

    private void showVouchers(List<Voucher> vouchers, final String errorMsg)
    {
        VoucherAdapter adapter = new VoucherAdapter(getActivity(), vouchers);
        recyclerView.setAdapter(adapter);

        progress.setVisibility(View.GONE);

        // Traced from onEvent: a 200 with an empty list carries the empty-vouchers text, so it
        // passes, and a null list passes for any code. An empty list with a null message, which
        // onEvent does not produce, would skip the empty view.
        if ((vouchers == null || (vouchers.isEmpty() && errorMsg != null)) && recyclerView.getEmptyView() == null)
        {
            // A ViewStub inflates only once, so a later response for the same view keeps it.
            FrameLayout emptyView = (FrameLayout) emptyViewStub.inflate();
            ViewUtils.showTextMessage(getActivity(), emptyView, R.drawable.ic_empty_voucher, R.string.buy_by_pt_use_here, errorMsg);
            recyclerView.setEmptyView(emptyView);
        }

        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        loadVouchers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        ButterKnife.inject(this, view);

        // A fixed size tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip a full layout pass on them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new LineItemDecoration(getActivity(), R.color.rgb_f2f2f2));
        recyclerView.setHasFixedSize(true);

        RAEventBus.getInstance().registerListener(this);

        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        ButterKnife.reset(this);

        RAEventBus.getInstance().unregisterListener(this);
    }

    public void onEvent(RequestVouchersEvent event)
    {
        // Cases by response: a missing response or a 500 gives the request-error text and no list;
        // a 200 gives the list, plus the empty-vouchers text if it is null or empty; a 404 uses
        // the server's error text unless it is blank, else the empty-vouchers text. Other codes
        // leave both null, which showVouchers handles as a null list.
        List<Voucher> vouchers = null;
        String errorMsg = null;

        RequestVouchersResponse response = event.getResponse();
        if (response != null)
        {
            if (response.getCode() == 200)
            {
                vouchers = response.getVouchers();
                if (vouchers == null || vouchers.isEmpty())
                {
                    errorMsg = getString(R.string.empty_vouchers);
                }
            }
            else if (response.getCode() == 404)
            {
                if (!TextUtils.isEmpty(response.getError()))
                {
                    errorMsg = response.getError();
                }
                else
                {
                    errorMsg = getString(R.string.empty_vouchers);
                }
            }
            else if (response.getCode() == 500)
            {
                errorMsg = getString(R.string.error_request_vouchers);
            }
        }
        else
        {
            errorMsg = getString(R.string.error_request_vouchers);
        }

        showVouchers(vouchers, errorMsg);
    }
}
