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

public class VoiceChattingDetailActivity extends BaseActivity<ActivityVoiceChattingDetailBinding> {
    public static final String CHAT_TITLE = "chat_title";
    public static final String CHAT_THREAD_KEY = "chat_thread_key";
    public static final String CHAT_AD_FLAG = "chat_ad_flag";
    public static final String CALL_TYPE = "call_type";
    public static final String CALLER = "caller";
    public static final String CALLEE = "callee";
    public static final String SENDING_MSG = "sending_msg";
    private static final int CAMERA_PERMISSION = 10000;

    private static final int REQUEST_SPEECH_MSG = 8700;
    private final int MSG_CATEGORY_TEXT = 1;
    private final int MSG_CATEGORY_IMAGE = 2;
    private final int MSG_CATEGORY_VIDEO = 3;
    private final int MSG_CATEGORY_AUDIO = 4;
    private final int MSG_CATEGORY_FILE = 5;
    private final int MSG_CATEGORY_CALL = 6;
    private final int MSG_CATEGORY_VOICE_CHAT = 7;
    private static final int REQUEST_CODE_CAMERA = 8200;
    private static final int REQUEST_CODE_CAMERA_VIDEO = 8201;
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
    private static final int STT_CANCEL_SPEAKING_TIME_LIMIT = 15000;
    private static final int STT_CANCEL_NONE_SPEAKING_TIME_LIMIT = 5000;
    private boolean isChatAd = false;
    boolean isConnected = false;

    private Uri photoUri;
    private List<Uri> mSelectPhoto;
    private String photFileName;
    private BluetoothHeadset mBluetoothHeadset;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothDevice mSelectedDevice;
    private List<BluetoothDevice> mBondedDevices;
    private ThreadMember mOhterThreadUser;
    private MessageData mPassMessageData;
    private SessionData mSessionData;
    private LinearLayoutManager mLayoutManager;

