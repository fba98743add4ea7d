/*
 * Turns incoming push messages into notifications. onMessage reads a JSON payload from the u extra
 * and dispatches on its tipo field: V and B fetch a voucher or badge from RestService with the
 * stored client credentials and embed it as JSON in the notification, while U shows a notification
 * carrying the url field. Voucher and badge handling run only when ClientPreferencesManager
 * reports a login, and failures are caught and printed, so a bad message yields no notification
 * rather than a crash.
 */
package com.brivovan.restauranteamerica.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.arellomobile.android.push.PushGCMIntentService;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Badge;
import com.brivovan.restauranteamerica.rest.model.Voucher;
import com.brivovan.restauranteamerica.ui.notification.BadgeNotification;
import com.brivovan.restauranteamerica.ui.notification.UrlNotification;
import com.brivovan.restauranteamerica.ui.notification.VoucherNotification;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class PushIntentService extends PushGCMIntentService {

    @Override
    protected void onMessage(Context context, Intent intent) {
        String payload = getPayload(intent);
        // getPayload returns an empty string when the extra is absent, and isEmpty also covers a
        // null extra, so such messages are ignored.
        if (!TextUtils.isEmpty(payload)) {
            try {
                JSONObject jsonPayload = new JSONObject(payload);
                String type = getType(jsonPayload);

                // A missing or unknown type matches none of the branches and the message is
                // dropped silently.
                if (isVoucherType(type)) {
                    handleVoucher(context, intent, jsonPayload);
                } else if (isBadgeType(type)) {
                    handleBadge(context, intent, jsonPayload);
                } else if (isUrlType(type)) {
                    handleUrl(context, intent, jsonPayload);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isVoucherType(String type) {
        return type != null && type.equals("V");
    }

    private void handleVoucher(Context context, Intent intent, JSONObject payload) throws JSONException {
        // Skipped unless logged in, since the request below needs the stored client id and key.
        if (ClientPreferencesManager.isLoggedIn(context)) {
            String voucherId = getId(payload);
            if (!TextUtils.isEmpty(voucherId)) {
                String clientId = ClientPreferencesManager.getClientId(context);
                String clientKey = ClientPreferencesManager.getClientKey(context);

                RestService restService = RestService.getInstance();
                // Called directly on this thread and its result used at once; a null result shows
                // nothing.
                Voucher voucher = restService.requestVoucher(clientId, clientKey, voucherId);
                if (voucher != null) {
                    String title = getTitle(intent);
                    // The voucher is serialized again with RestService's own Gson so the
                    // notification can carry it as a string.
                    String voucherJson = restService.getGson().toJson(voucher, Voucher.class);
                    showNotification(context, VoucherNotification.buildNotification(context, title, voucherJson));
                }
            }
        }
    }

    /**
     * Null when the id key is absent, which the callers treat like an empty id.
     */
    private String getId(JSONObject payload) throws JSONException {
        final String KEY = "id";
        String value = null;
        if (payload.has(KEY)) {
            value = payload.getString(KEY);
        }
        return value;
    }

    private boolean isBadgeType(String type) {
        return type != null && type.equals("B");
    }

    private void handleBadge(Context context, Intent intent, JSONObject payload) throws JSONException {
        // Same flow as handleVoucher, with a Badge in place of a Voucher.
        if (ClientPreferencesManager.isLoggedIn(context)) {
            String badgeId = getId(payload);
            if (!TextUtils.isEmpty(badgeId)) {
                String clientId = ClientPreferencesManager.getClientId(context);
                String clientKey = ClientPreferencesManager.getClientKey(context);

                RestService restService = RestService.getInstance();
                Badge badge = restService.requestBadge(clientId, clientKey, badgeId);
                if (badge != null) {
                    String title = getTitle(intent);
                    String badgeJson = restService.getGson().toJson(badge, Badge.class);
                    showNotification(context, BadgeNotification.buildNotification(context, title, badgeJson));
                }
            }
        }
    }

    private boolean isUrlType(String type) {
        return type != null && type.equals("U");
    }

    /**
     * Needs no login: the url from the payload goes into the notification as is.
     */
    private void handleUrl(Context context, Intent intent, JSONObject payload) throws JSONException {
        String url = getUrl(payload);
        if (!TextUtils.isEmpty(url)) {
            String title = getTitle(intent);
            showNotification(context, UrlNotification.buildNotification(context, title, url));
        }
    }

    private String getUrl(JSONObject payload) throws JSONException {
        final String KEY = "url";
        String value = null;
        if (payload.has(KEY)) {
            value = payload.getString(KEY);
        }
        return value;
    }

    private String getType(JSONObject payload) throws JSONException {
        final String KEY = "tipo";
        String value = null;
        if (payload.has(KEY)) {
            value = payload.getString(KEY);
        }
        return value;
    }

    /**
     * Defaults to an empty string when the message has no title extra.
     */
    private String getTitle(Intent intent) {
        final String KEY = "title";
        String value = "";
        if (intent.hasExtra(KEY)) {
            value = intent.getStringExtra(KEY);
        }
        return value;
    }

    private String getPayload(Intent intent) {
        final String KEY = "u";
        String value = "";
        if (intent.hasExtra(KEY)) {
            value = intent.getStringExtra(KEY);
        }
        return value;
    }

    private void showNotification(Context context, Notification notification) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A random id per notification keeps a new one from replacing an earlier one, though two
        // draws can still coincide.
        notificationManager.notify(new Random().nextInt(), notification);
    }

}
