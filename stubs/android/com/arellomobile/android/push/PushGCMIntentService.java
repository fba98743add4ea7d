// Stand-in for the old push SDK's PushGCMIntentService (not served): hands each intent it is started with to onMessage.
package com.arellomobile.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/** A push arrives when this service is started with the push's extras. */
public abstract class PushGCMIntentService extends IntentService {

    public PushGCMIntentService() {
        super("PushGCMIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onMessage(this, intent);
    }

    protected abstract void onMessage(Context context, Intent intent);
}
