/*
 * Shows an incoming call screen that rings and vibrates until the user accepts or rejects, or
 * until a cancel broadcast arrives. A static starter puts the offer id, room id, call type and a
 * chat-room flag into the intent. initView reads those extras and starts the vibrator. It then
 * registers the cancel receiver, asks the friend view model for the caller's profile, starts the
 * looping ringtone, and starts the camera preview for "Video" calls. Accepting first checks camera
 * and microphone permissions, then either returns the call details as an activity result or opens
 * a call screen. Rejecting posts a JSON denial to the signal server.
 */
package com.landarel.comma.activity.friend;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityCallWaitBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.video.rtc.type.CallType;

import java.io.IOException;
import java.util.HashMap;

public class CallWaitingActivity extends BaseActivity<ActivityCallWaitBinding> {

    private static final String ARG_OFFER_XID = "arg_offer_xid";
    private static final String ARG_ROOM_ID = "arg_room_id";
    private static final String ARG_CALL_TYPE = "arg_call_type";
    private static final String ARG_IS_CHAT_ROOM = "arg_is_chat_room";
    /**
     * Matched in onRequestPermissionsResult so that accepting resumes after the permission dialog.
     */
    private static final int CALL_PERMISSION_REQUEST_CODE = 0x07d0;

    private ObjectMapper objectMapper = new ObjectMapper();
    /**
     * Set by onOfferReject from mCallType; it starts as the video value.
     */
    private String callType = CallType.VIDEO.getValue();
    private boolean mIsChatRoom = false;

    /**
     * Prepared in initializeUIComponent, then stopped and released on accept, reject, the cancel
     * broadcast and destroy.
     */
    private MediaPlayer mPlayer = new MediaPlayer();
    private Vibrator mVibrator;
    /**
     * Off/on durations in milliseconds, passed with repeat index 0 so the pattern loops until
     * cancel is called.
     */
    private long[] mVibratorPattern = {500, 500, 500, 500, 500};

    private String mRequestOfferXid;
    private String mCallType;
    private String mRoomId;

