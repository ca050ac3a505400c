/*
 * Runs a single voice call screen. It reads the room, call type and caller flag from the launching
 * intent, opens a WebRTC session through XWebRtcClient, starts XWebRtcAudioManager, and loads the
 * other party's profile through FriendViewModel. Signal-server and peer callbacks, the cancel and
 * finish broadcasts, and the hang-up button all lead to finish(), and onDestroy releases the
 * timer, receiver, ringtone player, call and audio manager. While the caller waits, a looping
 * ringtone plays; once a peer connects it stops and a one-second timer drives the mm:ss
 * elapsed-time label.
 */
package com.landarel.comma.activity.friend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityVoiceCallBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.video.rtc.XWebRtcAudioManager;
import com.landarel.comma.video.rtc.XWebRtcClient;
import com.landarel.comma.video.rtc.type.CallType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.MediaStream;

public class VoiceCallActivity extends BaseActivity<ActivityVoiceCallBinding> {

    /**
     * Set from ARG_IS_CALLER; it decides whether the waiting ringtone is started and whether every
     * exit path stops it.
     */
    private boolean mIsCaller = false;
    private Timer mTimer = null;
    private Handler mHandler = null;

    /**
     * Becomes true only in onPeerConnected, and decides whether hang-up ends a live call or posts
     * a cancel request.
     */
    private boolean mIsConnection = false;
    private FriendViewModel mFriendViewModel;


