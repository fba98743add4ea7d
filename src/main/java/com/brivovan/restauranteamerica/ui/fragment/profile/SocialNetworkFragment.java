/*
 * Shows which of three social networks are linked to the client's profile and lets unlinked ones
 * be linked. Once the activity exists it requests the profile over REST. The RequestProfileEvent
 * handler stores the ProfileData and updates the network tiles, or pops the screen on failure.
 * Tapping an unlinked tile posts a social-network event with an index and the current profile. A
 * successful EditSocialNetworksEvent replaces the stored profile and refreshes the tiles. The
 * layout is chosen by a boolean argument set in newInstance.
 */
package com.brivovan.restauranteamerica.ui.fragment.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.profile.EditSocialNetworksEvent;
import com.brivovan.restauranteamerica.bus.event.profile.RequestProfileEvent;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.ProfileData;
import com.brivovan.restauranteamerica.rest.response.EditSocialNetworksResponse;
import com.brivovan.restauranteamerica.rest.response.RequestProfileResponse;

public class SocialNetworkFragment extends Fragment
        implements View.OnClickListener {

    /**
     * Argument key for the layout choice; true, or no value, selects the great layout.
     */
    private static final String KEY_GREAT = "key_great";

    ProgressBar mProgress;
    ScrollView mScrollView;
    FrameLayout mFacebookLayout;
    ImageView mFacebookCheck;
    FrameLayout mFoursquareLayout;
    ImageView mFoursquareCheck;
    FrameLayout mInstagramLayout;
    ImageView mInstagramCheck;

    /**
     * Profile from the last successful event. It is null until one arrives, which makes every has*
     * check false.
     */
    private ProfileData profile;

    /**
     * Use this rather than the constructor so onCreateView finds arguments; a fragment created
     * without arguments gets null from getArguments() there.
     */
    public static SocialNetworkFragment newInstance(boolean isGreat) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_GREAT, isGreat);
        SocialNetworkFragment fragment = new SocialNetworkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadProfile() {
        String clientId = ClientPreferencesManager.getClientId(getActivity());
        String clientKey = ClientPreferencesManager.getClientKey(getActivity());
        RestService.getInstance().requestProfile(clientId, clientKey);
    }

    /**
     * A linked network gets a disabled frame, no click listener and a visible check. An unlinked
     * one gets this fragment as its listener. The else branch never re-enables a frame or hides a
     * check, so a tile marked linked stays that way for the life of this view.
     */
    private void updateNetworkButtons() {
        if(hasFacebook()) {
            mFacebookLayout.setEnabled(false);
            mFacebookLayout.setOnClickListener(null);
            mFacebookCheck.setVisibility(View.VISIBLE);
        } else {
            mFacebookLayout.setOnClickListener(this);
        }
        if(hasFoursquare()) {
            mFoursquareLayout.setEnabled(false);
            mFoursquareLayout.setOnClickListener(null);
            mFoursquareCheck.setVisibility(View.VISIBLE);
        } else {
            mFoursquareLayout.setOnClickListener(this);
        }
        if(hasInstagram()) {
            mInstagramLayout.setEnabled(false);
            mInstagramLayout.setOnClickListener(null);
            mInstagramCheck.setVisibility(View.VISIBLE);
        } else {
            mInstagramLayout.setOnClickListener(this);
        }
    }

    /**
     * A network counts as linked when the profile holds a non-empty id for it; TextUtils.isEmpty
     * treats null and "" alike.
     */
    private boolean hasFacebook() {
        return profile != null && !TextUtils.isEmpty(profile.getPaFacebookId());
    }

    private boolean hasFoursquare() {
        return profile != null && !TextUtils.isEmpty(profile.getPaFoursquareId());
    }

    private boolean hasInstagram() {
        return profile != null && !TextUtils.isEmpty(profile.getPaInstagramId());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadProfile();
    }

    @Override
    public void onClick(View v) {
        // Posts 0 for Facebook, 1 for Foursquare and 2 for Instagram, together with the current
        // profile. Only unlinked tiles have this listener.
        switch (v.getId()) {
            case R.id.layout_facebook:
                RAEventBus.getInstance().postSocialNetworkEvent(0, profile);
                break;
            case R.id.frame_foursquare:
                RAEventBus.getInstance().postSocialNetworkEvent(1, profile);
                break;
            case R.id.frame_instagram:
                RAEventBus.getInstance().postSocialNetworkEvent(2, profile);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Falls back to the great layout when KEY_GREAT is missing from the arguments.
        int layoutId = getArguments().getBoolean(KEY_GREAT, true) ?
                R.layout.fragment_social_network_great : R.layout.fragment_social_network_unavailable;
        View view = inflater.inflate(layoutId, container, false);

        ButterKnife.inject(this, view);

        // Registered before onActivityCreated sends the profile request, so the reply event finds
        // this listener.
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
     * A 200 takes the profile carried by the event, not by the response, and refreshes the tiles.
     * A 401 is silent, and any other code or a null response shows an error toast.
     */
    public void onEvent(EditSocialNetworksEvent event) {
        EditSocialNetworksResponse response = event.getResponse();
        if(response != null) {
            if(response.getCode() == 200) {
                profile = event.getProfile();
                updateNetworkButtons();
            } else if(response.getCode() != 401) {
                Toast.makeText(getActivity(), R.string.error_add_social_networks, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), R.string.error_add_social_networks, Toast.LENGTH_SHORT).show();
        }
    }

    public void onEvent(RequestProfileEvent event) {
        // Cleared first, so a failed reply leaves profile null and triggers the pop below.
        profile = null;
        RequestProfileResponse response = event.getResponse();
        if(response != null && response.getCode() == 200) {
            profile = response.getProfileData();
            if(profile != null) {
                updateNetworkButtons();
                // The progress bar gives way to the content only once profile data is present.
                mProgress.setVisibility(View.GONE);
                mScrollView.setVisibility(View.VISIBLE);
            }
        }
        // Reached on a 200 without data or any code other than 401: pops the screen with a toast. A
        // 401 or a null response does nothing.
        if(profile == null && response != null && response.getCode() != 401) {
            getActivity().getSupportFragmentManager().popBackStack();
            Toast.makeText(getActivity(), R.string.error_invalid_information, Toast.LENGTH_SHORT).show();
        }
    }
}
