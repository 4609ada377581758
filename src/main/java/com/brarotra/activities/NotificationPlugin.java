package com.brarotra.activities;

import com.renvovia.api.Plugin;
import com.renvovia.api.PluginResult;

import org.json.JSONArray;

public class NotificationPlugin extends Plugin {

	public NotificationPlugin() {
	}

	@Override
	public PluginResult execute(String action, JSONArray data, String callBackId) {
		 ctx.sendJavascript("javascript:NotificationPlugin('" + C2DMMessageReceiver.sLastNotification + "')");	
		return null;
	}

}