    private EmojiRecyclerViewAdapter mEmojiAdapter;
    private ArrayList<Emoji> mEmojiList = new ArrayList<>();
    private String mSelectEmojiUrl = "";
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
                    VoiceChattingDetailActivity.this.sendBroadcast(new Intent("com.landarel.comma.finish_call"));
                } else if (callData.getType() == 3) {
                    VoiceChattingDetailActivity.this.sendBroadcast(new Intent("com.landarel.comma.finish_call"));
                }
            }
        }
    };
    final ThreadController.ThreadEventListner threadEventListener = new VoiceChattingDetailActivityClosure25(this);
    private String mProfileImgUrl;
    int mCurrentTransMsgIdx = -1;
    boolean mIsListDown = false;
    String mThreadKey;
    String mCaller = "";
    String mCallee = "";
    private String mCallType = "";
    private String mSendingMsg = "";
    boolean mCallLock = false;
    private boolean mIsVideo = false;
    private String mTitle;
    private SenderInfo mSenderInfo;
    String mMyXid;
    boolean mIsFinishiAction = false;
    private String mIsDirect = "";
    private MessageImageApi mMessageImageApi;
    boolean mIsLastChatVisible = true;
    private int mLastDataCount = 0;
    private String mSelfLangCode = "";
    String mTargetLangCode = "";
    private TranslationViewModel mTranslateModel;
    private boolean mIsUseTranslation = false;
    private String mOriginalText;
    ThreadController mThreadController;
    private ChatViewModel mChatViewModel;
    int mSelectViewPosition = 0;
    private String mImageWidth = "";
    private String mImageHeight = "";
    private String mImagePath = "";
    private String mCameraPhotoName;
    private String mCameraphotonameTemp = "";
    private boolean mIsFile = false;
    private Uri mCameraPhotoUri;
    TextToSpeech mTtsService = null;
    String mSpeakerXid = "";
    String mNextSpeakerXid = "";
    private SpeechRecognizer mRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
    private boolean mIsBottomBarShowing = false;
    boolean mAmISpeaking = false;
    private boolean mRecognizerStarted = false;
    private String mLongPressLink = "";
    private String mFileName = "";
    boolean mIsSendingEndOfSpeaking = false;
    Handler mHandler = new Handler();
    private BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.landarel.comma.chat_finish")) {
                isFinish();
            }
        }
    };
    private BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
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
    RecyclerViewAdapter mAdapter;
    private HeadsetActionButtonReceiver mBtReceiver;
    private MediaPlayer mMediaPlayer;
    private int voicePagerCurrentPosition = 0;
    private Runnable mCancelSpeakingRecognitionRunnable = () -> {
        mAmISpeaking = false;
        mRecognizerStarted = false;
        sendEndOfSpeaker();
        showBottomBarDownAnimation();
    };
    private Runnable mCancelNoneSpeakingRecognitionRunnable = () -> {
        if (!mRecognizerStarted) {
            mAmISpeaking = false;
            sendEndOfSpeaker();
            showBottomBarDownAnimation();
        }
        mRecognizerStarted = false;
    };
    Runnable mDelayRecognitionRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTtsService.isSpeaking()) {
                mHandler.postDelayed(this, 1000);
            } else {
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
    private OnItemClickListener mEmojiTabListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            final Emoji emoji = (Emoji) view.getTag();
            if (emoji != null) {
                mEmojiAdapter.setData(emoji.items);
            }
        }
    };

    private ArrayList<String> mPhotoPath = new ArrayList<>();
    private int mSelectPhotoIndex = -1;
    boolean mIsPhotoUpload = false;
    private ObjectMapper objectMapper = new ObjectMapper();
    private String callType = CallType.VIDEO.getValue();
    private void initTTSSetting() {
        mTtsService = new TextToSpeech(this, status -> {
        }, "com.google.android.tts");
    }
    final void speechMessage(String text, String targetLangCode) {
        String voiceCode = CountryInfo.getInstance().findCountryInfo(targetLangCode).getVoice_code();
        if ("vi".equals(voiceCode)) voiceCode = "vi-VN";
        Locale locale = new Locale(voiceCode);
        if (mTtsService.isSpeaking()) {
            mTtsService.stop();
        }
        mTtsService.setLanguage(locale);
        mTtsService.setPitch(1.0f);
        mTtsService.setSpeechRate(1.0f);
        mTtsService.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }
    private MessageDecode newDecode = new MessageDecode() {
        @Override
        public String getPreviewText(String message, int type) {
            return message;
        }
    };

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

        getLanguageSetting();
        mIsUseTranslation = Preferences.getChatRoomUseTranslation(mThreadKey);
    }

    @Override
    protected void initView() {
        if (getIntent().getExtras() != null) {
            isChatAd = getIntent().getExtras().getBoolean(CHAT_AD_FLAG, false);
            mThreadKey = getIntent().getExtras().getString(CHAT_THREAD_KEY, "");
            mTitle = getIntent().getExtras().getString(CHAT_TITLE, "");
            mCaller = getIntent().getExtras().getString(CALLER, "");
            mCallee = getIntent().getExtras().getString(CALLEE, "");
            mCallType = getIntent().getExtras().getString(CALL_TYPE, "");
            mSendingMsg = getIntent().getExtras().getString(SENDING_MSG, "");
        }
        if (!TextUtils.isEmpty(mCaller) && !TextUtils.isEmpty(mCallee) && !TextUtils.isEmpty(mCallType))
            mCallLock = true;

        User loginUser = Preferences.getLoginUserInfo();
        if (loginUser == null) {
            finish();
            return;
        } else {
            mMyXid = loginUser.user_xid;
        }

        mHandler = new Handler();
        initBluetoothSetting();
        initTTSSetting();

        initBroadCastReceiver();

        setupBackground();

        mBinding.textTitle.setText(mTitle);
        mBinding.sideMenu.textThreadName.setText(mTitle);

        OpenChatAliasData openChatAliasData = OpenChatRepository.parseToOpenChatAlias(ChatManager.getInstance().getSelectThreadData().getAlias());
        String imgUrl = openChatAliasData != null ? openChatAliasData.community_image : "";
        mProfileImgUrl = imgUrl;
        AppContext.setImageWithGlideException(imgUrl, mBinding.sideMenu.ivThumbImage, R.drawable.profile_basic_bg);

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new RecyclerViewAdapter(null);
        mBinding.recyclerView.setAdapter(mAdapter);

        initObserve();
        initApi();
        initializeUIComponent();

        if (TextUtils.isEmpty(mThreadKey)) mThreadKey = mSaveInstanceState.getString("threadKey");
        if (TextUtils.isEmpty(mThreadKey)) {
            finishActivity();
        }

        setSyncData();
        requestThreadInfo(mThreadKey);
        getLink(mThreadKey);

        String myChatKey = Preferences.getMyChat();
        if (mThreadKey.equals(myChatKey)) {
            mBinding.textCall.setVisibility(View.GONE);
        } else {
            mBinding.textCall.setVisibility(View.VISIBLE);
        }

        mRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {
            }

            @Override
            public void onBeginningOfSpeech() {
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
                mRecognizer.stopListening();
                mAmISpeaking = false;
            }

            @Override
            public void onError(int i) {
                mAmISpeaking = false;
            }

            @Override
            public void onResults(Bundle bundle) {
                String results = "";
                ArrayList<String> matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                for (String result : matches)
                    results += result;
                mOriginalText = results;

                if (mSelectedDevice != null) mBluetoothHeadset.stopVoiceRecognition(mSelectedDevice);
                mAmISpeaking = false;

                if (mSelfLangCode.equals(mTargetLangCode)) {
                    sendTextMsg(mOriginalText, mOriginalText);
                } else {
                    requestTranslation(mOriginalText, mTargetLangCode, mSelfLangCode, new Callback<GoogleTranslateResponse>() {
                        @Override
                        public void onResponse(Call<GoogleTranslateResponse> call, Response<GoogleTranslateResponse> response) {
                            if (!response.isSuccessful()) return;
                            GoogleTranslateResponse googleTranslateResponse = response.body();
                            sendTextMsg(mOriginalText, googleTranslateResponse.data.text);
                        }

                        @Override
                        public void onFailure(Call<GoogleTranslateResponse> call, Throwable t) {
                        }
                    });
                }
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
        mBinding.timer.stop();
        mBinding.timer.setBase(SystemClock.elapsedRealtime());
        mBinding.bottomBar.setTranslationY(getResources().getDimensionPixelSize(R.dimen.voice_chatting_bottom_bar_animation_height));
        mBinding.soundBtn.setTranslationY(getResources().getDimensionPixelSize(R.dimen.voice_chatting_bottom_bar_animation_height));
        mBtReceiver = new HeadsetActionButtonReceiver();
        registerReceiver(mBtReceiver, new IntentFilter("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED"));
        registerReceiver(mBtReceiver, new IntentFilter("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED"));

        // keeps a silent track looping while the screen is open
        mMediaPlayer = MediaPlayer.create(this, R.raw.silence);
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();
        if (!Preferences.getVoiceChatUsageGuide()) {
            showVoiceChatUsageGuide();
        }
    }
}
