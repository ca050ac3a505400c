package com.landarel.comma.activity.chatting;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.friend.CallWaitingActivity;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.data.Emoji;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.data.User;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityChattingDetailBinding;
import com.landarel.comma.lifecycle.ChatViewModel;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.listener.OnItemClickListener;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.message.api.chat.MessageImageApi;
import com.landarel.comma.message.manager.MessageDecode;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.CallData;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.message.model.SenderInfo;
import com.landarel.comma.message.model.SessionData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.video.rtc.type.CallType;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChattingDetailActivity extends BaseActivity<ActivityChattingDetailBinding> {

    public static final String CHAT_TITLE = "chat_title";
    public static final String CHAT_THREAD_KEY = "chat_thread_key";
    public static final String CHAT_AD_FLAG = "chat_ad_flag";
    public static final String SENDING_MSG = "sending_msg";
    public static final String CALLER = "caller";
    public static final String CALLEE = "callee";
    public static final String CALL_TYPE = "call_type";
    private static final int FOR_CALL_LIST_PERMISSION_REQUEST_CODE = 2005;
    private static final int FOR_CALL_PERMISSION_REQUEST_CODE = 2000;
    private static final int FOR_CAMERA_PERMISSION_REQUEST_CODE = 2004;
    private static final int FOR_CONTACT_PERMISSION_REQUEST_CODE = 2002;
    private static final int FOR_DOWNLOAD_PERMISSION_REQUEST_CODE = 2006;
    private static final int FOR_IMAGE_PERMISSION_REQUEST_CODE = 2007;
    private static final int FOR_READ_FILE_PERMISSION_REQUEST_CODE = 2003;
    private static final int FOR_VIDEO_PERMISSION_REQUEST_CODE = 2001;
    private static final String[] CALL_PERMISSIONS = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    private static final String[] READ_STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] READ_CONTACT_PERMISSIONS = {"android.permission.READ_CONTACTS"};
    private static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};
    private final int MSG_CATEGORY_TEXT = 1;
    private final int MSG_CATEGORY_IMAGE = 2;
    private final int MSG_CATEGORY_VIDEO = 3;
    private final int MSG_CATEGORY_AUDIO = 4;
    private final int MSG_CATEGORY_FILE = 5;
    private final int MSG_CATEGORY_CALL = 6;
    public static final int REQUEST_CODE_PREVIEW_IMAGE = 8001;
    public static final int REQUEST_CODE_PREVIEW_VIDEO = 8002;
    public static final int REQUEST_CODE_PHOTO_CUSTOME = 8101;
    public static final int REQUEST_CODE_SETTING = 7001;
    public static final int REQUEST_CODE_PICTURE = 8100;
    public static final int REQUEST_CODE_CAMERA = 8200;
    public static final int REQUEST_CODE_CAMERA_VIDEO = 8201;
    public static final int REQUEST_CODE_MOV = 8300;
    public static final int REQUEST_CODE_CONTACT = 8400;
    public static final int REQUEST_CODE_STT = 8500;
    public static final int REQUEST_CODE_FILE = 8600;
    public static final int REQUEST_CODE_CALL_WAITTING = 3001;
    public static final int REQUEST_CODE_FRIEND_PROFILE = 6001;
    public static final int REQUEST_CODE_PASS_MESSAGE = 6002;
    public static final int IMAGE_MAX_WIDTH = 700;
    private boolean isChatAd = false;
    private boolean isConnected = false;
    private LinearLayoutManager mLayoutManager;
    private RecyclerViewAdapter mAdapter;
    private EmojiRecyclerViewAdapter mEmojiAdapter;
    private List<Uri> mSelectPhoto;
    private ArrayList<Emoji> mEmojiList = new ArrayList<>();
    private String mSelectEmojiUrl = "";
    private SessionData mSessionData;
    private String mThreadKey;
    private String mTitle;
    private String mTransType = "";
    private int mCurrentTransMsgIdx = -1;
    private boolean mIsListDown = false;
    private String mCaller = "";
    private String mCallee = "";
    private String mCallType = "";
    private String mSendingMsg = "";
    private boolean mCallLock = false;
    private boolean mIsVideo = false;
    private boolean mIsFinishiAction = false;
    private boolean mDissConnect = false;
    private String mIsDirect = "";
    private boolean mIsLastChatVisible = true;
    private int mLastDataCount = 0;
    private String mFromLanguageCode = "";
    private String mToLanguageCode = "";
    private boolean mIsUseTranslation = false;
    private int mSelectViewPosition = 0;
    private TextToSpeech mTtsService = null;
    private String mDownloadUrl = "";
    private String mDownloadName = "";
    private Uri photoUri;
    private String photFileName;
    private OnItemClickListener mEmojiListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int postion) {
            String url = (String) v.getTag();
            if (url != null && !TextUtils.isEmpty(url)) {
                AppContext.getInstance().setImageWithGlide(url, mBinding.imgEmojiPreview);
                mBinding.layoutEmojiPreview.setVisibility(View.VISIBLE);
                mSelectEmojiUrl = url;
                mBinding.btnSend.setVisibility(View.VISIBLE);
                mBinding.btnMic.setVisibility(View.GONE);
            } else {
                mSelectEmojiUrl = "";
                mBinding.layoutEmojiPreview.setVisibility(View.GONE);
            }
        }
    };
    private OnItemClickListener mEmojiTabListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int postion) {
            Emoji emoji = (Emoji) v.getTag();
            if (emoji != null) {
                mEmojiAdapter.setData(emoji.items);
            }
        }
    };
    private String mCameraPhotoName;
    private Uri mCameraPhotoUri;
    private final ThreadController.ThreadCallEventListener threadCallEventListener = new ThreadController.ThreadCallEventListener() {
        @Override
        public void onCallEvent(CallData callData) {
            if (callData == null) {
                return;
            }
            if (callData.getType() == 1) {
                CommaApplication.TO_CALL_USER_XID = callData.getOffer();
                if (callData.getCallType().equals("Audio")) {
                    CallWaitingActivity.startActivity(ChattingDetailActivity.this, callData.getOffer(), callData.getRoomId(), callData.getCallType(), REQUEST_CODE_CALL_WAITTING);
                } else if (callData.getCallType().equals("Video")) {
                    CallWaitingActivity.startActivity(ChattingDetailActivity.this, callData.getOffer(), callData.getRoomId(), callData.getCallType(), REQUEST_CODE_CALL_WAITTING);
                }
            } else if (callData.getType() == 2) {
                ChattingDetailActivity.this.sendBroadcast(new Intent("com.landarel.comma.finish_call"));
            } else if (callData.getType() == 3) {
                ChattingDetailActivity.this.sendBroadcast(new Intent("com.landarel.comma.finish_call"));
            }
        }
    };
    private final ThreadController.ThreadEventListner threadEventListener = new ThreadController.ThreadEventListner() {
        @Override
        public void onAppendMessage(MessageData messageData) {
            String userID = messageData.getXid();
            if (messageData.getType() == MessageConst.MSG_TYPE_USER_MESSAGE) {
                int category = messageData.getCategory();
                if (!userID.equals(Preferences.getLoginUserInfo().user_xid)) {
                    if (mIsLastChatVisible) {
                        mIsListDown = false;
                    } else {
                        mIsListDown = true;
                    }
                    String reUserName = "";
                    String reMsg = "";
                    reUserName = FriendManager.getInstance().searchUserName(messageData.getXid());
                    if (TextUtils.isEmpty(reUserName)) {
                        reUserName = messageData.getNickName();
                    }
                    if (category == MSG_CATEGORY_TEXT) {
                        JMessage jMessage = MessageBodyController.parseStringMessage(messageData.getMessage());
                        if (jMessage != null) {
                            if (jMessage.getMsgType() != null && jMessage.getMsgType().equals("1")) {
                                reMsg = getResources().getString(R.string.chat_contact_text);
                            } else {
                                reMsg = jMessage.getText();
                            }
                        }
                    } else if (category == MSG_CATEGORY_IMAGE) {
                        reMsg = getResources().getString(R.string.chat_image_text);
                    } else if (category == MSG_CATEGORY_VIDEO) {
                        reMsg = getResources().getString(R.string.chat_video_text);
                    } else if (category == MSG_CATEGORY_FILE) {
                        reMsg = "(FILE)";
                    } else if (category == MSG_CATEGORY_AUDIO) {
                        reMsg = "(AUDIO)";
                    }

                    if (!TextUtils.isEmpty(reUserName) && !TextUtils.isEmpty(reMsg)) {
                        String finalReUserName = reUserName;
                        String finalReMsg = reMsg;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.textSimpleUserName.setText(finalReUserName);
                                mBinding.textSimpleMsg.setText(finalReMsg);
                                mBinding.layoutPreviewMsg.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                }
            }
        }

        @Override
        public void startToSpeaking(String s) {

        }

        @Override
        public void endOfSpeaking() {

        }

        @Override
        public void onErrorOccur(Exception e) {

        }

        @Override
        public void reservationCanceled(String s) {

        }

        @Override
        public void reserved(String s) {

        }

        @Override
        public void onConnectResult(boolean b) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("@@@OPEN_SOKET", "onConnectResult : " + b);
                    if (!TextUtils.isEmpty(mSendingMsg)) {
                        sendTextMsg(mSendingMsg, "");
                    }
                }
            });
            if (b) {
                isConnected = true;
            }
            if (!b) {
                reConnectChannel();
            }
        }

        @Override
        public void onConnected() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("@@@OPEN_SOKET", "onConnected");
                }
            });
            isConnected = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            System.out.print("CONNECT TCP/IP");
        }

        @Override
        public void onDisconnected() {
            System.out.print("DISCONNECT TCP/IP");
            if (mIsFinishiAction) {
                finish();
            } else {
                reConnectChannel();
            }
        }

        @Override
        public void refreshChatList() {
            if (!isConnected) return;
            mThreadController.getMessageModelsCount();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setData(mThreadController.getMessages());
                    Log.e("@@@LAST", "refresh : " + mIsListDown);
                    if (!mIsListDown) {
                        mBinding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mIsPhotoUpload) uploadSelectPhoto();
                                }
                            });
                        }
                    }, 600);
                    if (mCallLock) {
                        mCallLock = false;
                        onOfferCall(mCaller, mCallee);
                    }
                }
            });
        }

        @Override
        public void setScrollLastposition(final int i) {
        }

        @Override
        public void showMoreButton(boolean b) {

        }
    };
    private MessageDecode newDecode = new MessageDecode() {
        @Override
        public String getPreviewText(String msg, int category) {
            return msg;
        }
    };
    private ThreadController mThreadController;
    private ChatViewModel mChatViewModel;
    private TranslationViewModel mTranslationViewModel;
    private SenderInfo mSenderInfo;
    private String mSelfLangCode;
    private String mTargetLangCode;
    private ThreadMember mOhterThreadUser;
    private MessageData mPassMessageData;
    private ArrayList<String> mPhotoPath = new ArrayList<>();
    private String mImageWidth = "";
    private String mImageHeight = "";
    private String mImagePath = "";
    private String mCameraphotonameTemp = "";
    private boolean mIsFile = false;
    private int mSelectPhotoIndex = -1;
    private MessageImageApi mMessageImageApi;
    private boolean mIsPhotoUpload = false;
    private String mFileName = "";
    private ObjectMapper objectMapper = new ObjectMapper();
    private String callType = CallType.VIDEO.getValue();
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
                mBinding.rlProgress.setVisibility(View.INVISIBLE);
                if (action.equals("com.landarel.comma.IMAGE_DOWNLOAD")) {

                } else if (action.equals("com.landarel.comma.DOWNLOAD_SUCCESS")) {
                    String resultMessage = intent.getExtras().getString("EXTRA_RESULT_MESSAGE");
                    Toast.makeText(context, resultMessage, Toast.LENGTH_SHORT).show();

                } else if (action.equals("com.landarel.comma.DOWNLOAD_FAILED")) {
                    Toast.makeText(context, intent.getExtras().getString("EXTRA_RESULT_MESSAGE"), Toast.LENGTH_SHORT).show();

                }
            }
        }
    };

    private final ThreadController.ThreadMoreEventListener threadMoreEventListener = new ThreadController.ThreadMoreEventListener() {
        @Override
        public void onPreviusMessage(List<MessageData> previusMessageData, List<MessageData> recentMessageData) {
            if (previusMessageData != null) {

                mAdapter.addData(0, previusMessageData);
            }
        }

        @Override
        public void onNextMessage(List<MessageData> recentMessageData) {
        }
    };

    private void initTTSSetting() {
        mTtsService = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    Locale locale = Locale.KOREAN;
                    mTtsService.setLanguage(locale);
                }
            }
        }, "com.google.android.tts");
    }

    private void speechMessage(String message, String lang) {
        String countryCode = CountryInfo.getInstance().findCountryInfo(lang).getVoice_code();
        if ("vi".equals(countryCode)) {
            countryCode = "vi-VN";
        }
        Locale locale = new Locale(countryCode);

        if (mTtsService.isSpeaking()) {
            mTtsService.stop();
        }

        mTtsService = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    int code = mTtsService.setLanguage(locale);
                    if (code == TextToSpeech.LANG_AVAILABLE) {
                        mTtsService.setPitch(1.0f);
                        mTtsService.setSpeechRate(1.0f);
                        mTtsService.speak(message, TextToSpeech.QUEUE_FLUSH, null);
                    } else {
                        Log.e("@@@TAG", "speech eles " + code);
                    }
                }

            }
        }, "com.google.android.tts");


    }

    @Override
    protected void onResume() {
        super.onResume();

        // FCM 알림이 들어와서 채팅방이 켜졌을때 해당 알림의 탭바의 아이콘을 제거해준다.
        CommaApplication.mChatPause = false;
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.cancel(mThreadKey, 0);

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        mFromLanguageCode = Preferences.getAppLanguage();
        mIsUseTranslation = Preferences.getChatRoomUseTranslation(mThreadKey);
        User userInfo = Preferences.getLoginUserInfo();
        mSenderInfo = new SenderInfo(mFromLanguageCode, userInfo.user_name, userInfo.user_phone, userInfo.user_profile_img_url, userInfo.nation_number);
        getLanguageSetting();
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

        if (!TextUtils.isEmpty(mCaller) && !TextUtils.isEmpty(mCallee) && !TextUtils.isEmpty(mCallType)) {
            mCallLock = true;
        }

        initTTSSetting();
        initBroadCastReceiver();
        setupBackground();
        mBinding.textTitle.setText(mTitle);
        //view
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new RecyclerViewAdapter(null);
        mBinding.recyclerView.setAdapter(mAdapter);
        //control
        initObserve();
        initApi();
        initializeUIComponent();
        requestEmoji();
        if (TextUtils.isEmpty(mThreadKey)) {
            if (mSaveInstanceState != null) {
                mThreadKey = mSaveInstanceState.getString("threadKey", "");
                if (TextUtils.isEmpty(mThreadKey)) {
                    finishActivity();
                }
            } else {
                mThreadKey = "";
                finishActivity();
            }
        }
        setSyncData();
        requestThreadInfo(mThreadKey);

        String channelKey = Preferences.getMyChat();
        if (mThreadKey.equals(channelKey)) {
            mBinding.textCall.setVisibility(View.GONE);
        } else {
            mBinding.textCall.setVisibility(View.VISIBLE);
        }
    }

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
}
