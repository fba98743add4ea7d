/*
 * Shows one client form that serves two modes, chosen by a boolean argument: registering a new
 * account, or editing the stored profile. In sign-up mode, submitting validates the fields, builds
 * a Client that includes the password, and hands it to the REST service's sign-up call. In edit
 * mode, the form is hidden behind a progress bar and the fragment registers on the event bus. It
 * then requests the profile, fills the fields when a RequestProfileEvent arrives, and submits
 * edits without a password or a terms check. Bus registration in onCreateView is paired with
 * unregistration in onDestroyView.
 */
package com.brivovan.restauranteamerica.ui.fragment.authentication;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.arellomobile.android.push.PushManager;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.profile.RequestProfileEvent;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Client;
import com.brivovan.restauranteamerica.rest.model.ProfileData;
import com.brivovan.restauranteamerica.rest.response.RequestProfileResponse;
import com.brivovan.restauranteamerica.ui.adapter.AutoCompleteAdapter;
import com.brivovan.restauranteamerica.ui.view.AutoCompleteFloatingLabelView;
import com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView;
import com.brivovan.restauranteamerica.ui.view.NotEditableAutoCompleteFloatingLabelView;
import com.brivovan.restauranteamerica.utils.AccountUtils;
import com.brivovan.restauranteamerica.utils.FormatUtils;
import com.brivovan.restauranteamerica.utils.KeyboardUtils;
import com.brivovan.restauranteamerica.utils.ValidationUtils;
import com.brivovan.restauranteamerica.utils.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SignUpFragment extends Fragment {

    /**
     * These fields are assigned by the view injector in onCreateView and nulled in onDestroyView,
     * so they are only usable between those two calls.
     */
    ProgressBar progressBar;
    LinearLayout layout;
    EditTextFloatingLabelView phoneView;
    EditTextFloatingLabelView nameView;
    AutoCompleteFloatingLabelView emailView;
    NotEditableAutoCompleteFloatingLabelView birthDateView;
    NotEditableAutoCompleteFloatingLabelView genderView;
    EditTextFloatingLabelView cpfView;
    EditTextFloatingLabelView passwordView;
    EditTextFloatingLabelView cepView;
    CheckBox termsCheck;
    Button termsButton;

    /**
     * Maps the server's gender code to a display label: "M" gives the first entry of the gender
     * array, and any other code gives the second. The gender must be non-null, since equals is
     * called on it.
     */
    private String genderLabel(String gender){
        String[] genderLabels = getResources().getStringArray(R.array.gender);
        return gender.equals("M") ? genderLabels[0] : genderLabels[1];
    }

    /**
     * True for registration and false for editing; it decides bus registration, which fields are
     * hidden, validation of password and terms, and which REST call is made.
     */
    private boolean signUpMode;
    /**
     * The dd/MM/yyyy format is shared by the birth date field, getBirthDateMillis and the display
     * of a loaded profile, so all three agree on the text shape.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Created once and then reused, so the date from the first call to showDatePicker is the only
     * one used to initialise the dialog.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * The mode travels in the arguments Bundle rather than a field, so it survives the fragment
     * being recreated.
     */
    public static SignUpFragment newInstance(boolean signUp) {

        Bundle args = new Bundle();
        args.putBoolean("key_sign_up", signUp);

        SignUpFragment fragment = new SignUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor for the framework to recreate them;
     * arguments come from newInstance.
     */
    public SignUpFragment(){}

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // getArguments() is assumed non-null, which holds when the fragment is built by
        // newInstance; a missing key falls back to sign-up mode.
        signUpMode = getArguments().getBoolean("key_sign_up", true);
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Injection must run before any view field below is touched, including in setupEditMode.
        ButterKnife.inject(this, v);

        if(!signUpMode){
            RAEventBus.getInstance().registerListener(this);

            // Hides the form until the profile arrives through onEvent, which needs the bus
            // registration just above.
            setupEditMode();
        }

        // Each mask watcher formats its input as the user types, so the text read by submitForm
        // and validateForm is already masked.
        phoneView.addTextWatcher(FormatUtils.applyPhoneMask(phoneView.getInput()));
        birthDateView.getInput().setUserClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        cpfView.addTextWatcher(FormatUtils.applyCpfMask(cpfView.getInput()));
        cepView.addTextWatcher(FormatUtils.applyCepMask(cepView.getInput()));

        // CEP is the last input, so any editor action on it submits the form; returning true
        // consumes the action whatever its id.
        cepView.setInputOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                submitForm();
                return true;
            }
        });

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // The adapters need the activity, which is why they are set here rather than in
        // onCreateView.
        AutoCompleteAdapter<String> emailAdapter = AccountUtils.getAccountEmailAdapter(getActivity());
        emailView.getInput().setAdapter(emailAdapter);


        AutoCompleteAdapter<String> genderAdapter = new AutoCompleteAdapter<>(getActivity(), getResources().getStringArray(R.array.gender));
        genderView.getInput().setAdapter(genderAdapter);

        if(!signUpMode){
            // Runs after the adapters are set; the result is delivered asynchronously to onEvent.
            requestProfile();
        }
    }

    /**
     * Opens a date picker starting at the current birth date, or at today when the field is empty
     * or unparsable; for example, "05/03/1990" parses to 5 March 1990.
     */
    final void showDatePicker(){
        final Calendar calendar = Calendar.getInstance();
        if(TextUtils.isEmpty(birthDateView.getText())){
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        else{
            calendar.setTimeInMillis(getBirthDateMillis());
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // year, month and day only matter when the dialog is first built; later calls just show
        // the existing dialog.
        if(datePickerDialog == null){
            datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener(){
                @Override
                public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                    // Writes the picked date as dd/MM/yyyy
                    String day = dayOfMonth > 9 ? String.valueOf(dayOfMonth): String.format("0%d", dayOfMonth);
                    // DatePicker months are zero-based, so 1 is added and single digits get
                    // zero-padded: day 5, monthOfYear 2 and year 1990 give "05/03/1990".
                    String month = monthOfYear + 1 > 9 ? String.valueOf(monthOfYear + 1):String.format("0%d", monthOfYear + 1);
                    String birthDate = String.format("%s/%s/%d", day, month, year);
                    birthDateView.setText(birthDate);
                }
            }, year, month, day);

            datePickerDialog.setTitle(R.string.birthdate);
        }

        datePickerDialog.show();
    }

    /**
     * Nothing is sent unless validateForm passes. Sign-up sends the password, and editing routes
     * the same Client to the profile update.
     */
    final void submitForm(){

        if(validateForm()){
            View view = getView();
            // getView() is null once the view is destroyed, so the keyboard is only hidden while
            // the view exists.
            if(view != null) {
                KeyboardUtils.hideKeyboard(getActivity(), getView().findFocus());
            }

            Client client = new Client();
            client.setPhone(phoneView.getText().toString());
            client.setName(nameView.getText().toString());
            client.setEmail(emailView.getText().toString());
            client.setBirthDate(birthDateView.getText().toString());
            client.setGender(getGenderCode());
            client.setCpfCnpj(cpfView.getText().toString());
            client.setCep(cepView.getText().toString());

            if(signUpMode) {
                client.setPassword(passwordView.getText().toString());
                signUp(client);
            }
            else{
                updateProfile(client);
            }
        }
    }

    /**
     * Parses the birth date field with dateFormat. Empty or malformed text throws ParseException
     * and falls back to the current time, so callers always get a usable value.
     */
    private long getBirthDateMillis(){
        long birthDate = 0;
        try {
            birthDate = dateFormat.parse(birthDateView.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            birthDate = System.currentTimeMillis();
        }

        return birthDate;
    }

    /**
     * Checks the fields in on-screen order and reports only the first failure, either by focusing
     * the field with an inline error or by showing a toast for pickers. For example, a valid phone
     * with an empty name focuses the name and returns false without checking email. Password and
     * terms are only checked in sign-up mode, where those views are visible.
     */
    private boolean validateForm(){

        boolean result = false;

        if (!ValidationUtils.isValidPhoneLength(phoneView.getText())) {
            phoneView.requestFocus();
            phoneView.setInputError(getString(R.string.error_invalid_phone));
        }
        else if(!ValidationUtils.isNotEmpty(nameView.getText())) {
            nameView.requestFocus();
            nameView.setInputError(getString(R.string.error_invalid_name));
        }
        else if(!ValidationUtils.isValidEmailEditable(emailView.getText())) {
            emailView.requestFocus();
            emailView.setInputError(getString(R.string.error_invalide_email));
        }
        else if(TextUtils.isEmpty(birthDateView.getText())) {
            Toast.makeText(getActivity(), R.string.error_invalid_birth_date, Toast.LENGTH_SHORT).show();
        }
        else if(!ValidationUtils.isPastDate(birthDateView.getText(), getBirthDateMillis())) {
            Toast.makeText(getActivity(), R.string.error_invalid_date, Toast.LENGTH_SHORT).show();
        }
        else if(!ValidationUtils.isNotEmpty(genderView.getText())) {
            Toast.makeText(getActivity(), R.string.error_invalid_gender, Toast.LENGTH_SHORT).show();
        }
        else if(!ValidationUtils.isCpfLength(cpfView.getText())) {
            cpfView.requestFocus();
            cpfView.setInputError(getString(R.string.error_invalid_cpf_cnpj));
        }
        else if(signUpMode && !ValidationUtils.isNotEmpty(passwordView.getText())) {
            passwordView.requestFocus();
            passwordView.setInputError(getString(R.string.error_invalid_password));
        }
        else if(!ValidationUtils.isValidCep(cepView.getText())) {
            cepView.requestFocus();
            cepView.setInputError(getString(R.string.error_invalid_cep));
        }
        else if(signUpMode && !termsCheck.isChecked()){
            Toast.makeText(getActivity(), R.string.terms_not_accept, Toast.LENGTH_SHORT).show();
        }
        else{
            result = true;
        }

        return result;
    }

    /**
     * Compares the field with the first gender label; anything else, including empty text, yields
     * "F", which is why validateForm rejects an empty gender first.
     */
    private String getGenderCode(){
        boolean isMale = genderView.getText().toString().equals(getResources().getStringArray(R.array.gender)[0]);
        return isMale ? "M": "F";
    }

    /**
     * The bus event is posted before the REST call starts, and the call also carries the device's
     * push token.
     */
    private void signUp(Client client){

        RAEventBus.getInstance().postSignUpEvent(null, client.getEmail(), true);
        RestService.getInstance().signUp(client, PushManager.getPushToken(getActivity()));
    }

    private void setupEditMode(){
        progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the form's space in the layout while the progress bar shows; onEvent
        // reverses both.
        layout.setVisibility(View.INVISIBLE);

        ViewUtils.applyFloatingLabelStyle(getActivity(), phoneView);
        ViewUtils.applyFloatingLabelStyle(getActivity(), nameView);
        ViewUtils.applyFloatingLabelStyle(getActivity(), emailView);
        ViewUtils.applyFloatingLabelStyle(getActivity(), birthDateView);
        ViewUtils.applyFloatingLabelStyle(getActivity(), genderView);
        ViewUtils.applyFloatingLabelStyle(getActivity(), cpfView);
        ViewUtils.applyFloatingLabelStyle(getActivity(), cepView);

        // Password and terms apply only to registration, so they are removed from edit mode;
        // validateForm skips them too.
        passwordView.setVisibility(View.GONE);
        termsCheck.setVisibility(View.GONE);
        termsButton.setVisibility(View.GONE);
    }

    /**
     * Both the request and the later update authenticate with the client id and key kept in
     * preferences.
     */
    private void requestProfile(){

        String clientId = ClientPreferencesManager.getClientId(getActivity());
        String clientKey = ClientPreferencesManager.getClientKey(getActivity());
        RestService.getInstance().requestProfile(clientId, clientKey);
    }

    private void updateProfile(Client client){
        // As in signUp, the bus event goes out before the REST request.
        RAEventBus.getInstance().postEditProfileEvent(null, true);
        String clientId = ClientPreferencesManager.getClientId(getActivity());
        String clientKey = ClientPreferencesManager.getClientKey(getActivity());
        RestService.getInstance().editProfile(clientId, client, clientKey);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_sign_up, menu);
        // The same send item serves both modes, and only its icon changes.
        menu.findItem(R.id.menu_item_send).setIcon(signUpMode ?  R.drawable.ic_checkmark: R.drawable.ic_edit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = false;

        if (item.getItemId() == R.id.menu_item_send) {
            submitForm();
            result = true;
        }
        else{
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Fills the form from a successful response (code 200 with profile data). The server's
     * yyyy-MM-dd birth date is rewritten as dd/MM/yyyy, so "1990-03-05" becomes "05/03/1990". If
     * that date fails to parse, the birth date field is left as it is.
     */
    @SuppressLint("SimpleDateFormat")
    public void onEvent(RequestProfileEvent event){

        RequestProfileResponse response = event.getResponse();

        ProfileData profile = null;

        if(response != null && response.getCode() == 200) {
            profile = response.getProfileData();
            if (profile != null) {
                Date birthDate = null;
                try {
                    birthDate = new SimpleDateFormat("yyyy-MM-dd").parse(profile.getBirthDate());
                }
                catch (ParseException e) {
                    e.printStackTrace();
                }

                phoneView.setText(profile.getPhone());
                nameView.setText(profile.getName());
                emailView.setText(profile.getEmail());
                if(birthDate != null) {
                    birthDateView.getInput().setNotEditableText(dateFormat.format(birthDate));
                }
                genderView.getInput().setNotEditableText(genderLabel(profile.getGender()));
                cpfView.setText(profile.getCpfCnpj());
                cepView.setText(profile.getCep());

                progressBar.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
            }
        }

        // For a non-null response without a profile, any code other than 401 closes this screen
        // and shows an error; a 401 leaves the progress bar showing, and a null response does
        // nothing.
        if (profile == null && response != null){
            if(response.getCode() != 401){
                FragmentManager manager = getActivity().getSupportFragmentManager();
                manager.popBackStack();
                Toast.makeText(getActivity(), R.string.error_profile_request, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void showTerms(){
        RAEventBus.getInstance().postGoToTermsOfUseEvent();
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Views are released here, and the bus registration made in onCreateView for edit mode is
        // undone so no events reach a fragment without views.
        ButterKnife.reset(this);

        if(!signUpMode){
            RAEventBus.getInstance().unregisterListener(this);
        }
    }
}
