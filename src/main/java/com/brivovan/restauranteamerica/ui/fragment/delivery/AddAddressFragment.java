/*
 * Shows a form for one address, checks its fields in a fixed order and sends them to the server as
 * an add or an edit. newInstance stores the delivery flag and an optional address as JSON in the
 * arguments, and onCreate reads them back. Whether address is present then decides between edit
 * and add everywhere after. onCreateView binds the views, sets the list adapters and input masks,
 * fills the fields and registers for bus events. The confirm menu item and the phone keyboard
 * action both call saveAddress, whose reply arrives later as an AddAddressEvent.
 */
package com.brivovan.restauranteamerica.ui.fragment.delivery;

import android.app.ProgressDialog;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.address.AddAddressEvent;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Address;
import com.brivovan.restauranteamerica.rest.model.NewAddress;
import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;
import com.brivovan.restauranteamerica.ui.adapter.AutoCompleteAdapter;
import com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView;
import com.brivovan.restauranteamerica.ui.view.NotEditableAutoCompleteFloatingLabelView;
import com.brivovan.restauranteamerica.utils.FormatUtils;
import com.brivovan.restauranteamerica.utils.KeyboardUtils;
import com.brivovan.restauranteamerica.utils.ValidationUtils;
import com.brivovan.restauranteamerica.utils.ViewUtils;

/**
 * Form that creates a new address or edits an existing one. If an address is passed in, the form
 * edits it. If not, it creates a new one. When delivery is false (the profile), the fields get the
 * profile look.
 */
public class AddAddressFragment extends Fragment {

    /**
     * Argument key for the delivery flag, read in onCreate.
     */
    static final String KEY_DELIVERY = "key_delivery";
    /**
     * Argument key for the address to edit, as JSON; it is absent when a new address is created.
     */
    static final String KEY_ADDRESS_JSON = "key_address_json";

    /**
     * These view fields are filled by the view injector in onCreateView and set to null in
     * onDestroyView, so they hold views only while this fragment has one.
     */
    NotEditableAutoCompleteFloatingLabelView typeView;

    EditTextFloatingLabelView cepView;

    EditTextFloatingLabelView addressView;

    EditTextFloatingLabelView numberView;

    EditTextFloatingLabelView complementView;

    EditTextFloatingLabelView neighborhoodView;

    EditTextFloatingLabelView cityView;

    NotEditableAutoCompleteFloatingLabelView ufView;

    EditTextFloatingLabelView phoneView;

    /**
     * False selects the profile look and the save icon; it is set once in onCreate.
     */
    private boolean delivery;

    /**
     * Null means a new address. Otherwise it supplies the starting field values and the id for the
     * edit request, and it picks the edit wording in every message.
     */
    private Address address;

    /**
     * Non-null only while a save waits for its reply; onEvent or onDestroyView dismisses it.
     */
    private ProgressDialog progressDialog;

