/*
 * Checks what a C2DM RECEIVE broadcast does in two cases. While a page is open, the payload
 * becomes a JavaScript call that is loaded into PhoneGapExample.wview. When wview is cleared, a
 * status-bar notification appears instead, and the default locale picks its ticker text. Both
 * tests send through PhoneGapExampleTest.broadcast, which idles the main looper so the receiver
 * has already run when the asserts read the result.
 */
package com.brarotra.activities;

import static com.brarotra.activities.PhoneGapExampleTest.broadcast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class C2DMMessageReceiverTest {

	static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	@Test
	public void pushReachesOpenPage() {
		Robolectric.buildActivity(PhoneGapExample.class).setup();
		broadcast(RECEIVE, "payload", "pay_REQUEST");
		// The payload's casing is expected to be normalised before the call: pay_REQUEST arrives
		// at the page as Pay_Request.
		assertEquals("javascript:(function() { javascript:NotificationReciverPlugin('Pay_Request');})()", shadowOf(PhoneGapExample.wview).getLastLoadedUrl());
		broadcast(RECEIVE, "payload", "It's C:\\taxi");
		// The quote becomes \' and the backslash is doubled, so the JavaScript string literal
		// stays closed, while sLastNotification keeps the raw text.
		assertEquals("javascript:(function() { javascript:NotificationReciverPlugin('It\\'s C:\\\\taxi');})()", shadowOf(PhoneGapExample.wview).getLastLoadedUrl());
		assertEquals("It's C:\\taxi", C2DMMessageReceiver.sLastNotification);
	}

	@Test
	public void withoutPageShowsNotificationInPhoneLanguage() {
		// Clearing the static web view sends the receiver down the notification path instead of
		// loading JavaScript.
		PhoneGapExample.wview = null;
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// Each row is a locale, a payload and the expected ticker: Hebrew and Russian translate
		// Driver_Canceled, and English and French show the raw payload.
		String[][] cases = {
				{ "he", "Driver_Canceled", "נהג המונית ביטל את ההזמנה, עימכם הסליחה." },
				{ "ru", "Driver_Canceled", "Извините! Водитель отменил заказ." },
				{ "en", "Pay_Request", "Pay_Request" },
				{ "fr", "Order_Accepted", "Order_Accepted" } };
		for (String[] c : cases) {
			Locale.setDefault(new Locale(c[0]));
			broadcast(RECEIVE, "payload", c[1]);
			// Every case is read back under id 1, so each broadcast must replace the notification
			// posted by the one before.
			Notification notification = shadowOf(manager).getNotification(1);
			assertEquals(c[2], notification.tickerText);
			assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
			// Tapping the notification has to open PhoneGapExample again.
			assertEquals(PhoneGapExample.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		}
	}
}
