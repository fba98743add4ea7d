/*
 * Lets the client switch news and notification delivery on or off for email, SMS and push. Once
 * the activity exists it requests the profile over REST. The RequestProfileEvent handler then
 * fills the six switches and reveals the scroll view, or pops the screen on failure. The done menu
 * item posts an edit-settings event and sends the switch states as "1"/"0" flags with the stored
 * client id and key. The fragment listens on the bus only between onCreateView and onDestroyView.
 */
package com.brivovan.restauranteamerica.ui.fragment.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.profile.RequestProfileEvent;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.ProfileData;
import com.brivovan.restauranteamerica.rest.response.RequestProfileResponse;

public class SettingsFragment extends Fragment {

    ProgressBar mProgress;
    ScrollView mScroll;
    Switch mEmailNews;
    Switch mEmailNotifications;
    Switch mSmsNews;
    Switch mSmsNotifications;
    Switch mPushNews;
    Switch mPushNotifications;

    /**
     * Encodes a switch state as "1" when on and "0" when off for the settings request.
     */
    private String toFlag(boolean isFlagOn) {
        return isFlagOn ? "1" : "0";
    }

    private void loadProfile() {
        String clientId = ClientPreferencesManager.getClientId(getActivity());
        String clientKey = ClientPreferencesManager.getClientKey(getActivity());
        RestService.getInstance().requestProfile(clientId, clientKey);
    }

    /**
     * A switch is checked only for a flag of 1; anything else, including null, leaves it
     * unchecked. The progress bar is then replaced by the scroll view.
     */
    private void showProfile(ProfileData data) {
        mEmailNews.setChecked(isFlagOn(data.getReceiveNewsByEmail()));
        mEmailNotifications.setChecked(isFlagOn(data.getReceiveNotificationsByEmail()));
        mSmsNews.setChecked(isFlagOn(data.getReceiveNewsBySms()));
        mSmsNotifications.setChecked(isFlagOn(data.getReceiveNotificationsBySms()));
        mPushNews.setChecked(isFlagOn(data.getReceiveNewsByPush()));
        mPushNotifications.setChecked(isFlagOn(data.getReceiveNotificationsByPush()));
        mProgress.setVisibility(View.GONE);
        mScroll.setVisibility(View.VISIBLE);
    }

    /**
     * The null check must come first because flag == 1 unboxes the Integer. For example, null
     * gives false, 0 or 2 gives false, and 1 gives true.
     */
    private boolean isFlagOn(Integer flag) {
        return flag != null && flag == 1;
    }

    private void saveSettings() {
        RAEventBus.getInstance().postEditSettingsEvent(null, true);
        String clientId = ClientPreferencesManager.getClientId(getActivity());
        // The order is email news, email notifications, SMS news, SMS notifications, push news,
        // push notifications, and editSettings receives them in that order.
        String[] settings = new String[] {
                toFlag(mEmailNews.isChecked()),
                toFlag(mEmailNotifications.isChecked()),
                toFlag(mSmsNews.isChecked()),
                toFlag(mSmsNotifications.isChecked()),
                toFlag(mPushNews.isChecked()),
                toFlag(mPushNotifications.isChecked()) };
        String clientKey = ClientPreferencesManager.getClientKey(getActivity());
        RestService.getInstance().editSettings(clientId, settings, clientKey);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the activity exists, because getActivity() supplies the stored client id and
        // key.
        loadProfile();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the done item is never shown or routed to onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_edit, menu);
        menu.findItem(R.id.action_done).setIcon(R.drawable.ic_done_dark);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        ButterKnife.inject(this, view);

        // loadProfile runs later, in onActivityCreated, so this listener is already registered
        // when the profile request goes out.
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
     * A 200 reply with profile data fills the switches. A 200 without data, or any code other than
     * 401, calls popBackStack() on the fragment manager and shows a toast. A 401 or a null response does
     * nothing here.
     */
    public void onEvent(RequestProfileEvent event) {
        ProfileData data = null;
        RequestProfileResponse response = event.getResponse();
        if(response != null && response.getCode() == 200) {
            data = response.getProfileData();
            if(data != null) {
                showProfile(data);
            }
        }
        if(data == null && response != null && response.getCode() != 401) {
            getActivity().getSupportFragmentManager().popBackStack();
            Toast.makeText(getActivity(), R.string.error_invalid_information, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Done saves the settings and counts as handled; every other item goes to the superclass.
        boolean handled = true;
        if(item.getItemId() == R.id.action_done) {
            saveSettings();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
