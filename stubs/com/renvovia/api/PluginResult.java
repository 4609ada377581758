// Stand-in for the old com.renvovia.api plugin API, which no registry serves: Cordova's PluginResult.
package com.renvovia.api;

public class PluginResult extends org.apache.cordova.PluginResult {
	public PluginResult(Status status, String message) {
		super(status, message);
	}
}
