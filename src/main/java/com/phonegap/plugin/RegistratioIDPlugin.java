package com.phonegap.plugin;

import com.brarotra.activities.PhoneGapExample;
import com.phonegap.api.Plugin;
import com.phonegap.api.PluginResult;

import org.json.JSONArray;

public class RegistratioIDPlugin extends Plugin{

	private static final String ACTION_DATE = "date";
	private static final String ACTION_TIME = "time";
	private final String pluginName = "DatePickerPlugin";
	
	
	public RegistratioIDPlugin() {
	}
	
	@Override
	public PluginResult execute(String action, JSONArray data, String callBackId) {
		
		// registrationID is static and stays null until calljsWithRegistrationId sets it. The page
		// gets it with OK; keeping the callback leaves the JavaScript side listening.
		PluginResult result = new PluginResult(PluginResult.Status.OK,PhoneGapExample.registrationID);
		result.setKeepCallback(true);
		
		return result;
	}
}
