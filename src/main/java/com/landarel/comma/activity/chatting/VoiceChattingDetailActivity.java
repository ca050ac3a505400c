/*
 * Runs a turn-taking voice chat room: a tap on the record button asks the thread socket for the
 * floor, speech is turned into text by the platform recognizer, translated when the room's self
 * and target language codes differ, and sent as a text message, while text from others can be
 * translated and read aloud with text-to-speech. Message history is fetched over HTTP and stored
 * through MessageThreadManager, then threadStart opens a ThreadController socket whose events go
 * to threadEventListener and threadCallEventListener. RecyclerViewAdapter draws the stored
 * messages plus one extra row for the current speaker. Shared fields such as mSpeakerXid,
 * mNextSpeakerXid, mAmISpeaking and mRecognizerStarted link the click handlers, the recognizer
 * callbacks and the timed Runnables posted on mHandler. Other parts handle picking and uploading
 * images, video, files and contacts, link previews, calls and a first-run usage guide.
 */
package com.landarel.comma.activity.chatting;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.landarel.comma.ChatManager;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.friend.CallWaitingActivity;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.data.Emoji;
import com.landarel.comma.data.User;
import com.landarel.comma.data.openchat.OpenChatAliasData;
import com.landarel.comma.databinding.ActivityVoiceChattingDetailBinding;
import com.landarel.comma.lifecycle.ChatViewModel;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.listener.OnItemClickListener;
import com.landarel.comma.message.api.chat.MessageImageApi;
import com.landarel.comma.message.manager.MessageDecode;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.CallData;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.message.model.SenderInfo;
import com.landarel.comma.message.model.SessionData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.network.response.GoogleTranslateResponse;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.video.rtc.type.CallType;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.Manifest;
import android.bluetooth.BluetoothProfile;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.network.response.LanguageSettingResponse;
import com.landarel.comma.network.response.VoiceChatBaseResponse;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.utils.Navigator;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.provider.MediaStore;
import android.util.Log;
import com.landarel.comma.data.FileInfoModel;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ThreadMembersApi;
import com.landarel.comma.message.api.chat.ThreadsMessageV2Api;
import com.landarel.comma.message.manager.MessageThreadManager;
import com.landarel.comma.message.model.ChannelData;
import com.landarel.comma.message.model.ThreadWithChannel;
import com.landarel.comma.network.request.GoogleTranslateRequest;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.FileUtils;
import com.landarel.comma.utils.Glide4Engine;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.view.EmojiTabLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import kr.co.welsalor.base.api.ApiBase;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.widget.RelativeLayout;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.landarel.comma.ChatController;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.message.api.chat.ChatThreadOutApiApi;
import com.landarel.comma.utils.PixelUtil;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import androidx.core.content.FileProvider;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.landarel.comma.custom.SelectAlertDialog;
import com.landarel.comma.data.TranslationData;
import com.landarel.comma.message.api.chat.DeleteMessageApi;
import com.landarel.comma.message.api.chat.TalkThreadInfoApi;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.network.response.VoiceChatLinkResponse;
import com.landarel.comma.network.response.VoiceChatStatusResponse;
import com.landarel.comma.service.DownloadIntentService;
import com.landarel.comma.service.FileCacheTask;
import com.landarel.comma.video.model.CallRoomInfo;
import java.util.HashMap;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.guide.VoiceGuideItem;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import com.landarel.comma.activity.friend.PhotoViewerActivity;
import com.landarel.comma.data.Smember;
import com.landarel.comma.data.SystemMessage;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.utils.DateUtils;
import com.landarel.comma.utils.Regex;
import com.landarel.comma.utils.Utils;
import java.io.InputStream;

/**
 * Views are reached through mBinding of the generated binding type, and the layout comes from
 * getLayoutId; initView, setUIEventListener and initializeUIComponent are overrides of
 * BaseActivity hooks, and initView itself calls initializeUIComponent.
 */
