/*
 * Shows a change-password form with fields for the current, new and confirmed password. The done
 * menu item or any editor action on the confirm field submits it. Submission validates locally
 * first and stops at the first empty field or at a mismatch between new and confirm. Only then
 * does it post an edit-password event on the app bus and call the REST service with the stored
 * client id and key. The view fields are bound in onCreateView and nulled in onDestroyView, so
 * submit can only run while the view exists.
 */
package com.brivovan.restauranteamerica.ui.fragment.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView;
import com.brivovan.restauranteamerica.utils.ValidationUtils;

public class EditPasswordFragment extends Fragment {

    EditTextFloatingLabelView mCurrent;
    EditTextFloatingLabelView mNew;
    EditTextFloatingLabelView mReenteredNew;

    /**
     * Both submit paths share this method, and nothing is posted or sent unless validation passes.
     */
    final void submit() {
        if(validateInputs()) {
            sendPasswordChange();
        }
    }

    /**
     * Checks the fields in a fixed order (current, new, confirm, then equality) and marks only the
     * first failure with focus and an error. For example, with new and confirm both empty only the
     * new field is flagged. Returns true only when no check fails.
     */
    private boolean validateInputs() {

        boolean allValid = false;

        if(!ValidationUtils.isNotEmpty(mCurrent.getText())) {
            mCurrent.requestFocus();
            mCurrent.setInputError(getString(R.string.error_invalid_password));
        } else if(!ValidationUtils.isNotEmpty(mNew.getText())) {
            mNew.requestFocus();
            mNew.setInputError(getString(R.string.error_invalid_password));
        } else if(!ValidationUtils.isNotEmpty(mReenteredNew.getText())) {
            mReenteredNew.requestFocus();
            mReenteredNew.setInputError(getString(R.string.error_invalid_password));
        } else if(!mNew.getText().toString().equals(mReenteredNew.getText().toString())) {
            mReenteredNew.requestFocus();
            mReenteredNew.setInputError(getString(R.string.error_passwords_not_match));
        } else {
            allValid = true;
        }

        return allValid;
    }

    private void sendPasswordChange() {
        RAEventBus.getInstance().postEditPasswordEvent(null, true);
        String clientId = ClientPreferencesManager.getClientId(getActivity());
        String currentPassword = mCurrent.getText().toString();
        String newPassword = mNew.getText().toString();
        // The confirm value is sent as well, although validateInputs has already checked that it
        // equals the new one.
        String reenteredNewPassword = mReenteredNew.getText().toString();
        String clientKey = ClientPreferencesManager.getClientKey(getActivity());

        RestService.getInstance().editPassword(clientId, currentPassword, newPassword, reenteredNewPassword,
                clientKey);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_edit, menu);
        // After the shared edit menu is inflated, the done item's icon is replaced with the dark
        // one.
        menu.findItem(R.id.action_done).setIcon(R.drawable.ic_done_dark);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_edit_password, container, false);

        // The listener below needs mReenteredNew to be bound already.
        ButterKnife.inject(this, view);

        // Reacts to any action id, and returning true marks the action as consumed.
        mReenteredNew.setInputOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submit();
                return true;
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references with the hierarchy; they stay null until the next
        // onCreateView.
        ButterKnife.reset(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Done triggers submit and counts as handled; every other item goes to the superclass.
        boolean handled = true;
        if(item.getItemId() == R.id.action_done) {
            submit();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
