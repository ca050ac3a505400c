/*
 * Handles incoming Firebase data messages and turns them into call screens, message-status updates
 * or system notifications. onMessageReceived checks the notifyType field: call and call-stop types
 * start or end the call screen, and three status types write to the message database. Payloads
 * that match none of these are shown as chat messages through the five-argument sendNotification.
 * If reading the chat fields throws, the payload falls through to a generic title/body push shown
 * by the eight-argument overload. Both overloads take the channel and sound from user preferences,
 * can download an image, and post one notification per thread key.
 */
package com.landarel.comma.fcm;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.friend.CallWaitingActivity;
import com.landarel.comma.activity.intro.SplashActivity;
import com.landarel.comma.common.PushSoundManager;
import com.landarel.comma.data.SoundInfoData;
import com.landarel.comma.message.db.MessageDbHelper;
import com.landarel.comma.service.RestartService;
import com.landarel.comma.utils.Preferences;

import java.net.URL;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

public class FireBaseMessagingService extends FirebaseMessagingService {

    /**
     * Walks the running-service list, comparing fully qualified class names, and returns true at
     * the first match; it returns false when nothing matches.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The sections run in order and each handled type returns early, so later sections only see
     * payloads that the earlier ones did not consume.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {//точка передает с сервер. Эта функция кагда прихожит пуш на приложению
        Map<String, String> map = message.getData();

        // Cleared on every message so that a thread key left by an earlier push does not carry
        // over.
        CommaApplication.setPushThreadKey("");
        try {
            // If notifyType is missing, toString throws NullPointerException; the catch below
            // swallows it, and the payload is then handled as a chat message.
            if (map.get("notifyType").toString() != null && map.get("notifyType").toString().equals("1")) { // 음성 통화


                String offer = map.get("offer").toString();
                String roomId = map.get("roomId").toString();
                String callType = map.get("callType").toString();

                if (!TextUtils.isEmpty(offer)) {
                    // offer is stored as the calling user's id, and an empty offer resets it to
                    // "".
                    CommaApplication.TO_CALL_USER_XID = offer;
                } else {
                    CommaApplication.TO_CALL_USER_XID = "";
                }

                try {
                    // If starting the call screen normally throws, the fallback starts it as a new
                    // task.
                    CallWaitingActivity.startActivity(getApplicationContext(), offer, roomId, callType);
                } catch (Exception e) {
                    e.printStackTrace();
                    CallWaitingActivity.startActivityNewTask(getApplicationContext(), offer, roomId, callType);
                }
                return;
            } else if (map.get("notifyType").toString() != null && map.get("notifyType").toString().equals("2")) { // 음성 통화 중지

                // Broadcasts the end of the call, then clears the notification posted under id 1.
                CommaApplication.sendCallBroadcast();
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel(1);

                return;

            } else if (map.get("notifyType").toString() != null && map.get("notifyType").toString().equals("24")) {

                // Types 24 and 21 both set message seq in threadKey to status -1. A non-numeric
                // seq throws NumberFormatException, which is caught, and the payload then
                // continues into the chat path.
                String threadKey = map.get("threadKey").toString();
                String seq = map.get("seq").toString();


                MessageDbHelper messageDbHelper = new MessageDbHelper(getApplicationContext());
                messageDbHelper.updateMessageStatus(threadKey, Integer.parseInt(seq), -1);

                return;
            } else if (map.get("notifyType").toString() != null && map.get("notifyType").toString().equals("23")) {

                // Type 23 sets the message's status to -2 instead.
                String threadKey = map.get("threadKey").toString();
                String seq = map.get("seq").toString();


                MessageDbHelper messageDbHelper = new MessageDbHelper(getApplicationContext());
                messageDbHelper.updateMessageStatus(threadKey, Integer.parseInt(seq), -2);

                return;
            } else if (map.get("notifyType").toString() != null && map.get("notifyType").toString().equals("21")) {

                String threadKey = map.get("threadKey").toString();
                String seq = map.get("seq").toString();


                MessageDbHelper messageDbHelper = new MessageDbHelper(getApplicationContext());
                messageDbHelper.updateMessageStatus(threadKey, Integer.parseInt(seq), -1);

                return;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // The literal string "null" in message means there is nothing to show. A missing
            // message, nickName, threadKey or xid key throws here, which skips to the generic push
            // below.
            String title = getString(R.string.app_name);
            String body = map.get("message").toString();

            if ("null".equals(body)) {
                return;
            }
            // Shown text is nickName, " : ", then the message; for example, nickname Ann and
            // message hi give "Ann : hi".
            body = map.get("nickName").toString() + " : " + body;

            String path = null;
            String threadKey = map.get("threadKey").toString();
            String xid = map.get("xid").toString();
            int badgeCount2 = 0;

            try {
                // A missing or non-numeric badge leaves the count at 0.
                badgeCount2 = Integer.parseInt(map.get("badge").toString());

            } catch (Exception e) {
                e.printStackTrace();
            }

            // path stays null, so chat notifications get the expanded-text style with no image
            // download. The new_message broadcast that follows tells listeners a message arrived.
            sendNotification(title, body, path, threadKey, badgeCount2);

            Intent newMessage = new Intent("com.landarel.comma.new_message");
            sendBroadcast(newMessage);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when the chat section threw. map.get is used directly here, so missing keys
        // give null, and nothing is posted unless both title and body are non-empty.
        String title = map.get("title");
        String body = map.get("body");
        String icon = map.get("image");

        String push_type = map.get("push_type");
        String action_type = map.get("action_type");
        String redirect_url = map.get("redirect_url");

        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(body)) {
            sendNotification(title, body, icon, "", 0, push_type, action_type, redirect_url);
            sendRewardInfoList();
        }

    }

    /**
     * Sends the get_reward_info action to any receiver registered for it.
     */
    private void sendRewardInfoList() {
        Intent intent = new Intent();
        intent.setAction("com.landarel.comma.get_reward_info");
        sendBroadcast(intent);
    }

