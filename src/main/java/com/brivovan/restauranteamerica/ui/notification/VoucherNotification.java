/*
 * Builds the system notification for a voucher push: the app name as title, the given text as
 * ticker and body, and a tap that opens GreatActivity with the voucher JSON and the value 0 where
 * badges pass 2. HomeActivity.isActive, read once at build time, decides whether HomeActivity is
 * also launched beneath it.
 */
package com.brivovan.restauranteamerica.ui.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.ui.activity.GreatActivity;
import com.brivovan.restauranteamerica.ui.activity.HomeActivity;

public class VoucherNotification {

    /**
     * voucherJson must be non-null, since createPendingIntent takes its hashCode as the request
     * code.
     */
    public static Notification buildNotification(Context context, String title, String voucherJson) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setTicker(title)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(title)
                .setContentIntent(createPendingIntent(context, voucherJson))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL).setPriority(NotificationCompat.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis()).build();
    }

    private static PendingIntent createPendingIntent(Context context, String voucherJson) {
        PendingIntent pendingIntent;

        // Read when the notification is built, so the choice holds even if HomeActivity closes
        // before the tap.
        if (HomeActivity.isActive) {
            Intent voucherIntent = GreatActivity.createIntent(context, 0, voucherJson);
            voucherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The request code differs per item, so FLAG_UPDATE_CURRENT replaces the extras of no
            // other notification that is still waiting.
            pendingIntent = PendingIntent.getActivity(context, voucherJson.hashCode(), voucherIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        } else {

            Intent voucherIntent = GreatActivity.createIntent(context, 0, voucherJson);
            voucherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // HomeActivity is placed underneath so that back navigation returns to it
            Intent homeIntent = new Intent(context, HomeActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // getActivities starts the intents in array order, leaving the last one,
            // GreatActivity, on top.
            pendingIntent = PendingIntent.getActivities(
                    context, voucherJson.hashCode(), new Intent[]{homeIntent, voucherIntent},
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return pendingIntent;
    }

}
