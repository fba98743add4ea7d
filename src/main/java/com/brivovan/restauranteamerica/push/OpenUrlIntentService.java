package com.brivovan.restauranteamerica.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class OpenUrlIntentService extends IntentService {

    private static final String KEY_URL = "key_url";

    public OpenUrlIntentService() {
        super("thread_open_url");
    }

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, OpenUrlIntentService.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra(KEY_URL);
        if (url != null) {
            PackageManager packageManager = getPackageManager();
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (webIntent.resolveActivity(packageManager) == null &&
                    !url.startsWith("http://") && !url.startsWith("https://")) {
                webIntent.setData(Uri.parse(String.format("http://%s", url)));
            }
            if (webIntent.resolveActivity(packageManager) != null) {
                // Needed because a Service starts the activity outside any task.
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(webIntent);
            }
        }
    }

}
