/*
 * Runs one side of a WebRTC audio or video call on a full screen with the back key disabled.
 * initView reads the call extras and starts the friend-name lookup, the caller's ringback tone,
 * the signaling connection and the cancel receiver. XWebRtcClient delegate callbacks drive the
 * screen: local and remote streams are bound to the two surface views, a peer connection switches
 * to in-call mode with a running timer, and peer end, peer disconnect, signaling disconnect or a
 * cancel broadcast closes the screen. mIsConnection, set only when the peer connects, decides
 * whether the cancel button ends a live call or posts a cancel request.
 */
package com.landarel.comma.activity.friend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityVideoCallBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.utils.PixelUtil;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.video.rtc.XWebRtcAudioManager;
import com.landarel.comma.video.rtc.XWebRtcClient;
import com.landarel.comma.video.rtc.type.CallType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;

/**
 * Extras under the ARG_ keys are read once in initView, and any missing key falls back to an empty
 * string or false.
 */
public class VideoCallActivity extends BaseActivity<ActivityVideoCallBinding> {
    public static final String ARG_ROOM_ID = "arg_roomId";
    public static final String ARG_OFFER = "arg_offer";
    public static final String ARG_NICKNAME = "arg_nickname";
    public static final String ARG_CALL_TYPE = "arg_callType";
    public static final String ARG_IS_CALLER = "arg_is_caller";

    private FriendViewModel mFriendViewModel;
    private String offer = "";
    private String nickName = "";
    private String roomId = "";
    private String callType = "";
    /**
     * True on the side that placed the call; every ringtone start and stop is gated on it.
     */
    private boolean mIsCaller = false;
    /**
     * Created lazily by startTimer and cancelled and nulled in onDestroy.
     */
    private Timer mTimer = null;
    private Handler mHandler = null;
    private XWebRtcAudioManager audioManager;

    /**
     * False while ringing or connecting and set to true only in onPeerConnected; it switches the
     * cancel button from posting a cancel request to ending the call, and it lets taps on the
     * remote video toggle the controls.
     */
    private boolean mIsConnection = false;

    /**
     * Created when the activity is constructed, so it posts to the main looper; it runs the
     * delayed auto-hide of the call controls.
     */
    private Handler mAnimationHandler = new Handler();
    /**
     * Hides the controls, user info and network label only when they are showing, so a late run
     * after the user already hid them changes nothing.
     */
    private Runnable autoAnimationRunable = () -> {
        if (mBinding.layoutConnectionControll.getVisibility() == View.VISIBLE) {
            mBinding.layoutConnectionControll.setVisibility(View.INVISIBLE);
            mBinding.layoutUserInfo.setVisibility(View.INVISIBLE);
            mBinding.textNetworkInfo.setVisibility(View.INVISIBLE);
        }
    };


