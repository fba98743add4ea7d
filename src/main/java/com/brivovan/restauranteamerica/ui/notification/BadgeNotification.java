/*
 * Builds the system notification for a badge push: the app name as title, the given text as ticker
 * and body, and a tap action that opens GreatActivity carrying the badge JSON. createPendingIntent
 * chooses between two launch shapes from HomeActivity.isActive, read once when the notification is
 * built.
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

public class BadgeNotification {

    /**
     * badgeJson must be non-null, since createPendingIntent takes its hashCode as the request
     * code.
     */
    public static Notification buildNotification(Context context, String title, String badgeJson) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setTicker(title)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(title)
                .setContentIntent(createPendingIntent(context, badgeJson))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL).setPriority(NotificationCompat.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis()).build();
    }

    private static PendingIntent createPendingIntent(Context context, String badgeJson) {
        PendingIntent pendingIntent;

        // The flag is read now, not at tap time, so a notification built while HomeActivity was
        // active keeps the single-activity launch even if HomeActivity has since closed.
        if (HomeActivity.isActive) {
            Intent badgeIntent = GreatActivity.createIntent(context, 2, badgeJson);
            badgeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The request code differs per item, so FLAG_UPDATE_CURRENT replaces the extras of no
            // other notification that is still waiting.
            pendingIntent = PendingIntent.getActivity(context, badgeJson.hashCode(), badgeIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        } else {

            Intent badgeIntent = GreatActivity.createIntent(context, 2, badgeJson);
            badgeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // HomeActivity is placed underneath so that back navigation returns to it
            Intent homeIntent = new Intent(context, HomeActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // getActivities starts the intents in array order with the last one on top, so
            // GreatActivity opens first and HomeActivity sits beneath it.
            pendingIntent = PendingIntent.getActivities(
                    context, badgeJson.hashCode(), new Intent[]{homeIntent, badgeIntent},
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return pendingIntent;
    }

}
