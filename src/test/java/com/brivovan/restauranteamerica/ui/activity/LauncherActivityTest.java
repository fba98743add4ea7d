package com.brivovan.restauranteamerica.ui.activity;

import android.content.Intent;

import com.brivovan.restauranteamerica.AppTestBase;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.response.LogInResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LauncherActivityTest extends AppTestBase {

    private Intent launch() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsOnLogInWithoutStoredClient() {
        assertEquals(AuthenticationActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void startsOnHomeWithStoredClient() {
        LogInResponse logIn = new com.google.gson.Gson().fromJson(
                "{\"code\":200,\"ClienteID\":\"1\",\"cli_chave\":\"k\",\"cli_codigo_cliente_america\":\"A1\"}",
                LogInResponse.class);
        ClientPreferencesManager.saveLogIn(app, logIn);
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
    }
}
