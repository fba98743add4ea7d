/*
 * Checks where the launcher sends the user. It opens log-in when no client is stored and Home once
 * logInNewClient has stored one.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.content.Intent;

import com.brivovan.restauranteamerica.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LauncherActivityTest extends AppTestBase {

    private Intent launch() {
        // setup runs the full start-up; the launcher's choice is read from the activity it
        // started.
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsOnLogInWithoutStoredClient() {
        assertEquals(AuthenticationActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void startsOnHomeWithStoredClient() throws Exception {
        logInNewClient();
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
    }
}
