/*
 * Drives PhoneGapExample under Robolectric. At start it checks the page load, the splash screen
 * and the C2DM REGISTER request, then checks the values the page pulls back through Cordova
 * plugins. The static helpers are shared with the other tests: broadcast feeds the app an intent
 * and runs the looper, and exec plays the page asking a plugin for its result. A test therefore
 * broadcasts first and calls exec afterwards.
 */
package com.brarotra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.JsPromptResult;

import org.apache.cordova.CordovaChromeClient;
import org.apache.cordova.SplashScreenInternal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PhoneGapExampleTest {

	@Test
	public void startLoadsPageShowsSplashAndRegistersWithC2DM() {
		// A fresh app process: Cordova shows its splash once a process, and the sandbox outlives a test.
		ReflectionHelpers.setStaticField(SplashScreenInternal.class, "firstShow", true);
		ReflectionHelpers.setStaticField(SplashScreenInternal.class, "splashDialog", null);
		Robolectric.buildActivity(PhoneGapExample.class).setup();
		assertEquals("file:///android_asset/www/index.html", shadowOf(PhoneGapExample.wview).getLastLoadedUrl());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// REGISTER goes out through startService, so it appears as the next started service rather
		// than as a broadcast.
		Intent register = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
		assertEquals("push-sender@mail.example", register.getStringExtra("sender"));
	}

	/** The page's cordova.exec, as cordova.js sends it through Cordova's prompt bridge; answers what Cordova queues for the page. */
	static String exec(String service) {
		CordovaChromeClient chrome = (CordovaChromeClient) shadowOf(PhoneGapExample.wview).getWebChromeClient();
		// The gap_init prompt answers with a token, and the gap: prompt below sends it back as its
		// first array element.
		JsPromptResult init = new JsPromptResult(result -> {});
		chrome.onJsPrompt(PhoneGapExample.wview, "file://", "", "gap_init:0", init);
		JsPromptResult exec = new JsPromptResult(result -> {});
		// The array holds the token, the service name, the action get and the callback ID, which
		// is the service name plus 1, so RegistratioIDPlugin answers as RegistratioIDPlugin1.
		chrome.onJsPrompt(PhoneGapExample.wview, "file://", "[]", "gap:[" + init.getStringResult() + ",\"" + service + "\",\"get\",\"" + service + "1\"]", exec);
		return exec.getStringResult();
	}

	static void broadcast(String action, String extra, String value) {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(extra, value).addCategory("com.brarotra.activities"));
		// sendBroadcast only queues delivery; idling the main looper runs the receivers before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pageGetsRegistrationId() {
		Robolectric.buildActivity(PhoneGapExample.class).setup();
		broadcast("com.google.android.c2dm.intent.REGISTRATION", "registration_id", "APA91-id");
		// The reply ends with the callback ID built in exec, followed by the registration ID
		// broadcast above.
		assertTrue(exec("RegistratioIDPlugin").endsWith(" S11 RegistratioIDPlugin1 sAPA91-id"));
	}

	@Test
	public void pageGetsLastNotification() {
		Robolectric.buildActivity(PhoneGapExample.class).setup();
		broadcast("com.google.android.c2dm.intent.RECEIVE", "payload", "Order_Accepted");
		// Here the queued reply is JavaScript for the page, a NotificationPlugin call that carries
		// the stored payload.
		assertTrue(exec("NotificationPlugin").endsWith(" Jjavascript:NotificationPlugin('Order_Accepted')"));
	}

	@Test
	public void lastNotificationStoreIsSharedWithBipTaxiUtility() {
		PhoneGapExample activity = Robolectric.buildActivity(PhoneGapExample.class).setup().get();
		SharedPreferences preferences = activity.getSharedPreferences(PhoneGapExample.PREF_FILE_NAME, Context.MODE_PRIVATE);
		// Before any save the two readers of the same preference disagree: the activity gives
		// Empty while BipTaxiUtility gives value.
		assertEquals("Empty", PhoneGapExample.GetLastNotification());
		assertEquals("value", BipTaxiUtility.getLastNotification(preferences));
		PhoneGapExample.SaveLastNotification("Driver_Completed");
		// After a write from either side, both readers return the same stored string.
		assertEquals("Driver_Completed", BipTaxiUtility.getLastNotification(preferences));
		BipTaxiUtility.setLastNotification(preferences, "Futuristic_Order");
		assertEquals("Futuristic_Order", PhoneGapExample.GetLastNotification());
	}
}
