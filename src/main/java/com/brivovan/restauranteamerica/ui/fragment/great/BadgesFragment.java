/*
 * Lists the client's badges in a grid. onCreateView binds the views and registers the fragment on
 * RAEventBus before onActivityCreated sends the request with the stored client id and key, so the
 * fragment is already listening when the request goes out. onEvent turns the RequestBadgesEvent's
 * response into a list and a message, and showBadges fills the grid or puts the message in the
 * empty view. Tapping a badge posts it on the bus as JSON. Listening ends in onDestroyView,
 * together with clearing the views.
 */
package com.brivovan.restauranteamerica.ui.fragment.great;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.great.RequestBadgesEvent;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Badge;
import com.brivovan.restauranteamerica.rest.response.RequestBadgesResponse;
import com.brivovan.restauranteamerica.ui.adapter.BadgeAdapter;
import com.brivovan.restauranteamerica.utils.ViewUtils;
import com.google.gson.Gson;

import java.util.List;

public class BadgesFragment extends Fragment
{

    /**
     * Package-private so the injector can set them; valid only while a view exists.
     */
    ProgressBar progress;
    GridView gridView;
    ViewStub emptyViewStub;

    private void loadBadges()
    {
        String clientId = ClientPreferencesManager.getClientId(getActivity());
        String clientKey = ClientPreferencesManager.getClientKey(getActivity());

        RestService.getInstance().requestBadges(clientId, clientKey);
    }

    /**
     * Builds a new adapter on every call, so a later response replaces the whole list; a null or
     * empty list inflates the stub, showing errorMsg there, only if the grid has no empty view
     * yet.
     */
    private void showBadges(List<Badge> badges, final String errorMsg)
    {
        BadgeAdapter adapter = new BadgeAdapter(getActivity(), badges);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Converts the item to the same JSON form that BadgeDetailFragment.onCreate
                // parses, using the same RestService Gson, and posts it on the bus with code 3.
                Badge badge = (Badge) gridView.getItemAtPosition(position);
                Gson gson = RestService.getInstance().getGson();
                String badgeJson = gson.toJson(badge, Badge.class);

                RAEventBus.getInstance().postGreatEvent(3, badgeJson);
            }
        });

        progress.setVisibility(View.GONE);

        // A ViewStub can be inflated only once, so a later response for the same view keeps the
        // empty view it has.
        if ((badges == null || badges.isEmpty()) && gridView.getEmptyView() == null)
        {
            FrameLayout emptyView = (FrameLayout) emptyViewStub.inflate();
            ViewUtils.showTextMessage(getActivity(), emptyView, R.drawable.ic_empty_great, R.string.first_time, errorMsg);
            gridView.setEmptyView(emptyView);
        }

        gridView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        loadBadges();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_badges, container, false);
        ButterKnife.inject(this, view);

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

    public void onEvent(RequestBadgesEvent event)
    {
        // Cases by response: no response or a 500 gives a null list with the request-error text; a
        // 200 gives the list, adding the empty-badges text when it is null or empty; a 404 gives
        // the server's error text, or the empty-badges text if that is blank. Any other code
        // leaves both null, so showBadges gets a null list and a null message.
        List<Badge> badges = null;
        String errorMsg = null;

        RequestBadgesResponse response = event.getResponse();
        if (response != null)
        {
            if (response.getCode() == 200)
            {
                badges = response.getBadges();
                if (badges == null || badges.isEmpty())
                {
                    errorMsg = getString(R.string.empty_badges);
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
                    errorMsg = getString(R.string.empty_badges);
                }
            }
            else if (response.getCode() == 500)
            {
                errorMsg = getString(R.string.error_request_badges);
            }
        }
        else
        {
            errorMsg = getString(R.string.error_request_badges);
        }

        showBadges(badges, errorMsg);
    }
}
