/*
 * Routes each app launch. It records a screen view, starts home when the client is logged in and
 * authentication otherwise, then sends the Facebook install ping. It finishes at once, so it never
 * stays in the back stack.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.RestauranteAmericaApplication;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;

public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((RestauranteAmericaApplication) getApplication()).trackScreen("LauncherActivity");
        startActivity(ClientPreferencesManager.isLoggedIn(this) ? new Intent(this, HomeActivity.class) : new Intent(this, AuthenticationActivity.class));
        // The install ping goes here: an activity that finishes in onCreate never reaches onResume.
        FacebookSdk.publishInstallAsync(this, getString(R.string.facebook_app_id));
        finish();
    }
}
