/*
 * Handles incoming C2DM broadcasts by taking the "payload" extra and trying to pass it to the web
 * page through PhoneGapExample.calljs. If that throws, it maps known keys to a message in the
 * device language and posts a system notification instead. Tapping that notification opens
 * PhoneGapExample. The payload is also kept in a static field so NotificationPlugin can send it to
 * the page later.
 */
package com.brarotra.activities;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Locale;

public class C2DMMessageReceiver extends BroadcastReceiver {
	/**
	 * Shared with NotificationPlugin, which reads this value when the page calls it; it is null
	 * until the first message arrives.
	 */
	public static String sLastNotification;
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
		Log.w("C2DM", "Message Receiver called");
		if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
			Log.w("C2DM", "Received message");
			
			sLastNotification = intent.getStringExtra("payload");
			try
			{
				// calljs reaches the page only through the static PhoneGapExample.wview, so a new
				// instance works once the activity has run onCreate; if wview is still null, the
				// exception goes to the catch branch below.
				PhoneGapExample pp = new PhoneGapExample();
				pp.calljs(sLastNotification);
			}
			catch(Exception e)
			{
				// Web view not available: show the message as a system notification instead
				String message = intent.getStringExtra("payload");
				// Only Hebrew ("he", or the legacy "iw" that Android reports), "en" and "ru" are
				// translated; other languages or unknown keys show the raw payload.
				Locale loc = Locale.getDefault();
				String sLang = loc.getLanguage();
				if(sLang.equals("he") || sLang.equals("iw")){
				// Keys match exactly and case-sensitively, unlike calljs, which compares
				// upper-cased text, so "driver_canceled" is shown raw here.
				if (message.equals("Driver_Canceled"))
					message = "נהג המונית ביטל את ההזמנה, עימכם הסליחה.";
				else if (message.equals("Order_Accepted"))
					message = "ההזמנה התקבלה ואושרה. Cabline  מאחלת לך נסיעה מהנה";
				else if (message.equals("Driver_Completed"))
					message = " ההזמנה הושלמה. תודה שבחרת להשתמש בשירות של Cabline";
				else if (message
						.equals("Futuristic_Order"))
					message = "הזמנה עתידית  - המונית בדרך אליך. Cabline מאחלת לך נסיעה מהנה.";
				} //End he section
				else if(sLang.equals("en")){
					if (message.equals("Driver_Canceled"))
						message = "Sorry ! Driver has canceled the order.";
					else if (message.equals("Order_Accepted"))
						message = "Your taxi order accepted. \n Thank you for using Ridewell's service.";
					else if (message.equals("Driver_Completed"))
						message = "The Order completed, thank you for chosing Ridewell";
					else if (message
							.equals("Futuristic_Order"))
						message = "Futuristic Order - The taxi is on the way. Ridewell wishes you a pleasant drive.";
					} //En section	
				else if(sLang.equals("ru"))
				{
					if (message.equals("Driver_Canceled"))
						message = "Извините! Водитель отменил заказ.";
					else if (message.equals("Order_Accepted"))
						message = "Ваш заказ такси принят. Благодарим Вас за использование услуг Ridewell.";
					else if (message.equals("Driver_Completed"))
						message = "Заказ завершен, благодарим Вас за выбор Ridewell";
					else if (message
							.equals("Futuristic_Order"))
						message = "Такси по дороге к Вам. Ridewell желает вам приятной поездки.";
				} //Ru section
				
				String ns = Context.NOTIFICATION_SERVICE;
				NotificationManager mNotificationManager = (NotificationManager) context
						.getSystemService(ns);
				// The same text is used for the ticker, the title and the body.
				int icon = R.drawable.icon;
				CharSequence tickerText = message;
				long when = System.currentTimeMillis();

				Notification notification = new Notification(icon, tickerText,
						when);
				// Assigning rather than or-ing clears other flags, so tapping the notification
				// removes it.
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				// Adds the default sound, vibration and lights.
				notification.defaults |= Notification.DEFAULT_ALL;

				CharSequence contentTitle = message;
				CharSequence contentText = message;
				Intent notificationIntent = new Intent(context,
						PhoneGapExample.class);
				// ACTION_MAIN with CATEGORY_LAUNCHER matches the launcher entry, so the tap opens
				// the activity the way the home screen does.
				notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				notificationIntent.setAction(Intent.ACTION_MAIN);
				PendingIntent contentIntent = PendingIntent.getActivity(context,
						0, notificationIntent, 0);

				notification.setLatestEventInfo(context, contentTitle,
						contentText, contentIntent);
				// The fixed id 1 makes each new message replace the previous notification instead
				// of adding another one.
				mNotificationManager.notify(1, notification);
			}
		}
	}
}
