/*
 * Keeps the device awake during a call, shows an ongoing call notification, and offers helpers to
 * cancel a call on the signalling server and to count elapsed call time. onCreate acquires a Wi-Fi
 * lock and a partial wake lock, then builds the notification and, on Android O and later, promotes
 * the service to the foreground. onDestroy releases whichever locks are still held. The
 * notification builder and its custom RemoteViews are kept in fields so updateNotification can
 * change the text later. onCancelCall posts a JSON body, and startTimer drives updateTimer once a
 * second to build an mm:ss string.
 */
package com.landarel.comma.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.landarel.comma.R;
import com.landarel.comma.activity.intro.SplashActivity;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.video.rtc.XWebRtcAudioManager;
import com.landarel.comma.video.rtc.XWebRtcClient;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class CallService extends Service {



    public static final String SERVICE_CALL = "";
    public static final String SERVICE_ACCEPT = "";
    public static final String SERVICE_CALL_CANCEL = "";
    public static final String SERVICE_CALL_DENIED = "";
    public static final String ARG_ROOM_ID = "arg_roomId";
    public static final String ARG_OFFER = "arg_offer";
    public static final String ARG_NICKNAME = "arg_nickname";
    public static final String ARG_CALL_TYPE = "arg_callType";
    public static final String ARG_IS_CALLER = "arg_is_caller";

    private String mCallType = "";
    private Timer mTimer = null;
    private Handler mHandler = null;

    /**
     * These notification fields are filled by setupNotification, so updateNotification must run
     * only after onCreate.
     */
    public NotificationManager mNotificationManager;
    public Notification mNotification;
    public NotificationCompat.Builder mBuilder;
    private static final int NOTIFICATION_ID = 100;

    private String offer = "";
    private String nickName = "";
    private String roomId = "";
    private String callType = "";
    private boolean mIsCaller = false;

    private ObjectMapper objectMapper = new ObjectMapper();

    private WifiManager.WifiLock mWifiLock;
    private PowerManager.WakeLock mWakeLock;

    private static final String TAG_WIFI_LOCK = "CommaCallerWifiLock";
    private static final String TAG_WAKE_LOCK = "CommaCallerWakeLock";

    private XWebRtcAudioManager audioManager;
    private XWebRtcClient xWebRtcClient;

    private int minute = 0;
    private int second = 0;
    private String totalTime = "00:00";

    /**
     * Call state values; mCallStatus holds one of them.
     */
    public enum CallStatus {WAITTING, CONNECTTING};
    private CallStatus mCallStatus;

    @Override
    public void onCreate() {
        super.onCreate();
        // The locks are taken first so the device stays awake while the notification is being
        // shown.
        setupLockManager();
        setupNotification();
    }

    @Override
    public void onDestroy() {
        // Each lock is released once and only if still held; the Wi-Fi lock is reference counted,
        // so this single release matches the single acquire in setupLockManager.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        if (mWifiLock != null && mWifiLock.isHeld()) {
            mWifiLock.release();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private void setupNotification() {
        Intent notificationIntent = new Intent();
        PendingIntent contentIntent = PendingIntent.getBroadcast(this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.comma_call_notification);
        remoteView.setTextViewText(R.id.notification_title,
                getString(R.string.app_name));

        // The text line is set only when mCallType is exactly Video or Audio; any other value
        // leaves the layout's default text.
        if (mCallType.equals("Video")) {
            remoteView.setTextViewText(R.id.notification_text, "영상통화 연결중입니다.");
        } else if (mCallType.equals("Audio")) {
            remoteView.setTextViewText(R.id.notification_text, "음성통화 연결중입니다.");
        }

        // No channel is passed to the builder; on Android O and later the channel id is set
        // separately just below.
        mBuilder = new NotificationCompat.Builder(this, null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId("comma_call_channel");
        }

        mNotification = mBuilder
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setCustomContentView(remoteView)
                                .setAutoCancel(false)
                                .setWhen(0)
                                .setOngoing(true)
                                .setOnlyAlertOnce(true)   //노티 업데이트 시 최초 1회만 알림
                                .build();

        // This content intent opens SplashActivity. It is added after mNotification was built, so
        // it only applies to notifications built later, such as the ones from updateNotification.
        PendingIntent intent = PendingIntent.getActivity(this, 0,
                new Intent(this, SplashActivity.class), 0);

        mBuilder.setContentIntent(intent);

        mNotificationManager.notify(NOTIFICATION_ID, mNotification);

        // Before Android O the notification is only posted, and the service is not made
        // foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, mNotification);
        }
    }

    private void updateNotification(String msg) {
        // Edits the RemoteViews already held by the builder and rebuilds; reposting under the same
        // id replaces the current notification.
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;

        mBuilder.getContentView().setTextViewText(R.id.notification_title,
                getString(R.string.app_name));
        mBuilder.getContentView().setTextViewText(R.id.notification_text, msg);

        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    private void setupLockManager() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mWifiLock = wifiManager.createWifiLock(TAG_WIFI_LOCK);
        // Because the lock is reference counted, each acquire needs its own release before the
        // lock is freed.
        mWifiLock.setReferenceCounted(true);
        mWifiLock.acquire();

        PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen may turn off; it is held with
        // no timeout until onDestroy.
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG_WAKE_LOCK);
        mWakeLock.acquire();
    }

    public void onCancelCall(String roomId, String memberId, String message) {
        // A new Volley queue is built for every cancel request.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String url = MessageConst.getSignalApiHost() + "/call/cancel";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("@@@@@@TAG", "cancel call sucess");

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // Serializes the three method arguments, not the same-named fields, into a
                    // JSON object; if serialization fails, the stack trace is printed and null is
                    // returned as the body.
                    String postData = objectMapper.writeValueAsString(new HashMap<String, Object>() {
                        {
                            put("roomId", roomId);
                            put("memberId", memberId);
                            put("message", message);
                        }
                    });
                    return postData.getBytes("UTF-8");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        requestQueue.add(stringRequest);
    }

    private void startTimer() {
        // The handler and timer are created lazily, and each call schedules another task on the
        // same timer.
        if (mHandler == null) {
            mHandler = new Handler();
        }

        if (mTimer == null) {
            mTimer = new Timer(true);
        }

        // The first tick comes after one second and then every second. The tick runs on a daemon
        // timer thread and posts updateTimer to the handler, so the counters change on the
        // handler's thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateTimer();
                    }
                });
            }

        }, 1000L, 1000L);
    }

    /**
     * Advances one second and rebuilds totalTime as two-digit minutes and seconds. For example, 9
     * minutes 59 seconds ticks to second 60, which rolls over to 10 minutes 0 seconds and gives
     * "10:00". Minutes are not capped, so 100 minutes shows three digits.
     */
    private void updateTimer() {
        second ++;
        if (second >= 60) {
            second = 0;
            minute++;
        }
        if (minute < 10) {
            totalTime = "0"+minute;
        } else {
            totalTime = ""+minute;
        }

        if (second < 10) {
            totalTime += ":0"+second;
        } else {
            totalTime += ":"+second;
        }


    }
}
