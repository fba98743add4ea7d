/*
 * Forwards every broadcast it receives to a new Google Analytics CampaignTrackingReceiver, passing
 * the same context and intent unchanged, so that receiver handles the campaign data.
 */
package com.brivovan.restauranteamerica.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class CampaignBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		CampaignTrackingReceiver receiver = new CampaignTrackingReceiver();
		receiver.onReceive(context, intent);
	}
}
