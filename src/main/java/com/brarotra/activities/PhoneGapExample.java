/*
 * Main PhoneGap activity: it keeps the screen on over the keyguard, requests a C2DM registration
 * and loads the bundled index.html. The web view is kept in a static field, so the receiver can
 * call calljs on a new instance and still reach the live page. The static preferences and
 * registrationID are shared with other classes. They stay unset until onCreate or
 * calljsWithRegistrationId runs.
 */
package com.brarotra.activities;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import org.apache.cordova.DroidGap;

public class PhoneGapExample extends DroidGap {

	public PhoneGapExample() {
	}

	private static SharedPreferences preferences;
	public static final String PREF_FILE_NAME = "BipTaxiPrefFile";
	public static String registrationID = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window flags are set before super.onCreate builds the activity.
		super.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                  | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		super.onCreate(savedInstanceState);
		register();
		// SaveLastNotification and GetLastNotification need this static field, so they work only
		// after onCreate has run.
		preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		super.setIntegerProperty("splashscreen", R.drawable.splash);
		super.loadUrl("file:///android_asset/www/index.html");
		// Until this runs, calljs cannot reach the page, and the receiver falls back to a system
		// notification.
		wview = super.appView;
	}

	// Requests a C2DM registration for this application
	public void register() {

		Intent registrationIntent = new Intent(
				"com.google.android.c2dm.intent.REGISTER");
		registrationIntent.setPackage("com.google.android.gsf");
		// The PendingIntent in "app" identifies this application to the registration service.
		registrationIntent.putExtra("app", PendingIntent.getBroadcast(this, 0,
				new Intent(), 0));
		registrationIntent.putExtra("sender", "push-sender@mail.example");
		startService(registrationIntent);
		registrationIntent.getStringExtra("registrationID");
	}

	public static WebView wview;

	public void calljs(String s) {
		// Both sides are upper-cased, so "pay_request" also matches and sends 'Pay_Request' in its
		// canonical spelling.
		if (s.toUpperCase().equals("Pay_Request".toUpperCase()))
			wview.loadUrl("javascript:(function() { javascript:NotificationReciverPlugin('Pay_Request');})()");
		else if (s.toUpperCase().equals("Driver_Canceled"
				.toUpperCase()))
			wview.loadUrl("javascript:(function() { javascript:NotificationReciverPlugin('Driver_Canceled');})()");
		else
			wview.loadUrl("javascript:(function() { javascript:NotificationReciverPlugin('" + s.replace("\\", "\\\\").replace("'", "\\'") + "');})()");
	}
	
	public void calljsWithRegistrationId(String sRegistrationId){
		// Only stores the id for RegistratioIDPlugin; no JavaScript is called.
		registrationID = sRegistrationId;
	}
	
	public static void SaveLastNotification(String sLastNotification){
		preferences.edit().putString("LastNotification", sLastNotification).commit();
		}
		
		public static String GetLastNotification(){
			// Returns "Empty" when nothing has been saved yet.
			String sLastNotificationValue =  preferences.getString("LastNotification", "Empty");
			return sLastNotificationValue;
		}
		

}