public class VoiceChattingDetailActivity extends BaseActivity<ActivityVoiceChattingDetailBinding> {
        /**
         * Intent extra keys read by initView. A caller that supplies CALLER, CALLEE and CALL_TYPE,
         * all non-empty, puts the room into call-lock mode through mCallLock; missing keys fall
         * back to empty strings or false.
         */
        public static final String CHAT_TITLE = "chat_title";
        public static final String CHAT_THREAD_KEY = "chat_thread_key";
        public static final String CHAT_AD_FLAG = "chat_ad_flag";
        public static final String CALL_TYPE = "call_type";
        public static final String CALLER = "caller";
        public static final String CALLEE = "callee";
        public static final String SENDING_MSG = "sending_msg";
        /**
         * Request codes for activities and permissions. onActivityResult and
         * onRequestPermissionsResult compare against the literal numbers (for example 8100 for
         * REQUEST_CODE_PICTURE and 2021 for REQUEST_CODE_PERMISSION), so a new value here also has
         * to be changed in those comparisons and in the calls that pass the literal.
         */
        private static final int CAMERA_PERMISSION = 10000;
        private static final int REQUEST_SPEECH_MSG = 8700;
        /**
         * Message category numbers as sent to ThreadController.sendMessage: text 1, image 2, video
         * 3, file 5, and 7 for the voice-chat text that sendTextMsg sends. getItemViewType maps
         * these categories, not these names, to row layouts.
         */
        private final int MSG_CATEGORY_TEXT = 1;
        private final int MSG_CATEGORY_IMAGE = 2;
        private final int MSG_CATEGORY_VIDEO = 3;
        private final int MSG_CATEGORY_AUDIO = 4;
        private final int MSG_CATEGORY_FILE = 5;
        private final int MSG_CATEGORY_CALL = 6;
        private final int MSG_CATEGORY_VOICE_CHAT = 7;
        private static final int REQUEST_CODE_CAMERA = 8200;
        private static final int REQUEST_CODE_CAMERA_VIDEO = 8201;
        /**
         * Width threshold for chat images; onBindViewHolder uses the literal 700 to choose between
         * getMaxWidthLayoutParms (wider than 700) and getWidthLayoutParms (1 to 700).
         */
        private static final int IMAGE_MAX_WIDTH = 700;
        private static final int REQUEST_CODE_PICTURE = 8100;
        private static final int REQUEST_CODE_PHOTO_CUSTOME = 8101;
        private static final int REQUEST_CODE_MOV = 8300;
        private static final int REQUEST_CODE_CONTACT = 8400;
    // 채팅방 - 파일 추가
        private static final int REQUEST_CODE_FILE = 8600;
        private static final int REQUEST_CODE_STT = 8500;
        private static final int REQUEST_CODE_FRIEND_PROFILE = 6001;
        private static final int REQUEST_CODE_PASS_MESSAGE = 6002;
        private static final int REQUEST_CODE_PASS_LINK_MESSAGE = 6003;
        private static final int REQUEST_CODE_SETTING = 7001;
        private static final int REQUEST_CODE_CALL_WAITTING = 3001;
        private static final int REQUEST_CODE_PREVIEW_IMAGE = 8001;
        private static final int REQUEST_CODE_PREVIEW_VIDEO = 8002;
        private static final int REQUEST_CODE_PERMISSION = 2021;
        /**
         * Speech recognition limits in milliseconds: a turn ends 15000 ms after listening starts,
         * and ends after 5000 ms if the recognizer never reported the start of speech.
         * requestSpeechRecognizer posts the literal 5000 and 15000; only the timer base uses this
         * constant.
         */
        private static final int STT_CANCEL_SPEAKING_TIME_LIMIT = 15000;
        private static final int STT_CANCEL_NONE_SPEAKING_TIME_LIMIT = 5000;
        /**
         * Read from CHAT_AD_FLAG in initView; defaults to false when the extra is absent.
         */
        private boolean isChatAd = false;
        boolean isConnected = false;
        /**
         * Output URI handed to the camera app in requestTakePhotoRequest and
         * requestTakeVideoRequest; the camera writes the captured file there.
         */
        private Uri photoUri;
        /**
         * Photos chosen in the multi-picker (result 8101). uploadSelectPhoto uploads the item at
         * mSelectPhotoIndex, and the list is cleared once the index passes its end or an upload
         * fails.
         */
        private List<Uri> mSelectPhoto;
        private String photFileName;
        /**
         * Headset proxy set when the Bluetooth HEADSET profile service connects and reset to null
         * when it disconnects.
         */
        private BluetoothHeadset mBluetoothHeadset;
        private BluetoothAdapter mBluetoothAdapter;
        /**
         * The first connected headset that accepted startVoiceRecognition; onResults stops voice
         * recognition on it. Stays null when no headset is connected.
         */
        private BluetoothDevice mSelectedDevice;
        private List<BluetoothDevice> mBondedDevices;
        /**
         * The other member of a one-to-one room, found by requestThreadInfo; stays null for group
         * rooms and until that request returns. moveCallOffer and showCallListDialog read its xid.
         */
        private ThreadMember mOhterThreadUser;
        /**
         * Message chosen for forwarding by goPassMessage and used when result 6002 arrives;
         * onActivityResult resets it to null at the end of every result, whatever the request
         * code.
         */
        private MessageData mPassMessageData;
        /**
         * Login user's identity for the socket, built in initializeUIComponent and passed to the
         * ThreadController in threadStart.
         */
        private SessionData mSessionData;
        private LinearLayoutManager mLayoutManager;
        private EmojiRecyclerViewAdapter mEmojiAdapter;
        /**
         * Emoji groups from the view model; the observer clears it on every successful load and
         * refills it, and setupEmojiTab builds one tab per entry.
         */
        private ArrayList<Emoji> mEmojiList = new ArrayList<>();
        /**
         * URL of the emoji chosen for the next message; empty means none. sendTextMsg sends emoji
         * status "2" when it is set and "0" otherwise, then resets it.
         */
        private String mSelectEmojiUrl = "";
        /**
         * Handles call events from the socket: type 1 is an incoming offer that records the caller
         * and opens CallWaitingActivity with request code 3001 for "Audio" or "Video" call types;
         * types 2 and 3 broadcast the finish_call action; any other type or a null event does
         * nothing.
         */
        private final ThreadController.ThreadCallEventListener threadCallEventListener = new ThreadController.ThreadCallEventListener() {
        @Override
        public void onCallEvent(CallData callData) {
            if (callData!=null) {
                if (callData.getType() == 1) {
                    CommaApplication.TO_CALL_USER_XID = callData.getOffer();
                    if (callData.getCallType().equals("Audio")) {
                        CallWaitingActivity.startActivity(VoiceChattingDetailActivity.this, callData.getOffer(), callData.getRoomId(), callData.getCallType(), REQUEST_CODE_CALL_WAITTING);
                    } else if (callData.getCallType().equals("Video")) {
                        CallWaitingActivity.startActivity(VoiceChattingDetailActivity.this, callData.getOffer(), callData.getRoomId(), callData.getCallType(), REQUEST_CODE_CALL_WAITTING);
                    }
                } else if (callData.getType() == 2) {
                    // The finish_call broadcast is sent for type 2 and for type 3 alike; whichever
                    // screen listens for it reacts the same way to both.
                    VoiceChattingDetailActivity.this.sendBroadcast(new Intent("com.landarel.comma.finish_call"));
                } else if (callData.getType() == 3) {
                    VoiceChattingDetailActivity.this.sendBroadcast(new Intent("com.landarel.comma.finish_call"));
                }
            }
        }
    };
        /**
         * Socket event listener built around this activity; getStatus also calls its
         * startToSpeaking and reserved methods to replay the server's floor state.
         */
        final ThreadController.ThreadEventListner threadEventListener = new VoiceChatThreadEventListener(this);
        private String mProfileImgUrl;
        /**
         * Seq of the message whose translation is being written; -1 when none.
         * requestTranslationAndUpdateMsg sets it just before updateTranslaitonMsg and resets it
         * right after.
         */
        int mCurrentTransMsgIdx = -1;
        /**
         * Set to false after each send or upload and to true before a delete or a
         * tap-to-translate.
         */
        boolean mIsListDown = false;
        /**
         * Key of the chat thread, from CHAT_THREAD_KEY, the saved instance state, or
         * onRestoreInstanceState; every server and socket call in this class uses it.
         */
        String mThreadKey;
        String mCaller = "";
        String mCallee = "";
        private String mCallType = "";
        private String mSendingMsg = "";
        /**
         * True when CALLER, CALLEE and CALL_TYPE were all non-empty in the starting intent.
         */
        boolean mCallLock = false;
        /**
         * Routes the MessageImageApi success callback: false sends an image message (category 2);
         * true sends a file message (category 5) when mIsFile is also true, otherwise a video
         * message (category 3). Both flags are reset after every success or failure.
         */
        private boolean mIsVideo = false;
        private String mTitle;
        private SenderInfo mSenderInfo;
        /**
         * The login user's xid, set in initView. Compared with message and speaker xids to tell
         * own items, own floor and own reservation from others'.
         */
        String mMyXid;
        /**
         * Set by isFinish before the thread is disconnected.
         */
        boolean mIsFinishiAction = false;
        /**
         * Raw isDirect value from the thread info, "Y" for a one-to-one room.
         */
        private String mIsDirect = "";
        private MessageImageApi mMessageImageApi;
        /**
         * True while the last list row is fully visible, as worked out by the scroll listener in
         * setUIEventListener.
         */
        boolean mIsLastChatVisible = true;
        private int mLastDataCount = 0;
        /**
         * The user's own and target language codes. initializeUIComponent reads them per room from
         * Preferences, and getLanguageSetting overwrites both from the server on every onResume.
         */
        private String mSelfLangCode = "";
        String mTargetLangCode = "";
        private TranslationViewModel mTranslateModel;
        /**
         * Per-room toggle for showing translated lines, persisted by the side menu button and
         * reloaded in onResume; the adapter reads it on every bind.
         */
        private boolean mIsUseTranslation = false;
        /**
         * Last recognized speech text, kept in a field because the translation callback in
         * onResults reads it after the request returns.
         */
        private String mOriginalText;
        ThreadController mThreadController;
        private ChatViewModel mChatViewModel;
        int mSelectViewPosition = 0;
        /**
         * Width, height and path of the image being uploaded, as strings; all three are reset to
         * "" after a successful upload.
         */
        private String mImageWidth = "";
        private String mImageHeight = "";
        private String mImagePath = "";
        /**
         * File name of the last temp file from createImageFile; the camera results 8200 and 8201
         * rebuild the full path from it with FileCommon.getExternalPath.
         */
        private String mCameraPhotoName;
        /**
         * Path of the rotated, re-encoded JPEG copy made before an upload; it is deleted and reset
         * to "" after a successful upload.
         */
        private String mCameraphotonameTemp = "";
        /**
         * True while a general file (result 8600) is uploading; it makes the success callback send
         * category 5 with mFileName.
         */
        private boolean mIsFile = false;
        private Uri mCameraPhotoUri;
        /**
         * Text-to-speech engine created in initTTSSetting and shut down and nulled in onDestroy.
         */
        TextToSpeech mTtsService = null;
        /**
         * Xid of the member who holds the floor; empty means nobody is speaking. mNextSpeakerXid
         * holds the single reservation for the next turn, empty when none.
         */
        String mSpeakerXid = "";
        String mNextSpeakerXid = "";
        /**
         * Created once when the activity object is built; its listener is attached in initView and
         * it is destroyed in onDestroy.
         */
        private SpeechRecognizer mRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        /**
         * Keeps the bottom bar animations one per state change: showBottomBarUpAnimation runs only
         * while this is false and showBottomBarDownAnimation only while it is true.
         */
        private boolean mIsBottomBarShowing = false;
        /**
         * True from the moment this user asks for the floor until recognition ends, fails or times
         * out.
         */
        boolean mAmISpeaking = false;
        /**
         * Set by onBeginningOfSpeech; the 5-second runnable reads it to tell silence from speech,
         * and that runnable always clears it.
         */
        private boolean mRecognizerStarted = false;
        /**
         * Link chosen in the link dialog for forwarding; result 6003 uses it when the returned
         * intent has no "link" extra, then clears it.
         */
        private String mLongPressLink = "";
        /**
         * Display name of the picked file, taken from its path; the upload success callback falls
         * back to the server's file name when it is empty.
         */
        private String mFileName = "";
        /**
         * When true, disconnectThread leaves the socket running; onPause and exitThread set it
         * before sending the end of this user's turn.
         */
        boolean mIsSendingEndOfSpeaking = false;
        /**
         * Posts the recognition timeouts and retries. initView replaces the instance, and
         * removeCallbacks only removes Runnables posted on the same instance, so all posting has
         * to go through this field after initView.
         */
        Handler mHandler = new Handler();
        /**
         * Registered in initBroadCastReceiver and unregistered in onDestroy; the chat_finish
         * action marks the screen finishing and disconnects the socket.
         */
        private BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.landarel.comma.chat_finish")) {
                isFinish();
            }
        }
    };
        /**
         * Hides the progress overlay for every non-null intent it receives, then shows the result
         * message extra for the success and failure actions; the IMAGE_DOWNLOAD action only hides
         * the overlay.
         */
        private BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // Runs before the action check, so the overlay is hidden whatever the action is.
                mBinding.rlProgress.setVisibility(View.INVISIBLE);  //progress_bar 사라짐
                if (action.equals("com.landarel.comma.IMAGE_DOWNLOAD")) {

                } else if (action.equals("com.landarel.comma.DOWNLOAD_SUCCESS")) {
                    Bundle extras = intent.getExtras();
                    Toast.makeText(context, extras.getString("EXTRA_RESULT_MESSAGE"), Toast.LENGTH_SHORT).show();
                } else if (action.equals("com.landarel.comma.DOWNLOAD_FAILED")) {
                    Bundle extras = intent.getExtras();
                    Toast.makeText(context, extras.getString("EXTRA_RESULT_MESSAGE"), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
        /**
         * List adapter created empty in initView; the socket listener and the toggles refresh it.
         */
        RecyclerViewAdapter mAdapter;
        /**
         * Receives the headset connection and audio state broadcasts registered in initView;
         * unregistered in onDestroy when it was created.
         */
        private HeadsetActionButtonReceiver mBtReceiver;
        /**
         * Silent looping track started in initView; stopped and released in onDestroy.
         */
        private MediaPlayer mMediaPlayer;
        private int voicePagerCurrentPosition = 0;
        /**
         * Hard stop 15 seconds after listening starts: clears both speaking flags, gives the floor
         * back through sendEndOfSpeaker and lowers the bottom bar, whether or not speech was
         * heard.
         */
        private Runnable mCancelSpeakingRecognitionRunnable = () -> {
        mAmISpeaking = false;
        mRecognizerStarted = false;
        sendEndOfSpeaker();
        showBottomBarDownAnimation();
    };
        /**
         * Runs 5 seconds after listening starts. If onBeginningOfSpeech never fired, the turn is
         * ended as in the 15-second runnable; if speech did begin, it only clears
         * mRecognizerStarted and leaves the 15-second limit in force.
         */
        private Runnable mCancelNoneSpeakingRecognitionRunnable = () -> {
        if (!mRecognizerStarted) {
            mAmISpeaking = false;
            sendEndOfSpeaker();
            showBottomBarDownAnimation();
        }
        mRecognizerStarted = false;
    };
        /**
         * Starts listening only once text-to-speech is silent: while the engine is speaking it
         * re-posts itself every 1000 ms, for example a 2.5 s utterance delays the start by three
         * checks. Then it raises the bottom bar, starts recognition, and starts the timer with its
         * base 15 s ahead of now, matching the speaking limit.
         */
        Runnable mDelayRecognitionRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTtsService.isSpeaking()) {
                mHandler.postDelayed(this, 1000);
            } else {
                // requestSpeechRecognizer is only reached from here, so each listening session and
                // its two timeouts begin on this path.
                runOnUiThread(() -> {
                    showBottomBarUpAnimation();
                    requestSpeechRecognizer();
                });
                mBinding.timer.setBase(SystemClock.elapsedRealtime() + STT_CANCEL_SPEAKING_TIME_LIMIT);
                mBinding.timer.setVisibility(View.VISIBLE);
                mBinding.timer.start();
            }
        }
    };
        /**
         * Emoji grid click: the tapped view's tag is the emoji image URL. A non-empty URL becomes
         * the pending emoji and shows the preview; a null or empty tag clears the selection and
         * hides the preview.
         */
        private OnItemClickListener mEmojiListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            final String url = (String) view.getTag();

            if (url != null && !TextUtils.isEmpty(url)) {
                final String imageUrl = url;
                AppContext.getInstance().setImageWithGlide(imageUrl, mBinding.imgEmojiPreview);
                mBinding.layoutEmojiPreview.setVisibility(View.VISIBLE);
                mSelectEmojiUrl = imageUrl;
            } else {
                mSelectEmojiUrl = "";
                mBinding.layoutEmojiPreview.setVisibility(View.GONE);
            }
        }
    };
        /**
         * Emoji tab click: the tab's tag is an Emoji group, and its items replace the contents of
         * the emoji grid.
         */
        private OnItemClickListener mEmojiTabListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            final Emoji emoji = (Emoji) view.getTag();
            if (emoji != null) {
                mEmojiAdapter.setData(emoji.items);
            }
        }
    };
        /**
         * Index into mSelectPhoto of the photo uploading now; -1 when no multi-photo upload is
         * active. The image success callback advances it by one.
         */
        private ArrayList<String> mPhotoPath = new ArrayList<>();
        private int mSelectPhotoIndex = -1;
        /**
         * Set after each successful multi-photo image send and cleared when the queue ends or an
         * upload fails.
         */
        boolean mIsPhotoUpload = false;
        /**
         * Jackson mapper shared by onOfferCall to write the call request body and to read the
         * CallRoomInfo response.
         */
        private ObjectMapper objectMapper = new ObjectMapper();
        /**
         * Call type sent to the signal server and checked by moveCallOffer; onOfferCall overwrites
         * it from mCallType before every request.
         */
        private String callType = CallType.VIDEO.getValue();
    /**
     * The engine package is named explicitly, and the init status callback does nothing, so
     * speechMessage is what sets language, pitch and rate before each utterance.
     */
    private void initTTSSetting() {
        mTtsService = new TextToSpeech(this, status -> {
        }, "com.google.android.tts");
    }
    /**
     * Reads a text aloud in the voice of a language code: the code is looked up in CountryInfo for
     * its voice code, any current utterance is stopped, and QUEUE_FLUSH replaces whatever is
     * queued, so only the newest request is heard.
     */
    final void speechMessage(String text, String targetLangCode) {
        String voiceCode = CountryInfo.getInstance().findCountryInfo(targetLangCode).getVoice_code();
        // A voice code of exactly "vi" is widened to "vi-VN"; other codes are used as looked up.
        if ("vi".equals(voiceCode)) voiceCode = "vi-VN";
        // The one-argument Locale constructor takes the whole voice code as the language part.
        Locale locale = new Locale(voiceCode);
        if (mTtsService.isSpeaking()) {
            mTtsService.stop();
        }
        mTtsService.setLanguage(locale);
        mTtsService.setPitch(1.0f);
        mTtsService.setSpeechRate(1.0f);
        mTtsService.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }
        /**
         * Gives the socket controller a decoder whose preview text is the raw message string,
         * unchanged.
         */
        private MessageDecode newDecode = new MessageDecode() {
        @Override
        public String getPreviewText(String message, int type) {
            return message;
        }
    };
    /**
     * Runs on every return to the screen: clears the app-wide chat pause flag that
     * requestTranslationAndUpdateMsg checks before speaking, removes this room's notification (tag
     * = thread key, id 0), redraws the list, and reloads language settings and the translation
     * toggle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CommaApplication.mChatPause = false;
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(mThreadKey, 0);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        // The server's language settings are fetched again on each resume, so a change made in the
        // settings screen takes effect here without restarting.
        getLanguageSetting();
        mIsUseTranslation = Preferences.getChatRoomUseTranslation(mThreadKey);
    }
    /**
     * Builds the screen in a fixed order: intent extras, a login check that ends the activity
     * early, Bluetooth, text-to-speech, receivers, views and adapter, observers, the upload API
     * and preferences, and only then the thread sync and socket start, which depend on mMyXid,
     * mSessionData and mAdapter.
     */
    @Override
    protected void initView() {
        // Each extra falls back to an empty string or false, so later isEmpty checks cover both
        // missing and blank extras.
        if (getIntent().getExtras() != null) {
            isChatAd = getIntent().getExtras().getBoolean(CHAT_AD_FLAG, false);
            mThreadKey = getIntent().getExtras().getString(CHAT_THREAD_KEY, "");
            mTitle = getIntent().getExtras().getString(CHAT_TITLE, "");
            mCaller = getIntent().getExtras().getString(CALLER, "");
            mCallee = getIntent().getExtras().getString(CALLEE, "");
            mCallType = getIntent().getExtras().getString(CALL_TYPE, "");
            mSendingMsg = getIntent().getExtras().getString(SENDING_MSG, "");
        }
        // Call-lock mode needs all three call extras to be non-empty.
        if (!TextUtils.isEmpty(mCaller) && !TextUtils.isEmpty(mCallee) && !TextUtils.isEmpty(mCallType))
            mCallLock = true;

        // Without a stored login user the activity finishes before any receiver, player or socket
        // is set up; onDestroy's guards cover that early exit.
        User loginUser = Preferences.getLoginUserInfo();
        if (loginUser == null) {
            finish();
            return;
        } else {
            mMyXid = loginUser.user_xid;
        }

        // Replaces the handler made at construction; every later post and removeCallbacks uses
        // this instance.
        mHandler = new Handler();
        initBluetoothSetting();
        initTTSSetting();

        initBroadCastReceiver();

        setupBackground();

        mBinding.textTitle.setText(mTitle);
        mBinding.sideMenu.textThreadName.setText(mTitle);

        // Profile image for the side menu comes from the selected thread's alias; when the alias
        // does not parse, an empty URL lets the default drawable show.
        OpenChatAliasData openChatAliasData = OpenChatRepository.parseToOpenChatAlias(ChatManager.getInstance().getSelectThreadData().getAlias());
        String imgUrl = openChatAliasData != null ? openChatAliasData.community_image : "";
        mProfileImgUrl = imgUrl;
        AppContext.setImageWithGlideException(imgUrl, mBinding.sideMenu.ivThumbImage, R.drawable.profile_basic_bg);

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        // Starts with no items; messages arrive later through setData and setSpeakingMsg.
        mAdapter = new RecyclerViewAdapter(null);
        mBinding.recyclerView.setAdapter(mAdapter);

        initObserve();
        initApi();
        initializeUIComponent();

        // Falls back to the thread key saved in the instance state when the intent had none.
        if (TextUtils.isEmpty(mThreadKey)) mThreadKey = mSaveInstanceState.getString("threadKey");
        if (TextUtils.isEmpty(mThreadKey)) {
            finishActivity();
        }

        // setSyncData loads history and then opens the socket; requestThreadInfo decides whether
        // the call button shows; getLink fills the room link in the side menu.
        setSyncData();
        requestThreadInfo(mThreadKey);
        getLink(mThreadKey);

        // The user's own memo room, stored under Preferences.getMyChat, has no call button.
        String myChatKey = Preferences.getMyChat();
        if (mThreadKey.equals(myChatKey)) {
            mBinding.textCall.setVisibility(View.GONE);
        } else {
            mBinding.textCall.setVisibility(View.VISIBLE);
        }

        // Wires the recognizer to the floor state: the speech start marks the session as heard,
        // end and error clear mAmISpeaking, and results are sent as a voice-chat text message.
        mRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {
            }

            @Override
            public void onBeginningOfSpeech() {
                // Once this is true, the 5-second runnable no longer ends the turn; only the
                // 15-second limit or a result does.
                mRecognizerStarted = true;
            }

            @Override
            public void onRmsChanged(float v) {
            }

            @Override
            public void onBufferReceived(byte[] bytes) {
            }

            @Override
            public void onEndOfSpeech() {
                // Stops listening as soon as the speaker goes quiet so the recognizer moves on to
                // delivering results.
                mRecognizer.stopListening();
                mAmISpeaking = false;
            }

            @Override
            public void onError(int i) {
                // An error only clears the speaking flag; the posted timeouts still run and give
                // the floor back.
                mAmISpeaking = false;
            }

            @Override
            public void onResults(Bundle bundle) {
                // All candidate transcriptions are joined with no separator, e.g. ["hello",
                // "hallo"] becomes "hellohallo".
                String results = "";
                ArrayList<String> matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                for (String result : matches)
                    results += result;
                mOriginalText = results;

                // Ends the headset's voice recognition mode when one was started in
                // initBluetoothSetting.
                if (mSelectedDevice != null) mBluetoothHeadset.stopVoiceRecognition(mSelectedDevice);
                mAmISpeaking = false;

                // Same self and target code: the recognized text is sent as both the original and
                // the translated text. Otherwise a translation is requested and the message is
                // sent only when it succeeds.
                if (mSelfLangCode.equals(mTargetLangCode)) {
                    sendTextMsg(mOriginalText, mOriginalText);
                } else {
                    // Arguments go in this order: the recognized text, then mTargetLangCode, then
                    // mSelfLangCode; requestTranslation passes its three parameters on by
                    // position.
                    requestTranslation(mOriginalText, mTargetLangCode, mSelfLangCode, new Callback<GoogleTranslateResponse>() {
                        @Override
                        public void onResponse(Call<GoogleTranslateResponse> call, Response<GoogleTranslateResponse> response) {
                            // An unsuccessful response or a network failure sends nothing, so the
                            // spoken text is dropped in those cases.
                            if (!response.isSuccessful()) return;
                            GoogleTranslateResponse googleTranslateResponse = response.body();
                            sendTextMsg(mOriginalText, googleTranslateResponse.data.text);
                        }

                        @Override
                        public void onFailure(Call<GoogleTranslateResponse> call, Throwable t) {
                        }
                    });
                }
                // Lowers the bar and cancels the 5-second runnable; the 15-second runnable stays
                // posted until sendEndOfSpeaker removes it or it runs.
                showBottomBarDownAnimation();
                mHandler.removeCallbacks(mCancelNoneSpeakingRecognitionRunnable);
            }

            @Override
            public void onPartialResults(Bundle bundle) {
            }

            @Override
            public void onEvent(int i, Bundle bundle) {
            }
        });
        // Resets the timer and pushes the bottom bar and sound button down by the animation
        // height, so the first showBottomBarUpAnimation starts from the hidden state.
        mBinding.timer.stop();
        mBinding.timer.setBase(SystemClock.elapsedRealtime());
        mBinding.bottomBar.setTranslationY(getResources().getDimensionPixelSize(R.dimen.voice_chatting_bottom_bar_animation_height));
        mBinding.soundBtn.setTranslationY(getResources().getDimensionPixelSize(R.dimen.voice_chatting_bottom_bar_animation_height));
        // One receiver instance is registered twice, once for each headset action, and is
        // unregistered once in onDestroy.
        mBtReceiver = new HeadsetActionButtonReceiver();
        registerReceiver(mBtReceiver, new IntentFilter("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED"));
        registerReceiver(mBtReceiver, new IntentFilter("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED"));

        // keeps a silent track looping while the screen is open
        mMediaPlayer = MediaPlayer.create(this, R.raw.silence);
        // Looping keeps the track playing for as long as the screen lives; onDestroy stops and
        // releases it.
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();
        // The usage guide shows until its Done button stores the flag in Preferences.
        if (!Preferences.getVoiceChatUsageGuide()) {
            showVoiceChatUsageGuide();
        }
    }
    /**
     * Restores the thread key after the system recreates the activity; onSaveInstanceState writes
     * it under the same "threadKey" key.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mThreadKey = savedInstanceState.getString("threadKey");

    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("threadKey", mThreadKey);
    }
    /**
     * Connects to the Bluetooth HEADSET profile asynchronously; when the proxy arrives and the
     * adapter is on, it starts voice recognition on the first connected headset that accepts and
     * keeps that device in mSelectedDevice.
     */
    private void initBluetoothSetting() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        BluetoothProfile.ServiceListener mProfileListener = new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                if (profile == BluetoothProfile.HEADSET) { //HEADSET
                    mBluetoothHeadset = (BluetoothHeadset) proxy;

                    // With the adapter off, no device list is read and no headset is chosen.
                    if (mBluetoothAdapter.isEnabled() == true) {
                        mBondedDevices = mBluetoothHeadset.getConnectedDevices();

                        // The toast shows only when at least one headset is connected.
                        if (mBondedDevices.size() > 0) {
                            Toast.makeText(VoiceChattingDetailActivity.this, "Bluetooth connected", Toast.LENGTH_LONG).show();
                        }

                        // Stops at the first device whose startVoiceRecognition returns true; if
                        // none accepts, mSelectedDevice stays null and onResults skips
                        // stopVoiceRecognition.
                        for (BluetoothDevice device : mBondedDevices) {
                            if (mBluetoothHeadset.startVoiceRecognition(device)) {
                                mSelectedDevice = device;
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
                if (profile == BluetoothProfile.HEADSET) {
                    mBluetoothHeadset = null;
                }
            }
        };

        // The listener above fires later, so mBluetoothHeadset is null until the proxy connects.
        mBluetoothAdapter.getProfileProxy(this, mProfileListener, BluetoothProfile.HEADSET);
    }
    /**
     * Asks the server for this user's language pair. On success both codes are overwritten and
     * mSenderInfo is rebuilt with mTargetLangCode, where initializeUIComponent used mSelfLangCode;
     * failures keep the preference values.
     */
    private void getLanguageSetting() {
        /** 언어설정 값 가져오기 */
        VoiceChatQuery.getLanguageSetting(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {

            }

            @Override
            public void onResponse(Call call, retrofit2.Response response) {
                // The Retrofit callback runs on the main thread on Android, so fields used by the
                // UI are updated here without a thread switch.
                if (response.isSuccessful()) {
                    LanguageSettingResponse languageResponse = (LanguageSettingResponse) response.body();
                    mSelfLangCode = languageResponse.data.self_lang;
                    mTargetLangCode = languageResponse.data.target_lang;

                    User userInfo = Preferences.getLoginUserInfo();
                    mSenderInfo = new SenderInfo(mTargetLangCode, userInfo.user_name, userInfo.user_phone
                            , userInfo.user_profile_img_url, userInfo.nation_number);
                }
            }
        });
    }
    /**
     * Gets the chat and translation view models and observes their LiveData; only the emoji
     * observer changes state here.
     */
    private void initObserve() {
        mChatViewModel = ViewModelProvider.obtainChatViewModel(this);
        mTranslateModel = ViewModelProvider.obtainTranslationViewModel(this);

        mChatViewModel.getEmoji().observe(this, new Observer<Resource<ArrayList<Emoji>>>() {
            @Override
            public void onChanged(Resource<ArrayList<Emoji>> listResource) {
                // A successful load empties the list first, so an empty or null result leaves no
                // emoji groups; an error keeps the previous list.
                if (listResource.status == Status.SUCCESS) {
                    mEmojiList.clear();
                    if (listResource.data != null) {
                        if (listResource.data.size() > 0) {
                            mEmojiList.addAll(listResource.data);
                        }
                    }
                } else if (listResource.status == Status.ERROR) {
                }
            }
        });

        mTranslateModel.getGoogleTranslateValue().observe(this, new Observer<Resource<GoogleTranslate>>() {
            @Override
            public void onChanged(Resource<GoogleTranslate> listResource) {
                if (listResource.status == Status.SUCCESS) {
                } else if (listResource.status == Status.ERROR) {
                }
            }
        });

        mTranslateModel.getGoogleTranslateMulti().observe(this, new Observer<Resource<ArrayList<GoogleTranslate>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GoogleTranslate>> listResource) {
                if (listResource.status == Status.SUCCESS) {
                    if (listResource.data != null) {
                        if (listResource.data.size() > 0) {
                        }
                    }
                } else if (listResource.status == Status.ERROR) {
                }
            }
        });
    }
    /**
     * Asks the chat view model to load emoji; the result arrives through the observer set in
     * initObserve.
     */
    private void requestEmoji() {
        mChatViewModel.setEmojiValue();
    }
    /**
     * Releases resources in order: text-to-speech, the finish receiver, the recognizer, the silent
     * player, the pending 5-second timeout, and the headset receivers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTtsService != null) {
            mTtsService.stop();
            mTtsService.shutdown();
            mTtsService = null;
        }

        // When initView returned early for a missing login, the receiver was never registered and
        // unregisterReceiver throws IllegalArgumentException; the catch absorbs that.
        try {
            unregisterReceiver(mFinishReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // destroy() frees the recognizer service connection after any listening session is
        // stopped.
        if (mRecognizer != null) {
            mRecognizer.stopListening();
            mRecognizer.destroy();
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }

        // Only the 5-second timeout is removed here.
        mHandler.removeCallbacks(mCancelNoneSpeakingRecognitionRunnable);
        HeadsetActionButtonReceiver.unregister(this);
        // mBtReceiver is null when initView returned before creating it, so it is unregistered
        // only if it exists.
        if (mBtReceiver != null) {
            unregisterReceiver(mBtReceiver);
        }
    }
    /**
     * Marks the screen as finishing and disconnects the socket; finish() is not called here.
     */
    private void isFinish() {
        mIsFinishiAction = true;
        disconnectThread();
    }
    /**
     * Sets the chat pause flag, which stops automatic reading of translations. If this user holds
     * the floor, the turn is handed back and mIsSendingEndOfSpeaking keeps disconnectThread from
     * stopping the socket.
     */
    @Override
    protected void onPause() {
        super.onPause();
        CommaApplication.mChatPause = true;

        // The null check comes first because mSpeakerXid is compared with equals.
        if (mSpeakerXid != null && mSpeakerXid.equals(mMyXid)) {
            mIsSendingEndOfSpeaking = true;
            sendEndOfSpeaker();
        }
    }
    /**
     * Attaches all click and scroll handlers; several buttons reach the floor state shared with
     * the recognizer callbacks.
     */
    @Override
    protected void setUIEventListener() {
        // Retry after a failed history load: shows the progress overlay, hides the failure panel,
        // starts the sync again and calls onResume directly to reload language settings and
        // redraw.
        mBinding.btnRetry.setOnClickListener(view -> {
            mBinding.rlProgress.setVisibility(View.VISIBLE);
            mBinding.layoutFailData.setVisibility(View.GONE);
            setSyncData();
            onResume();
        });

        mBinding.textCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Back arrow is ignored while the progress overlay is showing; otherwise it disconnects
        // the socket without finishing.
        mBinding.imgChatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.rlProgress.getVisibility() == View.VISIBLE) {
                    return;
                }

                isFinish();
            }
        });

        mBinding.imgEmojiPreviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mBinding.textVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mBinding.textContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mBinding.textFile.setOnClickListener(v -> {

        });

        // Opens the side menu from the right edge when it is not already open.
        mBinding.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mBinding.drawerLayoutMenu.isDrawerOpen(Gravity.RIGHT)) {
                    mBinding.drawerLayoutMenu.openDrawer(Gravity.RIGHT);
                }
            }
        });

        // Uses the link text currently shown in the side menu, which getLink fills or empties.
        mBinding.sideMenu.btnLink.setOnClickListener(v -> {
            showLinkLongPressDialog(mBinding.sideMenu.textLink.getText().toString());
        });

        mBinding.sideMenu.btnChatMember.setOnClickListener(v -> {
            ChatMemberListActivity.startActivity(VoiceChattingDetailActivity.this, mThreadKey);
        });

        // Flips the button's selected state and stores it as this room's alarm setting.
        mBinding.sideMenu.btnChatAlarm.setOnClickListener(v -> {
            boolean isOn = !v.isSelected();
            v.setSelected(isOn);
            Preferences.setChatAlarm(mThreadKey, isOn);
        });

        mBinding.sideMenu.btnChatExit.setOnClickListener(v -> {
            showExitAlert();
        });

        // Flips and stores the per-room translation toggle, then redraws every row because each
        // bind reads mIsUseTranslation.
        mBinding.sideMenu.btnTranslationOnOff.setOnClickListener(v -> {
            boolean isUseTranslation = !v.isSelected();
            v.setSelected(isUseTranslation);
            Preferences.setChatRoomUseTranslation(mThreadKey, isUseTranslation);
            mIsUseTranslation = isUseTranslation;
            mAdapter.notifyDataSetChanged();
        });

        // Opens the room settings with request code 7001; onActivityResult then reloads
        // background, image and title, and may leave or finish.
        mBinding.sideMenu.btnTranslationLanguage.setOnClickListener(v -> {
            Navigator.goVoiceChattingSetting(VoiceChattingDetailActivity.this, mThreadKey, mBinding.textTitle.getText().toString(), mProfileImgUrl, 7001);
        });

        mBinding.textImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mBinding.textCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Tracks whether the newest message is fully visible; when it is, the new-message preview
        // bar is hidden and cleared.
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The manager is cast to LinearLayoutManager; it is the one installed in initView.
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());

                //리사이클러뷰 갯수
                int count = linearLayoutManager.getItemCount();

                //화면에 보이는 마지막 리스트 번호
                int lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();

                mLastDataCount = mAdapter.getItemCount();
                //화면에 보이는 마지막 포지션이 총 갯수보다 크거나 같다면 , 즉 마지막이라면
                if (lastPosition >= count - 1) {
                    // At the bottom when the last fully visible index is at least count - 1: with
                    // 20 rows, index 19 counts; with an empty list, -1 >= -1 also counts.
                    mIsLastChatVisible = true;
                    mBinding.layoutPreviewMsg.setVisibility(View.GONE);
                    mBinding.textSimpleMsg.setText("");
                    mBinding.textSimpleUserName.setText("");
                } else {
                    mIsLastChatVisible = false;
                }
            }
        });

        // Tapping the preview bar jumps to the last row and clears the preview.
        mBinding.layoutPreviewMsg.setOnClickListener(v -> {
            mBinding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            mBinding.layoutPreviewMsg.setVisibility(View.GONE);
            mBinding.textSimpleUserName.setText("");
            mBinding.textSimpleMsg.setText("");
        });

        // Record button. It is ignored while text-to-speech talks or the overlay shows. Without
        // microphone permission it asks with code 2021, and a grant clicks the button again.
        // Otherwise it gives back this user's own turn, rejects when someone else speaks, or asks
        // for the free floor.
        mBinding.record.setOnClickListener(view -> {
            if (mTtsService.isSpeaking()) {
                return;
            }

            if (mBinding.rlProgress.getVisibility() == View.VISIBLE) {
                return;
            }

            // Listening starts later through mDelayRecognitionRunnable, not here; this handler
            // only sends floor requests over the socket.
            if (!hasGrantedRecordingPermission()) {
                ActivityCompat.requestPermissions(VoiceChattingDetailActivity.this,
                        new String[]{Manifest.permission.RECORD_AUDIO}, 2021);
            } else {
                if (!TextUtils.isEmpty(mSpeakerXid)) {
                    // A second tap while this user holds the floor ends the turn at once, stopping
                    // the recognizer and removing both timeouts through sendEndOfSpeaker.
                    if (mSpeakerXid.equals(mMyXid)) {
                        mAmISpeaking = false;
                        mRecognizer.stopListening();
                        sendEndOfSpeaker();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.someone_speaking, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Asking for the floor needs a login user and an open socket controller;
                    // without them the tap does nothing.
                    if (Preferences.getLoginUserInfo() != null && mThreadController != null) {
                        mAmISpeaking = true;
                        sendSpeaker();
                    }
                }
            }
        });

        // Toggles the selected state; requestTranslationAndUpdateMsg reads a translation aloud
        // only while the button is not selected.
        mBinding.soundBtn.setOnClickListener(view -> {
            mBinding.soundBtn.setSelected(!mBinding.soundBtn.isSelected());
        });

        // Hands-up button: with a free floor it only tells the user to speak; while another member
        // speaks it cancels this user's reservation, makes one when none exists, or reports that
        // someone else reserved; while this user speaks it does nothing.
        mBinding.handsUpBtn.setOnClickListener(view -> {
            if (mBinding.rlProgress.getVisibility() == View.VISIBLE) {
                return;
            }

            if (TextUtils.isEmpty(mSpeakerXid)) {
                Toast.makeText(this, R.string.you_can_speak_now, Toast.LENGTH_SHORT).show();
            } else if (!mSpeakerXid.equals(mMyXid)) {
                if (mNextSpeakerXid.equals(mMyXid)) {
                    cancelReservation();
                } else if (TextUtils.isEmpty(mNextSpeakerXid)) {
                    requestReservation();
                } else {
                    Toast.makeText(this, R.string.reservation_existed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Reserves the next turn on the server. On success this user becomes mNextSpeakerXid and the
     * button is marked; an existing reservation gives a toast; network failures are silent.
     */
    private void requestReservation() {
        VoiceChatQuery.reserve(mThreadKey, mMyXid, new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    VoiceChatBaseResponse responseData = (VoiceChatBaseResponse) response.body();
                    if (responseData.isSuccess()) {
                        mNextSpeakerXid = mMyXid;
                        mBinding.handsUpBtn.setSelected(true);
                        Toast.makeText(VoiceChattingDetailActivity.this, R.string.reserved, Toast.LENGTH_SHORT).show();
                    } else if (responseData.isAlreadyReserveExist()) {
                        Toast.makeText(VoiceChattingDetailActivity.this, R.string.reservation_existed, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    /**
     * Cancels this user's reservation on the server; success only clears mNextSpeakerXid and shows
     * a toast, and removeReservedPersonUi is what resets the button and reserved name.
     */
    private void cancelReservation() {
        VoiceChatQuery.cancel(mThreadKey, mMyXid, new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    mNextSpeakerXid = "";
                    Toast.makeText(VoiceChattingDetailActivity.this, R.string.reservation_canceled, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Asks the socket for the floor; mThreadController must already exist, which the record button
     * checks.
     */
    private void sendSpeaker() {
        mThreadController.sendSpeaker(mThreadKey, mMyXid);
    }
    /**
     * Removes both recognition timeouts before telling the socket the turn is over, so a pending
     * timeout cannot send a second end of turn afterwards.
     */
    final void sendEndOfSpeaker() {
        mHandler.removeCallbacks(mCancelSpeakingRecognitionRunnable);
        mHandler.removeCallbacks(mCancelNoneSpeakingRecognitionRunnable);
        mThreadController.sendEndOfSpeaker(mThreadKey, mMyXid);
    }
    /**
     * Starts one listening session and its two limits. Started at t = 0: with no speech by 5 s the
     * turn ends; if speech begins at 2 s, the 5 s check only resets the flag and the turn ends by
     * 15 s unless sendEndOfSpeaker runs sooner.
     */
    private void requestSpeechRecognizer() {
        mAmISpeaking = true;
        mRecognizerStarted = false;
        mRecognizer.startListening(getSpeechRecognizerIntent());

        mHandler.postDelayed(mCancelNoneSpeakingRecognitionRunnable, 5000);
        mHandler.postDelayed(mCancelSpeakingRecognitionRunnable, 15000);
    }
    /**
     * Recognition uses mTargetLangCode as its language and the web-search language model.
     */
    private Intent getSpeechRecognizerIntent() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, mTargetLangCode);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        return intent;
    }
    private String getTargetLangCode() {
        return Preferences.getChatRoomFromLangCode(mThreadKey);
    }
    private String getSystemLangCode() {
        return getResources().getConfiguration()
                .locale
                .getLanguage();
    }
    /**
     * Reads the per-room language codes and translation toggle from Preferences, builds the socket
     * session and sender info from the login user, and sets up the emoji grid and side menu
     * toggles.
     */
    @Override
    protected void initializeUIComponent() {
        mSelfLangCode = Preferences.getChatRoomFromLangCode(mThreadKey);
        mTargetLangCode = Preferences.getChatRoomToLangCode(mThreadKey);
        mIsUseTranslation = Preferences.getChatRoomUseTranslation(mThreadKey);
        User userInfo = Preferences.getLoginUserInfo();

        // SessionData carries the login user's xid, name and profile image with a fixed literal
        // token; threadStart hands it to ThreadController.
        mSessionData = new SessionData();
        mSessionData.setXid(userInfo.user_xid);
        mSessionData.setNickName(userInfo.user_name);
        mSessionData.setToken("token");
        mSessionData.setProfileImage(userInfo.user_profile_img_url);
        mSenderInfo = new SenderInfo(mSelfLangCode, userInfo.user_name, userInfo.user_phone, userInfo.user_profile_img_url, userInfo.nation_number);
        mEmojiAdapter = new EmojiRecyclerViewAdapter(mEmojiListener);
        mBinding.emojiRecyclerView.setAdapter(mEmojiAdapter);

        // Lists the download actions that mDownloadReceiver handles.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.landarel.comma.IMAGE_DOWNLOAD");
        filter.addAction("com.landarel.comma.DOWNLOAD_SUCCESS");
        filter.addAction("com.landarel.comma.DOWNLOAD_FAILED");

        mBinding.sideMenu.btnTranslationOnOff.setSelected(mIsUseTranslation);
        mBinding.sideMenu.btnChatAlarm.setSelected(Preferences.getChatAlarm(mThreadKey));
    }
    /**
     * Rebuilds the emoji tab strip with one tab per group, each tagged with its index and group so
     * mEmojiTabListener can load that group's items.
     */
    private void setupEmojiTab(){
        mBinding.layoutEmojiTab.removeAllViews();
        final int size = mEmojiList.size();
        for (int i = 0; i < size; i++) {
            EmojiTabLayout tab = new EmojiTabLayout(VoiceChattingDetailActivity.this);
            tab.setData(i, mEmojiList.get(i));
            tab.setOnItemClickListener(mEmojiTabListener);
            mBinding.layoutEmojiTab.addView(tab);
        }
    }
    /**
     * Finds the newest stored message's seq, or 0 when none is stored or the lookup throws, and
     * fetches messages from there.
     */
    private void setSyncData(){
        int beforeSeq = 0;

        // 마지막 메시지를 찾기
        try {
            MessageData msg = MessageThreadManager.getInstance().getLastMessage(this, mThreadKey);
            if (msg != null) {
                beforeSeq = msg.getSeq();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestThreadMessage(mThreadKey, beforeSeq);
    }
    // 대화방에서 대화목록을 가져오는 API
    private void requestThreadMessage(String threadKey, int seq) {
        // On success the messages are appended to local storage and only then is the socket
        // opened; a null list leaves the socket closed.
        ThreadsMessageV2Api api = new ThreadsMessageV2Api(this, threadKey, seq, mMyXid);
        api.request(new BaseHttpRequest.APICallbackListener<List<MessageData>>() {
            @Override
            public void onSuccess(List<MessageData> datas) {
                if (datas != null) {
                    MessageThreadManager.getInstance().appendMessages(VoiceChattingDetailActivity.this, threadKey, datas);
                    threadStart(mThreadKey);
                }
            }

            @Override
            public void onFailure(int status, byte[] errResponse, Throwable e) {
                // The failure callback switches to the UI thread before showing the failure panel
                // with its retry button.
                runOnUiThread(() -> {
                    mBinding.rlProgress.setVisibility(View.INVISIBLE);
                    mBinding.layoutFailData.setVisibility(View.VISIBLE);
                });
            }
        });
    }
    // 대화방 참여자 리스트를 가져오는 API
    private void requestThreadMembers(String threadKey) {
        // Adds every returned member to ChatManager keyed by xid; an empty or null list and any
        // failure change nothing.
        ThreadMembersApi api = new ThreadMembersApi(this, threadKey);
        api.request(new BaseHttpRequest.APICallbackListener<List<ThreadMember>>() {
            @Override
            public void onSuccess(List<ThreadMember> threadMembers) {
                if (threadMembers != null && threadMembers.size() > 0) {
                    for (int i = 0; i < threadMembers.size(); i++) {
                        ThreadMember member = threadMembers.get(i);
                        ChatManager.getInstance().addChatMember(member.getXid(), member);
                    }
                }
            }

            @Override
            public void onFailure(int status, byte[] errResponse, Throwable e) {

            }
        });
    }
    /**
     * Pushes the text into the translation view model and also sends a direct translation request
     * whose result goes to the given callback.
     */
    private void requestTranslation(String srcLang, String targetLang, String sentence, Callback callBack) {
        mTranslateModel.setGoogleTranslateValue(srcLang, targetLang, sentence);
        VoiceChatQuery.requestTranslation(new GoogleTranslateRequest(srcLang, targetLang, sentence), callBack);
    }
    // 메시지 전송
    private void sendTextMsg(String text, String totranslateMsg) {
        // Emoji status is "2" when an emoji is selected and "0" otherwise; the selected URL goes
        // along in the same message.
        String emojiStatus = "";
        if (!TextUtils.isEmpty(mSelectEmojiUrl)) {
            emojiStatus = "2";
        } else {
            emojiStatus = "0";
        }
        try {
            // Category 7 is the voice-chat text category; getItemViewType draws it as a plain text
            // row.
            mThreadController.sendMessage(MessageBodyController.normalTextMessage(text, emojiStatus,
                    mSelectEmojiUrl, "", "", totranslateMsg, mSelfLangCode, mTargetLangCode, mSenderInfo, "",""),
                    7, Preferences.getLoginUserInfo().user_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the emoji selection and panels whether or not the send threw.
        mSelectEmojiUrl = "";
        mBinding.layoutEmojiPreview.setVisibility(View.GONE);
        mBinding.layoutEmoji.setVisibility(View.GONE);
        mIsListDown = false;
    }
    /**
     * Back key closes an open side menu first and is ignored while the overlay shows. When the
     * failure panel is showing, finish() runs and finishActivity still follows, which disconnects
     * the socket and finishes again.
     */
    @Override
    public void onBackPressed() {
        if(mBinding.drawerLayoutMenu.isDrawerOpen(Gravity.RIGHT)){
            mBinding.drawerLayoutMenu.closeDrawer(Gravity.RIGHT);
            return;
        }
        // 업로드중 대기 체크
        if(mBinding.rlProgress.getVisibility() == View.VISIBLE) {
            return;
        }
        if(mBinding.layoutFailData.getVisibility() == View.VISIBLE) {
            finish();
        }
        finishActivity();
    }
    /**
     * Disconnects the socket and then finishes the activity.
     */
    public void finishActivity() {
        disconnectThread();
        finish();
    }
    /**
     * Stops and disconnects the socket controller, in that order, unless mIsSendingEndOfSpeaking
     * is set; any exception is printed and ignored.
     */
    final void disconnectThread() {
        if (!mIsSendingEndOfSpeaking) {
            try {
                if (mThreadController != null) {
                    mThreadController.stop();
                    mThreadController.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    // 연결 소켓을 열어주면 수신된 메시지가 도착한다.
    private void threadStart(String threadKey) {
        // Builds the socket target from the channel IP and port in MessageConst and a copy of the
        // selected thread's member list.
        ThreadWithChannel info = new ThreadWithChannel();
        ChannelData channelinfo = new ChannelData();
        channelinfo.setIp(MessageConst.getChannelIp());
        channelinfo.setPort(MessageConst.getChannelPort());
        info.setChannelData(channelinfo);
        ArrayList<ThreadMember> members = new ArrayList<ThreadMember>();
        members.addAll(ChatManager.getInstance().getSelectThreadData().getMembers());
        info.setMembers(members);
        info.setThreadData(ChatManager.getInstance().getSelectThreadData());

        // Each call creates a new controller and stores it in mThreadController, which the
        // adapter, send methods and floor handlers all use.
        mThreadController = new ThreadController(this, mSessionData,
                info);
        mThreadController.setCurrentThreadKey(mThreadKey);

        // Listeners and the decoder are attached before connect() is called.
        mThreadController.setThreadEventListener(threadEventListener);
        mThreadController.setThreadCallEventListener(threadCallEventListener);

        mThreadController.setMessageDecode(newDecode);

        mThreadController.connect();
    }
    /**
     * Linear search for the message's seq in the controller's current list; returns its index, or
     * -1 when absent. Seqs are compared as int values.
     */
    final int getPosition(MessageData messageData) {
        for (int i = 0; i < mThreadController.getMessages().size(); i++) {
            if (((MessageData) mThreadController.getMessages().get(i)).getSeq().intValue() == messageData.getSeq().intValue()) {
                return i;
            }
        }
        return -1;
    }
    // '다음 발언 예약' 취소
    final void removeReservedPersonUi() {
        // The field is cleared at once; the view updates are posted to the UI thread.
        mNextSpeakerXid = "";
        runOnUiThread(()-> {
                mBinding.nextPerson.setImageResource(R.drawable.btn_2);
                mBinding.handsUpBtn.setSelected(false);
                mBinding.reservedUsername.setText("");
        });
    }
    /**
     * Retries the socket connection after 5000 ms unless the activity is finishing; the delay
     * handler is made on the UI thread inside runOnUiThread.
     */
    final void reConnectChannel() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mThreadController != null) {
                                mThreadController.connect();
                            }
                        }
                    }, 5000);
                }
            }
        });
    }
    /**
     * Opens a gallery picker through a chooser with request code 8100; onActivityResult then
     * rotates, re-encodes and uploads the single chosen image.
     */
    private void requestPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, intent);
        chooser.putExtra(Intent.EXTRA_TITLE, "");
        startActivityForResult(chooser, 8100);	// 이미지 선택

    }
    /**
     * Multi-image picker allowing up to 9 images, returned with request code 8101 for sequential
     * upload.
     */
    private void requestPhotoPicker() {
        Matisse.from(VoiceChattingDetailActivity.this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(9)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(8101);
    }
    /**
     * Creates a temp JPEG file and starts the camera with request code 8200 (or the one given);
     * when the file cannot be created, a toast shows and the camera is not opened.
     */
    public void requestTakePhotoRequest(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile("image");
        } catch (IOException ex) {
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The camera writes to photoUri; the later preview step finds the file again by
            // mCameraPhotoName.
            photoUri = FileUtils.getUriFromFile(this, photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            takePictureIntent.putExtra("android.intent.extra.showActionIcons", false);
            startActivityForResult(takePictureIntent, requestCode);
        }
    }
    /**
     * Same flow for video capture, with an .mp4 temp file.
     */
    public void requestTakeVideoRequest(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        File videoFile = null;
        try {
            videoFile = createImageFile("video");
        } catch (IOException ex) {
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
        // Continue only if the File was successfully created
        if (videoFile != null) {
            photoUri = FileUtils.getUriFromFile(this, videoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            takePictureIntent.putExtra("android.intent.extra.showActionIcons", false);
            startActivityForResult(takePictureIntent, requestCode);
        }
    }
    /**
     * Creates an empty temp file in the app's file folder. At 14:05:09 the prefix is "IP140509_",
     * and createTempFile adds random digits plus ".jpg" for type "image" or ".mp4" for any other
     * type.
     */
    private File createImageFile(String type) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("HHmmss").format(new Date());
        String imageFileName = "IP" + timeStamp + "_";

        // Creates the folder, with its parents, when it does not exist yet.
        File storageDir = FileCommon.createFile(this, null);

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image;
        if("image".equals(type)) {
            image = File.createTempFile(
                    imageFileName,    /* prefix */
                    ".jpg",           /* suffix */
                    storageDir        /* directory */
            );
        } else {
            image = File.createTempFile(
                    imageFileName,    /* prefix */
                    ".mp4",           /* suffix */
                    storageDir        /* directory */
            );
        }
        // Remembered so the camera result can find the file by name.
        mCameraPhotoName = image.getName();
        return image;
    }
    /**
     * Creates the upload API with callbacks: preparation shows the overlay, success sends the
     * matching message over the socket, failure resets the upload state.
     */
    private void initApi() {
        mMessageImageApi = new MessageImageApi(VoiceChattingDetailActivity.this, new ApiBase.ApiCallBack<FileInfoModel>() {
            @Override
            public void onPreparation() {
                mBinding.rlProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, FileInfoModel fileInfo) {
                // A null file info sends nothing but still deletes the temp copy and resets the
                // flags below.
                if (fileInfo != null) {
                    try {
                        // Image path: sends category 2, then advances mSelectPhotoIndex so
                        // uploadSelectPhoto picks the next queued photo. The overlay stays visible
                        // here.
                        if (!mIsVideo) {
                            mThreadController.sendMessage(MessageBodyController.imageMessage(
                                    getString(R.string.chat_image_text), fileInfo.getName(), fileInfo.getType(), fileInfo.getUrl()
                                    , fileInfo.getThumbUrl(), fileInfo.getWidth(), fileInfo.getHeight(), fileInfo.getSize(),mSenderInfo
                            ), 2, Preferences.getLoginUserInfo().user_name);
                            mIsPhotoUpload = true;
                            mSelectPhotoIndex++;
                            mIsListDown = false;
                        } else {
                            mBinding.rlProgress.setVisibility(View.INVISIBLE);
                            if(mIsFile) {
                                String filename = TextUtils.isEmpty(mFileName) ? fileInfo.getName() : mFileName;
                                mThreadController.sendMessage(MessageBodyController.imageMessage(
                                        getString(R.string.chat_file_text), filename, fileInfo.getType(), fileInfo.getUrl()
                                        , fileInfo.getThumbUrl(), fileInfo.getWidth(), fileInfo.getHeight(), fileInfo.getSize(), mSenderInfo
                                ), 5, Preferences.getLoginUserInfo().user_name);
                            } else {
                                mThreadController.sendMessage(MessageBodyController.imageMessage(
                                        getString(R.string.chat_video_text), fileInfo.getName(), fileInfo.getType(), fileInfo.getUrl()
                                        , fileInfo.getThumbUrl(), fileInfo.getWidth(), fileInfo.getHeight(),
                                        fileInfo.getSize(), mSenderInfo
                                ), 3, Preferences.getLoginUserInfo().user_name);
                            }
                            mIsListDown = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mBinding.rlProgress.setVisibility(View.INVISIBLE);
                    }
                    // Clears the stored dimensions and path so the next upload starts clean.
                    mImageWidth = "";
                    mImageHeight = "";
                    mImagePath = "";
                }
                // Deletes the rotated temp copy made before the upload; the user's original file
                // is not touched.
                if(!mCameraphotonameTemp.equals("")) {
                    try {
                        new File(mCameraphotonameTemp).delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mCameraphotonameTemp = "";
                }
                // Both routing flags go back to false after each successful upload.
                mIsFile = false;
                mIsVideo = false;

            }

            // Failure hides the overlay, shows the error text and drops any remaining multi-photo
            // queue.
            @Override
            public void onFailure(int statusCode, String errorMessage) {
                mBinding.rlProgress.setVisibility(View.INVISIBLE);
                Toast.makeText(VoiceChattingDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                mIsPhotoUpload = false;
                if(mSelectPhoto != null) {
                    mSelectPhoto.clear();
                }
                mIsFile = false;
                mIsVideo = false;
            }

            @Override
            public void onCancellation() {

            }
        });
    }
    /**
     * Uploads the queued photo at mSelectPhotoIndex. An empty queue or an index past the end stops
     * the upload and hides the overlay; with 3 photos, indexes 0 to 2 upload and index 3 clears
     * the queue and resets the index to -1.
     */
    final void uploadSelectPhoto() {
        mIsVideo = false;
        if (mSelectPhoto == null || mSelectPhoto.size() == 0) {
            mIsPhotoUpload = false;
            mBinding.rlProgress.setVisibility(View.INVISIBLE);
            return;
        }
        if (mSelectPhotoIndex >= mSelectPhoto.size()) {
            mIsPhotoUpload = false;
            mSelectPhotoIndex = -1;
            mSelectPhoto.clear();
            mBinding.rlProgress.setVisibility(View.INVISIBLE);
            return;
        }
        mBinding.rlProgress.setVisibility(View.VISIBLE);
        Uri photoUri = mSelectPhoto.get(mSelectPhotoIndex);
        if (photoUri != null) {
            // The photo is rotated to its EXIF orientation and re-encoded as a JPEG at quality 60
            // into a "tmp_up_<millis>.jpg" file, which is the file uploaded.
            CommonUtils.getMediaType(this, photoUri);
            String filepath = CommonUtils.getImageMediaPath(this, photoUri);
            try {
                ExifInterface exif = new ExifInterface(filepath);
                int exifOrientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);
                Bitmap bitmap = BitmapFactory.decodeFile(filepath);
                bitmap = CommonUtils.rotateBitmap(bitmap, exifOrientation);
                String newFilepath = FileCommon.getExternalPath(this, "tmp_up_" + System.currentTimeMillis() + ".jpg");
                if (saveBitmapToFileCache(bitmap, newFilepath)) {
                    mCameraphotonameTemp = newFilepath;
                    mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(newFilepath));
                    mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(newFilepath));
                    imageUploadRequest(newFilepath, "image/*");
                    Log.e("@@@EPI", "index : "+ mSelectPhotoIndex+ ", "+ filepath);
                }
            } catch (Exception e) {
                // If reading, rotating or saving throws, the original file is uploaded unchanged
                // with its own dimensions.
                e.printStackTrace();
                mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(filepath));
                mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(filepath));
                imageUploadRequest(filepath, "image/*");
            }
        }
    }
    /**
     * Dispatches finished child activities by literal request code; mPassMessageData is cleared
     * after every result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Contact pick: the first row's display name and number are read and sent as a category 1
        // message.
        if (requestCode == 8400 && resultCode == Activity.RESULT_OK) { // 연락처 전송

            Uri contactData = data.getData();
            Cursor c = getContentResolver().query(contactData, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);

            c.moveToFirst();
            String name = c.getString(0);
            String number = c.getString(1);
            c.close();

            try {
                // "1" goes where sendTextMsg puts the emoji status, and getItemViewType draws user
                // messages whose parsed msgType is "1" as contact rows.
                String messageData = MessageBodyController.normalTextMessage("", "1", "", name, number, "",
                        mTargetLangCode, mSenderInfo, "", "");

                mThreadController.sendMessage(messageData, 1, Preferences.getLoginUserInfo().user_name);
            }catch (Exception e){e.printStackTrace();}

            mSelectEmojiUrl = "";
            mBinding.layoutEmojiPreview.setVisibility(View.GONE);
            mBinding.layoutEmoji.setVisibility(View.GONE);

        } else if (requestCode == 6003 && resultCode == Activity.RESULT_OK) { // 링크 전달

            // Link forwarding: sends the link as a plain text message to every non-empty thread
            // key picked; the "link" extra falls back to mLongPressLink.
            if (data != null && data.getExtras() != null) {
                ArrayList<String> threadKeyList = (ArrayList<String>) data.getSerializableExtra("threadKey");
                String sendLinkText = data.getExtras().getString("link", mLongPressLink);

                if (threadKeyList != null) {
                    for (String threadKey : threadKeyList) {
                        if (!TextUtils.isEmpty(threadKey)) {
                            String messageData = MessageBodyController.normalTextMessage(sendLinkText, "0", "", "", "", sendLinkText,
                                    mTargetLangCode, mSenderInfo, "", "");

                            // makeSendMessage builds the MessageData with category 1 and seq
                            // Integer.MAX_VALUE before it is sent to the other thread.
                            mThreadController.sendMessage(makeSendMessage(messageData, 1, Preferences.getLoginUserInfo().user_name), threadKey);
                        }
                    }
                    Toast.makeText(VoiceChattingDetailActivity.this, "메시지 전달 완료!", Toast.LENGTH_SHORT).show();
                }
                mLongPressLink = "";
            }
        } else if (requestCode == 8100 && resultCode == RESULT_OK) {
            // Single gallery image: rotated to its EXIF orientation, saved as a quality-60 JPEG
            // copy and uploaded; any exception uploads the original file.
            mIsVideo = false;
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                CommonUtils.getMediaType(VoiceChattingDetailActivity.this, selectedImageUri);
                String path = CommonUtils.getImageMediaPath(this, selectedImageUri);

                try {
                    ExifInterface ei = new ExifInterface(path);
                    int orientation =
                            ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_UNDEFINED);

                    Bitmap bitmap = CommonUtils.rotateBitmap(BitmapFactory.decodeFile(path), orientation);

                    String fileName = "tmp_up_" + System.currentTimeMillis() + ".jpg";
                    String fileCachePath = FileCommon.getExternalPath(this, fileName);

                    if (saveBitmapToFileCache(bitmap, fileCachePath)) {
                        mCameraphotonameTemp = fileCachePath;
                        mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(fileCachePath));
                        mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(fileCachePath));
                        imageUploadRequest(fileCachePath, "image/*");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(path));
                    mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(path));
                    imageUploadRequest(path, "image/*");
                }
            }
        } else if (requestCode == 8101 && resultCode == RESULT_OK) {
            // Multi-photo result: the queue starts at index 0 and uploadSelectPhoto sends the
            // first photo; an empty result runs it with the old index.
            mIsVideo = false;
            mSelectPhoto = Matisse.obtainResult(data);
            if (mSelectPhoto != null && mSelectPhoto.size() > 0) {
                mSelectPhotoIndex = 0;
            }
            uploadSelectPhoto();

        } else if (requestCode == 8200 && resultCode == RESULT_OK) {
            // Captured photo goes to a preview screen first; its result comes back as 8001.
            mIsVideo = false;

            Navigator.goSendImagePreview(VoiceChattingDetailActivity.this, FileCommon.getExternalPath(this, mCameraPhotoName), 8001);
        } else if (requestCode == 8001 && resultCode == RESULT_OK) { // 이미지 전송
            // Preview result: the confirmed file is decoded, rotated to its EXIF orientation and
            // saved as "bm_" plus the camera file name before upload.
            mIsVideo = false;
            String path = data.getExtras().getString("arg_file_path", "");

            if (data != null && data.getExtras() != null) {
                path = data.getExtras().getString("arg_file_path", "");
            }
            File file = new File(path);
            // A file that does not decode is uploaded as it is, with dimensions read from it.
            Bitmap bt = BitmapFactory.decodeFile(file.getPath());
            if (bt != null) {
                ExifInterface ei = null;
                try{
                    ei = new ExifInterface(file.getPath());
                }catch (Exception e){
                    e.printStackTrace();
                    mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(file.getPath()));
                    mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(file.getPath()));
                    imageUploadRequest(file.getPath(), "image/*");
                }

                int orientation =
                        ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);
                Bitmap rotatedBitmap = CommonUtils.rotateBitmap(bt, orientation);

                String fileName = "bm_" + mCameraPhotoName;
                String fileCachePath = FileCommon.getExternalPath(this, fileName);
                // When the rotated copy cannot be saved, the original file is uploaded instead.
                if (saveBitmapToFileCache(rotatedBitmap, fileCachePath)) {

                    mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(fileCachePath));
                    mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(fileCachePath));
                    mCameraphotonameTemp = fileCachePath;

                    imageUploadRequest(fileCachePath, "image/*");
                } else {

                    mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(file.getPath()));
                    mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(file.getPath()));

                    imageUploadRequest(file.getPath(), "image/*");
                }
            } else {
                mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(file.getPath()));
                mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(file.getPath()));

                imageUploadRequest(file.getPath(), "image/*");
            }

        } else if (requestCode == 8002 && resultCode == RESULT_OK) { // 영상 전송
            // Previewed video: uploaded only when its size is above 0 and below 100 MiB
            // (104,857,600 bytes); File.length() returns 0 for a missing file, so that is refused
            // too.
            mIsVideo = true;

            String pathr = data.getExtras().getString("arg_file_path", "");
            File file = new File(pathr);
            long length = file.length();
            if (length < 1024 * 1024 * 100 && length > 0) {
                Log.e("@@@TAG_VIDEO", "video file ; " + file.getPath());
                imageUploadRequest(file.getPath(), "video/*");
            } else {
                mIsVideo = false;
                Toast.makeText(this, getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();
            }


        } else if (requestCode == 8201 && resultCode == RESULT_OK) { // 동영상 촬영
            // Recorded video goes to a preview screen first; its result returns as 8002.
            mIsVideo = true;

            Navigator.goSendVideoPreview(this, FileCommon.getExternalPath(this, mCameraPhotoName), 8002);

        } else if (requestCode == 8500 && resultCode == RESULT_OK) { // 음성 인식 결과
            String result = data.getStringArrayListExtra("android.speech.extra.RESULTS").get(0);

        } else if (requestCode == 8300 && resultCode == RESULT_OK) {
            // Video picked through Matisse: the first item's path and size come from
            // FileUtils.getFileInfo, and the same 100 MiB limit applies.
            mIsVideo = true;

            Uri selectedImageUri = null;
            String path = "";

            if (Matisse.obtainResult(data) != null && Matisse.obtainResult(data).size() > 0) {
                selectedImageUri = Matisse.obtainResult(data).get(0);
            } else {
                Toast.makeText(VoiceChattingDetailActivity.this, "Error", Toast.LENGTH_SHORT).show();
                return;
            }

            if (selectedImageUri != null) {
                Hashtable<String, Object> fileInfo = FileUtils.getFileInfo(this, selectedImageUri);
                if (fileInfo == null) {
                    Toast.makeText(this, getResources().getString(R.string.upload_failed_msg_mov), Toast.LENGTH_LONG).show();
                    mIsVideo = false;
                    return;
                }

                path = (String) fileInfo.get("path");
                int size = 0;

                // If the stored size is not an Integer the cast throws, size stays 0 and the
                // upload is refused with the error toast.
                try {
                    size = (int) fileInfo.get("size");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (size < 1024 * 1024 * 100 && size > 0) {
                    Log.e("@@@TAG", "file ; " + path);
                    imageUploadRequest(path, "video/*");
                } else {
                    mIsVideo = false;
                    Toast.makeText(this, getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();

                }

            }

        }  else if (requestCode == 8600 && resultCode == RESULT_OK) { //일반파일 선택
            // General file: the user confirms in a dialog first; the dialog's positive button
            // resolves the real path, keeps the name after the last slash and uploads files of 1
            // byte up to just under 100 MiB as category 5.
            final Uri uri = data.getData();
            Log.e("@@@RESULT_FILE", "uri : " + uri.toString());

            showAlertDialog(getString(R.string.chat_file_upload_msg), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    if (uri != null) {
                        String path = FileCommon.getRealPath(VoiceChattingDetailActivity.this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            mFileName = chooseFileName(path);

                            File file = new File(path);
                            long length = file.length();
                            if (length < 1024 * 1024 * 100 && length > 0) {
                                // Both flags are set so the success callback takes the file branch
                                // and names the message with mFileName.
                                mIsVideo = true;
                                mIsFile = true;
                                imageUploadRequest(path, "file/*");
                            } else {
                                Toast.makeText(VoiceChattingDetailActivity.this, getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            // An unresolved path resets the file state without uploading.
                            mFileName = "";
                            mIsVideo = false;
                            mIsFile = false;
                        }

                    }

                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Cancelling the dialog resets the same file state.
                    mFileName = "";
                    mIsVideo = false;
                    mIsFile = false;
                }
            });

        } else if (requestCode == 7001) {

            // Returning from room settings, with any result code: background, side menu image and
            // list are refreshed, and a non-empty "chatName" replaces both titles.
            setupBackground();
            OpenChatAliasData aliasData = OpenChatRepository.parseToOpenChatAlias(ChatManager.getInstance().getSelectThreadData().getAlias());

            mProfileImgUrl = aliasData == null ? "" : aliasData.community_image;
            AppContext.setImageWithGlideException(mProfileImgUrl, mBinding.sideMenu.ivThumbImage, R.drawable.profile_basic_bg);
            mAdapter.notifyDataSetChanged();

            if (data != null && data.getExtras() != null) {
                String chatName = data.getExtras().getString("chatName","");
                if (!TextUtils.isEmpty(chatName)) {
                    mBinding.textTitle.setText(chatName);
                    mBinding.sideMenu.textThreadName.setText(chatName);
                }
                // A non-empty "outThread" extra makes the user leave that thread on the server.
                String threadKey = data.getExtras().getString("outThread","");
                if (!TextUtils.isEmpty(threadKey)) {
                    outThreadRequest(threadKey);
                }

            }
            // RESULT_OK from the settings screen finishes this screen.
            if (resultCode == RESULT_OK) {
                finish();
            }

        }else if (requestCode == 3001) { // 수신 통화
            // Incoming-call screen result: on "accept" this user joins as the callee (last
            // argument false) through the video or voice call screen, chosen by whether callType
            // is "Video".
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                String action = data.getExtras().getString("result", "");
                String receiverId = data.getExtras().getString("offerId", "");
                String receiverName = data.getExtras().getString("offerName", "");
                String roomId = data.getExtras().getString("roomId", "");
                String callType = data.getExtras().getString("callType", "");
                if (action.equals("accept")) {
                    if (callType.equals("Video")) {
                        Navigator.goVideoCall(VoiceChattingDetailActivity.this,
                                receiverId, receiverName, roomId, callType, false);
                    } else {
                        Navigator.goVoiceCall(VoiceChattingDetailActivity.this,
                                receiverId, receiverName, roomId, callType, false);
                    }
                } else if (action.equals("reject")) {
                    if (callType.equals("Video")) {

                    } else {

                    }
                }
            }

        } else if (requestCode == 6001) {
            // Friend profile result: selects that friend in ChatController and leaves this room.
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                String receiverId = data.getExtras().getString("result_arg_friend_xid", "");
                ChatController.getInstance().initialize();
                ChatController.getInstance().setSelectFriend(true);
                ChatController.getInstance().setSelectFriendXid(receiverId);
                finishActivity();
            }
        } else if (requestCode == 6002 && resultCode == RESULT_OK) { // 메시지 전달
            if (data != null && data.getExtras() != null) {
                // Forwarding: the stored message is rewritten with this user as sender, category
                // 1, seq Integer.MAX_VALUE and the current time, then sent to each non-empty
                // thread key; the same object is reused for every target.
                ArrayList<String> threadKeyList = (ArrayList<String>) data.getSerializableExtra("threadKey");
                for (String threadKey : threadKeyList) {
                    if (!TextUtils.isEmpty(threadKey)) {
                        mPassMessageData.setCategory(1);
                        JMessage parse = MessageBodyController.parseStringMessage(mPassMessageData.getMessage());
                        parse.setSenderName(Preferences.getLoginUserInfo().user_name);
                        parse.setSenderHp(Preferences.getLoginUserInfo().user_phone);
                        parse.setSenderProfileUrl(Preferences.getLoginUserInfo().user_profile_img_url);
                        parse.setSenderNationCode(Preferences.getLoginUserInfo().nation_number);

                        mPassMessageData.setMessage(new Gson().toJson(parse).toString());
                        mPassMessageData.setNickName(Preferences.getLoginUserInfo().user_name);
                        mPassMessageData.setXid(Preferences.getLoginUserInfo().user_xid);
                        mPassMessageData.setSeq(Integer.MAX_VALUE);
                        mPassMessageData.setSendDate(System.currentTimeMillis());

                        mThreadController.sendMessage(mPassMessageData, threadKey);
                    }
                }
                Toast.makeText(VoiceChattingDetailActivity.this, "메시지 전달 완료!", Toast.LENGTH_SHORT).show();
            }
        }

        // Runs after every branch, so a forwarded message is only available to the result that
        // directly follows goPassMessage.
        mPassMessageData = null;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // After a grant for code 2021 the record button is clicked again, so the tap that asked
        // for permission carries on.
        if (requestCode == 2021) {
            if (hasGrantedRecordingPermission()) {
                mBinding.record.callOnClick();
            }
        }
    }
    /**
     * Builds an outgoing user message with seq Integer.MAX_VALUE, the current time and the
     * controller session's xid.
     */
    private MessageData makeSendMessage(String message, int viewType, String mUserBySenderName) {
        MessageData messageData = new MessageData();
        messageData.setCategory(viewType);
        messageData.setMessage(message);
        messageData.setSendDate(System.currentTimeMillis());
        messageData.setType((short) ThreadController.MessageType.MESSAGE_TYPE_USER.getValue());
        messageData.setXid(mThreadController.getCurrentMemberSession().getXid());
        messageData.setSeq(Integer.MAX_VALUE);
        messageData.setNickName(mUserBySenderName);

        return messageData;
    }
    /**
     * Returns the text after the last '/': "/a/b/report.pdf" gives "report.pdf", and a path with
     * no slash is returned whole. A null path throws inside the try and gives "".
     */
    private String chooseFileName(String path) {
        try {
            String fileName = path.substring(path.lastIndexOf('/') + 1);

            return fileName;
        }catch (Exception e){
            e.printStackTrace();
        }

        return "";
    }
    /**
     * Leaves the thread on the server; on success the thread is removed locally and the screen
     * closes. Failures are silent.
     */
    private void outThreadRequest(final String threadKey) {
        ChatThreadOutApiApi api = new ChatThreadOutApiApi(this, threadKey);

        api.request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void data) {
                MessageThreadManager.getInstance().exitThread(VoiceChattingDetailActivity.this, threadKey);

                finishActivity();
            }

            @Override
            public void onFailure(int httpStatusCode, byte[] bytes, Throwable e) {

            }

        });
    }
    // 이미지, 영상, 파일 업로드
    private void imageUploadRequest(String path, String type) {
        // Upload progress and results come back through the callbacks set in initApi.
        mMessageImageApi.execute(VoiceChattingDetailActivity.this, new File(path), type);
    }
    /**
     * Writes the bitmap as a JPEG at quality 60 to the path; returns false when creating, opening
     * or compressing throws, for example on a null bitmap, and closes the stream in every case.
     */
    private boolean saveBitmapToFileCache(Bitmap bitmap, String strFilePath) {

        File fileCacheItem = new File(strFilePath);
        OutputStream out = null;

        try {
            fileCacheItem.createNewFile();
            out = new FileOutputStream(fileCacheItem);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);

        } catch (Exception e) {
            e.printStackTrace();
            return false;

        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;
    }
    /**
     * Shows the chat bubble menu; a choice only shows a toast with its index.
     */
    private void showChatDialog() {
        new CommaListDialog(VoiceChattingDetailActivity.this, R.string.chat_bubble, getResources().getStringArray(R.array.chat_dialog_list), new CommaListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Toast.makeText(VoiceChattingDetailActivity.this, "clicked : " + position, Toast.LENGTH_SHORT).show();
            }
        }).show();
    }
    /**
     * Slides the bottom bar and sound button up from their hidden offsets to 0 together over 200
     * ms and shows the equalizer when the slide ends; it does nothing while the bar is already up.
     */
    private void showBottomBarUpAnimation() {

        if (mIsBottomBarShowing) {
            return;
        }

        mIsBottomBarShowing = true;

        int bottomAnimationHeight = getResources().getDimensionPixelSize(R.dimen.voice_chatting_bottom_bar_animation_height);
        int soundBtnAnimationHeight = getResources().getDimensionPixelSize(R.dimen.voice_chatting_sound_btn_animation_height);

        // The start offsets are set before the animators are built so the slide always starts from
        // the hidden position.
        mBinding.bottomBar.setTranslationY(bottomAnimationHeight);
        mBinding.soundBtn.setTranslationY(soundBtnAnimationHeight);

        ObjectAnimator bottomBarUpAnimation = ObjectAnimator.ofFloat(mBinding.bottomBar, "translationY",
                bottomAnimationHeight, 0);

        ObjectAnimator soundBtnUpAnimation = ObjectAnimator.ofFloat(mBinding.soundBtn, "translationY",
                soundBtnAnimationHeight, 0);


        bottomBarUpAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.equalizerLayout.setVisibility(View.VISIBLE);
            }
        });

        AnimatorSet bottomBarUpAnimationSet = new AnimatorSet();
        bottomBarUpAnimationSet.setDuration(200).playTogether(bottomBarUpAnimation, soundBtnUpAnimation);
        bottomBarUpAnimationSet.start();
    }
    /**
     * Reverse slide: hides the equalizer as soon as the animation starts and moves both views back
     * down over 200 ms; it does nothing while the bar is already down.
     */
    final void showBottomBarDownAnimation() {

        if (!mIsBottomBarShowing) {
            return;
        }

        mIsBottomBarShowing = false;

        int bottomAnimationHeight = getResources().getDimensionPixelSize(R.dimen.voice_chatting_bottom_bar_animation_height);
        int soundBtnAnimationHeight = getResources().getDimensionPixelSize(R.dimen.voice_chatting_sound_btn_animation_height);

        mBinding.bottomBar.setTranslationY(0);
        mBinding.soundBtn.setTranslationY(0);

        ObjectAnimator bottomBarDownAnimation = ObjectAnimator.ofFloat(mBinding.bottomBar, "translationY",
                0, bottomAnimationHeight);

        ObjectAnimator soundBtnDownAnimation = ObjectAnimator.ofFloat(mBinding.soundBtn, "translationY",
                0, soundBtnAnimationHeight);

        bottomBarDownAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.equalizerLayout.setVisibility(View.GONE);
            }
        });

        AnimatorSet bottomBarUpAnimationSet = new AnimatorSet();
        bottomBarUpAnimationSet.setDuration(200).playTogether(bottomBarDownAnimation, soundBtnDownAnimation);
        bottomBarUpAnimationSet.start();
    }
    /**
     * Size for images wider than 700: the width is fixed at dpToPx(233) and the height follows the
     * aspect ratio. If dpToPx(233) returns 466, a 1400 x 700 image gives 700*466/1400 = 233 for
     * the height, then 1400*233/700 = 466 for the width.
     */
    private RelativeLayout.LayoutParams getMaxWidthLayoutParms(int width, int height){
        int maxWidth = PixelUtil.dpToPx(233);
        int _maxWidth = height * maxWidth / width;
        int _maxHeight = width * _maxWidth / height;
        // The first argument of LayoutParams is the width, so _maxHeight holds the width and
        // _maxWidth the height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(_maxHeight, _maxWidth);

        return layoutParams;
    }
    /**
     * Size for images up to 700 wide: a third of each pixel size is treated as dp. 600 x 300
     * becomes 200 dp by 100 dp; the 400 x 400 default gives 133 dp each, because the division is
     * integer.
     */
    private RelativeLayout.LayoutParams getWidthLayoutParms(int width, int height){
        int maxWidth = PixelUtil.dpToPx(width/3);
        int _maxWidth = PixelUtil.dpToPx(height/3);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(maxWidth, _maxWidth);

        return layoutParams;
    }
    /**
     * Applies the stored chat background: a color position, no color (transparent) for position
     * -1, or an image file turned to its EXIF orientation; no type, or a failed load, clears the
     * background.
     */
    private void setupBackground(){
        String backgrounType = Preferences.getChatBackgroundType();
        if(!TextUtils.isEmpty(backgrounType)) {
            if(backgrounType.equals("type_chat_bg_color")){
                int backgrounColorPosition = Preferences.getChatBackgroundColorPosition();
                if(backgrounColorPosition != -1){
                    mBinding.imgBg.setImageBitmap(null);
                    mBinding.imgBg.setBackgroundColor(AppContext.getChattingBackgroundColor(backgrounColorPosition));
                } else {
                    mBinding.imgBg.setImageBitmap(null);
                    mBinding.imgBg.setBackgroundColor(0);
                }
            } else if(backgrounType.equals("type_chat_bg_path")){
                String backgrounPath = Preferences.getChatBackgrounPath();
                if(TextUtils.isEmpty(backgrounPath)){
                    // An empty stored path returns early and leaves the current background as it
                    // is.
                    return;
                }
                try{
                    ExifInterface exif = new ExifInterface(backgrounPath);
                    int orientation = exif.getAttributeInt("Orientation", 0);
                    Bitmap bitmap = CommonUtils.rotateBitmap(BitmapFactory.decodeFile(backgrounPath), orientation);
                    mBinding.imgBg.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    mBinding.imgBg.setImageBitmap(null);
                    mBinding.imgBg.setBackgroundColor(0);
                }
            }
        } else {
            mBinding.imgBg.setImageBitmap(null);
            mBinding.imgBg.setBackgroundColor(0);
        }
    }
    /**
     * Asks the signal server to create a call room for this thread by POST to /call/<threadKey>
     * with a JSON body; the parsed CallRoomInfo is passed to moveCallOffer, and errors show a
     * toast.
     */
    public void onOfferCall(final String pCaller, final String pCallee) {
        // callType is taken from mCallType just before the request; any value other than "Video"
        // is sent as the audio type.
        if(mCallType.equals("Video")){
            callType = CallType.VIDEO.getValue();
        }else {
            callType = CallType.AUDIO.getValue();
        }

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String url = MessageConst.getSignalApiHost()+"/call/"+mThreadKey;
        requestQueue.add(new StringRequest(Request.Method.POST, url, new
                com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response)
                    {
                        try {
                            CallRoomInfo roomInfo = objectMapper.readValue(response, CallRoomInfo.class);
                            moveCallOffer(roomInfo);


                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                Toast.makeText(VoiceChattingDetailActivity.this, "API 에러" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            // Builds the body {ownerId, memberIds:[callee], callType, nickName} with Jackson and
            // UTF-8; if serializing throws, the request goes out with a null body.
            @Override
            public byte[] getBody() throws AuthFailureError {

                byte[] body = null;
                try {
                    HashMap<String, Object> hashMap = new HashMap<String, Object>() {{
                        put("ownerId", pCaller);
                        put("memberIds", new String[] {pCallee});
                        put("callType", callType);
                        put("nickName", Preferences.getLoginUserInfo().user_name);
                    }};
                    String convertValue = objectMapper.writeValueAsString(hashMap);

                    body = convertValue.getBytes("UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        });
    }
    /**
     * Opens the outgoing call screen as the caller (last argument true) with the room the server
     * returned, then clears the pending call fields. Needs mOhterThreadUser, which only one-to-one
     * rooms set.
     */
    public void moveCallOffer(CallRoomInfo roomInfo){
        CommaApplication.TO_CALL_USER_XID = mOhterThreadUser.getXid();

        // Compares the callType field with the literal "Video" to choose the video or voice
        // screen.
        if(callType.equals("Video")){
            Navigator.goVideoCall(VoiceChattingDetailActivity.this, roomInfo.getOwnerId(),
                roomInfo.getOwnerNickname(),roomInfo.getRoomId(),roomInfo.getCallType(),true);
        } else {
            Navigator.goVoiceCall(VoiceChattingDetailActivity.this, roomInfo.getOwnerId(),
                roomInfo.getOwnerNickname(),roomInfo.getRoomId(),roomInfo.getCallType(),true);
        }

        mCaller = "";
        mCallee = "";
        mCallType = "";
    }
    /**
     * Menu for this user's own original text: copy the text, forward, or delete, which marks the
     * message deleted through the socket controller.
     */
    private void showMsgMeOriginalText(MessageData messageData){

        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] items = {getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_delete)};
        CommaListDialog commaListDialog = new CommaListDialog(this, title, items,
                item -> {
                    if(item == 0){
                        copyClipboard(message.getText());
                    } else if(item == 1){
                        goPassMessage(messageData);
                    } else if(item == 2){
                        mIsListDown = true;

                        mThreadController.updateDeleteYn(messageData.getSeq(), mThreadKey, "Y");
                    }
                });
        commaListDialog.show();
    }
    /**
     * Menu for this user's own translated text: copy the translation, forward, or delete; this
     * delete goes through DeleteMessageApi on the server, not the socket controller.
     */
    private void showMsgMeTranslationText(MessageData messageData){
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] items = {getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_delete)};
        CommaListDialog commaListDialog = new CommaListDialog(this, title, items,
                item -> {
                    if(item == 0){
                        copyClipboard(message.getTranText());
                    } else if(item == 1){
                        goPassMessage(messageData);
                    } else if(item == 2){
                        mIsListDown = true;
                        requestDeleteMessage(mThreadKey, String.valueOf(messageData.getSeq()), mMyXid);
                    }
                });

        commaListDialog.show();
    }
    /**
     * Menu for this user's non-text messages: forward or delete through the socket controller.
     */
    private void showMsgMeOther(MessageData messageData){
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] items = {getString(R.string.msg_pass), getString(R.string.msg_delete)};
        CommaListDialog commaListDialog = new CommaListDialog(this, title, items,
                item -> {
                    if(item == 0){
                        goPassMessage(messageData);
                    } else if(item == 1){
                        mIsListDown = true;
                        mThreadController.updateDeleteYn(messageData.getSeq(), mThreadKey, "Y");
                    }
                });
        commaListDialog.show();
    }
    /**
     * Menu for another member's original text: index 0 copies the text and index 1 forwards it.
     */
    private void showMsgYouOriginalText(MessageData messageData){
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] items = {getString(R.string.msg_original_copy), getString(R.string.msg_pass)};
        CommaListDialog commaListDialog = new CommaListDialog(this, title, items,
                item -> {
                    if(item == 0){
                        copyClipboard(message.getText());
                    } else if(item == 1){
                        goPassMessage(messageData);
                    } else if(item == 2){
                        shareMsg(message.getText());
                    }
                });

        commaListDialog.show();
    }
    /**
     * Copy takes the text in this user's language from the message's stored translation JSON; it
     * does nothing when that does not parse.
     */
    private void showMsgYouMyTranslationText(MessageData messageData){
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] items = {getString(R.string.msg_translation_copy), getString(R.string.msg_pass)};
        CommaListDialog commaListDialog = new CommaListDialog(this, title, items,
                item -> {
                    if(item == 0){
                        TranslationData translationData = MessageBodyController.parseTranslation(messageData.getTran());
                        if(translationData == null){
                            return;
                        }
                        copyClipboard(translationData.getMyLanguageText());
                    } else if(item == 1){
                        goPassMessage(messageData);
                    } else if(item == 2){
                        shareMsg(messageData.getTran());
                    }
                });
        commaListDialog.show();
    }
    /**
     * Copy takes the translated-language text from the stored translation JSON instead.
     */
    private void showMsgYouTranslationText(MessageData messageData){
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] items = {getString(R.string.msg_translation_copy), getString(R.string.msg_pass)};
        CommaListDialog commaListDialog = new CommaListDialog(this, title, items,
                item -> {
                    if(item == 0){
                        TranslationData translationData = MessageBodyController.parseTranslation(messageData.getTran());
                        if(translationData == null){
                            return;
                        }
                        copyClipboard(translationData.getTransLanguageText());
                    } else if(item == 1){
                        goPassMessage(messageData);
                    } else if(item == 2){
                        shareMsg(messageData.getTran());
                    }
                });

        commaListDialog.show();
    }
    /**
     * Menu for another member's non-text messages, whose only item forwards it.
     */
    private void showMsgYouOther(MessageData messageData){
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] items = {getString(R.string.msg_pass)};
        CommaListDialog commaListDialog = new CommaListDialog(this, title, items,
                item -> {
                    if(item == 0){
                        goPassMessage(messageData);
                    } else if(item == 1) {
                        String fileDir = getCacheDir().getPath();
                        String fileName = chooseFileName(message.getData().getUrl());
                        String msgType = message.getData().getType();
                        String fileUrl = message.getData().getUrl();

                        FileCacheTask fileCacheTask = new FileCacheTask(fileUrl, fileDir, fileName);
                        fileCacheTask.setOnResultCallback(new ShareCachedFileCallback(this, msgType));
                        fileCacheTask.execute();
                    }
                });

        commaListDialog.show();
    }
    /**
     * Puts the text on the clipboard under the label "copy_text" and confirms with a toast.
     */
    private void copyClipboard(String copyMessage){
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("copy_text", copyMessage);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(getApplication(), getString(R.string.text_copy_complete), Toast.LENGTH_LONG).show();
    }
    /**
     * Shares plain text through the system chooser.
     */
    private void shareMsg(String shareMessage){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.msg_share)));
    }
    /**
     * Shares a file URI with the given MIME type through the system chooser.
     */
    final void shareFile(Uri uri, String msgtype) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(msgtype);
        startActivity(Intent.createChooser(intent, getResources().getText(R.string.share)));
    }
    /**
     * Keeps the message for the forwarding result, then opens the thread picker with code 6002.
     */
    private void goPassMessage(MessageData messageData){
        mPassMessageData = messageData;
        PassMessageActivity.startActivity(this, 6002);
    }
    /**
     * Fetches thread details; a one-to-one room ("Y") shows the call button and keeps the first
     * member whose xid is not this user, and group rooms hide it.
     */
    public void requestThreadInfo(String threadKey) {
        new TalkThreadInfoApi(this, threadKey).request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData res) {
                if(res != null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsDirect = res.getIsDirect();
                            //1:1
                            if("Y".equals(res.getIsDirect())){
                                mBinding.textCall.setVisibility(View.VISIBLE);
                                boolean isFind = false;
                                for(int i = 0; i< res.getMembers().size(); i++){
                                    if(!res.getMembers().get(i).getXid().equals(mMyXid)){
                                        mOhterThreadUser = res.getMembers().get(i);
                                        isFind = true;
                                        break;
                                    }
                                }

                                // When no other member is found, only the user's own memo room
                                // hides the call button.
                                if(!isFind){
                                    String myChat = Preferences.getMyChat();
                                    if(mThreadKey.equals(myChat)){
                                        mBinding.textCall.setVisibility(View.GONE);
                                    } else {
                                        mBinding.textCall.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // group
                            else {
                                mBinding.textCall.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {

            }
        });
    }
    /**
     * Shows the room's share link in the side menu, or an empty text when the request fails.
     */
    private void getLink(String threadKey){
        VoiceChatQuery.getLink(threadKey, new Callback() {
            @Override
            public void onResponse(retrofit2.Call call, Response response) {
                if (response.isSuccessful()) {
                    VoiceChatLinkResponse voiceChatLinkResponse = (VoiceChatLinkResponse) response.body();
                    mBinding.sideMenu.textLink.setText(voiceChatLinkResponse.link);
                } else {
                    mBinding.sideMenu.textLink.setText("");
                }
            }

            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                mBinding.sideMenu.textLink.setText("");
            }
        });
    }
    /**
     * Call type menu: index 0 starts an audio call and index 1 a video call, from this user to the
     * other member of the one-to-one room.
     */
    public void showCallListDialog(){
        String[] callList = getResources().getStringArray(R.array.chat_call_list);
        CommaListDialog commaListDialog = new CommaListDialog(this, getString(R.string.call), callList,
                item -> {
                    if(item == 0){
                        mCallType = CallType.AUDIO.getValue();
                        mCaller = mMyXid;
                        mCallee = mOhterThreadUser.getXid();
                        onOfferCall(mCaller, mCallee);
                    } else if(item == 1){
                        mCallType = CallType.VIDEO.getValue();
                        mCaller = mMyXid;
                        mCallee = mOhterThreadUser.getXid();
                        onOfferCall(mCaller, mCallee);
                    }
                });
        commaListDialog.show();
    }
    /**
     * Listens for the chat_finish broadcast for as long as the activity lives; onDestroy
     * unregisters it.
     */
    private void initBroadCastReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.landarel.comma.chat_finish");
        registerReceiver(mFinishReceiver, filter);
    }
    private void requestDeleteMessage(String threadKey, String sequenceId, String userXid){
        // Asks the server to delete a message by seq for this user, passing the app language; both
        // outcomes are ignored here.
        new DeleteMessageApi(this, threadKey, sequenceId, userXid, Preferences.getAppLanguage()).request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void res) {
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {

            }
        });
    }
    /**
     * Camera menu: index 0 takes a photo (8200) and index 1 records a video (8201).
     */
    private void showCameraDialog(){
        String[] cameraList = getResources().getStringArray(R.array.camera_dialog_list);
        CommaListDialog commaListDialog = new CommaListDialog(this, getString(R.string.camera), cameraList,
                item -> {
                    if(item == 0){
                        requestTakePhotoRequest(8200);
                    } else if(item == 1) {
                        requestTakeVideoRequest(8201);
                    }
                });

        commaListDialog.show();
    }
    /**
     * Starts the download service and shows the overlay; mDownloadReceiver hides it when the
     * service broadcasts back.
     */
    private void requestFileDownload(Context context, String fileUrl, String fileType){
        mBinding.rlProgress.setVisibility(View.VISIBLE);

        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.setAction("com.landarel.comma.IMAGE_DOWNLOAD");
        intent.putExtra("EXTRA_IMAGE_URL", fileUrl);
        // The file type argument is sent under the EXTRA_FILE_NAME key.
        intent.putExtra("EXTRA_FILE_NAME", fileType);
        context.startService(intent);
    }
    /**
     * Text after the last dot: "a/b/movie.mp4" gives "mp4", and a path with no dot is returned
     * whole.
     */
    public String getExtension(String path) {
        return path.substring(path.lastIndexOf(".") + 1, path.length());
    }
    /**
     * Opens a local file through this app's FileProvider with a MIME type chosen from its
     * extension; an unknown extension leaves the type unset, and a toast shows when no installed
     * app can handle the intent.
     */
    public void viewFile(Context context, String path, String fileName){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Read permission lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        File file = new File(path, fileName);
        Uri apkURI = FileProvider.getUriForFile(this, "com.landarel.comma.fileprovider", file);
        String extension = getExtension(file.getAbsolutePath());

        if (extension.equalsIgnoreCase("mp3")) {
            intent.setDataAndType(apkURI, "audio/*");
        } else if (extension.equalsIgnoreCase("mp4")) {
            intent.setDataAndType(apkURI, "video/*");
        } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("bmp")) {
            intent.setDataAndType(apkURI, "image/*");
        } else if (extension.equalsIgnoreCase("txt")) {
            intent.setDataAndType(apkURI, "text/*");
        } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) {
            // Word document
            intent.setDataAndType(apkURI, "application/msword");
        } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
            // Excel file
            intent.setDataAndType(apkURI, "application/vnd.ms-excel");
        } else if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
            // PowerPoint file
            intent.setDataAndType(apkURI, "application/vnd.ms-powerpoint");
        } else if (extension.equalsIgnoreCase("pdf")) {
            // PDF file
            intent.setDataAndType(apkURI, "application/pdf");
        } else if (extension.equalsIgnoreCase("hwp")) {
            intent.setDataAndType(apkURI, "application/haansofthwp");
        }

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA);

        if (list.size() == 0) {
            Toast.makeText(context, fileName + "을 확인할 수 있는 앱이 설치되지 않았습니다.", Toast.LENGTH_SHORT).show();
        } else {
            context.startActivity(intent);
        }
    }
    /**
     * Exit confirmation with HTML content; only the right button (result 1) leaves the thread.
     */
    private void showExitAlert(){
        String title = getString(R.string.open_chat_detail_community_exit);
        String contents = getString(R.string.open_chat_detail_community_exit_msg_html);
        SelectAlertDialog selectAlertDialog = new SelectAlertDialog(this, title, contents,
                new SelectAlertDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int result) {
                        if(result == 0){

                        } else if(result == 1){
                            exitThread(mThreadKey);
                        }
                    }
                });
        selectAlertDialog.isHtml(true);
        selectAlertDialog.setLeftButtonText(getString(R.string.common_cancel));
        selectAlertDialog.setRightButtonText(getString(R.string.common_ok));
        selectAlertDialog.setIsVisibleCancel(false);
        selectAlertDialog.show();
    }
    /**
     * Leaving the room: gives back the floor first if this user holds it, clears the stored
     * memo-room key when this is that room, then asks the server to remove the user.
     */
    private void exitThread(String threadKey){
        String myChatRoom = Preferences.getMyChat();
        if(mSpeakerXid.equals(mMyXid)){
            mIsSendingEndOfSpeaking = true;
            sendEndOfSpeaker();
        }

        if(mThreadKey.equals(myChatRoom)){
            Preferences.setMyChat("");
        }

        if(!TextUtils.isEmpty(threadKey)){
            outThreadRequest(threadKey);
        }
    }
    /**
     * Link menu: copy, forward to other threads (code 6003, with the link kept in mLongPressLink),
     * or share as text.
     */
    private void showLinkLongPressDialog(String link){
        String title = getString(R.string.open_chat_detail_link);
        String[] items = {getString(R.string.popup_copy), getString(R.string.msg_pass), getString(R.string.msg_share)};
        CommaListDialog commaListDialog = new CommaListDialog(this, title, items,
                item -> {
                    if(item == 0){
                        copyClipboard(link);
                    } else if(item == 1){
                        mLongPressLink = link;
                        PassMessageActivity.startActivity(this, 6003);
                    } else if(item == 2){
                        shareMsg(link);
                    }
                });

        commaListDialog.show();
    }
    /**
     * Pulls the floor state from the server: a speaker that is this user is released at once, any
     * other speaker and any reserver are passed to the socket listener, and failures change
     * nothing.
     */
    final void getStatus() {
        VoiceChatQuery.getStatus(mThreadKey, new Callback() {
            @Override
            public void onResponse(retrofit2.Call call, Response response) {
                if (response.isSuccessful()) {
                    VoiceChatStatusResponse voiceChatStatusResponse = (VoiceChatStatusResponse) response.body();
                    String speakerXid = voiceChatStatusResponse.speaker;
                    String reserverXid = voiceChatStatusResponse.reserve;

                    if(!TextUtils.isEmpty(speakerXid)){
                        if(speakerXid.equals(mMyXid)){
                            sendEndOfSpeaker();
                        } else {
                            threadEventListener.startToSpeaking(speakerXid);
                        }
                    }

                    if(!TextUtils.isEmpty(reserverXid)) {
                        threadEventListener.reserved(reserverXid);
                    }
                } else {
                    return;
                }
            }

            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                return;
            }
        });
    }
    /**
     * Runtime permissions exist from API 23, so older devices count as granted.
     */
    private boolean hasGrantedRecordingPermission(

    ) {
        return Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(VoiceChattingDetailActivity.this, Manifest.permission.RECORD_AUDIO)==PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Translates a received message from its sender's language into mTargetLangCode, stores the
     * result in the message's translation JSON, redraws that row, and reads it aloud unless the
     * sound button is selected or the chat is paused.
     */
    final void requestTranslationAndUpdateMsg(String strTextOrigin, String langCodeOrigin, MessageData messageData){
        requestTranslation(strTextOrigin, langCodeOrigin, mTargetLangCode, new Callback<GoogleTranslateResponse>() {
            @Override
            public void onResponse(Call<GoogleTranslateResponse> call, Response<GoogleTranslateResponse> response) {
                if(response.isSuccessful()) {
                    final GoogleTranslateResponse transResult = response.body();

                    // Only the translated text and target code are filled; the other two fields of
                    // the translation JSON are empty strings.
                    String transMsg = MessageBodyController.makeTranslationJSONString("", "", transResult.data.text, mTargetLangCode);


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The position is looked up again on the UI thread, because the list
                            // may have changed while the request was running; a message that is
                            // gone returns without updating.
                            mSelectViewPosition = getPosition(messageData);
                            mCurrentTransMsgIdx = messageData.getSeq();
                            if (mSelectViewPosition == -1) {
                                return;
                            }

                            mThreadController.updateTranslaitonMsg(mThreadKey, mCurrentTransMsgIdx, transMsg);
                            mCurrentTransMsgIdx = -1;

                            mAdapter.notifyItemChanged(mSelectViewPosition);
                            if(!mBinding.soundBtn.isSelected()) {
                                if (!CommaApplication.mChatPause) {
                                    speechMessage(transResult.data.text, mTargetLangCode);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<GoogleTranslateResponse> call, Throwable t) {

            }
        });
    }
    /**
     * Shows a four-page guide with swiping turned off, so only the Prev, Next and Done buttons
     * move between pages; Done stores the seen flag and hides the guide.
     */
    private void showVoiceChatUsageGuide() {
        ArrayList<VoiceGuideItem> voiceGuideList = new ArrayList<>();
        VoiceGuideItem voiceGuideItem = null;

        voiceGuideItem = new VoiceGuideItem(ContextCompat.getDrawable(this, R.drawable.voice_chat_guide_image1), getString(R.string.voice_chat_usage_guide_title1), getString(R.string.voice_chat_usage_guide_content1));
        voiceGuideList.add(voiceGuideItem);

        voiceGuideItem = new VoiceGuideItem(ContextCompat.getDrawable(this, R.drawable.voice_chat_guide_image2), getString(R.string.voice_chat_usage_guide_title2), getString(R.string.voice_chat_usage_guide_content2));
        voiceGuideList.add(voiceGuideItem);

        voiceGuideItem = new VoiceGuideItem(ContextCompat.getDrawable(this, R.drawable.voice_chat_guide_image3), getString(R.string.voice_chat_usage_guide_title3), getString(R.string.voice_chat_usage_guide_content3));
        voiceGuideList.add(voiceGuideItem);

        voiceGuideItem = new VoiceGuideItem(ContextCompat.getDrawable(this, R.drawable.voice_chat_guide_image4), getString(R.string.voice_chat_usage_guide_title4), getString(R.string.voice_chat_usage_guide_content4));
        voiceGuideList.add(voiceGuideItem);

        final VoiceGuidePagerAdapter adapter = new VoiceGuidePagerAdapter(this, voiceGuideList);
        mBinding.voiceGuideViewPager.setAdapter(adapter);
        mBinding.voiceGuideViewPager.setUserInputEnabled(false);
        mBinding.voiceGuidePagerIndicator.setCount(adapter.getData().size());

        mBinding.voiceGuideViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                voicePagerCurrentPosition = position;
                mBinding.voiceGuidePagerIndicator.setSelection(position);

                // On the last page (position 3 of 4) Prev and Next are hidden and only Done shows;
                // with swiping off, the guide can then only be closed.
                if (voicePagerCurrentPosition+1 == adapter.getData().size()) {
                    mBinding.voiceGuidePrevButton.setVisibility(View.GONE);
                    mBinding.voiceGuideNextButton.setVisibility(View.GONE);
                    mBinding.voiceGuideDoneButton.setVisibility(View.VISIBLE);
                } else {
                    // Prev is hidden on the first page and shown on the others.
                    mBinding.voiceGuidePrevButton.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                }
            }
        });

        View.OnClickListener click = view -> {

            switch (view.getId()) {
                case R.id.voiceGuidePrevButton:
                    if (voicePagerCurrentPosition > 0) {
                        mBinding.voiceGuideViewPager.setCurrentItem(voicePagerCurrentPosition-1);
                    }
                    break;

                case R.id.voiceGuideNextButton:
                    if (voicePagerCurrentPosition < (voiceGuideList.size() - 1) ) {
                        mBinding.voiceGuideViewPager.setCurrentItem(voicePagerCurrentPosition+1);
                    }
                    break;

                case R.id.voiceGuideDoneButton:
                    Preferences.setVoiceChatUsageGuide(true);
                    mBinding.voiceChatUsageGuide.setVisibility(View.GONE);
                    break;
            }

        };

        mBinding.voiceGuidePrevButton.setOnClickListener(click);
        mBinding.voiceGuideNextButton.setOnClickListener(click);
        mBinding.voiceGuideDoneButton.setOnClickListener(click);

        mBinding.voiceChatUsageGuide.setVisibility(View.VISIBLE);
    }
    @Override
    public void clickProgress(View view) {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_chatting_detail;
    }
    /**
     * Arguments arrive by position: JsoupAsyncTask passes the site name, description and image as
     * the second to fourth values.
     */
    interface OnWebInfoListener{
        void onWebInfoResult(int position, String error, String siteName, String siteDesc);
    }
    // Reads the Open Graph title, image and description of a linked page for its preview
    class JsoupAsyncTask extends AsyncTask<String, Void, String> {
        /**
         * All three site fields start empty, so a failed or tag-less fetch reports empty strings.
         */
        String this_url;
        String siteName  = "";
        String siteDesc  = "";
        String siteImage  = "";
        String seq;
        int position;
        OnWebInfoListener mListener;

        

        JsoupAsyncTask(String this_url, String seq, int position, OnWebInfoListener listener) {

            this.this_url = this_url;
            this.seq = seq;
            this.position = position;
            mListener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }



        /**
         * Runs on a background thread: fetches the page with Jsoup and scans meta tags whose
         * property starts with "og:". When a property repeats, the last one wins; an IOException
         * leaves the fields empty.
         */
        @Override
        protected String doInBackground(String... params) {

            try {
                Document doc = Jsoup.connect(this.this_url).get();
                Elements ogTags = doc.select("meta[property^=og:]");
                if (ogTags.size() > 0) {
                  for(int ii =0; ii < ogTags.size(); ii++) {
                      Element ttt = ogTags.get(ii);
                      String property = ttt.attr("property");
                      String content = ttt.attr("content");

                      if ("og:title".equals(property)) {
                          siteName = content;
                      } else if ("og:image".equals(property)) {
                          siteImage = content;
                      } else if ("og:description".equals(property)) {
                          siteDesc = content;
                      }
                  }
                }
            } catch (IOException e) {
            e.printStackTrace();
            }

            return null;
        }

        /**
         * Runs on the main thread after the fetch: the site info, possibly empty, is written to
         * the socket controller under this message's seq, then the listener is told.
         */
        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);

            if ( TextUtils.isEmpty(siteName) && TextUtils.isEmpty(siteDesc) && TextUtils.isEmpty(siteImage) ) {

                mThreadController.updateSiteInfo(mThreadKey, seq, "", "", "");

            } else {

                mThreadController.updateSiteInfo(mThreadKey, seq, siteName, siteDesc, siteImage);

            }

            mListener.onWebInfoResult(position, siteName, siteDesc, siteImage);

        }

    }
    /**
     * Sets fixed texts on its views when it is built, so every ad row shows the same content.
     */
    private class ChatADHolder extends RecyclerView.ViewHolder {

        ImageView imgThumb;
        ImageView imgProduct;
        TextView textProduct;
        TextView textExplain;
        TextView textProductTrans;
        TextView textExplainTrans;
        TextView textRemainCount;
        TextView textTime;
        TextView textShowOrigin;

        ChatADHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            imgProduct = itemView.findViewById(R.id.img_product);
            textProduct = itemView.findViewById(R.id.text_product);
            textProduct.setText("몬스터마시멜로 포함시 쿼터 1만원");
            textExplain = itemView.findViewById(R.id.text_explain);
            textExplain.setText("쿠폰이 지급되었습니다.\n2018년 12월 15일까지 사용해주시길 바랍니다.");
            textProductTrans = itemView.findViewById(R.id.text_product_trans);
            textProductTrans.setText("Including monster marshmallow\nquota 10,000 won");
            textExplainTrans = itemView.findViewById(R.id.text_explain_trans);
            textExplainTrans.setText("Coupon has been issued.\nPlease use by December 15, 2018.");
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textRemainCount.setText("1");
            textTime = itemView.findViewById(R.id.text_time);
            textTime.setText("오전 11:50");
            textShowOrigin = itemView.findViewById(R.id.text_show_origin);
        }

    }
    /**
     * Backs the emoji grid; each row's tag is its image URL, which mEmojiListener reads on click.
     */
    public class EmojiRecyclerViewAdapter extends RecyclerView.Adapter<EmojiHolder> {

        private OnItemClickListener mOnItemClickListener;
        private List<String> mItems = new ArrayList<>();

        public EmojiRecyclerViewAdapter(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        /**
         * Copies the given URLs into its own list and redraws the grid.
         */
        public void setData(ArrayList<String> emojis) {
            mItems.clear();
            mItems.addAll(emojis);
            notifyDataSetChanged();
        }

        public void clearData() {

            mItems.clear();
            notifyDataSetChanged();

        }

        @NonNull
        @Override
        public EmojiHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emoji_item, viewGroup, false);
            return new EmojiHolder(itemView, mOnItemClickListener);
        }

        /**
         * The tag is set even for an empty URL, which the click listener treats as clearing the
         * selection.
         */
        @Override
        public void onBindViewHolder(@NonNull EmojiHolder emojiHolder, int i) {

            String item = mItems.get(i);

            if (!TextUtils.isEmpty(item)) {
                AppContext.getInstance().setImageWithGlide(item, emojiHolder.imgThumb);
            }

            emojiHolder.layoutRoot.setTag(item);
        }



        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
    /**
     * Clicks report the root view, whose tag is the emoji URL, and the adapter position.
     */
    private class EmojiHolder extends RecyclerView.ViewHolder {

        ImageView imgThumb;
        RelativeLayout layoutRoot;

        public EmojiHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);

            imgThumb = itemView.findViewById(R.id.img_thumb);
            layoutRoot = itemView.findViewById(R.id.layout_root);

            if (onItemClickListener != null) {
                layoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onItemClickListener.onItemClick(v, getAdapterPosition());

                    }
                });
            }
        }

    }
    /**
     * Row for the current speaker: adds the avatar, name and flag to the text row fields.
     */
    private class ChatVoiceYouHolder extends ChatTextHolder {
                CornerRoundImageView imgThumb;
                TextView textName;
                ImageView imgNationFlag;
        ChatVoiceYouHolder(View itemView) {
            super(itemView);
            imgThumb = (CornerRoundImageView) itemView.findViewById(R.id.img_thumb);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            imgNationFlag = (ImageView) itemView.findViewById(R.id.img_nation_flag);
        }
    }
    /**
     * Row for another member's text, with extra views for the text in this user's language and a
     * "show original" link.
     */
    private class ChatTextYouHolder extends ChatTextHolder {
        View container;

        TextView textDate;
        CornerRoundImageView imgThumb;
        TextView textName;
        TextView textMyTrans;
        ImageView imgSoundMyTrans;
        LinearLayout layoutMyTrans;
        TextView textTranslated;
        ImageView imgNationFlag;
        TextView textShowOrigin;

        ChatTextYouHolder(View itemView) {
            super(itemView);
            container   = itemView;
            textDate = itemView.findViewById(R.id.text_date);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            textMyTrans = itemView.findViewById(R.id.text_my_trans);
            imgSoundMyTrans = itemView.findViewById(R.id.img_sound_my_trans);
            layoutMyTrans = itemView.findViewById(R.id.layout_my_trans);
            textTranslated = itemView.findViewById(R.id.text_translated);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
            textShowOrigin = itemView.findViewById(R.id.text_show_origin);
            // The underline is added at creation, so every recycled row keeps it.
            textShowOrigin.setPaintFlags(textShowOrigin.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
        }

    }
    /**
     * Shared by image and video rows; the play icon is hidden for images.
     */
    private class ChatImageHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutRoot;
        TextView textDate;
        ImageView imgContent;
        ImageView imgPlay;
        RelativeLayout layoutImgRoot;
        TextView textRemainCount;
        TextView textTime;

        CornerRoundImageView imgThumb;
        TextView textName;
        ImageView imgNationFlag;

        ChatImageHolder(View itemView) {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            textDate = itemView.findViewById(R.id.text_date);
            imgContent = itemView.findViewById(R.id.img_content);
            imgPlay = itemView.findViewById(R.id.img_play);
            imgPlay.setVisibility(View.GONE);
            layoutImgRoot = itemView.findViewById(R.id.layout_img_root);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);

            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
        }
    }
    /**
     * Video rows start with the video box image and a visible play icon.
     */
    private class ChatVideoHolder extends ChatImageHolder {
        ChatVideoHolder(View itemView) {
            super(itemView);
            imgContent.setImageResource(R.drawable.rectangle_video_box);
            imgPlay.setVisibility(View.VISIBLE);
        }
    }
    private class ChatContactHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutRoot;
        TextView textDate;

        CornerRoundImageView imgThumb;
        TextView textName;
        TextView textContact;
        TextView textContactHp;
        RelativeLayout layoutContact;
        TextView textRemainCount;
        TextView textTime;
        ImageView imgNationFlag;

        ChatContactHolder(View itemView) {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            textDate = itemView.findViewById(R.id.text_date);

            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            textContact = itemView.findViewById(R.id.text_contact);
            textContactHp = itemView.findViewById(R.id.text_contact_hp);
            layoutContact = itemView.findViewById(R.id.layout_contact);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
        }
    }
    private class ChatFileHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutRoot;
        TextView textDate;

        CornerRoundImageView imgThumb;
        TextView textName;
        TextView textFileName;
        TextView textFileInfo;
        RelativeLayout layoutFile;
        TextView textRemainCount;
        TextView textTime;
        ImageView imgNationFlag;


        ChatFileHolder(View itemView) {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            textDate = itemView.findViewById(R.id.text_date);

            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            textFileName = itemView.findViewById(R.id.text_file_name);
            textFileInfo = itemView.findViewById(R.id.text_file_info);
            layoutFile = itemView.findViewById(R.id.layout_file);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
        }
    }
    private class ChatDeleteMsgHolder extends RecyclerView.ViewHolder {
                TextView textDate;
                TextView textRemainCount;
                TextView textTime;
                TextView textInput;
                RelativeLayout layoutText;
        public ChatDeleteMsgHolder(View itemView) {
            super(itemView);
            textDate = (TextView) itemView.findViewById(R.id.text_date);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            textInput = (TextView) itemView.findViewById(R.id.text_input);
            layoutText = (RelativeLayout) itemView.findViewById(R.id.layout_text);
        }
    }
    private class ChatDeleteMsgYouHolder extends RecyclerView.ViewHolder {
                CornerRoundImageView imgThumb;
                TextView textName;
                TextView textDate;
                TextView textRemainCount;
                TextView textTime;
                TextView textInput;
                RelativeLayout layoutText;
        public ChatDeleteMsgYouHolder(View itemView) {
            super(itemView);
            imgThumb = (CornerRoundImageView) itemView.findViewById(R.id.img_thumb);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textDate = (TextView) itemView.findViewById(R.id.text_date);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            textInput = (TextView) itemView.findViewById(R.id.text_input);
            layoutText = (RelativeLayout) itemView.findViewById(R.id.layout_text);
        }
    }
    private class SystemMsgHolder extends RecyclerView.ViewHolder {
                TextView textDate;
                TextView textMsg;
        public SystemMsgHolder(View itemView) {
            super(itemView);
            textDate = (TextView) itemView.findViewById(R.id.text_date);
            textMsg = (TextView) itemView.findViewById(R.id.textSystemMessage);
        }
    }
    /**
     * Base row for text messages, holding original and translated text, sound buttons, emoji image
     * and the link preview views.
     */
    private class ChatTextHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        TextView textRemainCount;
        TextView textTime;
        TextView textInput;
        TextView textTrans;
        ImageView imgSound;
        ImageView imgSoundTrans;
        ImageView imgEmoji;
        RelativeLayout layoutText;
        LinearLayout layoutTrans;
        LinearLayout layoutWebInfo;
        CornerRoundImageView ivWeb;
        TextView textSiteName;
        TextView textSiteDescription;
        TextView textSiteUrl;

        ChatTextHolder(View v) {
            super(v);
            textDate = (TextView) v.findViewById(R.id.text_date);
            textRemainCount = (TextView) v.findViewById(R.id.text_remain_count);
            textTime = (TextView) v.findViewById(R.id.text_time);
            textInput = (TextView) v.findViewById(R.id.text_input);
            textTrans = (TextView) v.findViewById(R.id.text_trans);
            imgSound = (ImageView) v.findViewById(R.id.img_sound);
            imgSoundTrans = (ImageView) v.findViewById(R.id.img_sound_trans);
            imgEmoji = (ImageView) v.findViewById(R.id.img_emoji);
            layoutText = (RelativeLayout) v.findViewById(R.id.layout_text);
            layoutTrans = (LinearLayout) v.findViewById(R.id.layout_trans);
            layoutWebInfo = (LinearLayout) v.findViewById(R.id.layout_web_info);
            ivWeb = (CornerRoundImageView) v.findViewById(R.id.img_web);
            textSiteName = (TextView) v.findViewById(R.id.text_site_name);
            textSiteDescription = (TextView) v.findViewById(R.id.text_site_desc);
            textSiteUrl = (TextView) v.findViewById(R.id.text_site_link);
        }
    }
    private class DateViewHolder extends RecyclerView.ViewHolder {
        TextView textDate;

        DateViewHolder(View v) {
            super(v);
            textDate = (TextView) v.findViewById(R.id.text_date);
        }
    }
    /**
     * Shows the stored messages plus, when speakingMsg is set, one extra last row for the current
     * speaker.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
                /**
                 * onBindViewHolder compares getItemViewType with the literal numbers (2, 3, 4 and
                 * so on), so a changed value here also has to be changed there.
                 */
                private final int TYPE_DATE = 1;
                private final int TYPE_TEXT_ME = 2;
                private final int TYPE_TEXT_YOU = 3;
                private final int TYPE_IMAGE_ME = 4;
                private final int TYPE_IMAGE_YOU = 5;
                private final int TYPE_VIDEO_ME = 6;
                private final int TYPE_VIDEO_YOU = 7;
                private final int TYPE_CONTACT_ME = 8;
                private final int TYPE_CONTACT_YOU = 9;
                private final int TYPE_VIDEO_CALL_ME = 12;
                private final int TYPE_VIDEO_CALL_YOU = 13;
                private final int TYPE_DELETE_MESSAGE = 14;
                private final int TYPE_DELETE_MESSAGE_YOU = 15;
                private final int TYPE_FILE_ME = 16;
                private final int TYPE_FILE_YOU = 17;
                private final int TYPE_CHAT_VOICE_YOU = 18;
                private final int TYPE_SYSTEM_MSG = 50;
                private final int TYPE_NOTICE_MSG = 51;
                private final int TYPE_CHAT_AD = 100;
                private List<MessageData> mItems;
                private SimpleDateFormat mDtFormat;
                private MessageData speakingMsg;
        public RecyclerViewAdapter(ArrayList<MessageData> list) {
            // "aa hh:mm" is the AM/PM marker and the 12-hour time in the default locale, e.g. "PM
            // 03:07" for 15:07 in English.
            mDtFormat = new SimpleDateFormat("aa hh:mm");
            mItems = new ArrayList<>();

            if(list != null) {
                mItems.clear();
                mItems.addAll(list);
            }
        }
        /**
         * Chooses a row type from the message type, the sender and the category. Unknown
         * combinations return INVALID_TYPE, which onCreateViewHolder draws with the system message
         * layout.
         */
        @Override
        public int getItemViewType(int position) {

            // the slot after the last item holds the current speaking message
            MessageData msg;
            if(position == mItems.size())
                msg = speakingMsg;
            else
                msg = mItems.get(position);

            String xid = msg.getXid();
            Short msgType = msg.getType();
            // Own user messages: a temp message is plain text; one the controller reports deleted
            // uses the deleted layout; category 1 is a contact when its msgType is "1"; 2 and 4
            // are images, 3 video, 5 file and 7 text.
            if(msgType == MessageConst.MSG_TYPE_USER_MESSAGE ) {
                int category = msg.getCategory();

                if(xid.equals(mMyXid)) {
                    // Temp messages skip the isDeleteMessage lookup.
                    boolean isDeleteMsg = false;
                    if(msg.isTempMessage())
                        isDeleteMsg = false;
                    else
                        isDeleteMsg = mThreadController.isDeleteMessage(msg.getSeq().intValue(), mThreadKey);

                    if (msg.isTempMessage())
                        return TYPE_TEXT_ME;
                    else if (isDeleteMsg)
                        return TYPE_DELETE_MESSAGE;
                    else if (category == 1) {
                        JMessage jMsg = MessageBodyController.parseStringMessage(msg.getMessage());
                        if(jMsg != null && jMsg.getMsgType() != null) {
                            String messageType = jMsg.getMsgType();
                            if (messageType.equals("1")) {
                                return TYPE_CONTACT_ME;
                            }
                        }
                        return TYPE_TEXT_ME;
                    }
                    else if (category == 2)
                        return TYPE_IMAGE_ME;
                    else if (category == 3)
                        return TYPE_VIDEO_ME;
                    else if (category == 5)
                        return TYPE_FILE_ME;
                    else if (category == 4) {
                        return TYPE_IMAGE_ME;
                    }
                    else if (category == 7) {
                        return TYPE_TEXT_ME;
                    }
                } else {
                    // Other members' messages: the same category rules, except that category 4 is
                    // drawn as a video.
                    if(category == 1) {
                        JMessage jMsg = MessageBodyController.parseStringMessage(msg.getMessage());
                        if(jMsg != null && jMsg.getMsgType() != null) {
                            String messageType = jMsg.getMsgType();
                            if (messageType.equals("1"))
                                return TYPE_CONTACT_YOU;
                        }
                        return TYPE_TEXT_YOU;
                    }

                    if (category == 2)
                        return TYPE_IMAGE_YOU;
                    else if (category == 3)
                        return TYPE_VIDEO_YOU;
                    else if (category == 5)
                        return TYPE_FILE_YOU;
                    else if (category == 4)
                        return TYPE_VIDEO_YOU;
                    else if (category == 7) {
                        return TYPE_TEXT_YOU;
                    }
                }
            }  else if(msgType == MessageConst.MSG_TYPE_SYSTEM_MESSAGE) {
                // System and notice messages have their own types; deleted and hidden messages
                // choose their layout only by whether the sender is this user.
                return TYPE_SYSTEM_MSG;
            } else if(msgType == MessageConst.MSG_TYPE_NOTICE_MESSAGE) {
                return TYPE_NOTICE_MSG;
            } else if (msgType == MessageConst.MSG_TYPE_DELETE) {
                boolean isMe = xid.equals(mMyXid);

                if (isMe)
                    return TYPE_DELETE_MESSAGE;
                else
                    return TYPE_DELETE_MESSAGE_YOU;
            } else if (msgType == MessageConst.MSG_TYPE_HIDE) {
                boolean isMe = xid.equals(mMyXid);
                if (isMe)
                    return TYPE_DELETE_MESSAGE;
                else
                    return TYPE_DELETE_MESSAGE_YOU;
            }
            else if(msgType == MessageConst.MSG_TYPE_NOW_SPEAKING) {
                // The speaking message is drawn as the current speaker's row.
                return TYPE_CHAT_VOICE_YOU;
            }

            return RecyclerView.INVALID_TYPE;
        }
        /**
         * Replaces all items and redraws the whole list.
         */
        public void setData(List<MessageData> list) {
            mItems.clear();
            mItems.addAll(list);
            notifyDataSetChanged();
        }
        /**
         * Setting null removes the extra speaker row, since getItemCount counts it only when
         * present.
         */
        public void setSpeakingMsg(MessageData speakingMsg) {
            this.speakingMsg = speakingMsg;
            notifyDataSetChanged();
        }
        public MessageData getSpeakingMsg() {
            return this.speakingMsg;
        }
        /**
         * Inflates the layout for each type; any type not listed, including INVALID_TYPE and the
         * notice type, uses the system message layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if(viewType == TYPE_DATE) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatting_date_item,parent,false);
                holder = new DateViewHolder(v);
            } else if(viewType == TYPE_TEXT_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_text_me_item, parent, false);
                holder = new ChatTextHolder(v);
            } else if(viewType == TYPE_TEXT_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_voice_chat_you_item, parent, false);
                holder = new ChatTextYouHolder(v);
            } else if(viewType == TYPE_IMAGE_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_me_item, parent, false);
                holder = new ChatImageHolder(v);
            } else if(viewType == TYPE_IMAGE_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_you_item, parent, false);
                holder = new ChatImageHolder(v);
            } else if(viewType == TYPE_VIDEO_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_me_item, parent, false);
                holder = new ChatVideoHolder(v);
            } else if(viewType == TYPE_VIDEO_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_you_item, parent, false);
                holder = new ChatVideoHolder(v);
            } else if(viewType == TYPE_CONTACT_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_contact_me_item, parent, false);
                holder = new ChatContactHolder(v);
            } else if(viewType == TYPE_CONTACT_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_contact_you_item, parent, false);
                holder = new ChatContactHolder(v);
            } else if(viewType == TYPE_CHAT_AD) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_ad_item, parent, false);
                holder = new ChatADHolder(v);
            } else if(viewType == TYPE_DELETE_MESSAGE ) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_delete_message, parent, false);
                holder = new ChatDeleteMsgHolder(v);
            } else if(viewType == TYPE_DELETE_MESSAGE_YOU ) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_delete_message_you, parent, false);
                holder = new ChatDeleteMsgYouHolder(v);
            }
            else if(viewType == TYPE_FILE_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_file_me_item, parent, false);
                holder = new ChatFileHolder(v);
            } else if(viewType == TYPE_FILE_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_file_you_item, parent, false);
                holder = new ChatFileHolder(v);
            } else if(viewType == TYPE_CHAT_VOICE_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_voice_you_item, parent, false);
                holder = new ChatVoiceYouHolder(v);
            }
            else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatting_system_item, parent, false);
                holder = new SystemMsgHolder(v);
            }

            return holder;
        }
        /**
         * Binds one row. Position equal to the item count binds speakingMsg. Each branch sets the
         * date header, content, time, tap and long-press actions, and the unread count for its
         * holder type.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MessageData item;
            boolean isLastItem = position == this.mItems.size();
            if (isLastItem) {
                item = this.speakingMsg;
            } else {
                item = this.mItems.get(position);
            }

            String dateStr = mDtFormat.format(item.getSendDate());

            String today = "";
            boolean isShowDate = false;
            // The first row always shows a date. A later row shows one only when its day differs
            // from the row before: "today" for the current day, the formatted date otherwise.
            // Messages on day A, day A and today show headers on rows 0 and 2.
            if (position == 0) {
                today = DateUtils.formatDateYYYYMMDDDash(item.getSendDate());
                isShowDate = true;
            } else {
                // For the speaker row, the row before is the last stored message.
                MessageData lastItem = this.mItems.get(position - 1);

                long lastMessageTime = lastItem.getSendDate();
                long currentMessageTime = item.getSendDate();

                if (!DateUtils.hasSameDate(lastMessageTime,currentMessageTime)) {
                    isShowDate = true;

                    if (DateUtils.hasSameDate(currentMessageTime, System.currentTimeMillis())) {
                        today = getString(R.string.date_today);
                    } else{
                        today = DateUtils.formatDateYYYYMMDDDash(currentMessageTime);
                    }
                }
            }


            // own text message
            if (getItemViewType(position) == 2) {

                // A temp message still holds raw text, so it is shown directly with the
                // translation hidden.
                if (item.isTempMessage()) {
                    if (isShowDate) {
                        //visibleDate
                        ((ChatTextHolder) holder).textDate.setText(today);
                        ((ChatTextHolder) holder).textDate.setVisibility(View.VISIBLE);
                    } else {
                        //missDate
                        ((ChatTextHolder) holder).textDate.setText("");
                        ((ChatTextHolder) holder).textDate.setVisibility(View.GONE);
                    }
                    ((ChatTextHolder) holder).textInput.setText(item.getMessage());
                    ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);
                    Utils.setTextViewSameWidth(((ChatTextHolder) holder).textInput, ((ChatTextHolder) holder).textTrans, item.getMessage(), item.getMessage());

                } else {

                    ((ChatTextHolder) holder).layoutTrans.setVisibility(View.VISIBLE);
                    // Sent messages hold a JSON body; when it does not parse, none of this row's
                    // views are set.
                    final JMessage jMessage = MessageBodyController.parseStringMessage(item.getMessage());
                    if (jMessage != null) {
                        if (isShowDate) {
                            //visibleDate
                            ((ChatTextHolder) holder).textDate.setText(today);
                            ((ChatTextHolder) holder).textDate.setVisibility(View.VISIBLE);
                        } else {
                            //missDate
                            ((ChatTextHolder) holder).textDate.setText("");
                            ((ChatTextHolder) holder).textDate.setVisibility(View.GONE);
                        }
                        String textInput = jMessage.getText();
                        String textTrans = jMessage.getTranText();

                        ((ChatTextHolder) holder).textInput.setText(textInput);
                        ((ChatTextHolder) holder).textTrans.setText(textTrans);
                        // The extra field carries the emoji image URL sent with the text.
                        String imgUrl = jMessage.getExtra();
                        if (!TextUtils.isEmpty(imgUrl)) {
                            AppContext.getInstance();
                            AppContext.setImageWithGlide(
                                    imgUrl
                                    , ((ChatTextHolder) holder).imgEmoji);
                            ((ChatTextHolder) holder).imgEmoji.setVisibility(View.VISIBLE);
                        } else {
                            ((ChatTextHolder) holder).imgEmoji.setVisibility(View.GONE);
                        }

                        final String mMessage = textInput;

                        if (!TextUtils.isEmpty(mMessage)) {
                            ((ChatTextHolder) holder).textInput.setText(mMessage);
                            ((ChatTextHolder) holder).layoutText.setVisibility(View.VISIBLE);
                        } else {
                            ((ChatTextHolder) holder).textInput.setText("");
                            ((ChatTextHolder) holder).layoutText.setVisibility(View.GONE);
                        }

                        // mTranLangCode holds the translated text from getTranText.
                        final String mTranLangCode = textTrans;

                        // Text that contains a URL becomes an underlined link that opens a web
                        // view, with the translation views hidden. Other text shows the
                        // translation only when it is non-empty and the translation toggle is on.
                        final String urlHtml = Regex.UrlHtml(mMessage);

                        JsoupAsyncTask readWebpage;
                        if (!TextUtils.isEmpty(urlHtml)) {
                            // URL형식인 경우
                            ((ChatTextHolder) holder).imgSound.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).textTrans.setText("");
                            ((ChatTextHolder) holder).textTrans.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);
                            SpannableString mMessageString = new SpannableString(urlHtml);
                            mMessageString.setSpan(new UnderlineSpan(), 0, mMessageString.length(), 0);
                            ((ChatTextHolder) holder).textInput.setText(mMessageString);
                            ((ChatTextHolder) holder).textInput.setOnClickListener(v -> Navigator.goOpenWebView(VoiceChattingDetailActivity.this, urlHtml));

                            // A "Y" site-load flag means a preview is stored: the preview card
                            // shows when any of name, description or image is present. Without it,
                            // a JsoupAsyncTask is started on this bind.
                            if ("Y".equals(item.getSiteLoad())) {
                                if (!TextUtils.isEmpty(item.getSiteName()) || !TextUtils.isEmpty(item.getSiteDesc()) || !TextUtils.isEmpty(item.getSiteImage())) {

                                    ((ChatTextHolder) holder).layoutWebInfo.setOnClickListener( new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Navigator.goOpenWebView(VoiceChattingDetailActivity.this, urlHtml);
                                        }
                                    });
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);
                                    ((ChatTextHolder) holder).textSiteName.setText(item.getSiteName());
                                    ((ChatTextHolder) holder).textSiteDescription.setText(item.getSiteDesc());
                                    ((ChatTextHolder) holder).textSiteUrl.setText(urlHtml.replace("http://", "").replace("https://", ""));

                                    AppContext.setImageWithGlide(
                                            item.getSiteImage()
                                            , ((ChatTextHolder) holder).ivWeb);
                                } else {
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                                }
                            } else {
                                ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                                ((ChatTextHolder) holder).textInput.setOnClickListener(v -> {
                                });
                                readWebpage = new JsoupAsyncTask(urlHtml, String.valueOf(item.getSeq()),position, new OnWebInfoListener() {

                                    @Override
                                    public void onWebInfoResult(int position, String error, String siteName, String siteDesc) {
                                    }
                                });
                                readWebpage.execute();
                            }


                        } else {
                            ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).imgSound.setVisibility(View.VISIBLE);

                            //번역 리스트가 아닌경우에는 메세지만 보여준다.
                            if (!TextUtils.isEmpty(mTranLangCode) && mIsUseTranslation) {
                                ((ChatTextHolder) holder).textTrans.setText(mTranLangCode);
                                ((ChatTextHolder) holder).textTrans.setVisibility(View.VISIBLE);
                                ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.VISIBLE);
                                ((ChatTextHolder) holder).layoutTrans.setVisibility(View.VISIBLE);
                            } else {
                                ((ChatTextHolder) holder).textTrans.setText("");
                                ((ChatTextHolder) holder).textTrans.setVisibility(View.GONE);
                                ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                                ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);
                            }

                        }
                        // Gives the original and translated text views the same width; exceptions
                        // are printed and skipped.
                        try {
                            Utils.setTextViewSameWidth(((ChatTextHolder) holder).textInput, ((ChatTextHolder) holder).textTrans, mMessage, mTranLangCode);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        ((ChatTextHolder) holder).imgSound.setTag(jMessage);
                        ((ChatTextHolder) holder).imgSound.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The spoken text comes from the view's tag, and the language code
                                // from the JSON of the row being bound.
                                JMessage temp = (JMessage) v.getTag();
                                String lang = jMessage.getSenderLangCode();
                                speechMessage(temp.getText(), lang);
                            }
                        });
                        ((ChatTextHolder) holder).imgSoundTrans.setTag(jMessage);
                        ((ChatTextHolder) holder).imgSoundTrans.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JMessage temp = (JMessage) v.getTag();
                                String lang = jMessage.getTranLangCode();
                                speechMessage(temp.getTranText(), lang);
                            }
                        });
                        // Long presses on the text open the original-text menu, and long presses
                        // on the translation or link preview open the translated-text menu; each
                        // returns false, so the long press is not consumed.
                        String sendDate = mDtFormat.format(item.getSendDate());
                        ((ChatTextHolder) holder).textTime.setText(sendDate);
                        ((ChatTextHolder) holder).textInput.setTag(item);
                        ((ChatTextHolder) holder).textInput.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                MessageData tag = (MessageData) view.getTag();
                                showMsgMeOriginalText(tag);

                                return false;
                            }
                        });

                        ((ChatTextHolder) holder).textTrans.setTag(item);
                        ((ChatTextHolder) holder).textTrans.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                MessageData tag = (MessageData) view.getTag();
                                showMsgMeTranslationText(tag);

                                return false;
                            }
                        });
                        ((ChatTextHolder) holder).layoutWebInfo.setTag(item);
                        ((ChatTextHolder) holder).layoutWebInfo.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                MessageData tag = (MessageData) view.getTag();
                                showMsgMeTranslationText(tag);

                                return false;
                            }
                        });
                        // A seq of -1 always shows a count from unReadCountByMessageNonSeq; other
                        // seqs show the count only when it is above 0, and INVISIBLE keeps the
                        // space.
                        if (item.getSeq().intValue() == -1) {
                            int remainCount = mThreadController.unReadCountByMessageNonSeq(item.getSeq());
                            ((ChatTextHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                            ((ChatTextHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                        } else {

                            int remainCount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                            if (remainCount > 0) {
                                ((ChatTextHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                                ((ChatTextHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                            } else {
                                ((ChatTextHolder) holder).textRemainCount.setText("");
                                ((ChatTextHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }

            // own image message
            } else if (getItemViewType(position) == 4) {
                // Own image row: the image comes from the message data URL and is sized by width,
                // more than 700, 1 to 700, or the 400 x 400 default when the width is 0 or less.
                if (isShowDate) {
                    ((ChatImageHolder) holder).textDate.setText(today);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    //missDate
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage jImageMessage = MessageBodyController.parseStringMessage(item.getMessage());
                String image = jImageMessage.getData().getUrl();

                AppContext.setImageWithGlideNonCenter(image, ((ChatImageHolder) holder).imgContent);


                String imgDate = mDtFormat.format(item.getSendDate());
                ((ChatImageHolder) holder).textTime.setText(imgDate);

                if (jImageMessage.getData().getWidth() > 0 && jImageMessage.getData().getWidth() > 700) {

                    (((ChatImageHolder) holder)).imgContent.setLayoutParams(
                            getMaxWidthLayoutParms(
                                    jImageMessage.getData().getWidth(), jImageMessage.getData().getHeight())
                    );
                } else if (jImageMessage.getData().getWidth() > 0 && jImageMessage.getData().getWidth() <= 700) {

                    (((ChatImageHolder) holder)).imgContent.setLayoutParams(
                            getWidthLayoutParms(jImageMessage.getData().getWidth(), jImageMessage.getData().getHeight())
                    );
                } else {
                    (((ChatImageHolder) holder)).imgContent.setLayoutParams(
                            getWidthLayoutParms(400, 400)
                    );
                }


                ((ChatImageHolder) holder).layoutImgRoot.setTag(item);
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgMeOther(tag);

                        return false;
                    }
                });

                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A tap opens the photo viewer; the message's type field is passed as the
                        // file name.
                        MessageData tag = (MessageData) view.getTag();
                        JMessage message = MessageBodyController.parseStringMessage(tag.getMessage());
                        String imgURL = message.getData().getUrl();
                        int imgWidth = message.getData().getWidth();
                        int imgHeight = message.getData().getHeight();
                        long fileSize = message.getData().getSize();
                        String fileName = message.getData().getType();
                        PhotoViewerActivity.startActivity(VoiceChattingDetailActivity.this
                                , imgURL, true, imgWidth, imgHeight, fileSize, fileName);

                    }
                });
                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            // own contact message
            } else if (getItemViewType(position) == 8) {
                // Own contact row: a tap opens the system insert-contact screen filled with the
                // shared name and phone number.
                if (isShowDate) {
                    ((ChatContactHolder) holder).textDate.setText(today);
                    ((ChatContactHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textDate.setText("");
                    ((ChatContactHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage jContactMessage = MessageBodyController.parseStringMessage(item.getMessage());
                String contactName = jContactMessage.getContactName();
                final String contactHp = jContactMessage.getContactHp();
                ((ChatContactHolder) holder).textContact.setText(contactName);
                ((ChatContactHolder) holder).textContactHp.setText(contactHp);

                ((ChatContactHolder) holder).layoutContact.setTag(item);
                ((ChatContactHolder) holder).layoutContact.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgMeOther(tag);

                        return false;
                    }
                });

                ((ChatContactHolder) holder).layoutContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        Bundle bundle = new Bundle();
                        bundle.putString(ContactsContract.Intents.Insert.PHONE, contactHp);
                        bundle.putString(ContactsContract.Intents.Insert.NAME, contactName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                String contDate = mDtFormat.format(item.getSendDate());
                ((ChatContactHolder) holder).textTime.setText(contDate);

                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatContactHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textRemainCount.setText("");
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }


            // own video message
            } else if (getItemViewType(position) == 6) {
                if (isShowDate) {
                    ((ChatImageHolder) holder).textDate.setText(today);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }


                JMessage jVideoMessage = MessageBodyController.parseStringMessage(item.getMessage());
                String videoUrl = jVideoMessage.getData().getThumbUrl();

                if (!TextUtils.isEmpty(videoUrl)){
                AppContext.setImageWithGlide(videoUrl, ((ChatImageHolder) holder).imgContent);
                } else {
                    ((ChatImageHolder) holder).imgContent.setImageResource(0);
                }


                String vidDate = mDtFormat.format(item.getSendDate());
                ((ChatImageHolder) holder).textTime.setText(vidDate);
                ((ChatImageHolder) holder).layoutImgRoot.setTag(item);

                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        JMessage message = MessageBodyController.parseStringMessage(tag.getMessage());
                        String url = message.getData().getUrl();
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setDataAndType(uri, "video/*");
                        startActivity(intent);
                    }
                });
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgMeOther(tag);
                        return false;
                    }
                });
                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            // contact message from another member
            } else if (getItemViewType(position) == 9) {
                // Another member's contact row: the name saved in the friend list is preferred to
                // the sender's nickname.
                if (isShowDate) {
                    ((ChatContactHolder) holder).textDate.setText(today);
                    ((ChatContactHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textDate.setText("");
                    ((ChatContactHolder) holder).textDate.setVisibility(View.GONE);
                }
                JMessage jMessage = MessageBodyController.parseStringMessage(item.getMessage());
                String userImage = jMessage.getSenderProfileUrl();
                String nickName = item.getNickName();
                String friendName = FriendManager.getInstance().searchUserName(item.getXid());
                if (!TextUtils.isEmpty(friendName)) {
                    nickName = friendName;
                }
                ((ChatContactHolder) holder).textName.setText(nickName);


                AppContext.getInstance();
                AppContext.setImageWithGlide(userImage, ((ChatContactHolder) holder).imgThumb);

                String nationCode = jMessage.getSenderNationCode();
                // Flags are read from assets at "flag/<nationCode>.jpg"; a missing asset or a null
                // code hides the flag.
                if (nationCode != null) {
                    try {
                        // get input stream
                        InputStream ims = getResources().getAssets().open("flag/" + nationCode + ".jpg");
                        // load image as Drawable
                        Drawable d = Drawable.createFromStream(ims, null);
                        // set image to ImageView
                        (((ChatContactHolder) holder)).imgNationFlag.setImageDrawable(d);
                        (((ChatContactHolder) holder)).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ((ChatContactHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                } else {
                    ((ChatContactHolder) holder).imgNationFlag.setVisibility(View.GONE);
                }

                final String contactName = jMessage.getContactName();
                final String contactHp = jMessage.getContactHp();

                ((ChatContactHolder) holder).textContact.setText(contactName);
                ((ChatContactHolder) holder).textContactHp.setText(contactHp);

                (((ChatContactHolder) holder)).layoutRoot.setTag(item);
                (((ChatContactHolder) holder)).layoutRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgYouOther(tag);

                        return false;
                    }
                });
                ((ChatContactHolder) holder).layoutContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        Bundle bundle = new Bundle();
                        bundle.putString(ContactsContract.Intents.Insert.PHONE, contactHp);
                        bundle.putString(ContactsContract.Intents.Insert.NAME, contactName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                // A tap on the avatar opens that member's profile with code 6001; onActivityResult
                // can then switch to a chat with them.
                final String uxid = item.getXid();

                (((ChatContactHolder) holder)).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(VoiceChattingDetailActivity.this, uxid, 6001);
                    }
                });

                String contDate = mDtFormat.format(item.getSendDate());
                ((ChatContactHolder) holder).textTime.setText(contDate);

                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatContactHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textRemainCount.setText("");
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            // text message from another member
            } else if (getItemViewType(position) == 3) {

                // Message Date
                if (isShowDate) {
                    ((ChatTextYouHolder) holder).textDate.setText(today);
                    ((ChatTextYouHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatTextYouHolder) holder).textDate.setText("");
                    ((ChatTextYouHolder) holder).textDate.setVisibility(View.GONE);
                }

                // Another member's text row. Its JSON body gives the avatar, flag, emoji, text and
                // sender language, and the separate translation field gives the extra lines.
                JMessage jMessage = MessageBodyController.parseStringMessage(item.getMessage());
                String sendDate = mDtFormat.format(item.getSendDate());

                // setSenderName
                String nickName = item.getNickName();
                // The name saved in this user's friend list wins over the nickname in the message.
                String friendName = FriendManager.getInstance().searchUserName(item.getXid());
                if (!TextUtils.isEmpty(friendName)) {
                    nickName = friendName;
                }
                ((ChatTextYouHolder) holder).textName.setText(nickName);


                // set image
                if (jMessage != null) {
                    String userImage = jMessage.getSenderProfileUrl();
                    AppContext.getInstance();
                    AppContext.setImageWithGlide(
                            userImage
                            , ((ChatTextYouHolder) holder).imgThumb);

                    // set flag
                    String nationCode = jMessage.getSenderNationCode();
                    if (nationCode !=null){
                        try {
                            InputStream ims = getResources().getAssets().open("flag/" + nationCode + ".jpg");
                            Drawable d = Drawable.createFromStream(ims, null);
                            (((ChatTextYouHolder) holder)).imgNationFlag.setImageDrawable(d);
                            ((ChatTextYouHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ((ChatTextYouHolder) holder).imgNationFlag.setVisibility(View.GONE);
                        }
                    } else {
                        ((ChatTextYouHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }

                    String imgUrl = jMessage.getExtra();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        AppContext.setImageWithGlide(
                                imgUrl,
                                ((ChatTextYouHolder) holder).imgEmoji);
                        ((ChatTextYouHolder) holder).imgEmoji.setVisibility(View.VISIBLE);
                    } else {
                        ((ChatTextYouHolder) holder).imgEmoji.setVisibility(View.GONE);
                    }


                    // set text
                    if (!TextUtils.isEmpty(jMessage.getText())) {
                        ((ChatTextYouHolder) holder).layoutText.setVisibility(View.VISIBLE);
                    } else {
                        ((ChatTextYouHolder) holder).layoutText.setVisibility(View.GONE);
                    }

                    ((ChatTextYouHolder) holder).textInput.setText(jMessage.getText());

                    //set translation text
                    String strTranslate = item.getTran();
                    // With a stored translation that parses, the "show original" link is hidden;
                    // if it does not parse, the link shows. With no translation, the link shows
                    // only when the sender's language differs from mTargetLangCode, e.g. target
                    // "ko" and sender "en".
                    if (!TextUtils.isEmpty(strTranslate)) {

                        TranslationData data = MessageBodyController.parseTranslation(strTranslate);

                        if (data != null) {
                            ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).textTranslated.setText("");
                            ((ChatTextYouHolder) holder).textTranslated.setVisibility(View.GONE);
                        } else {

                            ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.VISIBLE);
                            ((ChatTextYouHolder) holder).textTranslated.setVisibility(View.GONE);
                        }
                    } else {
                        if (mTargetLangCode.equals(jMessage.getSenderLangCode())) {
                            ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).textTranslated.setVisibility(View.GONE);
                        } else {
                            ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.VISIBLE);
                            ((ChatTextYouHolder) holder).textTranslated.setVisibility(View.GONE);
                        }
                    }

                    // set listeners

                    ((ChatTextYouHolder) holder).imgSound.setTag(jMessage);
                    ((ChatTextYouHolder) holder).imgSound.
                            setOnClickListener(v -> {
                                JMessage temp = (JMessage) v.getTag();
                                String lang = jMessage.getSenderLangCode();
                                speechMessage(temp.getText(), lang);
                            });
                    // Link messages skip translations and use the same stored-preview or fetch
                    // rules as own messages.
                    final String url = Regex.UrlHtml(jMessage.getText());

                    if (!TextUtils.isEmpty(url)) {
                        // URL형식인 경우
                        ((ChatTextYouHolder) holder).textTranslated.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).textInput.setOnClickListener(v -> Navigator.goOpenWebView(VoiceChattingDetailActivity.this, url));

                        if ("Y".equals(item.getSiteLoad())) {
                            if (!TextUtils.isEmpty(item.getSiteName()) || !TextUtils.isEmpty(item.getSiteDesc()) || !TextUtils.isEmpty(item.getSiteImage())) {
                                (((ChatTextYouHolder) holder)).layoutWebInfo.setVisibility(View.VISIBLE);
                                (((ChatTextYouHolder) holder)).layoutWebInfo.setVisibility(View.VISIBLE);
                                (((ChatTextYouHolder) holder)).textSiteName.setText(item.getSiteName());
                                (((ChatTextYouHolder) holder)).textSiteDescription.setText(item.getSiteDesc());
                                (((ChatTextYouHolder) holder)).textSiteUrl.setText(url.replace("http://", "").replace("https://", ""));
                                AppContext.setImageWithGlide(
                                        item.getSiteImage()
                                        , ((ChatTextHolder) holder).ivWeb);

                                (((ChatTextYouHolder) holder)).layoutWebInfo.setOnClickListener( v -> {
                                    Navigator.goOpenWebView(VoiceChattingDetailActivity.this, url);
                                });

                            } else {
                                ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                            }
                        } else {
                            ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                            JsoupAsyncTask readWebpage = new JsoupAsyncTask(url, String.valueOf(item.getSeq()),position, new OnWebInfoListener() {

                                @Override
                                public void onWebInfoResult(int position, String error, String siteName, String siteDesc) {
                                }
                            });
                            readWebpage.execute();
                        }
                    } else {
                        ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).textInput.setOnClickListener(v -> {
                        });
                        // For plain text, both sound buttons parse the stored translation when
                        // clicked and read either this user's language text or the translated text
                        // in its own language code.
                        String tran = item.getTran();

                        ((ChatTextYouHolder) holder).imgSoundMyTrans.setTag(tran);
                        ((ChatTextYouHolder) holder).imgSoundMyTrans.
                                setOnClickListener( v -> {
                                    String tag = (String) v.getTag();
                                    if (tag !=null && (tag != "")) {
                                        TranslationData data = MessageBodyController.parseTranslation(tran);
                                        if (data != null) {
                                            String lang = data.getMyLanguageText();
                                            String code = data.getMyLanguageCode();
                                            speechMessage(lang, code);
                                        }

                                    }
                                });

                        ((ChatTextYouHolder) holder).imgSoundTrans.setTag(tran);
                        ((ChatTextYouHolder) holder).imgSoundTrans.
                                setOnClickListener( v -> {
                                    String tag = (String) v.getTag();
                                    if (tag !=null && (tag != "")) {
                                        TranslationData data = MessageBodyController.parseTranslation(tran);
                                        if (data != null) {
                                            String lang = data.getTransLanguageText();
                                            String code = data.getTransLanguageCode();
                                            speechMessage(lang, code);
                                        }
                                    }
                                });


                        // The line in this user's language shows whenever it is non-empty. The
                        // translated line shows only when its code differs from the sender's
                        // language and the toggle is on; for sender "en" and translation code "en"
                        // it stays hidden.
                        if (!TextUtils.isEmpty(tran)) {
                            TranslationData data = MessageBodyController.parseTranslation(tran);
                            if (data != null) {

                                if (!TextUtils.isEmpty(data.getMyLanguageText())) {
                                    ((ChatTextYouHolder) holder).textMyTrans.setText(data.getMyLanguageText());
                                    ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.VISIBLE);
                                    ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.VISIBLE);
                                    ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.VISIBLE);
                                } else {
                                    ((ChatTextYouHolder) holder).textMyTrans.setText("");
                                    ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                                }

                                //그대로 가져온 내용이 수신자의 언어와 동일하다면 번역 메세지를 붙이지 않는다.
                                if (!jMessage.getSenderLangCode().equals(data.getTransLanguageCode())) {
                                    ((ChatTextYouHolder) holder).textTrans.setText(data.getTransLanguageText());
                                    if (mIsUseTranslation) {
                                        ((ChatTextYouHolder) holder).textTrans.setVisibility(View.VISIBLE);
                                        ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.VISIBLE);
                                        ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.VISIBLE);
                                    } else {
                                        ((ChatTextYouHolder) holder).textTrans.setVisibility(View.GONE);
                                        ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                                        ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);
                                    }
                                } else {
                                    ((ChatTextYouHolder) holder).textTrans.setText(data.getTransLanguageText());
                                    ((ChatTextYouHolder) holder).textTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);
                                }
                            } else {
                                ((ChatTextYouHolder) holder).textTrans.setText("");
                                ((ChatTextYouHolder) holder).textTrans.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textMyTrans.setText("");
                                ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);
                            }
                        } else {
                            ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).textTrans.setText("");
                            ((ChatTextYouHolder) holder).textTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).textMyTrans.setText("");
                            ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);
                        }

                    }
                    // The time is set here and again after this block, so it is set even when the
                    // JSON does not parse.
                    String sendTime = mDtFormat.format(item.getSendDate());
                    ((ChatTextYouHolder) holder).textTime.setText(sendTime);

                    final String uxid = item.getXid();

                    (((ChatTextYouHolder) holder)).imgThumb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.goFriendProfile(VoiceChattingDetailActivity.this, uxid, 6001);
                        }
                    });

                }
                (((ChatTextYouHolder) holder)).textTime.setText(sendDate);
                (((ChatTextYouHolder) holder)).textInput.setTag(item);
                (((ChatTextYouHolder) holder)).textInput.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgYouOriginalText(tag);
                        return false;
                    }
                });

                ((ChatTextYouHolder) holder).textMyTrans.setTag(item);
                ((ChatTextYouHolder) holder).textMyTrans.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgYouMyTranslationText(tag);

                        return false;
                    }
                });
                (((ChatTextYouHolder) holder)).textTrans.setTag(item);
                ((ChatTextYouHolder) holder).textTrans.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgYouTranslationText(tag);

                        return false;
                    }
                });
                (((ChatTextYouHolder) holder)).layoutWebInfo.setTag(item);
                (((ChatTextYouHolder) holder)).layoutWebInfo.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgYouTranslationText(tag);

                        return false;
                    }
                });

                // Unread count shows only when above 0; INVISIBLE keeps the row's layout.
                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatTextYouHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatTextYouHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatTextYouHolder) holder).textRemainCount.setText("");
                    ((ChatTextYouHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }


                ((ChatTextYouHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row asks for a fresh translation into mTargetLangCode, then
                        // redraws this row and may read the result aloud.
                        mIsListDown = true;
                        requestTranslationAndUpdateMsg(jMessage.getText(), jMessage.getSenderLangCode(), item);
                    }
                });


            // image message from another member
            } else if (getItemViewType(position) == 5) {
                if (isShowDate) {
                    ((ChatImageHolder) holder).textDate.setText(today);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                // Another member's image row: same sizing rules as own images, plus the name,
                // avatar, flag and profile tap.
                JMessage jImageMessage = MessageBodyController.parseStringMessage(item.getMessage());
                String userImage = jImageMessage.getSenderProfileUrl();
                String image = jImageMessage.getData().getUrl();

                if (jImageMessage.getData().getWidth() > 0 && jImageMessage.getData().getWidth() > 700) {

                    (((ChatImageHolder) holder)).imgContent.setLayoutParams(
                            getMaxWidthLayoutParms(
                                    jImageMessage.getData().getWidth(), jImageMessage.getData().getHeight())
                    );
                } else if (jImageMessage.getData().getWidth() > 0 && jImageMessage.getData().getWidth() <= 700) {


                    (((ChatImageHolder) holder)).imgContent.setLayoutParams(
                            getWidthLayoutParms(jImageMessage.getData().getWidth(), jImageMessage.getData().getHeight())
                    );

                } else {
                    (((ChatImageHolder) holder)).imgContent.setLayoutParams(
                            getWidthLayoutParms(400, 400)
                    );
                }


                String nickName = item.getNickName();
                String friendName = FriendManager.getInstance().searchUserName(item.getXid());
                if (!TextUtils.isEmpty(friendName)) {
                    nickName = friendName;
                }
                ((ChatImageHolder) holder).textName.setText(nickName);
                AppContext.getInstance();
                AppContext.setImageWithGlide(userImage, ((ChatImageHolder) holder).imgThumb);
                AppContext.setImageWithGlideNonCenter(image, ((ChatImageHolder) holder).imgContent);

                String nationCode = jImageMessage.getSenderNationCode();
                if (nationCode !=null){
                    try {
                        // get input stream
                        InputStream ims = getResources().getAssets().open("flag/" + nationCode + ".jpg");
                        // load image as Drawable
                        Drawable d = Drawable.createFromStream(ims, null);
                        // set image to ImageView
                        (((ChatImageHolder) holder)).imgNationFlag.setImageDrawable(d);
                        (((ChatImageHolder) holder)).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                } else {
                    ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                }

                final String imgDate = mDtFormat.format(item.getSendDate());
                ((ChatImageHolder) holder).textTime.setText(imgDate);

                final String uxid = item.getXid();

                (((ChatImageHolder) holder)).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(VoiceChattingDetailActivity.this, uxid, 6001);
                    }
                });


                ((ChatImageHolder) holder).layoutImgRoot.setTag(item);
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgYouOther(tag);
                        return false;
                    }
                });
                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A tap opens the photo viewer, passing the message's type field as the
                        // file name.
                        MessageData tag = (MessageData) view.getTag();
                        JMessage message = MessageBodyController.parseStringMessage(tag.getMessage());
                        String imgURL = message.getData().getUrl();
                        int imgWidth = message.getData().getWidth();
                        int imgHeight = message.getData().getHeight();
                        long fileSize = message.getData().getSize();
                        String fileName = message.getData().getType();
                        PhotoViewerActivity.startActivity(VoiceChattingDetailActivity.this
                                , imgURL, true, imgWidth, imgHeight, fileSize, fileName);
                    }
                });
                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }


            // video message from another member
            } else if (getItemViewType(position) == 7) {
                if (isShowDate) {
                    ((ChatImageHolder) holder).textDate.setText(today);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }


                // Another member's video row: name, avatar, flag and thumbnail, and a tap plays
                // the remote URL with any video app.
                JMessage jVideoMessage = MessageBodyController.parseStringMessage(item.getMessage());

                String nickName = item.getNickName();
                String friendName = FriendManager.getInstance().searchUserName(item.getXid());
                if (!TextUtils.isEmpty(friendName)) {
                    nickName = friendName;
                }
                ((ChatImageHolder) holder).textName.setText(nickName);
                final String userImage = jVideoMessage.getSenderProfileUrl();
                final String uxid = item.getXid();
                AppContext.getInstance();
                AppContext.setImageWithGlide(userImage, ((ChatImageHolder) holder).imgThumb);
                (((ChatImageHolder) holder)).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(VoiceChattingDetailActivity.this, uxid, 6001);
                    }
                });
                String nationCode = jVideoMessage.getSenderNationCode();
                if (nationCode != null) {
                    try {
                        // get input stream
                        InputStream ims = getResources().getAssets().open("flag/" + nationCode + ".jpg");
                        // load image as Drawable
                        Drawable d = Drawable.createFromStream(ims, null);
                        // set image to ImageView
                        (((ChatImageHolder) holder)).imgNationFlag.setImageDrawable(d);
                        (((ChatImageHolder) holder)).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                } else {
                    ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                }
                String thumbUrl = jVideoMessage.getData().getThumbUrl();
                if (!TextUtils.isEmpty(thumbUrl)) {
                    AppContext.setImageWithGlide(
                            thumbUrl
                            , ((ChatImageHolder) holder).imgContent);
                    ((ChatImageHolder) holder).imgContent.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).imgContent.setImageResource(0);
                    ((ChatImageHolder) holder).imgContent.setVisibility(View.VISIBLE);
                }

                String vidDate = mDtFormat.format(item.getSendDate());
                ((ChatImageHolder) holder).textTime.setText(vidDate);
                ((ChatImageHolder) holder).layoutImgRoot.setTag(item);

                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        JMessage message = MessageBodyController.parseStringMessage(tag.getMessage());
                        String url = message.getData().getUrl();
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setDataAndType(uri, "video/*");
                        startActivity(intent);

                    }
                });
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgYouOther(tag);
                        return false;
                    }
                });
                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }


            // own deleted message
            } else if (getItemViewType(position) == 14) {


                // Own deleted message: shows the fixed deleted text with the time and unread
                // count.
                if (isShowDate) {
                    ((ChatDeleteMsgHolder) holder).textDate.setText(today);
                    ((ChatDeleteMsgHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    //missDate
                    ((ChatDeleteMsgHolder) holder).textDate.setText("");
                    ((ChatDeleteMsgHolder) holder).textDate.setVisibility(View.GONE);
                }

                String delString = getString(R.string.delete_msg);
                ((ChatDeleteMsgHolder) holder).textInput.setText(delString);
                String vidDate = mDtFormat.format(item.getSendDate());
                ((ChatDeleteMsgHolder) holder).textTime.setText(vidDate);
                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setText("");
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }


            // deleted or hidden message from another member
            } else if (getItemViewType(position) == 15) {

                if (isShowDate) {
                    ((ChatDeleteMsgYouHolder) holder).textDate.setText(today);
                    ((ChatDeleteMsgYouHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    //missDate
                    ((ChatDeleteMsgYouHolder) holder).textDate.setText("");
                    ((ChatDeleteMsgYouHolder) holder).textDate.setVisibility(View.GONE);
                }

                // Deleted or hidden message from another member: a message type of -1 shows the
                // deleted text and -2 the hidden text; the avatar is set only when the body
                // parses.
                final JMessage jMessage = MessageBodyController.parseStringMessage(item.getMessage());
                if (jMessage != null) {
                    String userImage = jMessage.getSenderProfileUrl();

                    AppContext.getInstance();
                    AppContext.setImageWithGlide(
                            userImage, ((ChatDeleteMsgYouHolder) holder).imgThumb);

                }
                // Uses the message nickname here, without the friend-list lookup other rows do.
                String nickName = item.getNickName();
                ((ChatDeleteMsgYouHolder) holder).textName.setText(nickName);

                if (item.getType() == -1) {
                    ((ChatDeleteMsgYouHolder) holder).textInput.setText("삭제된 메시지 입니다.");
                } else if (item.getType() == -2) {
                    ((ChatDeleteMsgYouHolder) holder).textInput.setText("숨겨진 메시지입니다.");
                }

            // own file message
            } else if (getItemViewType(position) == 16) {
                // Own file row: name and size come from the message data.
                if (isShowDate) {
                    ((ChatFileHolder) holder).textDate.setText(today);
                    ((ChatFileHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textDate.setText("");
                    ((ChatFileHolder) holder).textDate.setVisibility(View.GONE);
                }


                JMessage jMessage = MessageBodyController.parseStringMessage(item.getMessage());
                final String fileName = jMessage.getData().getName();
                // The stored size is shown with "KB" appended as it is, with no conversion, so
                // 2048 shows as "2048KB".
                final long fileSize = jMessage.getData().getSize();


                ((ChatFileHolder) holder).textFileName.setText(fileName);
                ((ChatFileHolder) holder).textFileInfo.setText((fileSize) + "KB");

                String filDate = mDtFormat.format(item.getSendDate());
                ((ChatFileHolder) holder).textTime.setText(filDate);
                ((ChatFileHolder) holder).layoutFile.setTag(item);

                (((ChatFileHolder) holder)).layoutFile.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgMeOther(tag);
                        return false;
                    }
                });

                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatFileHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textRemainCount.setText("");
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            // file message from another member
            } else if (getItemViewType(position) == 17) {
                // Another member's file row, with the message nickname and a profile tap on the
                // avatar.
                if (isShowDate) {
                    ((ChatFileHolder) holder).textDate.setText(today);
                    ((ChatFileHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textDate.setText("");
                    ((ChatFileHolder) holder).textDate.setVisibility(View.GONE);
                }


                JMessage jMessage = MessageBodyController.parseStringMessage(item.getMessage());
                final String userImage = jMessage.getSenderProfileUrl();
                String nickName = item.getNickName();
                ((ChatFileHolder) holder).textName.setText(nickName);
                AppContext.getInstance();
                AppContext.setImageWithGlide(userImage, ((ChatFileHolder) holder).imgThumb);
                final String fileName = jMessage.getData().getName();
                final long fileSize = jMessage.getData().getSize();
                ((ChatFileHolder) holder).textFileName.setText(fileName);
                ((ChatFileHolder) holder).textFileInfo.setText((fileSize) + "KB");
                String filDate = mDtFormat.format(item.getSendDate());
                ((ChatFileHolder) holder).textTime.setText(filDate);

                ((ChatFileHolder) holder).layoutFile.setTag(item);
                (((ChatFileHolder) holder)).layoutFile.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgYouOther(tag);
                        return false;
                    }
                });

                final String uxid = item.getXid();

                (((ChatFileHolder) holder)).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(VoiceChattingDetailActivity.this, uxid, 6001);
                    }
                });

                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatFileHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textRemainCount.setText("");
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            // voice message of the current speaker
            } else if (getItemViewType(position) == 18) {
                // Speaker row: name and avatar come from the controller's member entry for
                // mSpeakerXid, not from the message's own sender; without that entry the message
                // nickname is shown.
                ThreadMember member = mThreadController.getMemberByXid(mSpeakerXid);
                String userImage;
                String nickName;
                String nationCode = "";
                if (member == null) {
                    nickName = "";
                    userImage = "";
                } else {
                    nickName = member.getNickName();
                    userImage = member.getProfileImageUrl();
                }
                String userName;
                if (TextUtils.isEmpty(nickName)) {
                    userName = item.getNickName();
                } else {
                    userName = nickName;
                }

                ((ChatVoiceYouHolder) holder).textName.setText(userName);

                if (!TextUtils.isEmpty(userImage)) {

                    AppContext.getInstance();
                    AppContext.setImageWithGlide(userImage, ((ChatVoiceYouHolder) holder).imgThumb);
                }

                if (!TextUtils.isEmpty(nationCode)) {
                    try {
                        // get input stream
                        InputStream ims = getResources().getAssets().open("flag/" + nationCode + ".jpg");
                        // load image as Drawable
                        Drawable d = Drawable.createFromStream(ims, null);
                        // set image to ImageView
                        (((ChatVoiceYouHolder) holder)).imgNationFlag.setImageDrawable(d);
                        (((ChatVoiceYouHolder) holder)).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ((ChatVoiceYouHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                } else {
                    ((ChatVoiceYouHolder) holder).imgNationFlag.setVisibility(View.GONE);
                }
            } else {


                // System rows: type 2 announces an entry, type 3 an exit, and type 1 an
                // invitation; other types show no new text.
                SystemMsgHolder systemMsgHolder = (SystemMsgHolder) holder;

                systemMsgHolder.itemView.setVisibility(View.VISIBLE);
                if (isShowDate) {
                    systemMsgHolder.textDate.setText(today);
                    systemMsgHolder.textDate.setVisibility(View.VISIBLE);
                } else {
                    systemMsgHolder.textDate.setText("");
                    systemMsgHolder.textDate.setVisibility(View.GONE);
                }

                systemMsgHolder.textMsg.setVisibility(View.VISIBLE);
                SystemMessage jSystemMessage = MessageBodyController.parseSystemMessage(item.getMessage());

                if (jSystemMessage != null) {
                    // member entered the room
                    if (jSystemMessage.getType() == 2) {
                        // Friend-list names win over the nickname stored in the system message.
                        String name = "";
                        String friendName = FriendManager.getInstance().searchUserName(jSystemMessage.getXid());
                        if (!TextUtils.isEmpty(friendName)) {
                            name = friendName;
                        } else {
                            name = jSystemMessage.getNickName();
                        }
                        String notMessage = String.format("%s님이 입장했습니다.", name);

                        systemMsgHolder.textMsg.setText(notMessage);


                    // member left the room
                    } else if (jSystemMessage.getType() == 3) {
                        String name = "";
                        String friendName = FriendManager.getInstance().searchUserName(jSystemMessage.getXid());
                        if (!TextUtils.isEmpty(friendName)) {
                            name = friendName;
                        } else {
                            name = jSystemMessage.getNickName();
                        }
                        String notMessage = String.format(getString(R.string.exit_msg), name);

                        systemMsgHolder.textMsg.setText(notMessage);


                    // members invited
                    } else if (jSystemMessage.getType() == 1) {
                        String notMessage;

                        // An invitation made by this user and one made by another member produce
                        // the same text; only the branch differs.
                        if (mMyXid.equals(jSystemMessage.getXid())) {
                            // 내가 초대하면
                            if (jSystemMessage.getMembers().size() > 1) {
                                // Several invited members are joined with ", ": A, B and C give
                                // "A, B, C", which fills the invite message format.
                                String names = "";
                                for (int i = 0; i < jSystemMessage.getMembers().size(); i++) {

                                    String name;
                                    String friendName = FriendManager.getInstance().searchUserName(((Smember) jSystemMessage.getMembers().get(i)).getXid());
                                    if (!TextUtils.isEmpty(friendName)) {
                                        name = friendName;
                                    } else {
                                        name = ((Smember) jSystemMessage.getMembers().get(i)).getNickName();
                                    }
                                    if (i == 0) {
                                        names += name;
                                    } else {
                                        names += ", " + name;

                                    }
                                }
                                notMessage = String.format(getString(R.string.invite_msg), names);

                                systemMsgHolder.textMsg.setText(notMessage);

                            } else {
                                String name;
                                String friendName = FriendManager.getInstance().searchUserName(((Smember) jSystemMessage.getMembers().get(0)).getXid());
                                if (!TextUtils.isEmpty(friendName)) {
                                    name = friendName;
                                } else {
                                    name = ((Smember) jSystemMessage.getMembers().get(0)).getNickName();
                                }
                                notMessage = String.format(getString(R.string.invite_msg), name);

                                systemMsgHolder.textMsg.setText(notMessage);
                            }


                        } else {
                            // 남이 초대하면
                            if (jSystemMessage.getMembers().size() > 1) {
                                String names = "";
                                for (int i = 0; i < jSystemMessage.getMembers().size(); i++) {

                                    String name;
                                    String friendName = FriendManager.getInstance().searchUserName(((Smember) jSystemMessage.getMembers().get(i)).getXid());
                                    if (!TextUtils.isEmpty(friendName)) {
                                        name = friendName;
                                    } else {
                                        name = ((Smember) jSystemMessage.getMembers().get(i)).getNickName();
                                    }
                                    if (i == 0) {
                                        names += name;
                                    } else {
                                        names += ", " + name;

                                    }
                                }
                                notMessage = String.format(getString(R.string.invite_msg), names);
                                systemMsgHolder.textMsg.setText(notMessage);
                            } else {
                                String name;
                                String friendName = FriendManager.getInstance().searchUserName(((Smember) jSystemMessage.getMembers().get(0)).getXid());
                                if (!TextUtils.isEmpty(friendName)) {
                                    name = friendName;
                                } else {
                                    name = ((Smember) jSystemMessage.getMembers().get(0)).getNickName();
                                }
                                notMessage = String.format(getString(R.string.invite_msg), name);
                                systemMsgHolder.textMsg.setText(notMessage);
                            }


                        }
                    } else {
                        jSystemMessage.getType();
                    }
                }
            }
        }
        @Override
        public int getItemCount() {
            // The speaker row adds one to the count: 10 stored messages plus a speaker give 11
            // rows, and position 10 is the speaker.
            return mItems.size() + (speakingMsg != null ? 1 : 0);
        }
    }
}
