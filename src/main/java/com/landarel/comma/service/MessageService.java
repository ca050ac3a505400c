package com.landarel.comma.service;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.landarel.comma.R;
import com.landarel.comma.activity.intro.SplashActivity;

import java.util.Calendar;

/**
 * Runs as a foreground service with a low-importance notification on Android O and later, and
 * schedules a broadcast one second after it is destroyed. The static serviceIntent holds the
 * latest start intent while the service lives and is cleared in onDestroy, so other code can check
 * it.
 */
public class MessageService extends Service {

	private Thread mainThread;
	/**
	 * Set on every start and cleared on destroy.
	 */
	public static Intent serviceIntent = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		serviceIntent = intent;


		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
					new Intent(this, SplashActivity.class), 0);

			// Re-creating an existing channel with the same id has no effect, so this can run on
			// every start.
			NotificationChannel channel = new NotificationChannel("comma_message_service", "앱", NotificationManager.IMPORTANCE_LOW);
			NotificationManager notificationManager =
					(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.createNotificationChannel(channel);

			NotificationCompat.Builder notificationBuilder =
					new NotificationCompat.Builder(this, "comma_message_service");

			notificationBuilder
					.setSmallIcon(R.mipmap.ic_launcher)
					.setContentTitle("Message Service")
					.setContentText("");

			// Uses notification id 1 on the low-importance channel created above.
			startForeground(1, notificationBuilder.build());
		}
		// With START_NOT_STICKY, the system does not restart the service after killing it for
		// memory.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		serviceIntent = null;
		// The alarm is scheduled only after serviceIntent has been cleared.
		setAlarmTimer();

	}

	protected void setAlarmTimer() {


		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		// The target time is now plus one second.
		c.add(Calendar.SECOND, 1);

		Intent intent = new Intent(this, MessageServiceReceiver.class);
		PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);

		AlarmManager mAlarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
		// RTC_WAKEUP wakes the device at that wall-clock time to deliver the broadcast to
		// MessageServiceReceiver. Because the request code and intent are the same each time, a
		// repeated schedule replaces the earlier pending alarm.
		mAlarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), sender);


	}
}
