package com.brivovan.restauranteamerica;

import com.arellomobile.android.push.PushManager;
import com.brivovan.restauranteamerica.ui.activity.LauncherActivity;
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class RestauranteAmericaApplicationTest extends AppTestBase {

    /**
     * The app's start sets up analytics, the Facebook SDK and push registration; the launcher, which
     * finishes in onCreate so the system goes no further, sends its screen hit and the install ping.
     * (Analytics keeps its hit store in a singleton made for the first test's app, so the hit is
     * seen on the tracker.)
     */
    @Test
    public void startTracksTheLauncherAndPingsTheInstall() throws Exception {
        assertTrue(FacebookSdk.isInitialized());
        assertNotNull(PushManager.getPushToken(app));
        Robolectric.buildActivity(LauncherActivity.class).create();
        Field tracker = RestauranteAmericaApplication.class.getDeclaredField("tracker");
        tracker.setAccessible(true);
        assertEquals("LauncherActivity", ((Tracker) tracker.get(app)).get("&cd"));
        waitFor(() -> app.getSharedPreferences("com.facebook.sdk.attributionTracking", 0).getAll()
                .size() == 1);
    }
}
