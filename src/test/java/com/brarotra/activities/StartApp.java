/*
 * Runs the same start as the first test in PhoneGapExampleTest but prints the loaded page, whether
 * the splash is showing and the REGISTER sender instead of asserting them. It fails only when one
 * of them is missing, as a null dereference.
 */
package com.brarotra.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as Android would, under Robolectric, and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		Robolectric.buildActivity(PhoneGapExample.class).setup();
		System.out.println("Page: " + shadowOf(PhoneGapExample.wview).getLastLoadedUrl());
		System.out.println("Splash showing: " + ShadowDialog.getLatestDialog().isShowing());
		// Takes the first started service as the C2DM REGISTER intent.
		System.out.println("C2DM REGISTER sender: " + shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("sender"));
	}
}
