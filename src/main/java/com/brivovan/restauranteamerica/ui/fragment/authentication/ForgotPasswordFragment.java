/*
 * Screen that requests a password recovery email. A caller can pass an email to newInstance, and
 * onActivityCreated puts it into the field with the cursor at its end; the field also gets an
 * AccountUtils adapter as autocomplete suggestions. The send menu action and any keyboard action
 * on the field both call sendRecoveryEmail. That method validates the address, hides the keyboard,
 * posts a loading event and then asks RestService to send the recovery mail. emailView is bound by
 * ButterKnife in onCreateView and cleared in onDestroyView, so it is usable only between them.
 */
package com.brivovan.restauranteamerica.ui.fragment.authentication;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.ui.view.AutoCompleteFloatingLabelView;
import com.brivovan.restauranteamerica.ui.watcher.ErrorTextWatcher;
import com.brivovan.restauranteamerica.utils.AccountUtils;
import com.brivovan.restauranteamerica.utils.KeyboardUtils;
import com.brivovan.restauranteamerica.utils.ValidationUtils;

public class ForgotPasswordFragment extends Fragment {

    AutoCompleteFloatingLabelView emailView;

    public static ForgotPasswordFragment newInstance(String email) {
        Bundle args;
        // A null or empty email yields the shared empty Bundle, whose getString returns the
        // default, so onActivityCreated sees null and leaves the field untouched.
        if (TextUtils.isEmpty(email)) {
            args = Bundle.EMPTY;
        } else {
            args = new Bundle();
            args.putString("key_email", email);
        }

        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    final void sendRecoveryEmail() {
        final boolean isValidEmail = validateEmail();
        if (isValidEmail) {
            final View v = getView();
            if (v != null) {
                KeyboardUtils.hideKeyboard(getActivity(), v.findFocus());
            }
            // Posts the loading state before starting the request, with no payload yet; neither
            // step runs unless validation passes.
            final boolean loadingState = true;
            RAEventBus.getInstance().postForgotPasswordEvent(null, loadingState);
            final String email = emailView.getText()
                                          .toString();
            RestService.getInstance()
                       .recoverPassword(email);
        }
    }

    /**
     * On failure it focuses the field and sets the invalid-email error on it; nothing is cleared
     * on success.
     */
    private boolean validateEmail() {
        boolean isValidEmail = true;
        if (!ValidationUtils.isValidEmailEditable(emailView.getText())) {
            isValidEmail = false;
            emailView.requestFocus();
            emailView.setInputError(getString(R.string.error_invalid_email));
        }
        return isValidEmail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so emailView is already bound here.
        final String email = getArguments().getString("key_email", null);
        if (email != null) {
            emailView.setText(email);
            emailView.setInputSelection(email.length());
            emailView.requestFocus();
        }

        final ArrayAdapter<String> userEmailsAdapter = AccountUtils.getAccountEmailAdapter(getActivity());
        emailView.getInput().setAdapter(userEmailsAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_authentication_forgot_password, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.fragment_authentication_forgot_password, container, false);
        // Binds emailView; it must come before any use of the field below.
        ButterKnife.inject(this, rootView);

        emailView.addTextWatcher(new ErrorTextWatcher(emailView.getInput()));

        emailView.setInputOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                sendRecoveryEmail();
                return true;
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls emailView, so sendRecoveryEmail must not run after the view is gone.
        ButterKnife.reset(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == R.id.menu_action_send) {
            sendRecoveryEmail();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
