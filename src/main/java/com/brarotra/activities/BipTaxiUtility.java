/*
 * Static helpers that save and read the last notification text under the "LastNotification" key of
 * the SharedPreferences passed in.
 */
package com.brarotra.activities;

import android.content.SharedPreferences;

public class BipTaxiUtility {
	SharedPreferences preferences;
	
	public static void setLastNotification(SharedPreferences pref, String sLastNotification){
		pref.edit().putString("LastNotification", sLastNotification).commit();
	}
	
	public static String getLastNotification(SharedPreferences pref){
		// Returns "value" when nothing has been saved yet.
		String sLastNotificationValue =  pref.getString("LastNotification", "value");
		return sLastNotificationValue;
	}
}
