/*
 * Checks that the install-referrer broadcast is passed on to analytics' campaign service.
 */
package com.brivovan.restauranteamerica.receiver;

import android.content.Intent;

import com.brivovan.restauranteamerica.AppTestBase;
import com.google.android.gms.analytics.CampaignTrackingService;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CampaignBroadcastReceiverTest extends AppTestBase {

    /** The store's broadcast reaches analytics, which starts its campaign service with the referrer. */
    @Test
    public void installReferrerReachesAnalytics() {
        String referrer = "utm_source=loja&utm_campaign=lancamento";
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
        // Delivering the broadcast and starting the service happen on the main looper, so it must
        // run before anything can be checked.
        ShadowLooper.idleMainLooper();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(CampaignTrackingService.class.getName(), service.getComponent().getClassName());
        // The referrer string must reach the campaign service unchanged.
        assertEquals(referrer, service.getStringExtra("referrer"));
    }
}
