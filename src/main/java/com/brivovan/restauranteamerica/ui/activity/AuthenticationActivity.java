/*
 * Hosts the log-in, sign-up and forgot-password screens in one container and drives them through
 * bus events. Navigation events push a new screen. Each request event either carries a loading
 * flag that opens a blocking progress dialog, or carries the server response. A successful log-in
 * or sign-up stores the returned credentials and requests the profile, and the profile event
 * closes the dialog and opens the home screen. The progressDialog and logInFlow fields carry that
 * state from the credential step to the profile step.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.authentication.ForgotPasswordEvent;
import com.brivovan.restauranteamerica.bus.event.authentication.GoToForgotPasswordEvent;
import com.brivovan.restauranteamerica.bus.event.authentication.GoToSignUpEvent;
import com.brivovan.restauranteamerica.bus.event.authentication.GoToTermsOfUseEvent;
import com.brivovan.restauranteamerica.bus.event.authentication.LogInEvent;
import com.brivovan.restauranteamerica.bus.event.authentication.SignUpEvent;
import com.brivovan.restauranteamerica.bus.event.profile.RequestProfileEvent;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.CreatedClient;
import com.brivovan.restauranteamerica.rest.model.ProfileData;
import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;
import com.brivovan.restauranteamerica.rest.response.LogInResponse;
import com.brivovan.restauranteamerica.rest.response.RequestProfileResponse;
import com.brivovan.restauranteamerica.rest.response.SignUpResponse;
import com.brivovan.restauranteamerica.ui.fragment.authentication.ForgotPasswordFragment;
import com.brivovan.restauranteamerica.ui.fragment.authentication.LogInFragment;
import com.brivovan.restauranteamerica.ui.fragment.authentication.SignUpFragment;

public class AuthenticationActivity extends AbstractBaseActivity {

    /**
     * Records which flow issued the pending profile request: true at creation and after a log-in
     * success, false after a sign-up success. It is read only in the profile handler, to pick
     * which failure message to show.
     */
    private boolean logInFlow;
    /**
     * Holds the one dialog shared by all three request flows. It is non-null only while a dialog
     * is open, and dismissProgressDialog resets it so a second dismissal does nothing.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected int getToolbarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected MaterialMenuDrawable.IconState getInitialIconState() {
        return MaterialMenuDrawable.IconState.X;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag starts as true, so a profile failure before any sign-up is reported as a log-in
        // failure.
        showFragmentWithTitle(new LogInFragment(), null);
        logInFlow = true;

        // Until this registration runs, none of the onEvent methods below receive anything;
        // onDestroy removes it.
        RAEventBus.getInstance().registerListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No reply reaches this screen after this, so its dialog would never be dismissed.
        dismissProgressDialog();

        RAEventBus.getInstance().unregisterListener(this);
    }

    @Override
    public void onBackPressed() {
        // The hardware back button and the toolbar icon share the same logic, so they always leave
        // the same screen.
        onHomePressed();
    }

    @Override
    protected void onHomePressed() {
        // The count still includes the entry about to be popped. For example, log-in, then
        // sign-up, then forgot-password gives 2 entries, so popping forgot-password returns to
        // sign-up and only the title changes. Any other pop returns to log-in, so the X icon and
        // the log-in title are restored.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();

        if (backStackEntryCount == 0) {
            finish();
        } else {

            // The pop runs asynchronously, so the fragment being removed is still the one found in the container
            getSupportFragmentManager().popBackStack();

            if (backStackEntryCount == 2 && isForgotPasswordShowing()) {
                toolbar.setTitle(R.string.sign_up);
            } else {
                materialMenu.animateState(MaterialMenuDrawable.IconState.X);
                toolbar.setTitle(R.string.log_in);
            }
        }
    }

    private boolean isForgotPasswordShowing() {

        // When this is called right after popBackStack, the container still holds the fragment
        // being popped.
        Fragment shownFragment =
                getSupportFragmentManager().findFragmentById(R.id.container);

        return null != shownFragment && shownFragment instanceof ForgotPasswordFragment;
    }

    /**
     * A true loading flag only opens the blocking dialog; the response is read only when the flag
     * is false.
     */
    public void onEvent(LogInEvent event) {

        if (event.isLoading()) {
            // The dialog is indeterminate and cannot be cancelled. On a log-in success it stays
            // open across the profile request, and the profile handler closes it.
            progressDialog = ProgressDialog.show(this, "", getString(R.string.logging_in_text), true, false);
        } else {
            handleLogInResponse(event.getResponse());
        }
    }

    public void onEvent(SignUpEvent event) {

        // Sign-up follows the same pattern: the loading flag opens the dialog, and a later
        // response is passed to the handler.
        if (event.isLoading()) {
            progressDialog = ProgressDialog.show(this, "", getString(R.string.signing_up), true, false);
        } else {
            handleSignUpResponse(event.getResponse());
        }
    }

    public void onEvent(ForgotPasswordEvent event) {

        if (event.isLoading()) {
            // The forgot-password dialog is always closed by handleForgotPasswordResponse,
            // whatever the outcome.
            progressDialog = ProgressDialog.show(this, "", getString(R.string.retrieving_password_text), true, false);
        } else {
            handleForgotPasswordResponse(event.getResponse());
        }
    }

    public void onEvent(RequestProfileEvent event) {

        // Dismissing first ends the dialog that a log-in or sign-up success left open, whatever
        // the outcome.
        dismissProgressDialog();
        RequestProfileResponse response = event.getResponse();

        if (response != null && response.getCode() == 200) {

            ProfileData profileData = response.getProfileData();

            if (profileData != null) {
                // The profile is stored before HomeActivity opens, and finish drops the
                // authentication screen so back does not return to it.
                ClientPreferencesManager.saveProfile(this, profileData);
                openActivity(HomeActivity.class);
                finish();
            } else {
                Toast.makeText(this, logInFlow ? R.string.log_in_failed_text : R.string.signup_failed_text, Toast.LENGTH_SHORT).show();
            }

        } else {
            if (logInFlow) {
                Toast.makeText(this, R.string.log_in_failed_text, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.signup_failed_text, Toast.LENGTH_SHORT).show();
            }

        }
    }

    public void onEvent(GoToSignUpEvent event) {
        // The sign-up screen is pushed onto the back stack, which onHomePressed later counts.
        pushFragment(SignUpFragment.newInstance(true), R.string.sign_up);
    }

    public void onEvent(GoToForgotPasswordEvent event) {
        // The email carried by the event is passed into the new forgot-password fragment.
        pushFragment(ForgotPasswordFragment.newInstance(event.getEmail()), R.string.forgot);
    }

    public void onEvent(GoToTermsOfUseEvent event) {
        startActivity(new Intent(this, TermsOfUseActivity.class));
    }

    /**
     * Every outcome except a full success closes the dialog. A null response, code 500, a missing
     * client, or an empty id or key show signup_failed_text, and any other code shows
     * signup_error_text.
     */
    private void handleSignUpResponse(SignUpResponse response) {

        if (response != null) {

            if (response.getCode() == 200) {

                if (response.getCreatedClient() != null) {

                    CreatedClient createdClient = response.getCreatedClient();
                    String clientId = createdClient.getClientId();
                    String clientKey = createdClient.getClientKey();

                    if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(clientKey)) {
                        // With the flag cleared, a failed profile request is reported as a sign-up
                        // failure.
                        logInFlow = false;
                        // The credentials are stored before the profile request, so they persist
                        // even if that request fails.
                        ClientPreferencesManager.saveCreatedClient(this, createdClient);
                        RestService.getInstance().requestProfile(clientId, clientKey);
                    } else {
                        dismissProgressDialog();
                        Toast.makeText(this, R.string.signup_failed_text, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    dismissProgressDialog();
                    Toast.makeText(this, R.string.signup_failed_text, Toast.LENGTH_SHORT).show();
                }

            } else if (response.getCode() == 500) {
                dismissProgressDialog();
                Toast.makeText(this, R.string.signup_failed_text, Toast.LENGTH_SHORT).show();
            } else {
                dismissProgressDialog();
                Toast.makeText(this, R.string.signup_error_text, Toast.LENGTH_SHORT).show();
            }

        } else {
            dismissProgressDialog();
            Toast.makeText(this, R.string.signup_failed_text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only a 200 response with both a non-empty id and key proceeds to the profile request; every
     * other path closes the dialog and shows a toast.
     */
    private void handleLogInResponse(LogInResponse response) {

        if (response != null) {

            if (response.getCode() == 200) {

                String clientId = response.getClientId();
                String clientKey = response.getClientKey();

                if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(clientKey)) {
                    // Setting the flag again covers a sign-up success that was followed by a later
                    // log-in attempt.
                    logInFlow = true;
                    ClientPreferencesManager.saveLogIn(this, response);
                    RestService.getInstance().requestProfile(clientId, clientKey);
                } else {
                    dismissProgressDialog();
                    Toast.makeText(this, R.string.log_in_failed_text, Toast.LENGTH_SHORT).show();
                }

            } else if (!TextUtils.isEmpty(response.getResponse())) {
                // For codes other than 200, the server's own message is shown as-is whenever it is
                // non-empty.
                dismissProgressDialog();
                Toast.makeText(this, response.getResponse(), Toast.LENGTH_SHORT).show();
            } else {
                dismissProgressDialog();
                // With no usable server text, the generic log-in failure message is used.
                Toast.makeText(this, R.string.log_in_failed_text, Toast.LENGTH_SHORT).show();
            }

        } else {
            dismissProgressDialog();
            Toast.makeText(this, R.string.log_in_failed_text, Toast.LENGTH_SHORT).show();
        }
    }

    private void dismissProgressDialog() {

        // Response and profile handlers may call this when no dialog is open, for example after a
        // prior dismissal, so the null check is required.
        if(null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The dialog is closed before branching, so every outcome leaves no dialog open. Code 404 maps
     * to the wrong-email message, and any other code or a null response maps to the unknown error.
     */
    private void handleForgotPasswordResponse(BaseStringResponse response) {

        dismissProgressDialog();

        if (response == null) {
            Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show();
        } else if (response.getCode() == 200) {
            Toast.makeText(this, R.string.password_recovery_email_sent, Toast.LENGTH_SHORT).show();
            // Leaves the forgot-password screen the same way the back button does, including the
            // title and icon update.
            onHomePressed();
        } else if (response.getCode() == 404) {
            Toast.makeText(this, R.string.wrong_email_error, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show();
        }
    }
}
