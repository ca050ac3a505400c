package com.landarel.comma.activity.openchat.chat;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.landarel.comma.data.Emoji;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.data.openchat.OpenChatNoticeItem;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityOpenChattingDetailBinding;
import com.landarel.comma.lifecycle.ChatViewModel;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Open chat detail screen. Sets up listeners for chat events, emoji selection
 * and broadcast receivers, along with the text-to-speech setup.
 */
public class OpenChattingDetailActivity extends BaseActivity<ActivityOpenChattingDetailBinding> {

  public static final String CHAT_THREAD_KEY = "chat_thread_key";
  public static final String CHAT_TITLE = "chat_title";
  public static final String CHAT_AD_FLAG = "chat_ad_flag";
  public static final String ARG_THREAD_KEY = "arg_thread_key";
  public static final String ARG_IS_ADMIN = "arg_is_admin";
  public static final String CALL_TYPE = "call_type";
  public static final String CALLER = "caller";
  public static final String CALLEE = "callee";
  public static final int IMAGE_MAX_WIDTH = 700;
  private static final String[] CALL_PERMISSIONS = {Manifest.permission.CAMERA,
      Manifest.permission.RECORD_AUDIO};
  private static final String[] READ_STORAGE_PERMISSIONS = {
      Manifest.permission.READ_EXTERNAL_STORAGE};
  private static final String[] READ_CONTACT_PERMISSIONS = {Manifest.permission.READ_CONTACTS};
  private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE};
  private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
  private static final int FOR_VIDEO_PERMISSION_REQUEST_CODE = 2001;
  private static final int FOR_CONTACT_PERMISSION_REQUEST_CODE = 2002;
  private static final int FOR_READ_FILE_PERMISSION_REQUEST_CODE = 2003;
  private static final int FOR_CAMERA_PERMISSION_REQUEST_CODE = 2004;
  private static final int FOR_CALL_LIST_PERMISSION_REQUEST_CODE = 2005;
  private static final int FOR_DOWNLOAD_PERMISSION_REQUEST_CODE = 2006;
  private static final int FOR_IMAGE_PERMISSION_REQUEST_CODE = 2007;
  public static final int REQUEST_CODE_CHAT_MEMBER = 6001;
  public static final int REQUEST_CODE_FRIEND_PROFILE = 6001;
  public static final int REQUEST_CODE_PASS_MESSAGE = 6002;
  public static final int REQUEST_CODE_PASS_LINK_MESSAGE = 6003;
  public static final int REQUEST_CODE_SETTING = 7001;
  public static final int REQUEST_CODE_CALL_WAITTING = 3001;
  public static final int REQUEST_CODE_PREVIEW_IMAGE = 8001;
  public static final int REQUEST_CODE_PREVIEW_VIDEO = 8002;
  public static final int REQUEST_CODE_CAMERA = 8200;
  public static final int REQUEST_CODE_PICTURE = 8100;
  public static final int REQUEST_CODE_CAMERA_VIDEO = 8201;
  public static final int REQUEST_CODE_PHOTO_CUSTOME = 8101;
  public static final int REQUEST_CODE_MOV = 8300;
  public static final int REQUEST_CODE_CONTACT = 8400;
  public static final int REQUEST_CODE_STT = 8500;
  private static final int CAMERA_PERMISSION = 10000;
  public static final int REQUEST_CODE_FILE = 8600;
  String mThreadKey;

  private LinearLayoutManager mLayoutManager;
  private OpenCommunityViewModel mOpenCommunityViewModel;
  private ChatViewModel mChatViewModel;
  private TranslationViewModel mTranslationViewModel;
  private SenderInfo mSenderInfo;
  private SessionData mSessionData;
  private ThreadController mThreadController;
  private MessageImageApi mMessageImageApi;
  private MessageData mPassMessageData;
  private JMessage mSElectOpenChatJMessage;
  private Uri photoUri, mCameraPhotoUri;
  private String photFileName, mCameraPhotoName;
  private List<Uri> mSelectPhoto;
  private boolean isChatAd = false;
  private final int MSG_CATEGORY_TEXT = 1;
  private final int MSG_CATEGORY_IMAGE = 2;
  private final int MSG_CATEGORY_VIDEO = 3;
  private final int MSG_CATEGORY_AUDIO = 4;
  private final int MSG_CATEGORY_FILE = 5;
  private final int MSG_CATEGORY_CALL = 6;
  private boolean isConnected = false;
  private OnItemClickListener mEmojiListener;
  private OnItemClickListener mEmojiTabListener;
  private ArrayList<Emoji> mEmojiList = new ArrayList<>();
  private String mTitle;
  private EmojiRecyclerViewAdapter mEmojiAdapter;
  private RecyclerViewAdapter mAdapter;
  private String mSelectEmojiUrl = "";
  private String mTransType = "";
  private String mSelfLangCode, mTargetLangCode;
  private int mCurrentTransMsgIdx = -1;
  private ThreadMember mOhterThreadUser;
  private boolean mIsListDown = true;

  private String mCaller = "";
  private String mCallee = "";
  private String mCallType = "";
  private boolean mCallLock = false;
  private boolean mIsVideo = false;

  private boolean mIsFinishiAction = false;
  private boolean mDissConnect = false;
  private String mIsDirect = "";
  private boolean mIsLastChatVisible = true;
  private int mLastDataCount = 0;
  private String mSelectOpenChatImage = "";
  private boolean mIsLanguageAutoDetect = true;
  private int mCurrentUserCount = -1;
  private int mNoticePosition = 0;
  private int mNOticeTotalCount = 0;
  private List<OpenChatNoticeItem> mNoticeList = new ArrayList<>();
  private HashMap<Integer, String> mUrlLinkRequestMap = new HashMap<>();
  private int mLastSeq = 0;
  private int mChatListLastSeq = 0;
  private boolean mVisibleReadMsgFlag = false;
  private boolean mIsFirstLoad = false;
  private int mFirstLoadRefreshCount = 0;

  private int mSelectViewPostion = -1;
  private String mFromLanguageCode = "";
  private String mToLanguageCode = "";
  private boolean mIsUseTranslation = false;
  private boolean mIsAdmin = false;
  private String mMyUserAuth = "";
  private boolean mIsRefresh = true;
  private TextToSpeech mTtsService = null;
  private String mDownloadUrl = "";
  private String mDownloadName = "";

  public OpenChattingDetailActivity() {
    mEmojiListener = new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int idx) {
        String itemUrl = (String) view.getTag();
        if (itemUrl != null && !TextUtils.isEmpty(itemUrl)) {
          AppContext.getInstance().setImageWithGlide(itemUrl, mBinding.chat.imgEmojiPreview);
          mBinding.chat.layoutEmojiPreview.setVisibility(View.VISIBLE);
          setScrollButton(mBinding.chat.btnScrollDown, 0);
          mSelectEmojiUrl = itemUrl;
          mBinding.chat.btnSend.setVisibility(View.VISIBLE);
          mBinding.chat.btnMic.setVisibility(View.GONE);
        } else {
          mSelectEmojiUrl = "";
          mBinding.chat.layoutEmojiPreview.setVisibility(View.GONE);
          setScrollButton(mBinding.chat.btnScrollDown, -1);
        }
      }
    };

    mEmojiTabListener = new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int idx) {
        Emoji emoji = (Emoji) view.getTag();
        if (emoji != null) {
          mEmojiAdapter.setData(emoji.items);
        }
      }
    };
  }

  private void initTTSSetting() {

    mTtsService = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
      @Override
      public void onInit(int status) {
        if (status != TextToSpeech.ERROR) {
          mTtsService.setLanguage(Locale.KOREAN);
        }
      }
    }, "com.google.android.tts");
  }

  private final ThreadController.ThreadCallEventListener threadCallEventListener
      = new ThreadController.ThreadCallEventListener() {
    @Override
    public void onCallEvent(CallData callEvent) {

      if (callEvent != null) {
        if (callEvent.getType() == 1) {

          CommaApplication.TO_CALL_USER_XID = callEvent.getOffer();

          if (callEvent.getCallType().equals("Audio")) {

            CallWaitingActivity.startActivity(OpenChattingDetailActivity.this, callEvent.getOffer(),
                callEvent.getRoomId(), callEvent.getCallType(), REQUEST_CODE_CALL_WAITTING);
          } else if (callEvent.getCallType().equals("Video")) {
            CallWaitingActivity.startActivity(OpenChattingDetailActivity.this, callEvent.getOffer(),
                callEvent.getRoomId(), callEvent.getCallType(), REQUEST_CODE_CALL_WAITTING);
          }
        } else if (callEvent.getType() == 2) {
          sendBroadcast(new Intent("com.landarel.comma.finish_call"));

        } else if (callEvent.getType() == 3) {
          sendBroadcast(new Intent("com.landarel.comma.finish_call"));
        }
      }
    }
  };

  private final ThreadController.ThreadMoreEventListener threadMoreEventListener
      = new ThreadController.ThreadMoreEventListener() {
    @Override
    public void onPreviusMessage(List<MessageData> add, List<MessageData> messages) {

      if (add != null) {
        Log.e("@@@ADD_TEST", "onPreviusMessage");
        mAdapter.addData(0, add);
      }
    }

    @Override
    public void onNextMessage(List<MessageData> messages) {

    }
  };

  private final ThreadController.DataChangeListener mDataChangeListener
      = new ThreadController.DataChangeListener() {
    @Override
    public void onDataChange(int resultType, List<MessageData> translate_list,
        MessageData upMsg) {
    }
  };

  private final ThreadController.ThreadEventListner threadEventListener
      = new ThreadController.ThreadEventListner() {
    @Override
    public void startToSpeaking(String msg) {
    }

    @Override
    public void endOfSpeaking() {
    }

    @Override
    public void reserved(String reservationId) {
    }

    @Override
    public void reservationCanceled(String reservationId) {
    }

    @Override
    public void showMoreButton(boolean visible) {
    }

    @Override
    public void setScrollLastposition(int position) {

    }

    @Override
    public void onConnectResult(boolean sucess) {

      if (sucess) {
        isConnected = true;
      }
      if (!sucess) {
        reConnectChannel();
      }
    }

    @Override
    public void onConnected() {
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
    public void onErrorOccur(Exception ex) {
    }

    @Override
    public void onAppendMessage(MessageData messageData) {

      String messageUserId = messageData.getXid();

      if (messageData.getType() == MessageConst.MSG_TYPE_USER_MESSAGE) {

        int category = messageData.getCategory();

        // Show a short preview of messages sent by other users
        if (!messageUserId.equals(Preferences.getLoginUserInfo().user_xid)) {

          if (mIsLastChatVisible) {
            mIsListDown = false;
          } else {
            mIsListDown = true;
          }

          String messageUserName = FriendManager.getInstance().searchUserName(messageData.getXid());
          if (TextUtils.isEmpty(messageUserName)) {
            messageUserName = messageData.getNickName();
          }

          String previewMsg = "";
          if (category == MSG_CATEGORY_TEXT) {
            JMessage jMessage = MessageBodyController.parseStringMessage(messageData.getMessage());
            if (jMessage != null) {
              if (jMessage.getMsgType() != null && jMessage.getMsgType().equals("1")) {
                previewMsg = getResources().getString(R.string.chat_contact_text);
              } else {
                previewMsg = jMessage.getText();
              }
            }
          } else if (category == MSG_CATEGORY_IMAGE) {
            previewMsg = getResources().getString(R.string.chat_image_text);
          } else if (category == MSG_CATEGORY_VIDEO) {
            previewMsg = getResources().getString(R.string.chat_video_text);
          } else if (category == MSG_CATEGORY_FILE) {
            previewMsg = "(FILE)";
          } else if (category == MSG_CATEGORY_AUDIO) {
            previewMsg = "(AUDIO)";
          }

          if (!TextUtils.isEmpty(messageUserName) && !TextUtils.isEmpty(previewMsg)) {

            String reUserName = messageUserName;
            String reMsg = previewMsg;
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                mBinding.chat.textSimpleUserName.setText(reUserName);
                mBinding.chat.textSimpleMsg.setText(reMsg);
                mBinding.chat.layoutPreviewMsg.setVisibility(View.VISIBLE);
              }
            });
          }
        }
      }
    }

    @Override
    public void refreshChatList() {

      if (!isConnected)
        return;

      runOnUiThread(() -> {
        mAdapter.setData(mThreadController.getMessages());

        int modelsCount = mThreadController.getMessageModelsCount();

        if (modelsCount > 0) {
          int lastSeq =
              mThreadController.getMessages().get(modelsCount - 1).getSeq();
          if (mLastSeq != 0 && lastSeq == mChatListLastSeq) {
            MessageData messageData = new MessageData();
            messageData.setType(MessageConst.MSG_TYPE_READ_FLAG);
            int pos = findMessageFlagPosition(
                mThreadController.getMessages(), mLastSeq);
            if (pos != -1) {
              if (mAdapter.getItemCount() > 2) {
                messageData.setSendDate(
                    mThreadController.getMessages().get(pos - 1)
                        .getSendDate());
              }
              mAdapter.addHereMessageFlag(pos, messageData);
              mBinding.chat.recyclerView.scrollToPosition(pos);
              mBinding.chat.btnScrollDown.setVisibility(View.VISIBLE);
            }
          }
        }

        if (mIsListDown) {
          mBinding.chat.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
          mIsListDown = false;
        }
        new Handler().postDelayed(() -> {
          runOnUiThread(() -> {
            if (mIsPhotoUpload) {
              uploadSelectPhoto();
            }
          });
        }, 600);
        if (mCallLock) {
          mCallLock = false;
          onOfferCall(mCaller, mCallee);
        }
      });
    }
  };

  private MessageDecode newDecode = new MessageDecode() {
    @Override
    public String getPreviewText(String message, int category) {
      return message;
    }
  };

  private ArrayList<String> mPhotoPath = new ArrayList<>();
  private String mImageWidth = "";
  private String mImageHeight = "";
  private String mImagePath = "";
  private String mCameraphotonameTemp = "";
  private boolean mIsFile = false;
  private int mSelectPhotoIndex = -1;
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

  private String mLongPressLink = "";

  private BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent != null) {
        String action = intent.getAction();
        mBinding.rlProgress.setVisibility(View.INVISIBLE);
        if (!action.equals("com.landarel.comma.IMAGE_DOWNLOAD")) {
          if (action.equals("com.landarel.comma.DOWNLOAD_SUCCESS")) {
            Toast.makeText(context, intent.getExtras().getString("EXTRA_RESULT_MESSAGE"),
                Toast.LENGTH_SHORT).show();
          } else if (action.equals("com.landarel.comma.DOWNLOAD_FAILED")) {
            Toast.makeText(context, intent.getExtras().getString("EXTRA_RESULT_MESSAGE"),
                Toast.LENGTH_SHORT).show();
          }
        }
      }
    }
  };
}