    /**
     * Handles the two call-end actions registered in initBroadCastReceiver and closes the screen
     * on the UI thread.
     */
    private BroadcastReceiver mNotifyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VideoCallActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the caller has the ringback player running, so only the caller stops
                    // it.
                    if (mIsCaller) {
                        callWaittingAudioCancel();
                    }
                    try {
                        // mMediaStream is set only after the local stream arrives, so if the
                        // cancel comes first the preview teardown is skipped; any failure inside
                        // still reaches finish().
                        if (mMediaStream != null) {
                            mMediaStream.videoTracks.get(0).removeSink(mBinding.localGlSurfaceView);
                            mBinding.localGlSurfaceView.pauseVideo();
                            mBinding.localGlSurfaceView.clearImage();
                            mBinding.localGlSurfaceView.release();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                }
            });
        }
    };

    /**
     * Serializes the cancel request body in onCancelCall.
     */
    private ObjectMapper objectMapper = new ObjectMapper();
    /**
     * minute and second count up from zero in updateTimer, and totalTime keeps their last
     * formatted value.
     */
    private int minute = 0;
    private int second = 0;
    private String totalTime = "00:00";
    /**
     * Created in connectCall during initView and used by the delegate callbacks, the mute toggles
     * and onDestroy.
     */
    private XWebRtcClient xWebRtcClient;
    /**
     * The local stream, kept so each teardown path can detach the local preview from its first
     * video track.
     */
    private MediaStream mMediaStream;
    /**
     * Plays the looping ringback tone for the caller; callWatingAudioStart configures it and
     * callWaittingAudioCancel stops and releases it.
     */
    private MediaPlayer mPlayer = new MediaPlayer();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_call;
    }

    /**
     * With back disabled, the screen closes only through the cancel button, a cancel broadcast, a
     * cancelled request's reply, or a peer or signaling event.
     */
    @Override
    public void onBackPressed() {
        // Disable Back Key
    }

    /**
     * Extras are read before anything else because connectCall and the cancel button depend on
     * callType and roomId.
     */
    @Override
    protected void initView() {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                offer = getIntent().getExtras().getString(ARG_OFFER, "");
                nickName = getIntent().getExtras().getString(ARG_NICKNAME, "");
                roomId = getIntent().getExtras().getString(ARG_ROOM_ID, "");
                callType = getIntent().getExtras().getString(ARG_CALL_TYPE, "");
                mIsCaller = getIntent().getExtras().getBoolean(ARG_IS_CALLER, false);
            }
        }
        // The observer is attached before the request so the friend-info result is not missed.
        initObserve();
        // The name is looked up by CommaApplication.TO_CALL_USER_XID, not by the nickname extra.
        requestFriendInfo(CommaApplication.TO_CALL_USER_XID);

        // The ringback tone starts before the signaling connection, so the caller hears it while
        // the peer is being reached.
        if (mIsCaller) {
            callWatingAudioStart();
        }


        connectCall();
        initBroadCastReceiver();
        mBinding.tvConnecting.setText(getResources().getString(R.string.text_connecting));

        // Shows a Wi-Fi label for a Wi-Fi connection and an LTE label for any other connected
        // type; with no active network the label keeps its layout visibility, and on an exception
        // it is removed.
        try {
            NetworkInfo networkInfo = getNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    mBinding.textNetworkInfo.setText(getResources().getString(R.string.network_wifi));
                } else {
                    mBinding.textNetworkInfo.setText(getResources().getString(R.string.network_lte));
                }
                mBinding.textNetworkInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mBinding.textNetworkInfo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initializeUIComponent() {

    }

    /**
     * Shows the friend's name once the lookup succeeds; errors leave the name view unchanged.
     */
    private void initObserve() {
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(VideoCallActivity.this);
        mFriendViewModel.getFriendInfo().observe(VideoCallActivity.this, new Observer<Resource<Friend>>() {
            @Override
            public void onChanged(Resource<Friend> resource) {
                if (resource.status == Status.SUCCESS) {
                    // A name from FriendManager takes priority; when it returns empty, the
                    // server-side user_name is shown instead.
                    String convertName = FriendManager.getInstance().searchUserName(resource.data.user_xid);
                    if (!TextUtils.isEmpty(convertName)) {
                        mBinding.tvUserName.setText(convertName);
                    } else {
                        mBinding.tvUserName.setText(resource.data.user_name);
                    }
                } else if (resource.status == Status.ERROR) {
                }
            }
        });
    }

    /**
     * Setting the user id on the view model triggers the load whose result reaches the observer
     * set up in initObserve.
     */
    private void requestFriendInfo(String user_xid) {
        mFriendViewModel.setFriendInfoValue(user_xid);
    }

    /**
     * Registers mNotifyReceiver for the call-cancel and finish-call actions; onDestroy unregisters
     * it.
     */
    private void initBroadCastReceiver() {
        IntentFilter filter;
        filter = new IntentFilter();
        filter.addAction("com.landarel.comma.call_cancel");
        filter.addAction("com.landarel.comma.finish_call");
        // From Android 13 a receiver must state whether it is exported, so it is registered as not
        // exported there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mNotifyReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mNotifyReceiver, filter);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The cancel button and the tap-to-toggle on the remote video depend on mIsConnection.
     */
    @Override
    protected void setUIEventListener() {
        mBinding.btnVideoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once connected, the button detaches the local preview, ends the call through the
                // client and closes the screen.
                if (mIsConnection) {
                    try {
                        if (mMediaStream != null) {
                            mMediaStream.videoTracks.get(0).removeSink(mBinding.localGlSurfaceView);
                            mBinding.localGlSurfaceView.pauseVideo();
                            mBinding.localGlSurfaceView.clearImage();
                            mBinding.localGlSurfaceView.release();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If the preview teardown throws, the catch above still lets the call end
                    // here.
                    xWebRtcClient.endCall();
                    finish();

                } else {
                    // Before the peer connects, the button only posts a cancel request and the
                    // screen closes when it answers; a callType other than "Video" or "Audio"
                    // sends no request and the button does nothing.
                    if (callType.equals("Video")) {
                        onCancelCall(roomId, Preferences.getLoginUserInfo().user_xid, getResources().getString(R.string.call_video_cancel));
                    } else if (callType.equals("Audio")) {
                        onCancelCall(roomId, Preferences.getLoginUserInfo().user_xid, getResources().getString(R.string.call_voice_cancel));
                    }
                }
            }
        });


        // Taps are ignored until the call is connected.
        mBinding.remoteGlSurfaceView.setOnClickListener(v -> {
            if (!mIsConnection) {
                return;
            }
            try {
                // Dropping any pending auto-hide stops it from hiding controls the user just
                // toggled.
                mAnimationHandler.removeCallbacks(autoAnimationRunable);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mBinding.layoutConnectionControll.getVisibility() == View.VISIBLE) {
                mBinding.layoutConnectionControll.setVisibility(View.INVISIBLE);
                mBinding.layoutUserInfo.setVisibility(View.INVISIBLE);
                mBinding.textNetworkInfo.setVisibility(View.INVISIBLE);

            } else {
                mBinding.layoutConnectionControll.setVisibility(View.VISIBLE);
                mBinding.layoutUserInfo.setVisibility(View.VISIBLE);
                mBinding.textNetworkInfo.setVisibility(View.VISIBLE);
                // Controls shown by a tap hide again after 3000 ms unless another tap comes first.
                mAnimationHandler.postDelayed(autoAnimationRunable, 3000);
            }
        });
    }

    /**
     * Builds the client from the call type, room id and the logged-in user's xid, installs the
     * delegate, then connects; the delegate must be set before connect() so no event is missed.
     */
    private void connectCall() {
        // Only the exact value "Video" selects video, and any other value, including an empty
        // extra, starts an audio call.
        CallType call_type = callType.equals("Video") ? CallType.VIDEO : CallType.AUDIO;
        xWebRtcClient = new XWebRtcClient(this, MessageConst.getSignalWsUrl("wss://signal.videochat.example:8443"), call_type, roomId, Preferences.getLoginUserInfo().user_xid);
        xWebRtcClient.setDelegate(new XWebRtcClient.XWebRtcClientDelegate() {
            @Override
            public void onAddStream(boolean isMySelf, String socketID, MediaStream stream) {
                // Delegate callbacks may come off the main thread, so each view change is posted
                // with runOnUiThread.
                if (isMySelf) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Stored so the teardown paths can later remove the sink; the view is
                            // initialised with the client's shared EGL context before a track is
                            // attached.
                            mMediaStream = stream;
                            mBinding.localGlSurfaceView.init(xWebRtcClient.getRootEglBase().getEglBaseContext(), null);
                            if (stream.videoTracks != null && stream.videoTracks.size() > 0) {
                                stream.videoTracks.get(0).addSink(mBinding.localGlSurfaceView);
                            }
                            mBinding.localGlSurfaceView.setMirror(true);
                        }
                    });

                } else {
                    // The remote view is initialised, shown and placed as a media overlay, and its
                    // first video track is attached when present; an audio-only stream leaves the
                    // view without frames.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.remoteGlSurfaceView.init(xWebRtcClient.getRootEglBase().getEglBaseContext(), null);
                            mBinding.remoteGlSurfaceView.setVisibility(View.VISIBLE);
                            mBinding.remoteGlSurfaceView.setZOrderMediaOverlay(true);

                            if (stream.videoTracks != null && stream.videoTracks.size() > 0) {
                                stream.videoTracks.get(0).addSink(mBinding.remoteGlSurfaceView);
                            }
                            mBinding.remoteGlSurfaceView.setMirror(true);
                            mBinding.remoteGlSurfaceView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
                            mBinding.remoteGlSurfaceView.postInvalidate();
                        }
                    });

                }
            }

            @Override
            public void onSignalServerConnected() {

            }

            // A lost signaling connection ends the screen without detaching the local preview the
            // way the peer-end paths do.
            @Override
            public void onSignalServerDisconnect() {
                VideoCallActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mIsCaller) {
                            callWaittingAudioCancel();
                        }
                        finish();
                    }
                });
            }

            @Override
            public void onSignalServerError() {
                VideoCallActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            // Switches the screen to in-call mode: hides the connecting text and controls, shrinks
            // the local preview, stops the ringback tone, starts audio routing and the timer, and
            // schedules the auto-hide.
            @Override
            public void onPeerConnected(String connectionName) {
                VideoCallActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Set first so the cancel button and the remote-view taps use their
                        // connected behaviour from here on.
                        mIsConnection = true;
                        mBinding.tvConnecting.setVisibility(View.INVISIBLE);
                        mBinding.tvTimerSec.setVisibility(View.VISIBLE);
                        mBinding.layoutUserInfo.setVisibility(View.INVISIBLE);
                        mBinding.tvUserName.setVisibility(View.INVISIBLE);
                        mBinding.layoutConnectionControll.setVisibility(View.INVISIBLE);
                        mBinding.textNetworkInfo.setVisibility(View.INVISIBLE);
                        // Shrinks the preview container before the local view is made visible.
                        updateMeVideo();
                        mBinding.localGlSurfaceView.setVisibility(View.VISIBLE);
                        if (mIsCaller) {
                            callWaittingAudioCancel();
                        }

                        // Audio routing starts only after the peer connects, so ringing before
                        // that uses the player's stream alone; device-change events are ignored.
                        audioManager = XWebRtcAudioManager.create(VideoCallActivity.this, true);
                        audioManager.start(new XWebRtcAudioManager.AudioManagerEvents() {
                            @Override
                            public void onAudioDeviceChanged(XWebRtcAudioManager.AudioDevice selectedAudioDevice, Set<XWebRtcAudioManager.AudioDevice> availableAudioDevices) {

                            }
                        });
                        // The first tick arrives one second after the connection, so the display
                        // moves from its starting text to "00:01".
                        startTimer();
                        // Controls hidden above stay hidden, so this run finds them invisible and
                        // changes nothing unless the user has tapped them into view.
                        mAnimationHandler.postDelayed(autoAnimationRunable, 3000);
                    }
                });
            }

            // Uses the same teardown as a peer end: stop the caller's tone, detach and release the
            // local preview, close the screen.
            @Override
            public void onPeerDisconnect(String connectionName) {
                VideoCallActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mIsCaller) {
                            callWaittingAudioCancel();
                        }
                        try {
                            if (mMediaStream != null) {
                                mMediaStream.videoTracks.get(0).removeSink(mBinding.localGlSurfaceView);
                                mBinding.localGlSurfaceView.pauseVideo();
                                mBinding.localGlSurfaceView.clearImage();
                                mBinding.localGlSurfaceView.release();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                });
            }

            // Any failure while releasing the preview is logged and the screen still closes.
            @Override
            public void onPeerEnded(String peerId) {

                VideoCallActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mIsCaller) {
                            callWaittingAudioCancel();
                        }
                        try {
                            if (mMediaStream != null) {
                                mMediaStream.videoTracks.get(0).removeSink(mBinding.localGlSurfaceView);
                                mBinding.localGlSurfaceView.pauseVideo();
                                mBinding.localGlSurfaceView.clearImage();
                                mBinding.localGlSurfaceView.release();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                });
            }

            @Override
            public void onPeerError(String connectionName, String str) {
                VideoCallActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        xWebRtcClient.connect();
    }

    /**
     * Moves the local preview to a 110 by 200 dp box at the top right, 42 dp from the top and 16
     * dp from the right edge, leaving the remote video as the main view.
     */
    private void updateMeVideo() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = PixelUtil.dpToPx(110);
        params.height = PixelUtil.dpToPx(200);
        params.topMargin = PixelUtil.dpToPx(42);
        params.rightMargin = PixelUtil.dpToPx(16);
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        mBinding.layoutMeVideo.setLayoutParams(params);
    }


    /**
     * Cleanup runs on every exit path, so each step checks for objects that may never have been
     * created, for example when the call ended before the peer connected.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Can run after a peer-end path has already stopped and released the player; stop() on a
        // released player throws, and callWaittingAudioCancel catches and logs it.
        if (mIsCaller) {
            callWaittingAudioCancel();
        }
        if (mNotifyReceiver != null) {
            unregisterReceiver(mNotifyReceiver);
        }

        // The call is ended and the audio stopped before the signaling client is disconnected at
        // the end.
        if (xWebRtcClient != null)
            xWebRtcClient.endCall();
        if (audioManager != null)
            audioManager.stop();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if (xWebRtcClient != null)
            xWebRtcClient.disconnect();
        // The remote view is released even if it was never initialised, because no remote stream
        // arrived.
        mBinding.remoteGlSurfaceView.release();
    }

    /**
     * Must be called on the main thread, as from onPeerConnected, so the lazily created Handler
     * posts ticks back to the main looper.
     */
    private void startTimer() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        if (mTimer == null) {
            // A daemon timer thread, so it does not keep the process alive; ticks start after 1000
            // ms and repeat every 1000 ms.
            mTimer = new Timer(true);
        }
        mTimer.schedule(new TimerTask() {
            public void run() {
                mHandler.post(new Runnable() {
                    public void run() {
                        updateTimer();
                    }
                });
            }
        }, 1000, 1000);
    }

    /**
     * Flips the clicked view's selected state to mirror the mute state, then inverts the client's
     * video mute; without a client only the view changes.
     */
    public void toggleVideoMute(View view) {
        view.setSelected(!view.isSelected());
        if (xWebRtcClient != null) {
            xWebRtcClient.setVideoMute(!xWebRtcClient.isVideoMute());
        }
    }

    /**
     * Same toggle as toggleVideoMute, applied to the microphone.
     */
    public void toggleAudioMute(View view) {
        view.setSelected(!view.isSelected());
        if (xWebRtcClient != null) {
            xWebRtcClient.setAudioMute(!xWebRtcClient.isAudioMute());
        }
    }

    /**
     * Posts the room id, member id and a localized message as JSON to the signal API's
     * /call/cancel endpoint, then closes the screen whether the request succeeds or fails.
     */
    public void onCancelCall(String roomId, String memberId, String message) {
        // A new Volley queue is created on every call.
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = MessageConst.getSignalApiHost() + "/call/cancel";

        // Success and error both just finish(); the response body is not read.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VideoCallActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VideoCallActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }) {
            // Builds a JSON object such as {"roomId":"r1","memberId":"u1","message":"..."},
            // encoded as UTF-8 bytes.
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    Map<String, Object> param = new HashMap<String, Object>() {
                        {
                            put("roomId", roomId);
                            put("memberId", memberId);
                            put("message", message);
                        }
                    };
                    String mImageString = objectMapper.writeValueAsString(param);
                    byte[] body = mImageString.getBytes("UTF-8");
                    return body;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only when serialization fails, in which case Volley sends the POST with
                // no body.
                return null;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        queue.add(request);
    }

    /**
     * Runs once a second from the timer and formats elapsed time as two-digit minutes and seconds,
     * carrying seconds into minutes.
     */
    private void updateTimer() {
        second += 1;
        // Example: at 00:59 the next tick makes second 60, which rolls to 0 and adds a minute,
        // giving "01:00".
        if (second >= 60) {
            second = 0;
            minute += 1;
        }
        // Minutes are zero-padded below 10 only and are not wrapped into hours, so the count goes
        // "09", "10" up to "99" and then "100".
        if (minute < 10) {
            totalTime = "0" + minute;
        } else {
            totalTime = minute + "";
        }
        if (second < 10) {
            totalTime += ":0" + second;
        } else {
            totalTime += ":" + second;
        }
        // Already on the main thread via mHandler, so this runs at once; the text reads totalTime,
        // which the next tick replaces.
        VideoCallActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.tvTimerSec.setText(totalTime);
            }
        });

    }

    /**
     * Plays the default ringtone on a loop through the voice-call stream; on an IOException the
     * caller simply hears nothing.
     */
    private void callWatingAudioStart() {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

        try {
            mPlayer.setDataSource(this, uri);
            // The stream type is set before prepare(), which MediaPlayer requires for the setting
            // to apply.
            mPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mPlayer.setLooping(true);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The player cannot be restarted after release(), so the tone can be played only once per
     * screen.
     */
    private void callWaittingAudioCancel() {
        try {
            mPlayer.stop();
            mPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no network is active, which initView handles by leaving the label's
     * visibility unchanged.
     */
    private NetworkInfo getNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
