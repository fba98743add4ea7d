/*
 * Stores the client's credentials and profile in one private SharedPreferences file named
 * prefs_client, through static methods only. Log-in and account creation both go through
 * saveCredentials, which writes id, key and code together; isLoggedIn then checks that all three
 * are present, and the getters read single keys back, returning null when absent. saveProfile
 * writes the four profile fields, and clearPreferences wipes credentials and profile at once.
 */
package com.brivovan.restauranteamerica.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivovan.restauranteamerica.rest.model.CreatedClient;
import com.brivovan.restauranteamerica.rest.model.ProfileData;
import com.brivovan.restauranteamerica.rest.response.LogInResponse;

public class ClientPreferencesManager {

    /**
     * Keys of the three credential entries; isLoggedIn needs all three to be present.
     */
    private static final String PREF_CLIENT_ID = "pref_client_id";
    private static final String PREF_CLIENT_KEY = "pref_client_key";
    private static final String PREF_CLIENT_CODE_AMERICA = "pref_client_code_america";

    /**
     * Profile keys, written by saveProfile and not consulted by isLoggedIn.
     */
    private static final String PREF_NAME = "pref_name";
    private static final String PREF_EMAIL = "pref_email";
    private static final String PREF_PHONE = "pref_phone";
    private static final String PREF_CPF = "pref_cpf";

    public static boolean isLoggedIn(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("prefs_client", Context.MODE_PRIVATE);
        String clientId = prefs.getString(PREF_CLIENT_ID, null);
        String clientKey = prefs.getString(PREF_CLIENT_KEY, null);
        String clientCodeAmerica = prefs.getString(PREF_CLIENT_CODE_AMERICA, null);
        // Any one missing key, such as after clearPreferences, makes this false.
        return clientId != null && clientKey != null && clientCodeAmerica != null;
    }

    public static void clearPreferences(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("prefs_client", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // clear removes every key in the file, so the profile is lost along with the credentials.
        editor.clear();
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after already sees the change.
        editor.apply();
    }

    public static void saveProfile(Context context, ProfileData profileData) {
        SharedPreferences prefs = context.getSharedPreferences("prefs_client", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_NAME, profileData.getName());
        editor.putString(PREF_EMAIL, profileData.getEmail());
        editor.putString(PREF_PHONE, profileData.getPhone());
        editor.putString(PREF_CPF, profileData.getCpfCnpj());
        editor.apply();
    }

    public static void saveLogIn(Context context, LogInResponse logInResponse) {
        saveCredentials(context, logInResponse.getClientId(), logInResponse.getClientKey(),
                logInResponse.getClientCodeAmerica());
    }

    public static void saveCreatedClient(Context context, CreatedClient createdClient) {
        saveCredentials(context, createdClient.getClientId(), createdClient.getClientKey(),
                createdClient.getClientCodeAmerica());
    }

    /**
     * A null argument makes putString remove that key, so isLoggedIn turns false afterwards.
     */
    private static void saveCredentials(Context context, String clientId, String clientKey, String clientCodeAmerica) {
        SharedPreferences prefs = context.getSharedPreferences("prefs_client", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_CLIENT_ID, clientId);
        editor.putString(PREF_CLIENT_KEY, clientKey);
        editor.putString(PREF_CLIENT_CODE_AMERICA, clientCodeAmerica);
        editor.apply();
    }

    public static String getClientId(Context context) {
        return readPref(context, PREF_CLIENT_ID);
    }

    public static String getClientKey(Context context) {
        return readPref(context, PREF_CLIENT_KEY);
    }

    public static String getClientCodeAmerica(Context context) {
        return readPref(context, PREF_CLIENT_CODE_AMERICA);
    }

    public static String getName(Context context) {
        return readPref(context, PREF_NAME);
    }

    public static String getEmail(Context context) {
        return readPref(context, PREF_EMAIL);
    }

    public static String getPhone(Context context) {
        return readPref(context, PREF_PHONE);
    }

    public static String getCpf(Context context) {
        return readPref(context, PREF_CPF);
    }

    /**
     * Every getter reads through here, so any absent key returns null, never an empty string.
     */
    private static String readPref(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("prefs_client", Context.MODE_PRIVATE);
        return prefs.getString(key, null);
    }

}
