/*
 * Handles only the C2DM REGISTRATION broadcast and ignores every other action, passing its
 * registration_id extra to calljsWithRegistrationId on a newly built PhoneGapExample.
 */
package com.brarotra.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Keeps the registration ID that C2DM answers the app's REGISTER request with.
 */
public class C2DMRegistrationReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
			Log.w("C2DM", "Received registration ID");
			// A missing extra reaches calljsWithRegistrationId as null, since getStringExtra gives
			// null for it.
			new PhoneGapExample().calljsWithRegistrationId(intent.getStringExtra("registration_id"));
		}
	}
}
