/*
 * PhoneGap plugin that sends the receiver's last payload to the page's NotificationPlugin
 * JavaScript function.
 */
package com.brarotra.activities;

import com.phonegap.api.Plugin;
import com.phonegap.api.PluginResult;

import org.json.JSONArray;

public class NotificationPlugin extends Plugin {

	public NotificationPlugin() {
	}

	@Override
	public PluginResult execute(String action, JSONArray data, String callBackId) {
		 ctx.sendJavascript("javascript:NotificationPlugin('" + C2DMMessageReceiver.sLastNotification + "')");	
		// Action and arguments are ignored, and no result is returned.
		return null;
	}

}
