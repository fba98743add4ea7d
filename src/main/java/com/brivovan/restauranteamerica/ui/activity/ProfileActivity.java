/*
 * Hosts the profile area, starting with ProfileFragment and stacking sub-screens picked by a
 * ProfileEvent tab index on top of it. Server actions (log out, delete address, edit password,
 * profile or settings) show a non-cancelable progress dialog when they start, and the matching
 * result handler closes it and reports the outcome in a toast. All of these flows share the one
 * progressDialog field, so each flow must reach its result handler for the dialog to close.
 * onHomePressed moves back through the fragment back stack and resets the toolbar title, and it
 * finishes the activity once the stack is empty.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.event.address.DeleteAddressEvent;
import com.brivovan.restauranteamerica.bus.event.address.GoToAddAddressEvent;
import com.brivovan.restauranteamerica.bus.event.address.GoToDeleteAddressEvent;
import com.brivovan.restauranteamerica.bus.event.authentication.LogOutEvent;
import com.brivovan.restauranteamerica.bus.event.profile.EditPasswordEvent;
import com.brivovan.restauranteamerica.bus.event.profile.EditProfileEvent;
import com.brivovan.restauranteamerica.bus.event.profile.EditSettingsEvent;
import com.brivovan.restauranteamerica.bus.event.profile.ProfileEvent;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Address;
import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;
import com.brivovan.restauranteamerica.ui.fragment.authentication.SignUpFragment;
import com.brivovan.restauranteamerica.ui.fragment.delivery.AddAddressFragment;
import com.brivovan.restauranteamerica.ui.fragment.delivery.AddressesFragment;
import com.brivovan.restauranteamerica.ui.fragment.profile.EditPasswordFragment;
import com.brivovan.restauranteamerica.ui.fragment.profile.ProfileFragment;
import com.brivovan.restauranteamerica.ui.fragment.profile.SettingsFragment;
import com.brivovan.restauranteamerica.ui.fragment.profile.SocialNetworkFragment;

public class ProfileActivity extends AbstractBaseSocialNetworkActivity {


    /**
     * The progress dialog on screen, or null when none is showing; the delete and logout confirm
     * buttons set it, and so does the loading phase of each edit event.
     */
    ProgressDialog progressDialog;

    /**
     * Asks the user to confirm logging out; "No" has a null listener and just closes the dialog.
     * "Yes" shows progress and sends the logout request with the stored client key, and
     * onEvent(LogOutEvent) below closes that progress dialog.
     */
    private void showLogOutDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.log_out_title);
        builder.setMessage(R.string.log_out_message);
        builder.setNegativeButton(R.string.no, null);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The arguments true, false make the dialog indeterminate and not cancelable, so
                // the user cannot dismiss it; only dismissProgressDialog removes it.
                progressDialog = ProgressDialog.show(
                        ProfileActivity.this,
                        "",
                        getString(R.string.progress_logging_out), true, false);
                String clientKey = ClientPreferencesManager.getClientKey(ProfileActivity.this);
                RestService.getInstance().logOut(clientKey);
            }
        });
        builder.show();
    }


    /**
     * Does nothing when no dialog is recorded, and clears the field after dismissing, so a second
     * call in a row is a no-op.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_profile;
    }

    @Override
    protected int getToolbarColor() {
        return getResources().getColor(R.color.materialDarkGray);
    }

    @Override
    protected MaterialMenuDrawable.IconState getInitialIconState() {
        return MaterialMenuDrawable.IconState.ARROW;
    }

    @Override
    protected void onHomePressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int stackSize = fragmentManager.getBackStackEntryCount();
        // With nothing on the back stack, the home arrow leaves the activity.
        if (stackSize == 0) {
            finish();
        } else {
            // Going back to the root restores the profile title; deeper levels return to the address list
            if (stackSize == 1) {
                // Example: with only the password screen pushed, the stack size is 1, so the title
                // goes back to the profile title before the pop.
                toolbar.setTitle(R.string.title_activity_profile);
            } else {
                toolbar.setTitle(R.string.title_activity_addresses);
            }
            // The title is set before the pop, so it already matches the screen the pop reveals.
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The root screen, shown with the profile title; the screens that ProfileEvent pushes
        // stack on top of it.
        showFragment(new ProfileFragment(), R.string.title_activity_profile);

    }


    /**
     * Closes the delete progress first, then reports the result: code 200 gives the success text,
     * and any other code shows the server's message when it is non-empty. An empty message or a
     * null response falls back to the connection error.
     */
    public void onEvent(DeleteAddressEvent event) {
        dismissProgressDialog();
        BaseStringResponse response = event.getResponse();
        if (response != null) {
            if (response.getCode() == 200) {
                Toast.makeText(ProfileActivity.this, R.string.delete_address_success, Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(response.getResponse())) {
                Toast.makeText(ProfileActivity.this, response.getResponse(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ProfileActivity.this, R.string.connection_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ProfileActivity.this, R.string.connection_error, Toast.LENGTH_SHORT).show();
        }
    }

    public void onEvent(final GoToAddAddressEvent event) {
        // A non-null address is serialized to JSON with the RestService Gson instance, so the
        // fragment receives it as a string; a null address passes null. The title is the
        // edit-address string in both cases.
        pushFragment(AddAddressFragment.newInstance(false, event.getAddress() != null ? RestService.getInstance().getGson().toJson(event.getAddress(), Address.class) : null), R.string.title_addresses_activity_edit_address);
    }

    /**
     * The event is final so the dialog's click listener can still read its address after this
     * method returns.
     */
    public void onEvent(final GoToDeleteAddressEvent event) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog title is the address's street; this assumes the event carries a non-null
        // address.
        builder.setTitle(event.getAddress().getStreet());
        builder.setMessage(R.string.delete_address_question);
        builder.setNegativeButton(R.string.no, null);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The progress dialog stays until onEvent(DeleteAddressEvent) calls
                // dismissProgressDialog.
                progressDialog = ProgressDialog.show(
                        ProfileActivity.this,
                        null,
                        getString(R.string.delete_address_progress), true, false);
                String clientKey = ClientPreferencesManager.getClientKey(ProfileActivity.this);
                RestService.getInstance().deleteAddress(event.getAddress(), clientKey);
            }
        });
        builder.show();

    }

    public void onEvent(LogOutEvent event) {
        dismissProgressDialog();
        BaseStringResponse response = event.getResponse();
        // A 401 is treated like a 200, so the screen closes both on a successful logout and when
        // the server rejects the client key; a null response or any other code keeps the activity
        // open and shows an error.
        if (response != null && (response.getCode() == 200 || response.getCode() == 401)) {
            finish();
        } else {
            Toast.makeText(
                    ProfileActivity.this,
                    R.string.error_logging_out,
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * One event type carries two phases: isLoading true opens the progress dialog, and false
     * carries the server result.
     */
    public void onEvent(final EditPasswordEvent event) {
        if (event.isLoading()) {
            progressDialog = ProgressDialog.show(
                    ProfileActivity.this,
                    "",
                    getString(R.string.edit_password_progress), true, false);
        } else {
            dismissProgressDialog();
            // Only code 200 counts as success; 500 shows the server's own text, and any other code
            // or a null response shows the generic error.
            if (event.getResponse() != null && event.getResponse().getCode() == 200) {
                Toast.makeText(
                        ProfileActivity.this,
                        R.string.edit_password_success,
                        Toast.LENGTH_SHORT)
                        .show();
                // Leaves the password screen the way the home arrow does: it pops one back-stack
                // entry and restores the matching title.
                onHomePressed();
            } else if (event.getResponse() != null && event.getResponse().getCode() == 500) {
                Toast.makeText(
                        ProfileActivity.this,
                        event.getResponse().getResponse(),
                        Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(
                        ProfileActivity.this,
                        R.string.edit_password_error,
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Uses the same two phases as the password flow, but every non-200 result, including a null
     * response, gets the same error text, and the server message is never shown.
     */
    public void onEvent(final EditProfileEvent event) {
        if (event.isLoading()) {
            progressDialog = ProgressDialog.show(
                    ProfileActivity.this,
                    "",
                    getString(R.string.edit_profile_progress), true, false);
        } else {
            dismissProgressDialog();
            if (event.getResponse() != null && event.getResponse().getCode() == 200) {
                Toast.makeText(
                        ProfileActivity.this,
                        R.string.edit_profile_success,
                        Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(
                        ProfileActivity.this,
                        R.string.edit_profile_error,
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Handles settings results like address deletion: 200 succeeds, a non-empty server message is
     * shown as is, and otherwise the settings error appears.
     */
    public void onEvent(final EditSettingsEvent event) {
        if (event.isLoading()) {
            progressDialog = ProgressDialog.show(
                    ProfileActivity.this,
                    "",
                    getString(R.string.edit_settings_progress), true, false);
        } else {
            dismissProgressDialog();
            BaseStringResponse response = event.getResponse();
            if (response != null) {
                if (response.getCode() == 200) {
                    Toast.makeText(ProfileActivity.this, R.string.edit_settings_success, Toast.LENGTH_SHORT).show();

                } else if (!TextUtils.isEmpty(response.getResponse())) {
                    Toast.makeText(ProfileActivity.this, response.getResponse(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ProfileActivity.this, R.string.edit_settings_error, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ProfileActivity.this, R.string.edit_settings_error, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Maps tab indexes 0 to 5 to actions; any other index does nothing. Tabs 0, 2 and 4 take their
     * titles from the profile_items array, so it needs at least five entries. Example: tab 4
     * pushes EditPasswordFragment titled titles[4].
     */
    public void onEvent(ProfileEvent event) {

        String[] titles = getResources().getStringArray(R.array.profile_items);

        switch (event.getTab()) {
            case 0:
                pushFragmentWithTitle(SignUpFragment.newInstance(false), titles[0]);
                break;
            case 1:
                // Tabs 1 and 3 use fixed title strings instead of array entries.
                pushFragment(AddressesFragment.newInstance(false), R.string.title_activity_addresses);
                break;
            case 2:
                pushFragmentWithTitle(new SettingsFragment(), titles[2]);
                break;
            case 3:
                pushFragment(SocialNetworkFragment.newInstance(false), R.string.title_social_networks);
                break;
            case 4:
                pushFragmentWithTitle(new EditPasswordFragment(), titles[4]);
                break;
            case 5:
                // Tab 5 opens no screen; it only asks for logout confirmation.
                showLogOutDialog();
                break;
        }

    }

}
