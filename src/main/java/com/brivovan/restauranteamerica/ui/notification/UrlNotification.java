package com.brivovan.restauranteamerica.ui.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.brivovan.restauranteamerica.push.OpenUrlIntentService;

public class UrlNotification {

    public static Notification buildNotification(Context context, String title, String openUrl) {
        return new NotificationCompat.Builder(context)
                .a(2130837642)
                .c(title)
                .a(context.getString(2131230792))
                .b(title)
                .a(createServicePendingIntent(context, openUrl))
                .a(true)
                .b(-1).c(2)
                .a(System.currentTimeMillis()).a();
    }

    /**
     * A tap starts OpenUrlIntentService rather than an activity. Request code 0 with
     * FLAG_UPDATE_CURRENT means a matching existing pending intent gets its extras replaced with
     * this openUrl.
     */
    private static PendingIntent createServicePendingIntent(Context context, String openUrl) {
        Intent openUrl_intent = OpenUrlIntentService.createIntent(context, openUrl);
        return PendingIntent.getService(context, 0,
                openUrl_intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