    private FriendViewModel mFriendViewModel;
    private SurfaceHolder mPreviewHolder = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_wait;
    }

    /**
     * set up call request activity for a chat room
     */
    public static void startActivity(final Context context, final String offerXid, final String roomId, final String callType, int request) {
        // Started for a result, so the caller gets the accept details from setResult in
        // goVoiceOrVideo; the context must be an Activity or the cast throws.
        Intent intent = new Intent(context, CallWaitingActivity.class);
        intent.putExtra(ARG_OFFER_XID, offerXid);
        intent.putExtra(ARG_ROOM_ID, roomId);
        intent.putExtra(ARG_CALL_TYPE, callType);
        intent.putExtra(ARG_IS_CHAT_ROOM, true);
        ((Activity) context).startActivityForResult(intent, request);
    }

    /**
     * set up call request activity
     */
    public static void startActivity(final Context context, final String offerXid, final String roomId, final String callType) {
        // NEW_TASK lets a non-activity context start this screen; with the chat-room flag false,
        // accepting opens the call screen itself.
        Intent intent = new Intent(context, CallWaitingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_OFFER_XID, offerXid);
        intent.putExtra(ARG_ROOM_ID, roomId);
        intent.putExtra(ARG_CALL_TYPE, callType);
        intent.putExtra(ARG_IS_CHAT_ROOM, false);
        context.startActivity(intent);
    }

    /**
     * Builds the same intent as the four-argument startActivity.
     */
    public static void startActivityNewTask(final Context context, final String offerXid, final String roomId, final String callType) {
        Intent intent = new Intent(context, CallWaitingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_OFFER_XID, offerXid);
        intent.putExtra(ARG_ROOM_ID, roomId);
        intent.putExtra(ARG_CALL_TYPE, callType);
        intent.putExtra(ARG_IS_CHAT_ROOM, false);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Extras must be present, as the static starters provide; a missing string reads as empty,
        // and an empty call type is handled as voice.
        mRequestOfferXid = getIntent().getExtras().getString(ARG_OFFER_XID, "");
        mRoomId = getIntent().getExtras().getString(ARG_ROOM_ID, "");
        mCallType = getIntent().getExtras().getString(ARG_CALL_TYPE, "");
        mIsChatRoom = getIntent().getExtras().getBoolean(ARG_IS_CHAT_ROOM, false);

        // make vibrator settings
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        mVibrator.vibrate(mVibratorPattern, 0);

        initBroadCastReceiver();
        // Must run before requestFriendInfo, which uses the view model created here.
        initObserve();
        // The caller's id comes from the application-wide TO_CALL_USER_XID, not from the intent
        // extras.
        requestFriendInfo(CommaApplication.TO_CALL_USER_XID);
        initializeUIComponent();
        
        // Only the exact string "Video" starts the camera preview; any other type, including an
        // empty one, hides it.
        if ("Video".equals(mCallType)) {
            try {
                mPreviewHolder = mBinding.cameraPreview.getHolder();
                mPreviewHolder.addCallback(mBinding.cameraPreview);
                mPreviewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                mBinding.cameraPreview.startCameraPreView();
                mBinding.tvUserName.setTextColor(Color.WHITE);
            } catch (Exception e) {
                // A preview failure is only logged, and the ringing screen stays up.
                e.printStackTrace();
            }
            
        } else {
            mBinding.cameraPreview.setVisibility(View.INVISIBLE);
        }
    }

    private void initObserve() {
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);
        // Runs on each new Resource; only SUCCESS updates the photo and name, so on ERROR the
        // layout defaults stay shown.
        mFriendViewModel.getFriendInfo().observe(this, new Observer<Resource<Friend>>() {
            @Override
            public void onChanged(Resource<Friend> resource) {
                if (resource.status == Status.SUCCESS) {

                    String mProfileImageUrl = resource.data.user_profile_img_url;
                    // An empty URL falls back to the bundled user icon.
                    if (!TextUtils.isEmpty(mProfileImageUrl)) {
                        Glide.with(CallWaitingActivity.this)
                                .load(mProfileImageUrl)
                                .placeholder(R.drawable.icon_user)
                                .centerCrop().into(mBinding.ivThumb);
                    } else {
                        Glide.with(CallWaitingActivity.this)
                                .load(R.drawable.icon_user).placeholder(R.drawable.icon_user)
                                .centerCrop().into(mBinding.ivThumb);
                    }

                    // A name found by FriendManager wins over the server's user_name; the name
                    // shown here is what goVoiceOrVideo passes on as the caller's name.
                    String searchedName = FriendManager.getInstance().searchUserName(resource.data.user_xid);
                    if (!TextUtils.isEmpty(searchedName)) {
                        mBinding.tvUserName.setText(searchedName);
                    } else {
                        mBinding.tvUserName.setText(resource.data.user_name);
                    }

                } else if (resource.status == Status.ERROR) {

                }
            }
        });
    }

    private void requestFriendInfo(String userXid) {
        mFriendViewModel.setFriendInfoValue(userXid);
    }

    private void initBroadCastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.landarel.comma.call_cancel");
        // From API 33 the receiver is registered as not exported, so only this app's own
        // broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mNotifyReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mNotifyReceiver, intentFilter);
        }
    }

    private BroadcastReceiver mNotifyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Player errors are caught so that finish still runs on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mPlayer.stop();
                        mPlayer.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null only if destroy comes before initView has set it.
        if (mVibrator != null) {
            mVibrator.cancel();
        }

        try {
            mPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPlayer.release();

        // Unregisters the receiver added in initBroadCastReceiver.
        if (mNotifyReceiver != null) {
            unregisterReceiver(mNotifyReceiver);
        }
    }

    /**
     * Back is ignored, so the user leaves through accept, reject or the cancel broadcast.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either permission is missing, the system dialog is shown and accepting
                // resumes in onRequestPermissionsResult; voice calls also ask for the camera.
                if (PermissionUtils.haveToRequestPermission(CallWaitingActivity.this, CALL_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(CallWaitingActivity.this, CALL_PERMISSIONS, CALL_PERMISSION_REQUEST_CODE);
                } else {
                    goVoiceOrVideo();
                }
            }
        });
        mBinding.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mPlayer.stop();
                    mPlayer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The rejection text depends on the call type; the screen finishes only after the
                // server answers or fails.
                mVibrator.cancel();

                String msgContent;
                if (mCallType.equals("Video")) {
                    msgContent = getString(R.string.call_video_reject);
                } else {
                    msgContent = getString(R.string.call_voice_reject);
                }
                // Sends the logged-in user's id as the member declining the call.
                onOfferReject(mRoomId, Preferences.getLoginUserInfo().user_xid, msgContent);
            }
        });
    }

    @Override
    protected void initializeUIComponent() {

        // Plays the device's default ringtone on the ring stream, looping until stopped; prepare
        // runs synchronously on the UI thread.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        try {
            mPlayer.setDataSource(CallWaitingActivity.this, notification);
            mPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            mPlayer.setLooping(true);
            mPlayer.prepare();
        } catch (IOException e) {
            // A setup failure is only logged, and start is still called.
            e.printStackTrace();
        }
        mPlayer.start();
    }

    private void goVoiceOrVideo() {
        try {
            mPlayer.stop();
            mPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mVibrator.cancel();
        // In a chat room the details return to the activity that started this one for a result;
        // otherwise a new call screen opens.
        if (mIsChatRoom) { // in chat room
            Intent intent = new Intent();
            intent.putExtra("result", "accept");
            intent.putExtra("offerId", mRequestOfferXid);
            intent.putExtra("offerName", mBinding.tvUserName.getText().toString());
            intent.putExtra("roomId", mRoomId);
            intent.putExtra("callType", mCallType);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // Only the exact string "Video" opens the video screen; anything else opens the voice
            // screen.
            if (mCallType.equals("Video")) {
                Navigator.goVideoCall(CallWaitingActivity.this, mRequestOfferXid, mBinding.tvUserName.getText().toString(), mRoomId, mCallType, false);
                finish();
            } else { // Voice
                Navigator.goVoiceCall(CallWaitingActivity.this, mRequestOfferXid, mBinding.tvUserName.getText().toString(), mRoomId, mCallType, false);
                finish();
            }
        }
    }

    /**
     * Sends the denial through a new Volley queue and finishes on either outcome, so a network
     * failure still dismisses the screen.
     */
    public void onOfferReject(String roomId, String memberId, String message) {
        if (mCallType.equals("Video")) {
            callType = CallType.VIDEO.getValue();
        } else {
            callType = CallType.AUDIO.getValue();
        }
        RequestQueue queue = Volley.newRequestQueue(CallWaitingActivity.this);
        String url = MessageConst.getSignalApiHost() + "/call/denied";

        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                finish();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // Jackson serializes the map into a JSON object with the keys roomId, memberId
                    // and message.
                    HashMap<String, Object> param = new HashMap<String, Object>() {{
                        put("roomId", roomId);
                        put("memberId", memberId);
                        put("message", message);
                    }};
                    return objectMapper.writeValueAsString(param).getBytes("UTF-8");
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
        queue.add(request);
    }

    /**
     * Both permissions are required before any call is accepted, whether voice or video.
     */
    private static final String[] CALL_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALL_PERMISSION_REQUEST_CODE) {
            // Goes on only when both permissions are granted; a denial leaves the screen ringing.
            if (PermissionUtils.haveGrantedPermission(this, CALL_PERMISSIONS)) {
                goVoiceOrVideo();
            }
        }
    }
}
