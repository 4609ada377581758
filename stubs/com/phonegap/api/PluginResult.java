// Stand-in for the old com.phonegap.api plugin API, which no registry serves: Cordova's PluginResult.
package com.phonegap.api;

public class PluginResult extends org.apache.cordova.PluginResult {
	public PluginResult(Status status, String message) {
		super(status, message);
	}
}