    /**
     * Before posting, keeps RestartService running. On Android O and above it starts it as a
     * foreground service only when it is not already listed as running; below O it uses the
     * application's background starter.
     */
    private void sendNotification(String title, String body, String icon, String threadKey, int badgeCount) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean isForegroundService = isMyServiceRunning(RestartService.class);
            if (!isForegroundService) {
                startForegroundService(new Intent(getApplicationContext(), RestartService.class));
            }
        } else {
            CommaApplication.startBackgroundService(CommaApplication.getAppContext(), 30);
        }
        Intent intent = new Intent(this, SplashActivity.class);

        if (!threadKey.equals("")) {
            intent.putExtra("push_thread_key", threadKey);
            CommaApplication.IS_LOAD_MAIN = false;
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Uses the thread key's hash as the request code with FLAG_CANCEL_CURRENT, so a new
        // message in the same thread replaces that thread's pending intent and a tap carries the
        // newest extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, threadKey.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);

        SoundInfoData soundInfoData = PushSoundManager.getInstance(CommaApplication.getAppContext()).findSoundData(Preferences.getPushSound());
        Uri pushSound = null;
        String channelName = null;

        // The chosen sound and its own channel id are used only when alarms are on both globally
        // and for this thread; otherwise the minimal channel is used with no sound.
        if (Preferences.getGlobalAlarm() && Preferences.getChatAlarm(threadKey)) {
            channelName = soundInfoData.getSoundChannelId();
            pushSound = soundInfoData.getSoundUri();
        } else {
            channelName = getString(R.string.min_notification_channel_id);
        }

        // Below O there are no channels, so a fixed default id is used and the sound is applied
        // only through the builder's setSound.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            channelName = getString(R.string.default_notification_channel_id);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelName)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setSound(pushSound)
                .setContentIntent(pendingIntent);

        if (!TextUtils.isEmpty(title))
            notificationBuilder.setContentTitle(title);

        if (!TextUtils.isEmpty(body)) {
            notificationBuilder.setContentText(body);
        }

        Bitmap bitmap = null;

        // Fetches the image synchronously from the icon URL. Any failure leaves bitmap null, and
        // the notification falls back to expanded text.
        if (icon != null && !icon.equals("")) {
            try {
                URL url = new URL((String) icon);
                bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                new NotificationCompat.BigPictureStyle(notificationBuilder)
                        .bigPicture(bitmap)
                        .setBigContentTitle(title)
                        .setSummaryText(body);
            } else {
                new NotificationCompat.BigTextStyle(notificationBuilder).bigText(body).setBigContentTitle(title);
            }
        } else {
            new NotificationCompat.BigTextStyle(notificationBuilder).bigText(body).setBigContentTitle(title);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // On O and above the sound is taken from the channel rather than the builder. Importance
        // is LOW when this thread's chat alarm is off and DEFAULT otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!Preferences.getChatAlarm(threadKey)) {
                NotificationChannel channel = new NotificationChannel(channelName, "chatting", NotificationManager.IMPORTANCE_LOW);
                channel.setSound(pushSound, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build());
                channel.setShowBadge(true);
                notificationManager.createNotificationChannel(channel);
            } else {
                NotificationChannel channel = new NotificationChannel(channelName, "chatting", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setSound(pushSound, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build());
                channel.setShowBadge(true);
                notificationManager.createNotificationChannel(channel);
            }
        }

        // With a thread key, the notification is tagged by that key, so each thread keeps one
        // notification that newer messages replace. Without a key, all such notifications share id
        // 0.
        if (!threadKey.equals("")) {
            notificationManager.notify(threadKey, 0, notificationBuilder.build());
        } else {
            notificationManager.notify(0, notificationBuilder.build());
        }

    }

    /**
     * Sets the launcher badge and passes push_type, action_type and redirect_url to
     * SplashActivity. Its only caller passes an empty thread key, so the chat-alarm lookups use
     * "".
     */
    private void sendNotification(String title, String body, String icon, String threadKey, int badgeCount, String push_type, String action_type, String redirect_url) {
        ShortcutBadger.applyCount(CommaApplication.getAppContext(), badgeCount);

        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("push_thread_key", "");
        intent.putExtra("push_type", push_type);
        intent.putExtra("action_type", action_type);
        intent.putExtra("redirect_url", redirect_url);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Every generic push shares request code 0, and FLAG_ONE_SHOT lets the pending intent be
        // sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        SoundInfoData soundInfoData = PushSoundManager.getInstance(CommaApplication.getAppContext()).findSoundData(Preferences.getPushSound());
        Uri pushSound = null;
        String channelName = null;

        if (Preferences.getGlobalAlarm() && Preferences.getChatAlarm(threadKey)) {
            channelName = soundInfoData.getSoundChannelId();
            pushSound = soundInfoData.getSoundUri();
        } else {
            channelName = getString(R.string.min_notification_channel_id);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            channelName = getString(R.string.default_notification_channel_id);
        }

        // Unlike chat notifications, this one also uses the tap intent as a high-priority
        // full-screen intent.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelName)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setSound(pushSound)
                .setContentIntent(pendingIntent)
                .setFullScreenIntent(pendingIntent, true);

        if (!TextUtils.isEmpty(title))
            notificationBuilder.setContentTitle(title);

        if (!TextUtils.isEmpty(body)) {
            notificationBuilder.setContentText(body);
        }

        Bitmap bitmap = null;

        if (icon != null && !icon.equals("")) {
            try {
                URL url = new URL((String) icon);
                bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                new NotificationCompat.BigPictureStyle(notificationBuilder)
                        .bigPicture(bitmap)
                        .setBigContentTitle(title)
                        .setSummaryText(body);
            } else {
                new NotificationCompat.BigTextStyle(notificationBuilder).bigText(body).setBigContentTitle(title);
            }
        } else {
            new NotificationCompat.BigTextStyle(notificationBuilder).bigText(body).setBigContentTitle(title);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!Preferences.getChatAlarm(threadKey)) {
                NotificationChannel channel = new NotificationChannel(channelName, "chatting", NotificationManager.IMPORTANCE_LOW);
                channel.setSound(pushSound, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build());
                channel.setShowBadge(true);
                notificationManager.createNotificationChannel(channel);
            } else {
                NotificationChannel channel = new NotificationChannel(channelName, "chatting", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setSound(pushSound, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build());
                channel.setShowBadge(true);
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Since threadKey is "" here, the notification is posted under id 0 and replaces any
        // earlier generic or threadless notification.
        if (!threadKey.equals("")) {
            notificationManager.notify(threadKey, 0, notificationBuilder.build());
        } else {
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