    /**
     * Registered in initBroadCastReceiver for the call_cancel and finish_call actions; either one
     * stops the caller's ringtone and closes the screen on the UI thread.
     */
    private BroadcastReceiver mNotifyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //콜이 취소 됬을때
                    if(mIsCaller)
                    {
                        callWaittingAudioCancel();
                    }
                    finish();
                }
            });
        }
    };

    /**
     * Extras keys read in initView; a missing string extra becomes an empty string and a missing
     * ARG_IS_CALLER becomes false.
     */
    public static final String ARG_OFFER = "arg_offer";
    public static final String ARG_NICKNAME = "arg_nickname";
    public static final String ARG_ROOM_ID = "arg_roomId";
    public static final String ARG_CALL_TYPE = "arg_callType";
    public static final String ARG_IS_CALLER = "arg_is_caller";

    private String offer;
    private String nickName;
    private String roomId;
    private String callType;
    /**
     * Serializes the JSON body of the cancel request in onCancelCall.
     */
    private ObjectMapper objectMapper = new ObjectMapper();
    private XWebRtcClient xWebRtcClient;
    private XWebRtcAudioManager audioManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_call;
    }

    @Override
    protected void initView() {
        if(getIntent() != null && getIntent().getExtras() != null) {
            if(getIntent() != null && getIntent().getExtras()!= null) {
                offer = getIntent().getExtras().getString(ARG_OFFER, "");
                nickName = getIntent().getExtras().getString(ARG_NICKNAME, "");
                roomId = getIntent().getExtras().getString(ARG_ROOM_ID, "");
                callType = getIntent().getExtras().getString(ARG_CALL_TYPE, "");
                mIsCaller = getIntent().getExtras().getBoolean(ARG_IS_CALLER, false);
            }
        }

        // Must run before requestFriendInfo, because initObserve is where mFriendViewModel is
        // assigned.
        initObserve();

        // The friend is looked up by CommaApplication.TO_CALL_USER_XID, not by any intent extra.
        requestFriendInfo(CommaApplication.TO_CALL_USER_XID);

        connectCall();
        initBroadCastReceiver();

        mBinding.textTimer.setText("연결중...");

        // Only the caller hears the waiting ringtone; the callee just sees the connecting text
        // until a peer connects.
        if (mIsCaller) {
            callWatingAudioStart();
        }

    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgCallOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a peer has connected, hang-up ends the WebRTC call and closes at once;
                // before that, the server is told to cancel and the screen closes when that
                // request answers, whether it succeeds or fails.
                if (mIsConnection) {
                    xWebRtcClient.endCall();
                    finish();
                } else {
                    onCancelCall(roomId, Preferences.getLoginUserInfo().user_xid, getResources().getString(R.string.call_voice_cancel));
                }


            }
        });
    }


    /**
     * Left empty so the back key has no effect; the screen closes only through hang-up, a client
     * callback or a broadcast.
     */
    @Override
    public void onBackPressed() {
    }

    private void initObserve() {
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);

        // On SUCCESS, loads the profile image, or the icon_user drawable when the URL is empty,
        // and shows the name from FriendManager.searchUserName in preference to the server's
        // user_name; ERROR changes nothing on screen.
        mFriendViewModel.getFriendInfo().observe(this, new Observer<Resource<Friend>>() {
            @Override
            public void onChanged(Resource<Friend> friendResource) {
                if (friendResource.status == Status.SUCCESS) {
                    String profileImage = friendResource.data.user_profile_img_url;
                    if (!TextUtils.isEmpty(profileImage)) {
                        Glide.with(VoiceCallActivity.this).load(profileImage).placeholder(R.drawable.icon_user).centerCrop().into(mBinding.imgThumb);
                    } else {
                        Glide.with(VoiceCallActivity.this).load(R.drawable.icon_user).placeholder(R.drawable.icon_user).centerCrop().into(mBinding.imgThumb);
                    }

                    String nicikNm = FriendManager.getInstance().searchUserName(friendResource.data.user_xid);
                    if (!TextUtils.isEmpty(nicikNm)) {

                        mBinding.textName.setText(nicikNm);
                    } else {

                        mBinding.textName.setText(friendResource.data.user_name);
                    }

                } else if (friendResource.status == Status.ERROR) {

                }

            }

        });

    }

    /**
     * Starts the view model load; the result reaches the observer registered in initObserve.
     */
    private void requestFriendInfo(String xid) {

        mFriendViewModel.setFriendInfoValue(xid);

    }

    private void initBroadCastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.landarel.comma.call_cancel");
        filter.addAction("com.landarel.comma.finish_call");
        // On API 33 and above the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mNotifyReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mNotifyReceiver, filter);
        }
    }

    /**
     * The last formatted elapsed-time label, rebuilt on each tick by updateTimer.
     */
    private String totalTime = "00:00";

    private void connectCall() {


        // Only the exact string "Video" selects CallType.VIDEO; anything else, including the empty
        // default, falls back to AUDIO.
        CallType callTypeUse = callType.equals("Video") ? CallType.VIDEO : CallType.AUDIO;
        // Joins the room as the logged-in user; the delegate below is set before connect() is
        // called.
        xWebRtcClient = new XWebRtcClient(this, MessageConst.getSignalWsUrl("wss://relay.example:8443"), callTypeUse, roomId, Preferences.getLoginUserInfo().user_xid);

        xWebRtcClient.setDelegate(new XWebRtcClient.XWebRtcClientDelegate() {
            @Override
            public void onSignalServerConnected() {

            }

            @Override
            public void onSignalServerDisconnect() {
                // Delegate callbacks are moved onto the UI thread before they touch the player or
                // call finish().
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mIsCaller)
                        {
                            callWaittingAudioCancel();
                        }
                        finish();
                    }
                });
            }

            @Override
            public void onSignalServerError() {

            }

            @Override
            public void onPeerConnected(String connectClient) {
                // Marks the call as live, stops the caller's ringtone and starts the elapsed-time
                // timer, all on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsConnection = true;
                        if(mIsCaller) {
                            callWaittingAudioCancel();
                        }

                        startTimer();
                    }
                });


            }

            @Override
            public void onPeerDisconnect(String connectClient) {
                // A peer disconnect and a peer end close the screen the same way.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mIsCaller) {
                            callWaittingAudioCancel();
                        }

                        finish();
                    }
                });

            }

            @Override
            public void onPeerEnded(String connectClient) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if(mIsCaller) {
                            callWaittingAudioCancel();
                        }

                        finish();
                    }
                });

            }

            @Override
            public void onPeerError(String debugMessage, String message) {

            }

            @Override
            public void onAddStream(boolean isLocal, String remoteId, MediaStream mediaStream) {

            }
        });
        xWebRtcClient.connect();

        // The audio manager is created after the client connects; device change events are
        // received but ignored.
        audioManager = XWebRtcAudioManager.create(VoiceCallActivity.this, false);
        // Initialize and start the XWebRtcAudioManager.
        audioManager.start(new XWebRtcAudioManager.AudioManagerEvents() {
            // This method will be called each time the number of available audio
            // devices has changed.
            @Override
            public void onAudioDeviceChanged(
                    XWebRtcAudioManager.AudioDevice selectedAudioDevice, Set<XWebRtcAudioManager.AudioDevice> availableAudioDevices) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The timer is cancelled and pending handler posts are dropped first, so no later tick
        // writes to the binding of a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if(mIsCaller)
        {
           callWaittingAudioCancel();
        }

        if (mNotifyReceiver != null) {
            unregisterReceiver(mNotifyReceiver);
        }

        // The call is ended before the audio manager stops, and the signal connection is dropped
        // last.
        if(xWebRtcClient != null)
        {
            xWebRtcClient.endCall();
        }

        if (audioManager != null) {
            audioManager.stop();
        }

        if(xWebRtcClient != null)
        {
            xWebRtcClient.disconnect();
        }

    }


    /**
     * Posts a JSON cancel to the signal API host plus "/call/cancel" on a new Volley queue; both
     * the response and the error listener finish the activity.
     */
    public void onCancelCall(String roomId, String memberId, String message) {
        final RequestQueue queue = Volley.newRequestQueue(this);
        String baseUrl = MessageConst.getSignalApiHost();
        String url = baseUrl + "/call/cancel";

        StringRequest postRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {

                try {

                    // For roomId "r1", memberId "u1" and a message m, this yields an object with
                    // keys roomId, memberId and message; HashMap does not fix the key order.
                    String bodyStr = objectMapper.writeValueAsString(new HashMap<String, Object>() {
                        {
                            put("roomId", roomId);
                            put("memberId", memberId);
                            put("message", message);

                        }
                    });
                    // Encoded as UTF-8 to match the charset declared in getBodyContentType.
                    byte[] body = bodyStr.getBytes("UTF-8");
                    return body;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        queue.add(postRequest);

    }

    private void startTimer()
    {
        // No-argument Handler binds to the current thread's looper; startTimer is reached from
        // onPeerConnected's runOnUiThread, so ticks run on the UI thread.
        if(mHandler == null)
        {
            mHandler = new Handler();
        }

        if(mTimer == null)
        {
            // A daemon timer thread fires after a 1000 ms delay and then every 1000 ms; each tick
            // only posts updateTimer to mHandler.
            mTimer = new Timer(true);
        }

        mTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                mHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        updateTimer();
                    }
                });
            }

        }, 1000, 1000);
    }

    /**
     * Elapsed call time since the peer connected, advanced only by updateTimer.
     */
    private int minute = 0;
    private int second = 0;

    /**
     * Adds one second and rolls 60 seconds into a minute, then zero-pads each part: at 0 minutes
     * 59 seconds a tick gives "01:00", and 12 minutes 5 seconds shows "12:05". Minutes are not
     * capped, so 100 minutes shows "100:00".
     */
    private void updateTimer()
    {
        second++;
        if(second >= 60)
        {
            second = 0;
            minute++;
        }

        if(minute < 10)
        {
            totalTime = "0" + minute;
        }
        else
        {
            totalTime =  ""+minute;
        }

        if(second < 10)
        {
            totalTime += ":0"+second;
        }
        else
        {
            totalTime += ":"+second;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.textTimer.setText(totalTime);
            }
        });

    }

    /**
     * One player per activity, created at construction; only callWatingAudioStart prepares it, and
     * callWaittingAudioCancel releases it.
     */
    private MediaPlayer mPlayer = new MediaPlayer();
    // Loops the default ringtone while the caller waits for an answer
    private void callWatingAudioStart()
    {
        try
        {
            // Uses the device's default ringtone as the ringback sound.
            Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

            mPlayer.setDataSource(this, ringUri);
            // Plays on the voice call stream rather than the ringer stream; the stream type is set
            // before prepare().
            mPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mPlayer.setLooping(true);
            // prepare() is synchronous, so the ringtone starts right after it returns; an
            // IOException only prints a stack trace and the call goes on silently.
            mPlayer.prepare();
            mPlayer.start();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases the ringtone player; exceptions from either step are printed and
     * swallowed, since several exit paths can call this in turn.
     */
    private void callWaittingAudioCancel()
    {
        try
        {
            mPlayer.stop();
            mPlayer.release();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
