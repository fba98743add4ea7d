/*
 * Builds the notification for a push that carries a URL; tapping it hands the URL to
 * OpenUrlIntentService through a service PendingIntent instead of opening a screen directly.
 * Title, ticker, priority and auto-cancel match the badge and voucher notifications.
 */
package com.brivovan.restauranteamerica.ui.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.push.OpenUrlIntentService;

public class UrlNotification {

    /**
     * openUrl must be non-null, as its hashCode becomes the request code of the tap action.
     */
    public static Notification buildNotification(Context context, String title, String openUrl) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setTicker(title)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(title)
                .setContentIntent(createServicePendingIntent(context, openUrl))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL).setPriority(NotificationCompat.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis()).build();
    }

    /**
     * A tap starts OpenUrlIntentService rather than an activity. The request code differs per
     * URL, so FLAG_UPDATE_CURRENT replaces the extras of no other notification still waiting.
     */
    private static PendingIntent createServicePendingIntent(Context context, String openUrl) {
        Intent openUrlIntent = OpenUrlIntentService.createIntent(context, openUrl);
        // Equal URLs give equal request codes, so a second notification for the same URL reuses
        // and updates the same PendingIntent.
        return PendingIntent.getService(context, openUrl.hashCode(),
                openUrlIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
