package com.landarel.comma.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.landarel.comma.R;
import com.landarel.comma.activity.intro.SplashActivity;
import com.landarel.comma.common.PushSoundManager;
import com.landarel.comma.data.SoundInfoData;

/**
 * 앱이 백그라운드일 때 받은 채팅 메시지 알림 (채널은 PushSoundManager 가 만든다)
 */
public class NotyManager {

    /**
     * Shows one notification per thread and replaces the earlier one for the same threadKey.
     */
    public static void sendNotification(Context context, String title, String body, Bitmap largeIcon, String threadKey) {
        Intent intent = new Intent(context, SplashActivity.class);
        if (!TextUtils.isEmpty(threadKey)) {
            // The extra tells the splash screen which thread to open. It is left out for an empty
            // key.
            intent.putExtra("push_thread_key", threadKey);
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing SplashActivity instead of stacking a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A request code per thread keeps a separate PendingIntent for each thread, so
        // FLAG_UPDATE_CURRENT does not overwrite another thread's extras.
        int requestCode = threadKey == null ? 0 : threadKey.hashCode();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        SoundInfoData soundInfoData = PushSoundManager.getInstance(context).findSoundData(Preferences.getPushSound());
        String channelId;
        Uri sound = null;
        // Sound is used only when both the global switch and this thread's switch are on.
        // Otherwise the channel named by min_notification_channel_id is used.
        if (Preferences.getGlobalAlarm() && Preferences.getChatAlarm(threadKey)) {
            channelId = soundInfoData.getSoundChannelId();
            sound = soundInfoData.getSoundUri();
        } else {
            channelId = context.getString(R.string.min_notification_channel_id);
        }
        // Before Android O there are no channels, so the default id is used and the builder's
        // sound applies. From O on, the channel's own sound is what plays.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            channelId = context.getString(R.string.default_notification_channel_id);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setSound(sound)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body).setBigContentTitle(title))
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The threadKey tag with id 0 makes a new message replace that thread's notification. All
        // null-key notifications share one untagged slot.
        notificationManager.notify(threadKey, 0, builder.build());
    }
}