    /**
     * A null or empty JSON string is left out of the bundle, so onCreate reads null and the form
     * creates a new address.
     */
    public static AddAddressFragment newInstance(boolean delivery, String addressJson) {
        Bundle args = new Bundle();

        args.putBoolean(KEY_DELIVERY, delivery);

        if (!TextUtils.isEmpty(addressJson)) {
            args.putString(KEY_ADDRESS_JSON, addressJson);
        }

        AddAddressFragment fragment = new AddAddressFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this the confirm item from onCreateOptionsMenu is not shown and
        // onOptionsItemSelected is never called.
        setHasOptionsMenu(true);

        String addressJson = getArguments().getString(KEY_ADDRESS_JSON);

        // If the flag is missing it defaults to true, which keeps the default look.
        delivery = getArguments().getBoolean(KEY_DELIVERY, true);

        if (addressJson != null) {
            // Parsed with the Gson instance that RestService holds.
            address = RestService.getInstance().getGson().fromJson(addressJson, Address.class);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The inflated menu must contain action_confirm, or findItem returns null and setIcon
        // below throws.
        inflater.inflate(R.menu.menu_activity_notifications, menu);

        MenuItem item = menu.findItem(R.id.action_confirm);

        item.setIcon(delivery ? R.drawable.ic_action_check : R.drawable.ic_action_save);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_add_address, container, false);

        // Must run before any view field is used below, since it is what fills them.
        ButterKnife.inject(this, view);

        AutoCompleteAdapter<String> typeAdapter = new AutoCompleteAdapter<>(
                getActivity(),
                getResources().getStringArray(R.array.delivery_address_types)
        );

        typeView.getInput().setAdapter(typeAdapter);

        // The mask watcher formats the CEP as it is typed; validateInput later checks the masked
        // text.
        cepView.addTextWatcher(FormatUtils.applyCepMask(cepView.getInput()));

        AutoCompleteAdapter<String> ufAdapter = new AutoCompleteAdapter<>(
                getActivity(),
                getResources().getStringArray(R.array.uf_types)
        );

        ufView.getInput().setAdapter(ufAdapter);

        phoneView.addTextWatcher(FormatUtils.applyPhoneMask(phoneView.getInput()));

        // Any editor action on the phone field saves, whatever its action id; returning true marks
        // the action as handled.
        phoneView.setInputOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
            {
                saveAddress();

                return true;
            }
        });

        // In edit mode the fields start from the stored address; the number is turned into text
        // with String.valueOf.
        if (address != null) {
            typeView.getInput().setNotEditableText(address.getType());
            cepView.setText(address.getCep());
            addressView.setText(address.getStreet());
            numberView.setText(String.valueOf(address.getNumber()));
            complementView.setText(address.getComplement());
            neighborhoodView.setText(address.getNeighborhood());
            cityView.setText(address.getCity());
            ufView.getInput().setNotEditableText(address.getState());
            phoneView.setText(address.getPhone());
        }

        // The profile look, as the profile form has; the fields stay editable.
        if (!delivery) {
            applyProfileStyle();
        }

        // Registered per view and unregistered in onDestroyView, so onEvent runs only while the
        // view fields are set.
        RAEventBus.getInstance().registerListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // From here on the view fields are null.
        ButterKnife.reset(this);

        // The save reply no longer reaches onEvent, which would dismiss the dialog.
        if (progressDialog != null) progressDialog.dismiss();
        RAEventBus.getInstance().unregisterListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The confirm item runs the same save as the phone field's keyboard action.
        if (item.getItemId() == R.id.action_confirm) {

            saveAddress();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Gives each of the nine form fields the floating label style through ViewUtils.
     */
    private void applyProfileStyle() {
        ViewUtils.applyFloatingLabelStyle(getActivity(), typeView);
        ViewUtils.applyFloatingLabelStyle(getActivity(), cepView);
        ViewUtils.applyFloatingLabelStyle(getActivity(), addressView);
        ViewUtils.applyFloatingLabelStyle(getActivity(), numberView);
        ViewUtils.applyFloatingLabelStyle(getActivity(), complementView);
        ViewUtils.applyFloatingLabelStyle(getActivity(), neighborhoodView);
        ViewUtils.applyFloatingLabelStyle(getActivity(), cityView);
        ViewUtils.applyFloatingLabelStyle(getActivity(), ufView);
        ViewUtils.applyFloatingLabelStyle(getActivity(), phoneView);
    }

    /**
     * Checks the fields from top to bottom and stops at the first bad one, focusing it and showing
     * its error, so only one error shows at a time. The complement is not checked and may be
     * empty. Returns true only when all eight checks pass.
     */
    private boolean validateInput() {
        if (!ValidationUtils.isNotEmpty(typeView.getText())) {
            typeView.requestFocus();

            typeView.setInputError(getString(R.string.inv_type));

            return false;
        }

        if (!ValidationUtils.isValidCep(cepView.getText())) {
            cepView.requestFocus();

            cepView.setInputError(getString(R.string.inv_cep));

            return false;
        }

        if (!ValidationUtils.isNotEmpty(addressView.getText())) {
            addressView.requestFocus();

            addressView.setInputError(getString(R.string.inv_address));

            return false;
        }

        // The number must be numeric, not just non-empty.
        if (!ValidationUtils.isNumeric(numberView.getText())) {
            numberView.requestFocus();

            numberView.setInputError(getString(R.string.inv_number));

            return false;
        }

        if (!ValidationUtils.isNotEmpty(neighborhoodView.getText())) {
            neighborhoodView.requestFocus();

            neighborhoodView.setInputError(getString(R.string.inv_neighborhood));

            return false;
        }

        if (!ValidationUtils.isNotEmpty(cityView.getText())) {
            cityView.requestFocus();

            cityView.setInputError(getString(R.string.inv_city));

            return false;
        }

        if (!ValidationUtils.isNotEmpty(ufView.getText())) {
            ufView.requestFocus();

            ufView.setInputError(getString(R.string.inv_uf));

            return false;
        }

        // The phone is checked only by length, on the masked text.
        if (!ValidationUtils.isValidPhoneLength(phoneView.getText())) {
            phoneView.requestFocus();

            phoneView.setInputError(getString(R.string.inv_phone));

            return false;
        }

        return true;
    }

    /**
     * On failed validation it only shows the field error. Otherwise it hides the keyboard, shows a
     * progress dialog, builds the request body and sends it; the result comes back only through
     * onEvent.
     */
    final void saveAddress() {
        if (validateInput()) {
            // Without a view there is no focused view to take the keyboard from, so that step is
            // skipped.
            if (getView() != null) {
                KeyboardUtils.hideKeyboard(getActivity(), getView().findFocus());
            }

            int message = address == null ? R.string.saving_address : R.string.editting_address;

            // Indeterminate and not cancelable, so the dialog stays until onEvent or onDestroyView
            // dismisses it.
            progressDialog = ProgressDialog.show(getActivity(), null, getString(message), true, false);

            // Client credentials come from stored preferences and go with either request.
            String clientId = ClientPreferencesManager.getClientId(getActivity());
            String clientCodeAmerica = ClientPreferencesManager.getClientCodeAmerica(getActivity());
            String clientKey = ClientPreferencesManager.getClientKey(getActivity());

            // The same body serves both add and edit; only the call and the address id differ.
            NewAddress newAddress = new NewAddress();

            newAddress.setType(typeView.getText().toString());
            newAddress.setCep(cepView.getText().toString());
            newAddress.setAddress(addressView.getText().toString());
            newAddress.setNumber(numberView.getText().toString());
            newAddress.setComplement(complementView.getText().toString());
            newAddress.setNeighborhood(neighborhoodView.getText().toString());
            newAddress.setCity(cityView.getText().toString());
            newAddress.setUf(ufView.getText().toString());
            newAddress.setPhone(phoneView.getText().toString());

            if (address == null) {
                RestService.getInstance().addAddress(clientId, clientCodeAmerica, newAddress, clientKey);
            } else {
                // Edit sends the id of the stored address together with the new values.
                RestService.getInstance().editAddress(address.getAddressId(), clientId, clientCodeAmerica, newAddress, clientKey);
            }
        }
    }

    /**
     * Handles the reply to a save, and always dismisses the dialog first. Code 200 shows the added
     * or edited message and leaves the form; any other code shows the server's text when it has
     * some, else a generic error. A null response shows the generic error as well.
     */
    public void onEvent(AddAddressEvent event) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so that onDestroyView does not dismiss the same dialog again.
            progressDialog = null;
        }

        BaseStringResponse response = event.getResponse();

        if (response != null) {
            if (response.getCode() == 200) {
                int message = address == null ? R.string.address_added : R.string.address_edited;

                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                // On success the form is popped off the back stack, returning to the previous
                // screen.
                getActivity().getSupportFragmentManager().popBackStack();
            } else {
                if (!TextUtils.isEmpty(response.getResponse())) {
                    Toast.makeText(getActivity(), response.getResponse(), Toast.LENGTH_SHORT).show();
                } else {
                    int message = address == null ? R.string.error_adding_address : R.string.error_editting_address;

                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            int message = address == null ? R.string.error_adding_address : R.string.error_editting_address;

            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
