/*
 * Log-in screen that validates the email and password, then starts the log-in request.
 * attemptLogIn is reached from the log-in button and the password field's keyboard action. It
 * hides the keyboard, posts a loading event on the app bus and calls RestService with the
 * credentials and the push token from PushManager. The forgot-password and sign-up buttons only
 * post navigation events, and the forgot-password event carries the typed email when there is one.
 * The fields are bound in onCreateView and cleared in onDestroyView.
 */
package com.brivovan.restauranteamerica.ui.fragment.authentication;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.arellomobile.android.push.PushManager;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.ui.view.AutoCompleteFloatingLabelView;
import com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView;
import com.brivovan.restauranteamerica.ui.watcher.ErrorTextWatcher;
import com.brivovan.restauranteamerica.utils.AccountUtils;
import com.brivovan.restauranteamerica.utils.KeyboardUtils;
import com.brivovan.restauranteamerica.utils.ValidationUtils;

public class LogInFragment extends Fragment {

    AutoCompleteFloatingLabelView emailView;

    EditTextFloatingLabelView passwordView;

    /**
     * Checks the email first and the password only when the email passes, so at most one field
     * shows an error and gets focus; the password only has to be non-empty.
     */
    private boolean validateInputs() {
        boolean isValidInput = true;
        if (!ValidationUtils.isValidEmailEditable(emailView.getText())) {
            isValidInput = false;
            emailView.requestFocus();
            emailView.setInputError(getString(R.string.error_invalid_email));
        } else if (!ValidationUtils.isNotEmpty(passwordView.getText())) {
            isValidInput = false;
            passwordView.requestFocus();
            passwordView.setInputError(getString(R.string.error_invalid_password));
        }
        return isValidInput;
    }

    void attemptLogIn() {
        final boolean isValidInput = validateInputs();
        if (isValidInput) {
            final View v = getView();
            if (v != null) {
                KeyboardUtils.hideKeyboard(getActivity(), v.findFocus());
            }

            final String email = emailView.getText()
                                          .toString();
            final String password = passwordView.getText()
                                                .toString();

            // Loading is signalled before the request starts, with no result attached.
            boolean loadingState = true;
            RAEventBus.getInstance()
                      .postLogInEvent(null, loadingState);

            final String pushToken = PushManager.getPushToken(getActivity());
            RestService.getInstance()
                       .logIn(email, password, pushToken);
        }
    }

    public void postForgotPassword() {
        // Empty text is sent as null rather than an empty string.
        String email = null;
        if (!TextUtils.isEmpty(emailView.getText())) {
            email = emailView.getText()
                             .toString();
        }

        RAEventBus.getInstance()
                  .postGoToForgotPasswordEvent(email);
    }

    public void openSignUp() {
        RAEventBus.getInstance()
                  .postGoToSignUpEvent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so emailView is bound; the adapter supplies autocomplete
        // suggestions for the email field.
        final ArrayAdapter<String> userEmailsAdapter = AccountUtils.getAccountEmailAdapter(getActivity());
        emailView.getInput().setAdapter(userEmailsAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.fragment_authentication_log_in, container, false);
        // Must run before the watchers are attached, because it sets emailView and passwordView.
        ButterKnife.inject(this, rootView);

        emailView.addTextWatcher(new ErrorTextWatcher(emailView.getInput()));
        passwordView.addTextWatcher(new ErrorTextWatcher(passwordView.getInput()));

        // Only the password field's editor action submits. The email field has no such listener.
        // A hardware Enter calls it on key down and again on key up: only the down submits.
        passwordView.setInputOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Soft keyboard actions come with a null event and submit directly. The listener
                // returns true either way, so the key up is consumed too.
                if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) attemptLogIn();
                return true;
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both fields, so attemptLogIn and postForgotPassword must not run after the view is
        // destroyed.
        ButterKnife.reset(this);
    }
}
