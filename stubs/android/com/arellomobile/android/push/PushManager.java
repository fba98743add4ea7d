// Stand-in for the old push SDK's PushManager (not served): registers the device and keeps its push token.
package com.arellomobile.android.push;

import android.content.Context;

import java.util.UUID;

/**
 * The token is made once, on the first registration, and kept in the SDK's own preferences; the
 * app sends it with log-in and sign-up.
 */
public class PushManager {

    private static final String PREFERENCES = "push_manager";
    private static final String KEY_TOKEN = "push_token";

    private final Context context;
    private String token;

    private PushManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushManager getInstance(Context context) {
        return new PushManager(context);
    }

    /** Loads the token of an earlier registration, if any. */
    public void onStartup(Context context) {
        token = getPushToken(context);
    }

    /** Registers the device: gives it a token unless it has one. */
    public void registerForPushNotifications() {
        if (token == null) {
            token = UUID.randomUUID().toString();
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
        }
    }

    /** The device's push token, or null before it is registered. */
    public static String getPushToken(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_TOKEN, null);
    }
}
