/*
 * Application subclass that, when the process starts, sets up the Facebook SDK, a Google Analytics
 * tracker and push-notification registration, in that order. It keeps the tracker so screens can
 * send screen-view hits through trackScreen.
 */
package com.brivovan.restauranteamerica;

import android.support.multidex.MultiDexApplication;

import com.arellomobile.android.push.PushManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class RestauranteAmericaApplication extends MultiDexApplication {

    /**
     * Assigned only in initAnalytics, which runs from onCreate, so trackScreen must not be called
     * before onCreate has run.
     */
    private Tracker tracker;

    private void initAnalytics() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.newTracker("UA-00000000-0");
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
    }
    
    private void initPushManager() {
        // Any exception from push setup is caught and printed here, so startup still completes
        // without push registration.
        try {
            PushManager pushManager = PushManager.getInstance(this);
            pushManager.onStartup(this);
            pushManager.registerForPushNotifications();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackScreen(String screenName) {
        // The screen name is set on the shared tracker before the hit is built, so the sent screen
        // view carries it.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onCreate() {
        // The superclass setup runs first, then the three initializers, before any activity is
        // created.
        super.onCreate();
        FacebookSdk.sdkInitialize(this);
        initAnalytics();
        initPushManager();
    }
    
}
