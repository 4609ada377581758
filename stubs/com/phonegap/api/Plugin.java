// Stand-in for the old com.phonegap.api plugin API, which no registry serves: it hands on to
// Cordova's CordovaPlugin.
package com.phonegap.api;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;

public abstract class Plugin extends CordovaPlugin {
	/**
	 * Holds the web view here, where PhoneGap's Plugin held its activity.
	 */
	public CordovaWebView ctx;

	public abstract PluginResult execute(String action, JSONArray data, String callbackId);

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
		ctx = webView;
		PluginResult result = execute(action, args, callbackContext.getCallbackId());
		if (result != null)
			callbackContext.sendPluginResult(result);
		return true;
	}
}
