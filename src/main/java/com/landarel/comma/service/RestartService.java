package com.landarel.comma.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.landarel.comma.R;

/**
 * Briefly runs in the foreground (Android O+) so that MessageService may be started again from the background.
 */
public class RestartService extends Service {
    private static final String CHANNEL_ID = "comma_restart_service";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On O and later, the notification needs an existing channel. Creating one that already
        // exists with this id does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name));
        // A service started with startForegroundService must call startForeground soon after, or
        // the system stops the app.
        startForeground(9, builder.build());

        // MessageService is started only when its serviceIntent is null, so a running instance is
        // not started twice from here.
        if (MessageService.serviceIntent == null) {
            startService(new Intent(this, MessageService.class));
        }

        // The notification is removed and this service ends at once. START_NOT_STICKY keeps the
        // system from recreating it after a kill.
        stopForeground(true);
        stopSelf();
        return START_NOT_STICKY;
    }
}
