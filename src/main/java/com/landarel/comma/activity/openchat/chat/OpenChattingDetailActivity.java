/*
 * Runs a single open-community chat room screen. Opening it pulls the thread's messages over HTTP
 * into MessageThreadManager, then threadStart opens a ThreadController connection whose listener
 * callbacks (refreshChatList, onAppendMessage, call events) redraw the RecyclerViewAdapter from
 * the controller's message list. Outgoing text, emoji, contacts and forwarded messages go straight
 * to the controller. Photos, videos and files first pass through MessageImageApi, whose success
 * callback sends the media message and, for multi-photo picks, lets the next refresh upload the
 * next photo. Community details, likes, notices, exits and media lookups flow through
 * OpenCommunityViewModel observers set up in initObserve. Activity fields such as mIsListDown,
 * mIsVideo, mIsFile, mLastSeq and mTransType carry state between these asynchronous callbacks.
 */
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
import android.app.NotificationManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.landarel.comma.activity.openchat.task.DataMakeTask;
import com.landarel.comma.activity.openchat.task.OnDataMakeTaskListener;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.data.User;
import com.landarel.comma.data.openchat.MediaInfoItem;
import com.landarel.comma.utils.DateUtils;
import androidx.lifecycle.Observer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.friend.PhotoViewerActivity;
import com.landarel.comma.activity.friend.PhotoViewerListActivity;
import com.landarel.comma.activity.openchat.data_repository.MediaRepository;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.DetailCommunityData;
import android.Manifest.permission;
import android.content.ActivityNotFoundException;
import android.content.pm.ActivityInfo;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import com.landarel.comma.data.ThreadChatMessage;
import com.landarel.comma.utils.Glide4Engine;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.view.CustomRelativeLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import android.os.Build;
import android.provider.MediaStore;
import com.landarel.comma.ChatManager;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.ThreadPrevMessageApi;
import com.landarel.comma.message.api.chat.TalkThreadsApi;
import com.landarel.comma.message.api.chat.ThreadMembersApi;
import com.landarel.comma.message.manager.MessageThreadManager;
import com.landarel.comma.message.model.ChannelData;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.message.model.ThreadWithChannel;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.FileUtils;
import com.landarel.comma.view.EmojiTabLayout;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import com.google.gson.Gson;
import com.landarel.comma.ChatController;
import com.landarel.comma.data.FileInfoModel;
import com.landarel.comma.message.api.chat.ChatThreadOutApiApi;
import com.landarel.comma.utils.CommonUtils;
import java.util.Hashtable;
import kr.co.welsalor.base.api.ApiBase;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.provider.DocumentsContract;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.landarel.comma.activity.chatting.PassMessageActivity;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.data.TranslationData;
import com.landarel.comma.message.api.chat.TalkThreadInfoApi;
import com.landarel.comma.service.FileCacheTask;
import com.landarel.comma.utils.PixelUtil;
import com.landarel.comma.video.model.CallRoomInfo;
import java.io.FileOutputStream;
import java.io.OutputStream;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import com.landarel.comma.custom.SelectAlertDialog;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.message.api.chat.DeleteMessageApi;
import com.landarel.comma.message.api.chat.HideMessageApi;
import com.landarel.comma.message.api.chat.ShowMessageApi;
import com.landarel.comma.network.response.LanguageSettingResponse;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.service.DownloadIntentService;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import android.graphics.Paint;
import android.widget.Button;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import androidx.recyclerview.widget.DiffUtil;
import com.landarel.comma.data.SystemMessage;
import com.landarel.comma.utils.Regex;
import com.landarel.comma.utils.Utils;
import java.io.InputStream;

/**
 * The binding type parameter gives the inherited mBinding field used everywhere below, and
 * BaseActivity supplies the lifecycle hooks this class overrides (initView, setUIEventListener,
 * initializeUIComponent, getLayoutId).
 */
public class OpenChattingDetailActivity extends BaseActivity<ActivityOpenChattingDetailBinding> {
      /**
       * Intent extra keys. initView reads the same literal strings instead of these constants, so
       * a rename here has to be repeated there or the extras stop being found.
       */
      public static final String CHAT_THREAD_KEY = "chat_thread_key";
      public static final String CHAT_TITLE = "chat_title";
      public static final String CHAT_AD_FLAG = "chat_ad_flag";
      public static final String ARG_THREAD_KEY = "arg_thread_key";
      public static final String ARG_IS_ADMIN = "arg_is_admin";
      public static final String CALL_TYPE = "call_type";
      public static final String CALLER = "caller";
      public static final String CALLEE = "callee";
      /**
       * Threshold in pixels of the original image width. The bind code uses the literal 700 to
       * choose between getMaxWidthLayoutParms (wider images) and getWidthLayoutParms (700 or
       * less).
       */
      public static final int IMAGE_MAX_WIDTH = 700;
      /**
       * Checked before placing a call from a call bubble. If it is missing, the request goes out
       * with code 2005, and onRequestPermissionsResult then resumes the call through onOfferCall.
       */
      private static final String[] CALL_PERMISSIONS = {Manifest.permission.CAMERA,
      Manifest.permission.RECORD_AUDIO};
      /**
       * Read-only storage access guards the video picker (request 2001) and the document picker
       * (request 2003).
       */
      private static final String[] READ_STORAGE_PERMISSIONS = {
      Manifest.permission.READ_EXTERNAL_STORAGE};
      /**
       * Guards the contact picker; when granted, request 2002 resumes with the same ACTION_PICK
       * intent.
       */
      private static final String[] READ_CONTACT_PERMISSIONS = {Manifest.permission.READ_CONTACTS};
      /**
       * Read plus write storage guards the photo picker (2007) and file downloads (2006), and both
       * resume in onRequestPermissionsResult.
       */
      private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE};
      /**
       * Guards the camera dialog with request 2004. onRequestPermissionsResult has no case for
       * 2004, so after granting, the user taps the camera entry again.
       */
      private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
      /**
       * Permission request codes. The click handlers and onRequestPermissionsResult use the
       * literal numbers, so these values must stay equal to those literals.
       */
      private static final int FOR_VIDEO_PERMISSION_REQUEST_CODE = 2001;
      private static final int FOR_CONTACT_PERMISSION_REQUEST_CODE = 2002;
      private static final int FOR_READ_FILE_PERMISSION_REQUEST_CODE = 2003;
      private static final int FOR_CAMERA_PERMISSION_REQUEST_CODE = 2004;
      private static final int FOR_CALL_LIST_PERMISSION_REQUEST_CODE = 2005;
      private static final int FOR_DOWNLOAD_PERMISSION_REQUEST_CODE = 2006;
      private static final int FOR_IMAGE_PERMISSION_REQUEST_CODE = 2007;
      /**
       * Activity result codes. The chat member and friend profile codes share 6001, so
       * onActivityResult treats a result from either screen in the same branch.
       */
      public static final int REQUEST_CODE_CHAT_MEMBER = 6001;
      public static final int REQUEST_CODE_FRIEND_PROFILE = 6001;
      public static final int REQUEST_CODE_PASS_MESSAGE = 6002;
      public static final int REQUEST_CODE_PASS_LINK_MESSAGE = 6003;
      public static final int REQUEST_CODE_SETTING = 7001;
      /**
       * Result of CallWaitingActivity, started by threadCallEventListener for an incoming offer;
       * onActivityResult reads result, offerId, roomId and callType from it.
       */
      public static final int REQUEST_CODE_CALL_WAITTING = 3001;
      public static final int REQUEST_CODE_PREVIEW_IMAGE = 8001;
      public static final int REQUEST_CODE_PREVIEW_VIDEO = 8002;
      /**
       * Camera photo capture result; onActivityResult forwards the captured file to the preview
       * screen, whose result comes back as 8001.
       */
      public static final int REQUEST_CODE_CAMERA = 8200;
      /**
       * Single picture pick through the system chooser (requestPhoto); 8101 below is the
       * multi-select picker used by the attach panel.
       */
      public static final int REQUEST_CODE_PICTURE = 8100;
      public static final int REQUEST_CODE_CAMERA_VIDEO = 8201;
      public static final int REQUEST_CODE_PHOTO_CUSTOME = 8101;
      /**
       * Single video chosen in the picker from the attach panel; uploads are limited to under 100
       * MiB.
       */
      public static final int REQUEST_CODE_MOV = 8300;
      public static final int REQUEST_CODE_CONTACT = 8400;
      /**
       * Speech recognizer result; the first recognized phrase replaces the input text and is not
       * sent automatically.
       */
      public static final int REQUEST_CODE_STT = 8500;
      private static final int CAMERA_PERMISSION = 10000;
      /**
       * Document picker result; the user confirms a dialog before the upload starts.
       */
      public static final int REQUEST_CODE_FILE = 8600;
      /**
       * Key of the current thread, which is also used as the community key in every community
       * request and as the notification tag. It is saved under "threadKey" so a recreated activity
       * can recover it.
       */
      String mThreadKey;
      private LinearLayoutManager mLayoutManager;
      private OpenCommunityViewModel mOpenCommunityViewModel;
      private ChatViewModel mChatViewModel;
      private TranslationViewModel mTranslationViewModel;
      private SenderInfo mSenderInfo;
      private SessionData mSessionData;
      private ThreadController mThreadController;
      private MessageImageApi mMessageImageApi;
      /**
       * Message chosen for forwarding by goPassMessage and read when request 6002 returns. The
       * last statement of onActivityResult resets it to null.
       */
      private MessageData mPassMessageData;
      /**
       * Parsed body of the image the user last tapped. The getListCommunityFile observer reads its
       * width, height and size to build the viewer arguments.
       */
      private JMessage mSElectOpenChatJMessage;
      /**
       * Output Uri handed to the camera app; the capture lands in the file created by
       * createImageFile.
       */
      private Uri photoUri;
    private Uri mCameraPhotoUri;
      private String photFileName;
    /**
     * Name of the temp file created by createImageFile. Results 8200, 8201 and 8001 rebuild paths
     * from it after the camera returns.
     */
    private String mCameraPhotoName;
      /**
       * Uris returned by the multi-select photo picker. They are uploaded one at a time, with
       * mSelectPhotoIndex pointing at the next one.
       */
      private List<Uri> mSelectPhoto;
      private boolean isChatAd = false;
      /**
       * Category numbers carried by MessageData. The sendMessage calls pass the same numbers as
       * literals: 1 text, 2 image, 3 video, 5 file.
       */
      private final int MSG_CATEGORY_TEXT = 1;
      private final int MSG_CATEGORY_IMAGE = 2;
      private final int MSG_CATEGORY_VIDEO = 3;
      private final int MSG_CATEGORY_AUDIO = 4;
      private final int MSG_CATEGORY_FILE = 5;
      private final int MSG_CATEGORY_CALL = 6;
      /**
       * Set once the controller reports a connection. refreshChatList ignores every refresh until
       * then, so the list stays empty while connecting.
       */
      private boolean isConnected = false;
      private OnItemClickListener mEmojiListener;
      private OnItemClickListener mEmojiTabListener;
      /**
       * Emoji groups filled by the emoji observer. The emoji button shows group 0 first, and
       * setupEmojiTab builds one tab per group.
       */
      private ArrayList<Emoji> mEmojiList = new ArrayList<>();
      private String mTitle;
      private EmojiRecyclerViewAdapter mEmojiAdapter;
      private RecyclerViewAdapter mAdapter;
      /**
       * Non-empty while an emoji is picked. sendTextMsg then sends message type "2" with this URL,
       * and the send button treats it as sendable content even with no text.
       */
      private String mSelectEmojiUrl = "";
      /**
       * "sendTrans" marks that the next single translation result belongs to an outgoing message.
       * Any other value means the result translates an existing bubble.
       */
      private String mTransType = "";
      /**
       * Both come from the language-setting response. mTargetLangCode falls back to the app
       * language when that call fails and no value was set yet.
       */
      private String mSelfLangCode;
    private String mTargetLangCode;
      /**
       * Seq of the bubble being translated, written back by the translate observers and reset to
       * -1 after each result is applied.
       */
      private int mCurrentTransMsgIdx = -1;
      /**
       * Other member of a direct thread, found by requestThreadInfo. Call bubbles and the call
       * menu use it as callee, and the outgoing call bubble ignores taps while it is null.
       */
      private ThreadMember mOhterThreadUser;
      /**
       * When true, the next refreshChatList scrolls to the newest item and clears the flag.
       * Sending sets it; deleting and translating clear it so the view stays put.
       */
      private boolean mIsListDown = true;
      /**
       * A call requested through the intent extras. With mCallLock set, it is offered only after
       * the first refresh, once the controller is connected.
       */
      private String mCaller = "";
      private String mCallee = "";
      private String mCallType = "";
      private boolean mCallLock = false;
      private boolean mIsVideo = false;
      /**
       * Set by isFinish so onDisconnected finishes the activity instead of scheduling a reconnect.
       */
      private boolean mIsFinishiAction = false;
      private boolean mDissConnect = false;
      private String mIsDirect = "";
      /**
       * Despite the name, the scroll listener sets this to true when the last item is NOT fully
       * visible. onAppendMessage copies its negation into mIsListDown, so incoming messages do not
       * yank a scrolled-up reader to the bottom.
       */
      private boolean mIsLastChatVisible = true;
      private int mLastDataCount = 0;
      /**
       * URL of the tapped image, compared against file_path (images) or file_thumb_path (others)
       * in the community file observer. onResume clears it.
       */
      private String mSelectOpenChatImage = "";
      /**
       * When true, translate requests pass an empty source language so the service detects it. The
       * value is read per thread in onResume.
       */
      private boolean mIsLanguageAutoDetect = true;
      /**
       * Member count from the community detail. It stays -1 until the detail loads, and the member
       * button ignores taps until then.
       */
      private int mCurrentUserCount = -1;
      private int mNoticePosition = 0;
      private int mNOticeTotalCount = 0;
      /**
       * Notices from the community detail, copied into a new NoticeBannerAdapter on each detail
       * load.
       */
      private List<OpenChatNoticeItem> mNoticeList = new ArrayList<>();
      private HashMap<Integer, String> mUrlLinkRequestMap = new HashMap<>();
      /**
       * Seq of the newest locally stored message, kept only when the server's thread is ahead of
       * it. refreshChatList puts a "read up to here" marker after that message; 0 means no marker.
       */
      private int mLastSeq = 0;
      /**
       * Last seq the thread list reports for this thread. refreshChatList inserts the read marker
       * only once the loaded messages reach it.
       */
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
      /**
       * A false value makes the next onResume return at once without reloading; request 6001 sets
       * it false when the member or profile screen is cancelled.
       */
      private boolean mIsRefresh = true;
      /**
       * Text-to-speech engine. speechMessage shuts it down and builds a new one for each
       * utterance, so only the newest speech plays.
       */
      private TextToSpeech mTtsService = null;
      /**
       * Download waiting for storage permission; request 2006 reads these once the permission is
       * granted.
       */
      private String mDownloadUrl = "";
      private String mDownloadName = "";
  /**
   * Builds the two emoji listeners before any view exists; their bodies touch mBinding only when
   * an item is clicked.
   */
  public OpenChattingDetailActivity() {
    mEmojiListener = new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int idx) {
        // The emoji grid stores each item's URL as the tag of its root view in
        // EmojiRecyclerViewAdapter.onBindViewHolder; an empty tag clears the selection instead.
        String itemUrl = (String) view.getTag();
        if (itemUrl != null && !TextUtils.isEmpty(itemUrl)) {
          AppContext.getInstance().setImageWithGlide(itemUrl, mBinding.chat.imgEmojiPreview);
          mBinding.chat.layoutEmojiPreview.setVisibility(View.VISIBLE);
          // An id of 0 removes the bottom-alignment rule so the scroll button stays clear of the
          // emoji preview; -1 (RelativeLayout.TRUE) pins it to the bottom again.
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
        // Each tab carries its Emoji group as its tag; clicking swaps the grid to that group's
        // item URLs.
        Emoji emoji = (Emoji) view.getTag();
        if (emoji != null) {
          mEmojiAdapter.setData(emoji.items);
        }
      }
    };
  }
  /**
   * Creates the first speech engine with the locale set to Korean, pinned to the engine package
   * named in the third argument. Later playback goes through speechMessage, which replaces this
   * engine.
   */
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
      /**
       * Reacts to call signals from the controller. Type 1 is an incoming offer: the offerer is
       * stored globally and CallWaitingActivity opens with 3001. Types 2 and 3 only broadcast the
       * finish-call action so any open call screen can close.
       */
      private final ThreadController.ThreadCallEventListener threadCallEventListener = new ThreadController.ThreadCallEventListener() {
    @Override
    public void onCallEvent(CallData callEvent) {

      if (callEvent != null) {
        if (callEvent.getType() == 1) {

          // The offerer's id goes into the app-wide field before the waiting screen opens;
          // moveCallOffer writes the callee there for outgoing calls.
          CommaApplication.TO_CALL_USER_XID = callEvent.getOffer();

          // Only the exact call type strings "Audio" and "Video" open the waiting screen; any
          // other value is ignored.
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
      /**
       * Receives older pages loaded through loadPrevMessageList. They are inserted at index 0 with
       * a range insert, so the rows already on screen keep their place.
       */
      private final ThreadController.ThreadMoreEventListener threadMoreEventListener = new ThreadController.ThreadMoreEventListener() {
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
      /**
       * Registered with the controller, but no data change result is handled here.
       */
      private final ThreadController.DataChangeListener mDataChangeListener = new ThreadController.DataChangeListener() {
    @Override
    public void onDataChange(int resultType, List<MessageData> translate_list,
        MessageData upMsg) {
    }
  };
      /**
       * Connection and message events from the controller. Only the connection callbacks,
       * onAppendMessage and refreshChatList act; the speaking, reservation and scroll callbacks
       * are empty.
       */
      private final ThreadController.ThreadEventListner threadEventListener = new ThreadController.ThreadEventListner() {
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

      // A successful connect enables refreshes; a failed one schedules another attempt through
      // reConnectChannel after five seconds.
      if (sucess) {
        isConnected = true;
      }
      if (!sucess) {
        reConnectChannel();
      }
    }

    // Setting isConnected here lets refreshChatList start filling the list on the next refresh.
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

      // A disconnect triggered by isFinish closes the screen; any other disconnect is treated as a
      // network drop and reconnects after five seconds.
      if (mIsFinishiAction) {
        finish();
      } else {

        reConnectChannel();
      }
    }

    @Override
    public void onErrorOccur(Exception ex) {
    }

    // Builds the one-line banner above the input for messages from other users; my own messages
    // and non-user message types leave the banner alone.
    @Override
    public void onAppendMessage(MessageData messageData) {

      String messageUserId = messageData.getXid();

      if (messageData.getType() == MessageConst.MSG_TYPE_USER_MESSAGE) {

        int category = messageData.getCategory();

        // Show a short preview of messages sent by other users
        if (!messageUserId.equals(Preferences.getLoginUserInfo().user_xid)) {

          // If the user is reading older messages, the list is not scrolled and the banner tells
          // them something arrived; if they are at the bottom, the next refresh follows the new
          // message.
          if (mIsLastChatVisible) {
            mIsListDown = false;
          } else {
            mIsListDown = true;
          }

          // Prefers the name from the local friend list and falls back to the nickname carried by
          // the message.
          String messageUserName = FriendManager.getInstance().searchUserName(messageData.getXid());
          if (TextUtils.isEmpty(messageUserName)) {
            messageUserName = messageData.getNickName();
          }

          String previewMsg = "";
          // Text bodies are JSON; msgType "1" is a shared contact, shown as a fixed label rather
          // than its text. Images, videos, files and audio get fixed labels, and calls (category
          // 6) get no banner.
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

          // The banner needs both a sender name and a preview; the values are copied to
          // effectively final locals for the UI-thread runnable.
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

    // Main redraw path. It replaces the adapter's data with the controller's full message list,
    // inserts the read marker when due, scrolls if asked, continues a pending multi-photo upload
    // and places a pending call.
    @Override
    public void refreshChatList() {

      // Refreshes that arrive before the connection is up are dropped, not queued.
      if (!isConnected)
        return;

      runOnUiThread(() -> {
        mAdapter.setData(mThreadController.getMessages());

        int modelsCount = mThreadController.getMessageModelsCount();

        if (modelsCount > 0) {
          int lastSeq =
              mThreadController.getMessages().get(modelsCount - 1).getSeq();
          // Marker rule: a local last seq was recorded (mLastSeq != 0) and the loaded list now
          // ends at the thread list's last seq. Example: local 120 and server 130 give mLastSeq
          // 120; once the list ends at 130, the marker goes right after message 120 and the view
          // scrolls there.
          if (mLastSeq != 0 && lastSeq == mChatListLastSeq) {
            MessageData messageData = new MessageData();
            messageData.setType(MessageConst.MSG_TYPE_READ_FLAG);
            int pos = findMessageFlagPosition(
                mThreadController.getMessages(), mLastSeq);
            if (pos != -1) {
              // The marker copies the send date of the message just before it, so the date-header
              // comparison for the following row is not disturbed. With two items or fewer the
              // date stays unset.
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
        // Waits 600 ms and then, if a multi-photo upload is in progress, uploads the next picked
        // photo. The previous photo's message echo is what triggers this refresh.
        new Handler().postDelayed(() -> {
          runOnUiThread(() -> {
            if (mIsPhotoUpload) {
              uploadSelectPhoto();
            }
          });
        }, 600);
        // A call requested through the intent is placed once, after the first refresh, and
        // mCallLock is cleared so later refreshes do not repeat it.
        if (mCallLock) {
          mCallLock = false;
          onOfferCall(mCaller, mCallee);
        }
      });
    }
  };
      /**
       * Gives the controller the raw message string as preview text for every category.
       */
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
      /**
       * Path of a rotated, recompressed copy made for upload. The upload success callback deletes
       * it and clears the path.
       */
      private String mCameraphotonameTemp = "";
      /**
       * mIsVideo and mIsFile decide, in the upload success callback, what message is sent: both
       * false sends an image, mIsVideo alone a video, both true a file. They are reset after every
       * upload.
       */
      private boolean mIsFile = false;
      private int mSelectPhotoIndex = -1;
      /**
       * True while a multi-photo upload is running; refreshChatList uses it to upload the next
       * photo, and uploadSelectPhoto clears it when the list is done.
       */
      private boolean mIsPhotoUpload = false;
      /**
       * Display name picked from the chosen document's path; when empty, the uploaded file's
       * server name is used instead.
       */
      private String mFileName = "";
      private ObjectMapper objectMapper = new ObjectMapper();
      /**
       * Call type sent to the signal server; onOfferCall sets it from mCallType before each
       * request.
       */
      private String callType = CallType.VIDEO.getValue();
      /**
       * Closes the room the same way the back key does when the app broadcasts the chat-finish
       * action; registered in initBroadCastReceiver and unregistered in onDestroy.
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
       * Link chosen from the link dialog for forwarding. Request 6003 uses it when the result
       * carries no link extra, then clears it.
       */
      private String mLongPressLink = "";
      /**
       * Registered in onResume for the three download actions. Any of them hides the progress
       * overlay, and success or failure also shows the message sent by the download service.
       */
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
    /**
     * Plays text in the sender's language. The app language code is mapped to a voice code via
     * CountryInfo, the old engine is stopped and shut down, and a new engine speaks once
     * initialised. Text is spoken only when setLanguage returns exactly LANG_AVAILABLE; any other
     * result, such as a country-specific match, is only logged.
     */
    private void speechMessage(String message, String language) {
        String voiceCode = CountryInfo.getInstance().findCountryInfo(language).getVoice_code();
        // The voice code "vi" becomes "vi-VN" before the Locale is built.
        if ("vi".equals(voiceCode)) {
            voiceCode = "vi-VN";
        }
        Locale locale = new Locale(voiceCode);
        if (mTtsService.isSpeaking()) {
            mTtsService.stop();
        }
        mTtsService.shutdown();
        mTtsService = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    int result = mTtsService.setLanguage(locale);
                    if (result == TextToSpeech.LANG_AVAILABLE) {
                        mTtsService.setPitch(1.0f);
                        mTtsService.setSpeechRate(1.0f);
                        mTtsService.speak(message, TextToSpeech.QUEUE_FLUSH, null);
                    } else {
                        Log.e("@@@TAG", "speech eles " + result);
                    }
                }
            }
        }, "com.google.android.tts");
    }
    /**
     * 스크롤 버튼 셋팅
     */
    private void setScrollButton(View v, int id) {
        // Rebuilds the scroll-down button's layout each time with fixed dimension resources. The
        // id argument is the value of the ALIGN_PARENT_BOTTOM rule, so -1 pins the button to the
        // bottom and 0 leaves it unpinned while the emoji preview is shown.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.width_120), getResources().getDimensionPixelSize(R.dimen.width_120));
        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.width_42);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.width_70);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, id);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        v.setLayoutParams(layoutParams);
    }
    /**
     * Reloads everything that may have changed while another screen was on top: translation
     * switches, sender info, community detail, media and link counts, the download receiver and
     * the language setting.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A result that set mIsRefresh false skips exactly one reload; the flag is restored so the
        // following resume reloads normally.
        if (!mIsRefresh) {
            mIsRefresh = true;

            return;
        }
        transUItodayVisibleSetting();
        CommaApplication.mChatPause = false;

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes this room's notification, posted with the thread key as tag and id 0.
        manager.cancel(mThreadKey, 0);

        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();


        mSelectOpenChatImage = "";

        // 번역 설정
        mFromLanguageCode = Preferences.getAppLanguage();
        // Translation on/off and auto-detect are stored per thread, so they are read again on each
        // resume.
        mIsUseTranslation = Preferences.getChatRoomUseTranslation(mThreadKey);
        mIsLanguageAutoDetect = Preferences.getChatAutoDetect(mThreadKey);
        mBinding.sideMenu.btnTranslationOnOff.setSelected(mIsUseTranslation);
        mBinding.sideMenu.btnChatAlarm.setSelected(Preferences.getChatAlarm(mThreadKey));

        // 사용자 정보
        User loginUserInfo = Preferences.getLoginUserInfo();
        // Sender info starts with the app language; getLanguageSetting may replace it later with
        // the server's target language.
        mSenderInfo = new SenderInfo(mFromLanguageCode, loginUserInfo.user_name, loginUserInfo.user_phone, loginUserInfo.user_profile_img_url, loginUserInfo.nation_number);

        // The session and controller may not exist yet on the first resume, because the controller
        // is created only after the first message load.
        if (mSessionData != null) {
            mSessionData.setNickName(loginUserInfo.user_name);
        }
        if (mThreadController != null) {
            mThreadController.setSessionData(mSessionData);
            mThreadController.updateSession();
        }


        requestDetailCommunity(mThreadKey);

        // 이미지 & 동영상 & 파일
        DataMakeTask dataMakeTask = new DataMakeTask(this, mThreadKey, Integer.MAX_VALUE, "media");
        dataMakeTask.setResultListener(new OnDataMakeTaskListener() {
            @Override
            public void onMakeResult(List<MediaInfoItem> infoItemList) {
                if (infoItemList != null && infoItemList.size() > 0) {
                    mBinding.sideMenu.textAlbumCount.setText(String.valueOf(infoItemList.size()));
                } else {
                    mBinding.sideMenu.textAlbumCount.setText("0");
                }
            }

            @Override
            public void onMakeEmpty() {
                mBinding.sideMenu.textAlbumCount.setText("0");
            }

            @Override
            public void onMakeError() {
                mBinding.sideMenu.textAlbumCount.setText("0");
            }
        });
        dataMakeTask.execute();

        // 링크
        DataMakeTask urlTask = new DataMakeTask(this, mThreadKey, Integer.MAX_VALUE, "url");
        // Same count for link messages, shown on the side menu link badge.
        urlTask.setResultListener(new OnDataMakeTaskListener() {
            @Override
            public void onMakeResult(List<MediaInfoItem> infoItemList) {
                if (infoItemList != null && infoItemList.size() > 0) {
                    mBinding.sideMenu.textLinkCount.setText(String.valueOf(infoItemList.size()));
                } else {
                    mBinding.sideMenu.textLinkCount.setText("0");
                }
            }

            @Override
            public void onMakeEmpty() {
                mBinding.sideMenu.textLinkCount.setText("0");
            }

            @Override
            public void onMakeError() {
                mBinding.sideMenu.textLinkCount.setText("0");
            }
        });
        urlTask.execute();


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.landarel.comma.IMAGE_DOWNLOAD");
        intentFilter.addAction("com.landarel.comma.DOWNLOAD_SUCCESS");
        intentFilter.addAction("com.landarel.comma.DOWNLOAD_FAILED");
        registerReceiver(mDownloadReceiver, intentFilter);
        // Asynchronous; until it answers, the language codes keep their earlier values.
        getLanguageSetting();
}
    /**
     * Reads the intent extras and sets up TTS, the finish receiver, the background, the list, the
     * observers, the upload API, the UI and the emoji groups, then starts the message load with
     * setSyncData.
     */
    @Override
    protected void initView() {
        mIsFirstLoad = true;
        // Cleared because link-preview requests are tracked per load.
        mUrlLinkRequestMap.clear();

        if (getIntent().getExtras() != null) {
            isChatAd = getIntent().getExtras().getBoolean("chat_ad_flag", false);
            mThreadKey = getIntent().getExtras().getString("chat_thread_key", "");
            mTitle = getIntent().getExtras().getString("chat_title", "");
            mCaller = getIntent().getExtras().getString("caller", "");
            mCallee = getIntent().getExtras().getString("callee", "");
            mCallType = getIntent().getExtras().getString("call_type", "");
        }

        // All three call extras are needed; a partial set is ignored and no call is placed.
        if (!TextUtils.isEmpty(mCaller) && !TextUtils.isEmpty(mCallee) && !TextUtils.isEmpty(mCallType)) {
            mCallLock = true;
        }

        initTTSSetting();

        // Default 설정
        initBroadCastReceiver();
        setupBackground();

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.chat.recyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts empty; PREVENT_WHEN_EMPTY stops the RecyclerView from restoring a
        // scroll position before messages arrive.
        mAdapter = new RecyclerViewAdapter(null);
        mBinding.chat.recyclerView.setAdapter(mAdapter);
        mAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

        // The view models are obtained inside initObserve, so it must run before requestEmoji and
        // any other request that uses them.
        initObserve();
        initApi();

        initializeUIComponent();
        requestEmoji();


        // A recreated activity may have no extras; the key is then taken from the saved state, and
        // the screen closes when there is still no key.
        if (TextUtils.isEmpty(mThreadKey)) {
            mThreadKey = mSaveInstanceState.getString("threadKey");
            if (TextUtils.isEmpty(mThreadKey)) {
                finishActivity();
            }
        }

        // Starts the chain that loads messages and then opens the live connection.
        setSyncData();
    }
    /**
     * Shows the translation hint bubble at most once per calendar day. A stored time of 0 (never
     * shown) or a time on an earlier day shows it and stores now; a time from today hides it.
     */
    private void transUItodayVisibleSetting() {
        long savedTime = Preferences.getOpenChatTransBubbleUI();
        if (savedTime != 0) {
            boolean isSame = DateUtils.hasSameDate(savedTime, System.currentTimeMillis());
            if (!isSame) {
                Preferences.setOpenChatTransBubbleUI(System.currentTimeMillis());
                mBinding.layoutTransBubble.setVisibility(View.VISIBLE);
            } else {
                mBinding.layoutTransBubble.setVisibility(View.GONE);
            }
        } else {
            Preferences.setOpenChatTransBubbleUI(System.currentTimeMillis());
            mBinding.layoutTransBubble.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the thread key written by onSaveInstanceState under the same "threadKey" key.
        mThreadKey = savedInstanceState.getString("threadKey");
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("threadKey", mThreadKey);
    }
    private void initObserve() {
        mChatViewModel = ViewModelProvider.obtainChatViewModel(this);
        mTranslationViewModel = ViewModelProvider.obtainTranslationViewModel(this);
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);

        // A successful load replaces the emoji groups; an error keeps the previous list.
        mChatViewModel.getEmoji().observe(this, new Observer<Resource<ArrayList<Emoji>>>() {
            @Override
            public void onChanged(Resource<ArrayList<Emoji>> arrayListResource) {
                if (arrayListResource.status == Status.SUCCESS) {
                    mEmojiList.clear();
                    if (arrayListResource.data != null && arrayListResource.data.size() > 0) {
                        mEmojiList.addAll(arrayListResource.data);
                    }
                } else if (arrayListResource.status == Status.ERROR) {
                }
            }
        });


        // Single translation results. An outgoing translation sends the pending text with the
        // translated string attached. Otherwise the result is written into the stored message at
        // mCurrentTransMsgIdx, with the detected source language forced onto that bubble.
        mTranslationViewModel.getGoogleTranslateValue().observe(this, googleTranslateResource -> {
            if (googleTranslateResource.status == Status.SUCCESS) {
                GoogleTranslate googleTranslate = googleTranslateResource.data;
                if (googleTranslate != null) {
                    if (mTransType.equals("sendTrans")) {
                        mTransType = "";
                        sendTextMsg(googleTranslate.text);
                    } else {
                        runOnUiThread(() -> {
                            String body = MessageBodyController.makeTranslationJSONString(
                                    "", "", googleTranslate.text, mTargetLangCode);
                            mThreadController.updateSenderLangCodeForce(mThreadKey, mSelectViewPostion,mCurrentTransMsgIdx,googleTranslate.source);
                            mThreadController.updateTranslaitonMsg(mThreadKey, mCurrentTransMsgIdx, body);
                            mCurrentTransMsgIdx = -1;
                        });
                    }
                }
            }

            else if (googleTranslateResource.status == Status.ERROR) {
                // If translating an outgoing message fails, the text is still sent, with an empty
                // translation, so what the user typed is not lost.
                if (mTransType.equals("sendTrans")) {
                    mTransType = "";
                    sendTextMsg("");
                }
            }
        });

        // Multi-target results: only the first entry is used, and its target code is stored with
        // the text as the message's translation body.
        mTranslationViewModel.getGoogleTranslateMulti().observe(this, googleTranslateResourceList -> {
            if (googleTranslateResourceList.status == Status.SUCCESS) {
                List<GoogleTranslate> googleTranslateList = googleTranslateResourceList.data;
                if (googleTranslateList != null && googleTranslateList.size() > 0) {
                    GoogleTranslate googleTranslate = googleTranslateList.get(0);
                    String body = MessageBodyController.makeTranslationJSONString(
                            "", "", googleTranslate.text, googleTranslate.target);
                    runOnUiThread(() -> {
                        mThreadController.updateTranslaitonMsg(mThreadKey, mCurrentTransMsgIdx, body);
                        mCurrentTransMsgIdx = -1;
                    });
                }
            }
        });


        // Fills the title, member count, side menu and notices from the community detail. It also
        // decides admin rights and closes the room if the user is blacklisted.
        mOpenCommunityViewModel.getDetailCommunity().observe(this, new Observer<Resource<DetailCommunityData>>() {
            @Override
            public void onChanged(Resource<DetailCommunityData> detailCommunityDataResource) {
                if (detailCommunityDataResource.status == Status.SUCCESS) {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    if (detailCommunityDataResource.data != null) {
                        // community_member must be a decimal string; Integer.parseInt throws
                        // otherwise.
                        mCurrentUserCount = Integer.parseInt(detailCommunityDataResource.data.community_member);
                        AppContext.setImageWithGlideException(detailCommunityDataResource.data.community_image, mBinding.sideMenu.ivThumbImage, R.drawable.open_sample);
                        mBinding.sideMenu.textCommunityName.setText(detailCommunityDataResource.data.community_name);
                        mBinding.sideMenu.textLink.setText(detailCommunityDataResource.data.community_link);
                        mBinding.textChatTitle.setText(detailCommunityDataResource.data.community_name);

                        String message = String.format(getString(R.string.open_chat_detail_user_count2), Integer.parseInt(detailCommunityDataResource.data.community_member));

                        mBinding.textChatInfo.setText(message);

                        mMyUserAuth = detailCommunityDataResource.data.user_auth;
                        // Only the auth value "member" means a regular user; any other value,
                        // including null, gives admin rights and the admin menus.
                        if ("member".equals(detailCommunityDataResource.data.user_auth)) {
                            mIsAdmin = false;
                            mBinding.btnHome.setVisibility(View.VISIBLE
                            );
                        } else {
                            mIsAdmin = true;
                            mBinding.btnHome.setVisibility(View.VISIBLE);
                        }

                        mBinding.sideMenu.btnLike.setSelected("Y".equals(detailCommunityDataResource.data.is_like));
                        mBinding.sideMenu.textLike.setText(getString(R.string.open_chat_detail_like2) + " " + detailCommunityDataResource.data.community_like);

                        // The notices are rebuilt from scratch on each load; with no notices the
                        // pager is hidden.
                        mNOticeTotalCount = 0;
                        mNoticeList.clear();
                        if (detailCommunityDataResource.data.notice_list != null && detailCommunityDataResource.data.notice_list.size() > 0) {
                            mNoticeList.addAll(detailCommunityDataResource.data.notice_list);
                            mNOticeTotalCount = mNoticeList.size();
                            mBinding.chat.viewPagerNotice.setAdapter(new NoticeBannerAdapter(mNoticeList));
                            mBinding.chat.viewPagerNotice.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.chat.viewPagerNotice.setVisibility(View.GONE);
                            mNOticeTotalCount = 0;
                        }


                        // A blacklist flag "Y" shows a dialog whose confirm button closes the
                        // room.
                        if ("Y".equals(detailCommunityDataResource.data.blacklist_yn)) {

                            showAlertDialog(getString(R.string.open_chat_detail_out_message),
                                    new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            finish();
                                        }
                                    }, false);
                        }


                    } else {
                        mNOticeTotalCount = 0;
                        mBinding.chat.viewPagerNotice.setVisibility(View.GONE);
                        mBinding.textChatTitle.setText("");
                        mBinding.textChatInfo.setText("");
                    }

                } else if (detailCommunityDataResource.status == Status.ERROR) {
                    // A failed load clears the header and shows the retry layout, whose button
                    // reruns setSyncData and onResume.
                    mBinding.textChatTitle.setText("");
                    mBinding.textChatInfo.setText("");

                    mNOticeTotalCount = 0;
                    mBinding.chat.viewPagerNotice.setVisibility(View.GONE);
                    mBinding.rlProgress.setVisibility(View.GONE);
                    mBinding.layoutFailData.setVisibility(View.VISIBLE);
                }

            }
        });


        // Only failures are reported; a successful registration needs no UI change.
        mOpenCommunityViewModel.getRegistCommunityFile().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> getEmailAuthSendResource) {
                if (getEmailAuthSendResource.status == Status.ERROR) {
                    Toast.makeText(OpenChattingDetailActivity.this, getEmailAuthSendResource.message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        mOpenCommunityViewModel.getOutCommunity().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> getEmailAuthSendResource) {
                // Leaving the community on the server is followed by leaving the chat thread,
                // which removes it locally and closes the screen.
                if (getEmailAuthSendResource.status == Status.SUCCESS) {
                    outThreadRequest(mThreadKey);
                } else if (getEmailAuthSendResource.status == Status.ERROR) {
                    showAlertDialog(getEmailAuthSendResource.message);
                }
            }
        });


        // Opens the tapped image in a swipeable viewer when it appears in the community file list.
        // Images are matched by file_path and other media by file_thumb_path; the last match wins.
        // With no match, an empty list or an error, the single-image viewer opens with the tapped
        // message's own data.
        mOpenCommunityViewModel.getListCommunityFile().observe(this, new Observer<Resource<List<MediaInfoItem>>>() {
            @Override
            public void onChanged(Resource<List<MediaInfoItem>> mediaInfoItemResource) {
                if (mediaInfoItemResource.status == Status.SUCCESS) {
                    if (mediaInfoItemResource.data != null && mediaInfoItemResource.data.size() > 0) {
                        int mSeletIndex = -1;
                        for (int i = 0; i < mediaInfoItemResource.data.size(); i++) {
                            if ("image".equals(mediaInfoItemResource.data.get(i).file_type)) {
                                if (mSelectOpenChatImage.equals(mediaInfoItemResource.data.get(i).file_path)) {
                                    mSeletIndex = i;
                                }
                            } else {
                                if (mSelectOpenChatImage.equals(mediaInfoItemResource.data.get(i).file_thumb_path)) {
                                    mSeletIndex = i;
                                }
                            }
                        }

                        if (mSeletIndex != -1) {
                            // The shared repository is cleared and refilled before the list viewer
                            // starts, because that viewer reads its items from MediaRepository.
                            MediaRepository.getInstance().init();
                            MediaRepository.getInstance().addAllMediaInfoList(mediaInfoItemResource.data);
                            if(mediaInfoItemResource.data.get(mSeletIndex).file_type.equals("image")) {
                                int width = mSElectOpenChatJMessage.getData().getWidth();
                                int height = mSElectOpenChatJMessage.getData().getHeight();
                                long size = mSElectOpenChatJMessage.getData().getSize();
                                PhotoViewerListActivity.startActivity(OpenChattingDetailActivity.this, mediaInfoItemResource.data.get(mSeletIndex).file_path, true, width, height, size, "JPEG", mSeletIndex);
                            }else {
                                int width = mSElectOpenChatJMessage.getData().getWidth();
                                int height = mSElectOpenChatJMessage.getData().getHeight();
                                long size = mSElectOpenChatJMessage.getData().getSize();
                                PhotoViewerListActivity.startActivity(OpenChattingDetailActivity.this, mediaInfoItemResource.data.get(mSeletIndex).file_thumb_path, true, width, height, size, "JPEG", mSeletIndex);

                            }

                        } else {
                            String url = mSElectOpenChatJMessage.getData().getUrl();
                            int width = mSElectOpenChatJMessage.getData().getWidth();
                            int height = mSElectOpenChatJMessage.getData().getHeight();
                            long size = mSElectOpenChatJMessage.getData().getSize();
                            String type = mSElectOpenChatJMessage.getData().getType();
                            PhotoViewerActivity.startActivity(OpenChattingDetailActivity.this, url, true, width, height, size, type);

                        }
                    } else {
                        String url = mSElectOpenChatJMessage.getData().getUrl();
                        int width = mSElectOpenChatJMessage.getData().getWidth();
                        int height = mSElectOpenChatJMessage.getData().getHeight();
                        long size = mSElectOpenChatJMessage.getData().getSize();
                        String type = mSElectOpenChatJMessage.getData().getType();
                        PhotoViewerActivity.startActivity(OpenChattingDetailActivity.this, url, true, width, height, size, type);
                    }

                } else if (mediaInfoItemResource.status == Status.ERROR) {
                    String url = mSElectOpenChatJMessage.getData().getUrl();
                    int width = mSElectOpenChatJMessage.getData().getWidth();
                    int height = mSElectOpenChatJMessage.getData().getHeight();
                    long size = mSElectOpenChatJMessage.getData().getSize();
                    String type = mSElectOpenChatJMessage.getData().getType();
                    PhotoViewerActivity.startActivity(OpenChattingDetailActivity.this, url, true, width, height, size, type);
                }

            }
        });


        // After a like or unlike, the detail is reloaded so the like count and button state come
        // from the server.
        mOpenCommunityViewModel.getLikeCommunity().observe(this, getEmailAuthSendResource -> {
            if (getEmailAuthSendResource.status == Status.SUCCESS) {
                requestDetailCommunity(mThreadKey);
            } else if (getEmailAuthSendResource.status == Status.ERROR) {
                showAlertDialog(getEmailAuthSendResource.message);
            }
        });


    }
    private void requestEmoji() {
        mChatViewModel.setEmojiValue();
    }
    private void requestDetailCommunity(String comm_key) {
        mOpenCommunityViewModel.setDetailCommunityValue(comm_key);
    }
    private void requestListCommunityFile(String comm_key, String chatid) {
        mOpenCommunityViewModel.setListCommunityFileValue(comm_key, chatid);
    }
    private void requestLikeCommunity(String comm_key, String yn) {
        mOpenCommunityViewModel.setLikeCommunityValue(comm_key, yn);
    }
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }
    /**
     * The speech engine is released before super.onDestroy. Controller shutdown errors are only
     * logged, so the receivers are still unregistered.
     */
    @Override
    protected void onDestroy() {
        if (mTtsService != null) {
            mTtsService.stop();
            mTtsService.shutdown();
            mTtsService = null;
        }

        super.onDestroy();
        try {
            if(mThreadController != null) {
                mThreadController.stop();
                mThreadController.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        unregisterReceiver(mFinishReceiver);
        unregisterReceiver(mDownloadReceiver);
    }
    /**
     * Leaves the room. With a controller, the screen closes only when onDisconnected fires
     * (mIsFinishiAction is set first). Without one, or if stopping throws, it closes at once.
     */
    private void isFinish() {
        mIsFinishiAction = true;
        try {

            if(mThreadController != null) {
                mThreadController.stop();
                mThreadController.disconnect();
            }else
                finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The app-wide pause flag tells other code that this chat screen is not in the foreground;
        // onResume clears it.
        CommaApplication.mChatPause = true;
    }
    @Override
    protected void setUIEventListener() {
        mBinding.chat.btnScrollDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps to the newest item and hides the button until the scroll listener shows it
                // again.
                mBinding.chat.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                view.setVisibility(View.GONE);
            }
        });

        mBinding.chat.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
            }
        });

        mBinding.btnRetry.setOnClickListener(v -> {
            mBinding.rlProgress.setVisibility(View.VISIBLE);
            mBinding.layoutFailData.setVisibility(View.GONE);

            // Retry reruns the message load and calls onResume directly to reload the community
            // detail and counts.
            setSyncData();
            onResume();
        });

        mBinding.btnLanguage.setOnClickListener(view -> {
            mBinding.layoutTransBubble.setVisibility(View.GONE);
            Navigator.goChatSettingTranslateLang(this, mThreadKey);
        });

        // chat menu
        mBinding.sideMenu.btnLink.setOnClickListener(view -> {
            String linkUrl = mBinding.sideMenu.textLink.getText().toString();
            showLinkLongPressDialog(linkUrl);
        });


        mBinding.sideMenu.btnChatNotice.setOnClickListener(view -> {
            Navigator.goOpenChatNotice(this,mIsAdmin ,mThreadKey);
        });



        mBinding.sideMenu.btnChatMember.setOnClickListener(view -> {

            // Ignored until the detail has loaded the member count.
            if(mCurrentUserCount == -1) return;
            Navigator.goOpenChatMemberList(this, mThreadKey, mIsAdmin,  mMyUserAuth,mCurrentUserCount ,6001);
        });
        mBinding.sideMenu.btnChatAlarm.setOnClickListener(v -> {
            boolean isSelected = !v.isSelected();
            v.setSelected(isSelected);
            // The alarm setting is stored per thread; the button's selected state mirrors it.
            Preferences.setChatAlarm(mThreadKey, isSelected);
        });

        mBinding.sideMenu.btnChatLink.setOnClickListener(v -> {
            Navigator.goOpenChatLink(this, mThreadKey, mIsAdmin,6003 );
            mBinding.drawableLayoutMenu.closeDrawer(Gravity.RIGHT);
        });
        mBinding.sideMenu.btnChatAlbum.setOnClickListener(v -> {

            Navigator.goOpenChatGallery(this, mThreadKey,"media", mIsAdmin);
            mBinding.drawableLayoutMenu.closeDrawer(Gravity.RIGHT);
        });

        mBinding.sideMenu.btnAdminSetting.setOnClickListener(v -> {
        });

        mBinding.sideMenu.btnChatExit.setOnClickListener(v -> {
            showExitAlert();
        });


        // Rebinds every row because the text bind reads mIsUseTranslation to show or hide
        // translation rows.
        mBinding.sideMenu.btnTranslationOnOff.setOnClickListener(v->{
            boolean isSelected = !v.isSelected();
            v.setSelected(isSelected);
            Preferences.setChatRoomUseTranslation(mThreadKey,isSelected);
            mIsUseTranslation = isSelected;
            mAdapter.notifyDataSetChanged();
        });

        mBinding.sideMenu.btnTranslationLanguage.setOnClickListener(v->{
            Navigator.goChatSettingTranslateLang(this,mThreadKey);
        });


        mBinding.sideMenu.layoutLike.setOnClickListener(v->{
            // The like button flips at once, then the request goes out; the like observer reloads
            // the detail on success.
            boolean isSelected = !mBinding.sideMenu.btnLike.isSelected();
            mBinding.sideMenu.btnLike.setSelected(isSelected);
            requestLikeCommunity(mThreadKey, isSelected ? "Y" : "N");
        });



        mBinding.btnHome.setOnClickListener(view -> {
            // Admins open the community editor; members open the read-only info page.
            if(mIsAdmin) {
                Navigator.goEditOpenChatInfo(this, mThreadKey);
            } else {
                Navigator.goCommunityInfo(this, mThreadKey, true);
            }
        });

        // Opens the side drawer and loads the media and link lists into its recyclers; each list's
        // progress view hides when its task finishes.
        mBinding.btnMore.setOnClickListener(view -> {
            if(!mBinding.drawableLayoutMenu.isDrawerOpen(Gravity.RIGHT))
                mBinding.drawableLayoutMenu.openDrawer(Gravity.RIGHT);

            DataMakeTask dataMakeTask = new DataMakeTask(this, mThreadKey, Integer.MAX_VALUE, "media");
            dataMakeTask.setResultListener(new DataMakeTask.IWorkFinished() {
                @Override
                public void onWorkResult(List<ThreadChatMessage> mediaList) {
                    mBinding.sideMenu.recyclerViewChatMedia.setAdapter(new MediaAdapter(OpenChattingDetailActivity.this, mBinding.sideMenu.recyclerViewChatMedia, mediaList, OpenChattingDetailActivity.this,mIsAdmin));
                    mBinding.sideMenu.layoutMediaProgress.setVisibility(View.GONE);
                }
            });
            dataMakeTask.execute();

            DataMakeTask dataMakeTask2 = new DataMakeTask(this, mThreadKey, Integer.MAX_VALUE, "url");
            dataMakeTask2.setResultListener(new DataMakeTask.IWorkFinished() {
                @Override
                public void onWorkResult(List<ThreadChatMessage> mediaList) {
                    mBinding.sideMenu.recyclerViewChatLink.setAdapter(new LinkAdapter(OpenChattingDetailActivity.this, mBinding.sideMenu.recyclerViewChatLink, mediaList, OpenChattingDetailActivity.this,mIsAdmin));
                    mBinding.sideMenu.textChatLinkCount.setText(0 + " 개");
                    // The link field shows the content of the first link message, or nothing when
                    // there are none.
                    if (mediaList.size() > 0)
                        mBinding.sideMenu.textLink.setText(mediaList.get(0).getLink_contents());
                    else mBinding.sideMenu.textLink.setText("");
                    mBinding.sideMenu.layoutLinkProgress.setVisibility(View.GONE);
                }
            });
            dataMakeTask2.execute();
        });

        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           
                // Back is ignored while the progress overlay is visible, so an upload or load
                // cannot be abandoned halfway.
                if(mBinding.rlProgress.getVisibility() == View.VISIBLE) return;
                isFinish();

            }
        });


        // chatting

        mBinding.chat.imgEmoji.setOnClickListener(new View.OnClickListener() {
            // The emoji and attach panels are exclusive: opening one closes the other and clears
            // its selected state.
            @Override
            public void onClick(View v) {
                mBinding.chat.layoutAttach.setVisibility(View.GONE);
                mBinding.chat.imgAttach.setSelected(false);

                boolean select = !v.isSelected();
                v.setSelected(select);

                if (select) {
                    setupEmojiTab();
                    // The grid shows the first emoji group only when the groups have loaded.
                    if(mEmojiList.size()>0) {
                        mEmojiAdapter.setData(mEmojiList.get(0).items);
                    }
                    mBinding.chat.layoutEmoji.setVisibility(View.VISIBLE);
                } else {
                    mBinding.chat.layoutEmoji.setVisibility(View.GONE);
                }
            }
        });

        mBinding.chat.imgAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.chat.layoutEmoji.setVisibility(View.GONE);
                mBinding.chat.imgEmoji.setSelected(false);
                boolean select = !v.isSelected();
                v.setSelected(select);

                if (select) {
                    mBinding.chat.layoutAttach.setVisibility(View.VISIBLE);
                } else {
                    mBinding.chat.layoutAttach.setVisibility(View.GONE);
                }
            }
        });


        //이모지 미리보기 제거
        mBinding.chat.imgEmojiPreviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the preview drops the emoji choice and restores the mic or send button
                // from the text field.
                mSelectEmojiUrl = "";
                mBinding.chat.layoutEmojiPreview.setVisibility(View.GONE);
                setScrollButton(mBinding.chat.btnScrollDown, -1);

                if (!TextUtils.isEmpty(mBinding.chat.editMessage.getText().toString())) {
                    mBinding.chat.btnMic.setVisibility(View.GONE);
                    mBinding.chat.btnSend.setVisibility(View.VISIBLE);
                } else {
                    mBinding.chat.btnMic.setVisibility(View.VISIBLE);
                    mBinding.chat.btnSend.setVisibility(View.GONE);
                }

            }
        });

        mBinding.chat.textVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage permission the request goes out with 2001, and the same picker
                // opens from onRequestPermissionsResult.
                if (PermissionUtils.haveToRequestPermission(OpenChattingDetailActivity.this, READ_STORAGE_PERMISSIONS) ) {
                    ActivityCompat.requestPermissions(OpenChattingDetailActivity.this,
                            READ_STORAGE_PERMISSIONS, 2001);
                    return;
                }
                Matisse.from(OpenChattingDetailActivity.this)
                        .choose(MimeType.ofVideo())
                        .showSingleMediaType(true)
                        .countable(true)
                        .maxSelectable(1)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .forResult(8300);
            }
        });

        mBinding.chat.textContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils.haveToRequestPermission(OpenChattingDetailActivity.this, READ_CONTACT_PERMISSIONS) ) {
                    ActivityCompat.requestPermissions(OpenChattingDetailActivity.this,
                            READ_CONTACT_PERMISSIONS, 2002);
                    return;
                }
                // Picks a row from the phone-number table; result 8400 reads its name and number.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(intent, 8400);
            }
        });

        mBinding.chat.textFile.setOnClickListener(v -> {
            if (PermissionUtils.haveToRequestPermission(OpenChattingDetailActivity.this, READ_STORAGE_PERMISSIONS) ) {
                ActivityCompat.requestPermissions(OpenChattingDetailActivity.this,
                        READ_STORAGE_PERMISSIONS, 2003);
                return;
            }
            // Starts the document picker directly when read access is already granted.
            requestFile();
        });

        mBinding.chat.textImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils.haveToRequestPermission(OpenChattingDetailActivity.this, STORAGE_PERMISSIONS) ) {
                    ActivityCompat.requestPermissions(OpenChattingDetailActivity.this,
                            STORAGE_PERMISSIONS, 2007);
                    return;
                }
                // Multi-select image picker, up to 9 images, answered as 8101.
                requestPhotoPicker();

            }
        });
        mBinding.chat.textCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils.haveToRequestPermission(OpenChattingDetailActivity.this, CAMERA_PERMISSIONS) ) {
                    ActivityCompat.requestPermissions(OpenChattingDetailActivity.this,
                            CAMERA_PERMISSIONS, 2004);
                    return;
                }
                // Shows the photo/video choice; each choice creates its own temp file first.
                showCameraDialog();
            }
        });
        mBinding.chat.editMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String msg = s.toString();
                // Text made only of spaces counts as empty. Example: "   " with spaces removed is
                // "", so the mic shows and send hides.
                if (TextUtils.isEmpty(msg) || msg.replace(" ", "").equals("")) {  // 공백을 입력해도 비활성화 시킨다.
                    // edittext가 비었을 때만 mic !!
                    mBinding.chat.btnMic.setVisibility(View.VISIBLE);
                    mBinding.chat.btnSend.setVisibility(View.INVISIBLE);

                } else {
                    mBinding.chat.btnMic.setVisibility(View.INVISIBLE);
                    mBinding.chat.btnSend.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        mBinding.chat.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = mBinding.chat.editMessage.getText().toString();
                // Nothing happens when there is neither text nor an emoji selected.
                if (TextUtils.isEmpty(text) && TextUtils.isEmpty(mSelectEmojiUrl)) return;

                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text)) {

                    // With chat translation on, requestTranslation shows a temporary bubble and
                    // the message is sent when the translation answers; otherwise it is sent now
                    // with no translation.
                    if (Preferences.getChattingTranslationEnable()) {
                        requestTranslation(text, "", mSelfLangCode);
                    } else {
                        sendTextMsg("");
                    }

                } else {
                    sendTextMsg("");
                }
            }
        });


        mBinding.chat.btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callSTTPopup();
            }
        });


        mBinding.layoutRoot.setResizeListener(new CustomRelativeLayout.OnResizeListener() {
            @Override
            public void onKeyboardShow() {
                // Keeps the newest message visible when the keyboard opens.
                mBinding.chat.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            }

            @Override
            public void onKeyboardHide() {
            }
        });

        mBinding.chat.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //무한스크롤
                if (!mBinding.chat.recyclerView.canScrollVertically(-1)) {
                    // Reaching the top asks the controller for the previous page, which arrives
                    // through onPreviusMessage; the visibility checks below are skipped for that
                    // scroll event.
                    Log.e("@@@RE_POSITION", "top!!!");
                    if (mThreadController != null) mThreadController.loadPrevMessageList();
                    return;
                }

                // 마지막 항목이 보이지 않으면 스크롤 버튼 표시
                LinearLayoutManager layoutManager = (LinearLayoutManager) LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();

                mLastDataCount = mAdapter.getItemCount();

                // At the bottom the banner and scroll button are hidden. Example: 40 items with
                // last fully visible index 39 counts as bottom, while index 37 shows the button.
                if (lastVisible >= (totalItemCount - 1)) {
                    mIsLastChatVisible = false;
                    mBinding.chat.layoutPreviewMsg.setVisibility(View.GONE);

                    mBinding.chat.textSimpleMsg.setText("");
                    mBinding.chat.textSimpleUserName.setText("");

                    mBinding.chat.btnScrollDown.setVisibility(View.GONE);
                } else {

                    mIsLastChatVisible = true;
                    // With the emoji preview open, the button is lifted off the bottom edge so the
                    // two do not overlap.
                    if (mBinding.chat.layoutEmojiPreview.getVisibility() == View.VISIBLE) {
                        setScrollButton(mBinding.chat.btnScrollDown, 0);
                    } else {
                        setScrollButton(mBinding.chat.btnScrollDown, -1);
                    }
                    mBinding.chat.btnScrollDown.setVisibility(View.VISIBLE);
                }
            }
        });

        mBinding.chat.layoutPreviewMsg.setOnClickListener(v -> {
            // Tapping the preview banner jumps to the newest message and clears the banner.
            mBinding.chat.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            mBinding.chat.layoutPreviewMsg.setVisibility(View.GONE);
            mBinding.chat.textSimpleUserName.setText("");
            mBinding.chat.textSimpleMsg.setText("");
        });
    }
    private void callSTTPopup() {
        // The recognizer language is the voice code that CountryInfo maps from the app language.
        String selectedCountryCode = CountryInfo.getInstance().findCountryInfo(mFromLanguageCode).getVoice_code();
        Intent voice_intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        voice_intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        voice_intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, selectedCountryCode);
        voice_intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "말해주세요");


        // Devices without a speech recognizer throw ActivityNotFoundException; a toast is shown
        // instead.
        try {
            startActivityForResult(voice_intent, 8500);

        } catch (ActivityNotFoundException a) {
            Toast.makeText(OpenChattingDetailActivity.this, "ERROR - 지원하지 않는 단말입니다.", Toast.LENGTH_SHORT).show();
            a.printStackTrace();
        }
    }
    @Override
    protected void initializeUIComponent() {
        // Builds the session identity used by the controller and the sender info embedded in
        // outgoing messages, both from the logged-in user.
        mFromLanguageCode = Preferences.getAppLanguage();
        mIsUseTranslation = Preferences.getChatRoomUseTranslation(mThreadKey);
        User loginUserInfo = Preferences.getLoginUserInfo();
        mSessionData = new SessionData();
        mSessionData.setXid(loginUserInfo.user_xid);
        mSessionData.setNickName(loginUserInfo.user_name);
        mSessionData.setToken("token");
        mSessionData.setProfileImage(loginUserInfo.user_profile_img_url);

        mSenderInfo = new SenderInfo(
                mFromLanguageCode,
                loginUserInfo.user_name,
                loginUserInfo.user_phone,
                loginUserInfo.user_profile_img_url,
                loginUserInfo.nation_number
        );

        // The emoji grid reports clicks to mEmojiListener, which shows the preview and stores the
        // URL.
        mEmojiAdapter = new EmojiRecyclerViewAdapter(mEmojiListener);
        mBinding.chat.emojiRecyclerView.setAdapter(mEmojiAdapter);

        // Side padding with clipToPadding false lets the edges of neighbouring notices show beside
        // the current page.
        mBinding.chat.viewPagerNotice.setClipToPadding(false);
        int defaultMargin = getResources().getDimensionPixelSize(R.dimen.width_60);
        int pagerMargin = getResources().getDimensionPixelSize(R.dimen.width_15);
        mBinding.chat.viewPagerNotice.setPadding(defaultMargin, 0, defaultMargin, 0);
        mBinding.chat.viewPagerNotice.setPageMargin(pagerMargin);
    }
    /**
     * Opens a document picker limited to Word, PowerPoint, Excel, plain text, PDF and ZIP files.
     */
    private void requestFile() {
        Intent requestIntent = new Intent(Intent.ACTION_GET_CONTENT);

        String mimeTypes[] = {
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // doc, docx
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", // ppt, pptx
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // xls, xlsx
                "text/plain",
                "application/pdf",
                "application/zip"};


        // From API 19 the picker takes a wildcard type plus EXTRA_MIME_TYPES. Earlier versions get
        // the types joined with "|", for example "text/plain|application/pdf", with the trailing
        // separator cut off.
        if (Build.VERSION.SDK_INT >= 19) {
            requestIntent.setType("*/*");
            requestIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            String mimeTypesStr = "";
            for (int i = 0; i < mimeTypes.length; i++) {
                mimeTypesStr += mimeTypes[i] + "|";
            }
            requestIntent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        startActivityForResult(requestIntent, 8600);
    }
    private void setupEmojiTab() {
        // Rebuilds the tab strip from scratch each time the panel opens, one tab per emoji group.
        mBinding.chat.layoutEmojiTab.removeAllViews();
        for (int i = 0; i < mEmojiList.size(); i++) {
            EmojiTabLayout itemLayout = new EmojiTabLayout(this);
            itemLayout.setData(i, mEmojiList.get(i));
            itemLayout.setOnItemClickListener(mEmojiTabListener);
            mBinding.chat.layoutEmojiTab.addView(itemLayout);
        }
    }
    /**
     * Compares the newest locally stored seq with the thread's last seq from ChatManager and
     * records where the read marker belongs. Example: local 120 and server 130 set mLastSeq to
     * 120, while local 130 leaves it unchanged. Then it fetches from the server.
     */
    private void setSyncData(){
        int lastMsgSeq = 0;
        try{
            // A failed local read leaves lastMsgSeq at 0, which makes the fetch start from the
            // thread's newest messages.
            MessageData messageData = MessageThreadManager.getInstance().getLastMessage(this, mThreadKey);
            if(messageData != null) lastMsgSeq = messageData.getSeq();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Relies on ChatManager having a selected thread for this room before the screen opens.
        ThreadData currentThreadData = ChatManager.getInstance().getSelectThreadData();
        mChatListLastSeq = currentThreadData.getLastSeq() ;
        Log.e("@@@CHECK", "chattingList Last Seq : " + mChatListLastSeq);
        Log.e("@@@CHECK", "local Last Seq : " + lastMsgSeq);
        if(mChatListLastSeq > lastMsgSeq){
            mLastSeq = lastMsgSeq;
        }

        fetchMessagesFromServer(lastMsgSeq);
    }
    private void fetchMessagesFromServer(int lastMsgSeq){
        // With no local messages, the thread list is fetched to learn this thread's last seq, and
        // the page before that seq is loaded. If the thread is not in the list, the load starts
        // from seq 0.
        if(lastMsgSeq == 0){
            TalkThreadsApi talkThreadsApi = new TalkThreadsApi(OpenChattingDetailActivity.this);
            talkThreadsApi.request(new BaseHttpRequest.APICallbackListener<List<ThreadData>>() {
                @Override
                public void onSuccess(List<ThreadData> body) {
                    ThreadData threadData = null;
                    for(int i = 0; i < body.size(); i++){
                        String threadKey = body.get(i).getThreadKey();
                        if(mThreadKey.equals(threadKey)){
                            threadData = body.get(i);
                            break;

                        }
                    }
                    if(threadData != null){
                        requestThreadMessage(threadData.getThreadKey(),threadData.getLastSeq());
                    }else{
                        requestThreadMessage(mThreadKey,0);
                    }
                }

                @Override
                public void onFailure(int statusCode, byte[] errorRes, Throwable error) {
                    runOnUiThread(()->{
                        mBinding.rlProgress.setVisibility(View.GONE);
                        mBinding.layoutFailData.setVisibility(View.VISIBLE);
                    });
                }
            });
        }else{
            // With local messages, loading continues just below the oldest stored one. Example:
            // oldest seq 50 requests from 49.
            MessageData messageData = MessageThreadManager.getInstance().getFirstMessage(OpenChattingDetailActivity.this,mThreadKey);
            int topSeq = messageData.getSeq();
            int seq = topSeq-1;
            requestThreadMessage(mThreadKey, seq);
        }

    }
    /**
     * Loads a page of messages before the given seq, appends it to the local store, and only then
     * starts the live connection. A failure shows the retry layout, and no connection is made.
     */
    private void requestThreadMessage(String threadKey, int seq){
        ThreadPrevMessageApi threadPrevMessageApi = new ThreadPrevMessageApi(this, threadKey, seq);
        threadPrevMessageApi.request(new BaseHttpRequest.APICallbackListener<List<MessageData>>() {
            @Override
            public void onSuccess(List<MessageData> body) {
                runOnUiThread(()->{
                    mBinding.rlProgress.setVisibility(View.GONE);
                    mBinding.layoutFailData.setVisibility(View.GONE);
                });

                if(body != null){
                    MessageThreadManager.getInstance().appendMessages(OpenChattingDetailActivity.this,threadKey,body);
                    // Every successful load builds a new controller and connects it, so the retry
                    // path also reconnects.
                    threadStart(mThreadKey);

                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorRes, Throwable error) {
                runOnUiThread(()->{
                    mBinding.rlProgress.setVisibility(View.GONE);
                    mBinding.layoutFailData.setVisibility(View.VISIBLE);

                });
            }
        });
    }
    /**
     * Registers every member in ChatManager keyed by xid; failures are ignored.
     */
    private void requestThreadMembers(String threadKey){
        ThreadMembersApi threadMembersApi = new ThreadMembersApi(this,threadKey);
        threadMembersApi.request(new BaseHttpRequest.APICallbackListener<List<ThreadMember>>() {
            @Override
            public void onSuccess(List<ThreadMember> body) {
                if(body != null){
                    for(int i = 0; i < body.size(); i++){
                        ThreadMember threadMember = body.get(i);
                        ChatManager.getInstance().addChatMember(threadMember.getXid(), threadMember);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorRes, Throwable error) {

            }
        });

    }
    private void requestTranslation(String originMessage, String fromLanguageCode, String toLanguageCode){
        // Adds a temporary bubble at once so the user sees the text while translation runs.
        // Temporary messages render as plain text in the TYPE_TEXT_ME layout.
        MessageData messageData = new MessageData();
        messageData.setType(MessageConst.MSG_TYPE_USER_MESSAGE);
        messageData.setCategory(1);
        messageData.setXid(Preferences.getLoginUserInfo().user_xid);
        messageData.setSendDate(System.currentTimeMillis());
        messageData.setMessage(originMessage);
        messageData.setTempMessage(true);
        mAdapter.addData(messageData);
        mBinding.chat.recyclerView.scrollToPosition(mAdapter.getItemCount()-1);

        mTransType = "sendTrans";
        String detectLanguage = "";
        // With auto-detect on, the source language is left empty for the service to detect.
        if(!mIsLanguageAutoDetect){
            detectLanguage = fromLanguageCode;
        }
        mTranslationViewModel.setGoogleTranslateValue(originMessage, detectLanguage, toLanguageCode);
    }
    /**
     * Sends the input box content. msg is the translated text attached to it (empty when not
     * translated), and mSelectEmojiUrl turns the message into an emoji message. A plain message
     * with no text and no translation only resets the input panel.
     */
    private void sendTextMsg(String msg) {
        String text = mBinding.chat.editMessage.getText().toString();

        // "0" plain text, "2" emoji
        String msgType = "0";
        if (!TextUtils.isEmpty(mSelectEmojiUrl)) {
            msgType = "2";
        }
        try {
            if (("0".equals(msgType) && TextUtils.isEmpty(text) && TextUtils.isEmpty(msg))) {
                mBinding.chat.editMessage.setText("");
                mSelectEmojiUrl = "";
                mBinding.chat.layoutEmojiPreview.setVisibility(View.GONE);
                setScrollButton(mBinding.chat.btnScrollDown, -1);

                mBinding.chat.layoutEmoji.setVisibility(View.GONE);
                mBinding.chat.imgEmoji.setSelected(false);
                mIsListDown = true;
                return;
            }

            // The body is JSON built by MessageBodyController with the sender info and target
            // language; category 1 marks it as text.
            String messageData = MessageBodyController.normalTextMessage(text, msgType, mSelectEmojiUrl,"", "", msg, mToLanguageCode, mSenderInfo,"","");
            mThreadController.sendMessage(messageData,1, Preferences.getLoginUserInfo().user_name);
        } catch (Exception e) {
            // If building or sending fails, the method returns before the input is cleared, so the
            // typed text stays for another try.
            e.printStackTrace();
            return;
        }

        // After sending, the input, emoji preview and panel are reset, and the next refresh
        // scrolls down to the new message.
        mBinding.chat.editMessage.setText("");
        mSelectEmojiUrl = "";
        mBinding.chat.layoutEmojiPreview.setVisibility(View.GONE);
        setScrollButton(mBinding.chat.btnScrollDown, -1);

        mBinding.chat.layoutEmoji.setVisibility(View.GONE);
        mBinding.chat.imgEmoji.setSelected(false);
        mIsListDown = true;
    }
    @Override
    public void onBackPressed() {
        // Back closes the topmost layer first: drawer, then (ignored) progress, emoji panel,
        // attach panel. Only then does it leave the room.
        if(mBinding.drawableLayoutMenu.isDrawerOpen(Gravity.RIGHT)){
            mBinding.drawableLayoutMenu.closeDrawer(Gravity.RIGHT);
            return;
        }else if(mBinding.rlProgress.getVisibility() == View.VISIBLE){
            return;
        }else if (mBinding.chat.imgEmoji.isSelected()) {
            mBinding.chat.imgEmoji.setSelected(false);
            mBinding.chat.layoutEmoji.setVisibility(View.GONE);
            return;
        } else if (mBinding.chat.imgAttach.isSelected()) {
            mBinding.chat.imgAttach.setSelected(false);
            mBinding.chat.layoutAttach.setVisibility(View.GONE);
            return;
        }
        isFinish();
    }
    /**
     * Unlike isFinish, closes at once without waiting for the disconnect callback; used when the
     * room must close regardless of the connection.
     */
    public void finishActivity(){
        try{
            if(mThreadController != null){
                mThreadController.stop();
                mThreadController.disconnect();
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        finish();
    }
    /**
     * Builds the controller from the channel address in MessageConst and the selected thread's
     * members. Listeners are attached before connect so the first connection events are delivered.
     */
    private void threadStart(String threadKey){
        ThreadWithChannel threadWithChannel = new ThreadWithChannel();
        ChannelData channelData = new ChannelData();
        channelData.setIp(MessageConst.getChannelIp());
        channelData.setPort(MessageConst.getChannelPort());
        threadWithChannel.setChannelData(channelData);
        ArrayList<ThreadMember> memberList = new ArrayList<>();
        memberList.addAll(ChatManager.getInstance().getSelectThreadData().getMembers());

        threadWithChannel.setMembers(memberList);
        threadWithChannel.setThreadData(ChatManager.getInstance().getSelectThreadData());

        // Each call replaces the previous controller in the field without disconnecting it.
        mThreadController = new ThreadController(this, mSessionData, threadWithChannel);
        mThreadController.setCurrentThreadKey(mThreadKey);
        mThreadController.setThreadEventListener(threadEventListener);
        mThreadController.setThreadMoreEventListener(threadMoreEventListener);
        mThreadController.setThreadCallEventListener(threadCallEventListener);
        mThreadController.setMessageDecode(newDecode);
        mThreadController.setDataChangeListener(mDataChangeListener);
        mThreadController.connect();
    }
    private void reConnectChannel(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The reconnect runs five seconds later and is skipped once the activity is
                // finishing.
                if(!isFinishing()){
                    // reconnect after a 5 second delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(mThreadController != null){
                                mThreadController.connect();
                            }
                        }
                    }, 5000);
                }
            }
        });
    }
    private void requestPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // Wraps the gallery pick in a chooser so the user can pick the app; the result arrives as
        // 8100.
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, intent);
        chooser.putExtra(Intent.EXTRA_TITLE, "");

        startActivityForResult(chooser, 8100);
    }
    /**
     * Returns the index just after the last message whose seq matches, or -1 when none does.
     * Example: seqs [118, 119, 120, 121] with seq 120 gives 3, so the marker sits between 120 and
     * 121.
     */
    private int findMessageFlagPosition(List<MessageData> messageList, int seq) {
        int ret = -1;
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getSeq() == seq) ret = i + 1;
        }
        return ret;
    }
    private void requestPhotoPicker() {
        Matisse.from(this)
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
     * Single-video picker with the same options as the attach-panel video button; its result is
     * delivered under 8101.
     */
    private void requestVideoPicker() {
        Matisse.from(this)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(8101);
    }
    public void requestTakePhotoRequest(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            // If the temp file cannot be created, a toast is shown and the camera does not start.
            photoFile = createImageFile("image");
        } catch (IOException ex) {
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
        if (photoFile != null) {
            // The Uri comes from FileUtils for the temp file, so the camera writes straight into
            // the file named in mCameraPhotoName.
            photoUri = FileUtils.getUriFromFile(this, photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            takePictureIntent.putExtra(MediaStore.EXTRA_SHOW_ACTION_ICONS, false);
            startActivityForResult(takePictureIntent, requestCode);
        }
    }
    public void requestTakeVideoRequest(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile("video");
        } catch (IOException ex) {
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
        if (photoFile != null) {
            photoUri = FileUtils.getUriFromFile(this, photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            takePictureIntent.putExtra(MediaStore.EXTRA_SHOW_ACTION_ICONS, false);
            startActivityForResult(takePictureIntent, requestCode);
        }
    }
    /**
     * Creates the temp capture file and remembers its name for the result handler. The prefix is
     * "IP", the time as HHmmss and "_", so 14:05:09 gives "IP140509_"; createTempFile appends a
     * random part and ".jpg" or ".mp4".
     */
    private File createImageFile(String type) throws IOException {

        String currentTime = new SimpleDateFormat("HHmmss").format(new Date());
        String imageFileName = "IP" + currentTime + "_";
        File storageDir = FileCommon.createFile(this, null);
        // The storage directory is created when missing, before createTempFile needs it.
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = null;
        if ("image".equals(type)) {
            image = File.createTempFile(imageFileName, /* prefix */
                    ".jpg", /* suffix */
                    storageDir /* directory */
            );
        } else {
            image = File.createTempFile(imageFileName, /* prefix */
                    ".mp4", /* suffix */
                    storageDir /* directory */
            );
        }
        mCameraPhotoName = image.getName();

        return image;
    }
  private void initApi() {
    // One upload API is shared by all media. Its callbacks read mIsVideo and mIsFile to decide
    // what message to send after the upload.
    mMessageImageApi = new MessageImageApi(this, new ApiBase.ApiCallBack<FileInfoModel>()
    {
      public void onCancellation() {}
  
      // A failure stops everything: the progress hides, the error is shown, the multi-photo chain
      // ends and the media flags reset.
      public void onFailure(int errorCode, String msg) {
        ((ActivityOpenChattingDetailBinding)OpenChattingDetailActivity.this.mBinding).rlProgress.setVisibility(View.INVISIBLE);
        Toast.makeText(OpenChattingDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
        OpenChattingDetailActivity.this.mIsPhotoUpload = false;
        if (OpenChattingDetailActivity.this.mSelectPhoto != null) {
          OpenChattingDetailActivity.this.mSelectPhoto.clear();
        }
        OpenChattingDetailActivity.this.mIsFile = false;
        OpenChattingDetailActivity.this.mIsVideo = false;
      }
      
      public void onPreparation() {
        ((ActivityOpenChattingDetailBinding)OpenChattingDetailActivity.this.mBinding).rlProgress.setVisibility(View.VISIBLE);
      }
      
      public void onSuccess(int responseCode, FileInfoModel fileInfoModel) {
        if (fileInfoModel != null) {
          try {
            // Images are sent as category 2 with their size and dimensions. mIsPhotoUpload and the
            // index step let the next refresh upload the next picked photo.
            if (!OpenChattingDetailActivity.this.mIsVideo) {
              OpenChattingDetailActivity.this.mThreadController.sendMessage(
                      MessageBodyController.imageMessage(
                              OpenChattingDetailActivity.this.getString(R.string.chat_image_text),
                              fileInfoModel.getName(), fileInfoModel.getType(), fileInfoModel.getUrl(),
                              fileInfoModel.getThumbUrl(), fileInfoModel.getWidth(), fileInfoModel.getHeight(), fileInfoModel.getSize(), OpenChattingDetailActivity.this.mSenderInfo), 2, Preferences.getLoginUserInfo().user_name);
              OpenChattingDetailActivity.this.mIsPhotoUpload = true;
              OpenChattingDetailActivity chattingDetailActivity = OpenChattingDetailActivity.this;
              // Advancing here is what moves the multi-photo upload forward. Example: with 3
              // photos, index 2 becomes 3, and uploadSelectPhoto then finishes the chain.
              chattingDetailActivity.mSelectPhotoIndex = (1 + chattingDetailActivity.mSelectPhotoIndex);
              OpenChattingDetailActivity.this.mIsListDown = true;
            } else {
              ((ActivityOpenChattingDetailBinding)OpenChattingDetailActivity.this.mBinding).rlProgress.setVisibility(View.INVISIBLE);
              // With mIsFile also set, the upload is sent as a file (category 5) under the picked
              // name; otherwise as a video (category 3).
              if (OpenChattingDetailActivity.this.mIsFile) {
                String fileName = TextUtils.isEmpty(OpenChattingDetailActivity.this.mFileName) ? fileInfoModel.getName() : OpenChattingDetailActivity.this.mFileName;
                OpenChattingDetailActivity.this.mThreadController.sendMessage(MessageBodyController.imageMessage(OpenChattingDetailActivity.this.getString(R.string.chat_file_text), fileName, fileInfoModel.getType(), fileInfoModel.getUrl(), fileInfoModel.getThumbUrl(), fileInfoModel.getWidth(), fileInfoModel.getHeight(), fileInfoModel.getSize(), OpenChattingDetailActivity.this.mSenderInfo), 5, Preferences.getLoginUserInfo().user_name);
              } else {
                OpenChattingDetailActivity.this.mThreadController.sendMessage(MessageBodyController.imageMessage(OpenChattingDetailActivity.this.getString(R.string.chat_video_text), fileInfoModel.getName(), fileInfoModel.getType(), fileInfoModel.getUrl(), fileInfoModel.getThumbUrl(), fileInfoModel.getWidth(), fileInfoModel.getHeight(), fileInfoModel.getSize(), OpenChattingDetailActivity.this.mSenderInfo), 3, Preferences.getLoginUserInfo().user_name);
              }
              OpenChattingDetailActivity.this.mIsListDown = true;
            }
          } catch (Exception e) {
            e.printStackTrace();
            ((ActivityOpenChattingDetailBinding)OpenChattingDetailActivity.this.mBinding).rlProgress.setVisibility(View.INVISIBLE);
          }
          OpenChattingDetailActivity.this.mImageWidth = "";
          OpenChattingDetailActivity.this.mImageHeight = "";
          OpenChattingDetailActivity.this.mImagePath = "";
        } 
        // The rotated copy made for upload is deleted after any response, whether or not a file
        // info came back.
        if (!OpenChattingDetailActivity.this.mCameraphotonameTemp.equals("")) {
          try {
            (new File(OpenChattingDetailActivity.this.mCameraphotonameTemp)).delete();
          } catch (Exception exception) {
            exception.printStackTrace();
          } 
          OpenChattingDetailActivity.this.mCameraphotonameTemp = "";
        } 
        OpenChattingDetailActivity.this.mIsFile = false;
        OpenChattingDetailActivity.this.mIsVideo = false;
      }
    });
  }
  /**
   * Uploads the photo at mSelectPhotoIndex. Each image is rotated upright from its EXIF
   * orientation and recompressed to a "tmp_up_<millis>.jpg" copy. When the index passes the end,
   * the list is cleared and the progress hidden. The index moves forward only in the upload
   * success callback.
   */
  private void uploadSelectPhoto() {
    mIsVideo = false;
    if (mSelectPhoto != null && mSelectPhoto.size() != 0) {
      if (mSelectPhotoIndex >= mSelectPhoto.size()) {
        mIsPhotoUpload = false;
        mSelectPhotoIndex = -1;
        mSelectPhoto.clear();
        ((ActivityOpenChattingDetailBinding)mBinding).rlProgress.setVisibility(View.INVISIBLE);
        return;
      } 
      ((ActivityOpenChattingDetailBinding)mBinding).rlProgress.setVisibility(View.VISIBLE);
      Uri uri = mSelectPhoto.get(mSelectPhotoIndex);
      if (uri != null) {
        // The returned media type is not used here.
        CommonUtils.getMediaType(this, uri);
        String imageMediaPath = CommonUtils.getImageMediaPath(this, uri);
        try {
          ExifInterface exifInterface = new ExifInterface(imageMediaPath);
          int orientation = exifInterface.getAttributeInt("Orientation", 0);
          Bitmap bitmap = CommonUtils.rotateBitmap(BitmapFactory.decodeFile(imageMediaPath), orientation);
          String externalPath = FileCommon.getExternalPath(this, "tmp_up_" + System.currentTimeMillis() + ".jpg");
          // Only a saved copy is uploaded. If the copy cannot be written, nothing is uploaded for
          // this index.
          if (saveBitmapToFileCache(bitmap, externalPath)) {
            mCameraphotonameTemp = externalPath;
            mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(externalPath));
            mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(externalPath));
            imageUploadRequest(externalPath, "image/*");
            Log.e("@@@EPI", "index : " + mSelectPhotoIndex + ", " + imageMediaPath);
          } 
        } catch (Exception exception) {
          // If the EXIF read or decode throws, the original file is uploaded unrotated.
          exception.printStackTrace();
          mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(imageMediaPath));
          mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(imageMediaPath));
          imageUploadRequest(imageMediaPath, "image/*");
        } 
      } 
    } else {
      mIsPhotoUpload = false;
      ((ActivityOpenChattingDetailBinding)mBinding).rlProgress.setVisibility(View.INVISIBLE);
    } 
  }
  /**
   * Dispatches every result by request code. Branches that return early skip the final reset of
   * mPassMessageData.
   */
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 8400 && resultCode == RESULT_OK) {
      // "data1" is the phone number column of the picked phone row. The cursor is read at its
      // first row and closed before the message is sent.
      Cursor cursor = getContentResolver().query(data.getData(), new String[]{"display_name", "data1"}, null, null, null);
      cursor.moveToFirst();
      String displayName = cursor.getString(0);
      String phoneNumber = cursor.getString(1);
      cursor.close();
      try {
        ThreadController threadController = mThreadController;
        // A contact message is a text message with msgType "1" carrying the name and number.
        String messageBody = MessageBodyController.normalTextMessage("", "1", "", displayName, phoneNumber, "", mToLanguageCode, mSenderInfo, "", "");
        String userName = Preferences.getLoginUserInfo().user_name;
        threadController.sendMessage(messageBody, 1, userName);
      } catch (Exception exception) {
        exception.printStackTrace();
      } 
      ((ActivityOpenChattingDetailBinding)mBinding).chat.editMessage.setText("");
      mSelectEmojiUrl = "";
      ((ActivityOpenChattingDetailBinding)mBinding).chat.layoutEmojiPreview.setVisibility(View.GONE);
      setScrollButton(((ActivityOpenChattingDetailBinding)mBinding).chat.btnScrollDown, -1);
      ((ActivityOpenChattingDetailBinding)mBinding).chat.layoutEmoji.setVisibility(View.GONE);
    } else if (requestCode == 8100 && resultCode == RESULT_OK) {
      // Single picked image: rotated from EXIF, recompressed and uploaded, or the original is
      // uploaded if reading it throws.
      mIsVideo = false;
      Uri uri = data.getData();
      if (uri != null) {
        CommonUtils.getMediaType(this, uri);
        String imageMediaPath = CommonUtils.getImageMediaPath(this, uri);
        try {
          ExifInterface exifInterface = new ExifInterface(imageMediaPath);
          int orientation = exifInterface.getAttributeInt("Orientation", 0);
          Bitmap bitmap = CommonUtils.rotateBitmap(BitmapFactory.decodeFile(imageMediaPath), orientation);
          String externalPath = FileCommon.getExternalPath(this, "tmp_up_" + System.currentTimeMillis() + ".jpg");
          if (saveBitmapToFileCache(bitmap, externalPath)) {
            mCameraphotonameTemp = externalPath;
            mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(externalPath));
            mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(externalPath));
            imageUploadRequest(externalPath, "image/*");
          } 
        } catch (Exception exception) {
          exception.printStackTrace();
          mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(imageMediaPath));
          mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(imageMediaPath));
          imageUploadRequest(imageMediaPath, "image/*");
        } 
      } 
    } else if (requestCode == 8101 && resultCode == RESULT_OK) {
      mIsVideo = false;
      // The picker returns the chosen Uris; the chain starts at index 0 and continues after each
      // upload succeeds.
      mSelectPhoto = Matisse.obtainResult(data);
      if (mSelectPhoto != null && mSelectPhoto.size() > 0)
        mSelectPhotoIndex = 0; 
      uploadSelectPhoto();
    } else if (requestCode == 8200 && resultCode == RESULT_OK) {
      mIsVideo = false;
      // The captured photo goes to the preview screen, whose result returns as 8001 with the final
      // path.
      String photoPath = FileCommon.getExternalPath(this, mCameraPhotoName);
      Navigator.goSendImagePreview(this, photoPath, 8001);
    } else if (requestCode == 8001 && resultCode == RESULT_OK) {
      mIsVideo = false;
      // The preview result must carry extras; the path arrives under "arg_file_path".
      String extraPath = data.getExtras().getString("arg_file_path", "");
      String filePath = extraPath;
      if (data != null) {
        filePath = extraPath;
        if (data.getExtras() != null)
          filePath = data.getExtras().getString("arg_file_path", ""); 
      } 
      File file = new File(filePath);
      Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
      // A decodable image is rotated upright and saved as "bm_" plus the capture name. If it
      // cannot be decoded or saved, the file is uploaded as it is.
      if (bitmap != null) {
        ExifInterface exifInterface;
        try {
          exifInterface = new ExifInterface(file.getPath());
        } catch (Exception exception) {
          exception.printStackTrace();
          mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(file.getPath()));
          mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(file.getPath()));
          imageUploadRequest(file.getPath(), "image/*");
          exifInterface = null;
          mPassMessageData = null;
          return;
        } 
        int orientation = exifInterface.getAttributeInt("Orientation", 0);
        bitmap = CommonUtils.rotateBitmap(bitmap, orientation);
        filePath = FileCommon.getExternalPath(this, "bm_" + mCameraPhotoName);
        if (saveBitmapToFileCache(bitmap, filePath)) {
          mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(filePath));
          mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(filePath));
          mCameraphotonameTemp = filePath;
          imageUploadRequest(filePath, "image/*");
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
    } else if (requestCode == 8002 && resultCode == RESULT_OK) {
      mIsVideo = true;
      String videoPath = data.getExtras().getString("arg_file_path", "");
      File file = new File(videoPath);
      long length = file.length();
      if (length < 104857600L && length > 0L) {
        Log.e("@@@TAG_VIDEO", "video file ; " + file.getPath());
        imageUploadRequest(file.getPath(), "video/*");
      } else {
        mIsVideo = false;
        Toast.makeText(this, getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();
      } 
    } else if (requestCode == 8201 && resultCode == RESULT_OK) {
      // The recorded video goes to the video preview first; its answer arrives as 8002.
      mIsVideo = true;
      String videoPath = FileCommon.getExternalPath(this, mCameraPhotoName);
      Navigator.goSendVideoPreview(this, videoPath, 8002);
    } else {
      if (requestCode == 8500 && resultCode == RESULT_OK) {
        // The first recognizer result replaces the input text; the user still presses send.
        String spokenText = data.getStringArrayListExtra("android.speech.extra.RESULTS").get(0);
        ((ActivityOpenChattingDetailBinding)mBinding).chat.editMessage.setText(spokenText);
      } else if (requestCode == 7001) {
        // Back from room settings: the background is reapplied in case it changed. An "outThread"
        // key leaves that thread, and RESULT_OK closes this room.
        setupBackground();
        if (data != null && data.getExtras() != null) {
          TextUtils.isEmpty(data.getExtras().getString("chatName", ""));
          String outThreadKey = data.getExtras().getString("outThread", "");
          if (!TextUtils.isEmpty(outThreadKey))
            outThreadRequest(outThreadKey); 
        } 
        if (resultCode == RESULT_OK) {
          finish();
        } 
      } else {
        if (requestCode == 3001) {
          // Incoming call answered: "accept" opens the video or voice call screen for the offer;
          // "reject" has no effect here.
          if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            String com = data.getExtras().getString("result", "");
            String offerId = data.getExtras().getString("offerId", "");
            String offerName = data.getExtras().getString("offerName", "");
            String roomId = data.getExtras().getString("roomId", "");
            String callType = data.getExtras().getString("callType", "");
            if (com.equals("accept")) {
              if (callType.equals("Video")) {
                Navigator.goVideoCall(this, offerId, offerName, roomId, callType, false);
              } else {
                Navigator.goVoiceCall(this, offerId, offerName, roomId, callType, false);
              } 
            } else if (com.equals("reject")) {
              callType.equals("Video");
            }
          } 
        } else if (requestCode == 6001) {
          // A friend picked from the member list or profile moves the app to a chat with that
          // friend through ChatController and closes this room. A cancelled result sets mIsRefresh
          // false so the next onResume skips reloading.
          if (resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
              String friendXid = data.getExtras().getString("result_arg_friend_xid", "");
              ChatController.getInstance().initialize();
              ChatController.getInstance().setSelectFriend(true);
              ChatController.getInstance().setSelectFriendXid(friendXid);
              finishActivity();
            } 
            mIsRefresh = true;
          } else {
            mIsRefresh = false;
          } 
        } else if (requestCode == 6002) {
          if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // Forwarding: for each chosen thread the message JSON is re-stamped with my name,
            // phone, photo and nation, given seq Integer.MAX_VALUE and the current time, and sent
            // to that thread.
            ArrayList<String> stringArrayList = (ArrayList)data.getSerializableExtra("threadKey");
            if (stringArrayList != null) {
              for (String threadKey : stringArrayList) {
                if (!TextUtils.isEmpty(threadKey)) {
                  JMessage jMessage = MessageBodyController.parseStringMessage(mPassMessageData.getMessage());
                  jMessage.setSenderName(Preferences.getLoginUserInfo().user_name);
                  jMessage.setSenderHp(Preferences.getLoginUserInfo().user_phone);
                  jMessage.setSenderProfileUrl(Preferences.getLoginUserInfo().user_profile_img_url);
                  jMessage.setSenderNationCode(Preferences.getLoginUserInfo().nation_number);
                  mPassMessageData.setMessage((new Gson()).toJson(jMessage).toString());
                  mPassMessageData.setNickName(Preferences.getLoginUserInfo().user_name);
                  mPassMessageData.setXid(Preferences.getLoginUserInfo().user_xid);
                  mPassMessageData.setSeq(Integer.MAX_VALUE);
                  mPassMessageData.setSendDate(System.currentTimeMillis());
                  mThreadController.sendMessage(mPassMessageData, threadKey);
                } 
              }  
              Toast.makeText(this, "메시지 전달 완료!", Toast.LENGTH_SHORT).show();
            }
          } 
        } else {
          if (requestCode == 6003 && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
              ArrayList<String> stringArrayList = (ArrayList)data.getSerializableExtra("threadKey");
              // Link forwarding: the link comes from the result extras, falling back to
              // mLongPressLink, and is sent as a plain text message to each chosen thread.
              String link = data.getExtras().getString("link", mLongPressLink);
              if (stringArrayList != null) {
                for (String threadKey : stringArrayList) {
                  if (!TextUtils.isEmpty(threadKey)) {
                    ThreadController threadController = mThreadController;
                    String messageBody = MessageBodyController.normalTextMessage(link, "0", "", "", "", link, mToLanguageCode, mSenderInfo, "", "");
                    // MakeSendMessage needs the controller's session, so it only works after
                    // threadStart.
                    MessageData messageData = MakeSendMessage(messageBody, 1, Preferences.getLoginUserInfo().user_name);
                    threadController.sendMessage(messageData, threadKey);
                  } 
                }  
                Toast.makeText(this, "메시지 전달 완료!", Toast.LENGTH_SHORT).show();
              }
              mLongPressLink = "";
            } 
          } else if (requestCode == 8300 && resultCode == RESULT_OK) {
            mIsVideo = true;
            // The picked video's path and size come from FileUtils.getFileInfo. A missing info map
            // shows an upload-failed toast.
            if (Matisse.obtainResult(data) != null && Matisse.obtainResult(data).size() > 0) {
              Uri uri = Matisse.obtainResult(data).get(0);
              if (uri != null) {
                Hashtable<String, Object> fileInfo = FileUtils.getFileInfo(this, uri);
                if (fileInfo == null) {
                  Toast.makeText(this, getResources().getString(R.string.upload_failed_msg_mov), Toast.LENGTH_LONG).show();
                  mIsVideo = false;
                  return;
                } 
                String videoPath = (String)fileInfo.get("path");
                int size = 0;
                try {
                  // If size is missing or not an Integer, it stays 0 and the upload is refused by
                  // the size check.
                  int value = ((Integer)fileInfo.get("size")).intValue();
                  size = value;
                } catch (Exception exception) {
                  exception.printStackTrace();
                } 
                if (size < 104857600 && size > 0) {
                  imageUploadRequest(videoPath, "video/*");
                } else {
                  mIsVideo = false;
                  Toast.makeText(this, getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();
                } 
              } 
            } else {
              Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
              return;
            } 
          } else if (requestCode == 8600 && resultCode == RESULT_OK) {
            final Uri uri = data.getData();
            // The upload starts only after the user confirms. The confirm handler resolves a real
            // path, takes its last segment as the display name, and checks the 100 MiB limit.
            showAlertDialog(getString(R.string.chat_file_upload_msg), new MaterialDialog.SingleButtonCallback() {
                  public void onClick(MaterialDialog dialog, DialogAction which) {
                    String filePath = FileCommon.getFilePathFromURI(OpenChattingDetailActivity.this, uri);
                    if (!TextUtils.isEmpty(filePath)) {
                      mFileName = OpenChattingDetailActivity.this.chooseFileName(filePath);
                      long length = (new File(filePath)).length();
                      if (length < 104857600L && length > 0L) {
                        // Both flags on make the upload callback send a file message rather than a
                        // video.
                        mIsVideo = true;
                        mIsFile = true;
                        OpenChattingDetailActivity.this.imageUploadRequest(filePath, "file/*");
                      } else {
                        Toast.makeText(OpenChattingDetailActivity.this, OpenChattingDetailActivity.this.getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();
                      } 
                    } else {
                      mFileName = "";
                      mIsVideo = false;
                      mIsFile = false;
                    } 
                  }
                },new MaterialDialog.SingleButtonCallback() {
                  // Cancelling clears the flags so a later upload is not treated as a file.
                  public void onClick(MaterialDialog dialog, DialogAction which) {
                    mFileName = "";
                    mIsVideo = false;
                    mIsFile = false;
                  }
                });
          } 
        } 
      } 
    } 
    mPassMessageData = null;
  }
  /**
   * Returns the text after the last '/'. A path with no slash is returned whole, since lastIndexOf
   * gives -1. Example: "/sdcard/Download/a.pdf" gives "a.pdf".
   */
  private String chooseFileName(String path) {
    try {
      return path.substring(path.lastIndexOf('/') + 1);
    } catch (Exception exception) {
      exception.printStackTrace();
      return "";
    } 
  }
  /**
   * Builds a user message to send to another thread, with the controller's session xid, the
   * current time and seq Integer.MAX_VALUE. It needs mThreadController to exist.
   */
  public MessageData MakeSendMessage(String message, int type, String nickName) {
    MessageData messageData = new MessageData();
    messageData.setCategory(type);
    messageData.setMessage(message);
    messageData.setSendDate(System.currentTimeMillis());
    messageData.setType((short)ThreadController.MessageType.MESSAGE_TYPE_USER.getValue());
    messageData.setXid(mThreadController.getCurrentMemberSession().getXid());
    messageData.setSeq(Integer.MAX_VALUE);
    messageData.setNickName(nickName);
    return messageData;
  }
  /**
   * Leaves the chat thread on the server. On success the thread is removed locally and the screen
   * closes; failures are ignored and the screen stays open.
   */
  private void outThreadRequest(final String threadKey) {
    (new ChatThreadOutApiApi(this, threadKey)).request(new BaseHttpRequest.APICallbackListener<Void>()
        {
          public void onFailure(int statusCode, byte[] responseBody, Throwable throwable) {}
          
          public void onSuccess(Void result) {
            MessageThreadManager.getInstance().exitThread(OpenChattingDetailActivity.this, threadKey);
            OpenChattingDetailActivity.this.finishActivity();
          }
        });
  }
  private void imageUploadRequest(String path,  String mineType) {
    // The mime argument only describes the upload; the message type sent afterwards follows
    // mIsVideo and mIsFile.
    mMessageImageApi.execute(this, new File(path), mineType);
  }
    /**
     * Writes the bitmap as JPEG at quality 60. It returns false on any exception, including a null
     * bitmap. The stream is closed in finally even when compression fails.
     */
    private boolean saveBitmapToFileCache(Bitmap bitmap, String filePath){
        File fileCacheItem = new File(filePath);
        OutputStream out = null;

        try{
            fileCacheItem.createNewFile();
            out = new FileOutputStream(fileCacheItem);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } catch(Exception e){
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }
    private String getRealPathFromURI(Uri contentUri) {
        // Paths that already start with "/storage" are returned unchanged. Other document Uris are
        // looked up in MediaStore by the numeric part of their document id; for example "image:42"
        // queries _ID 42.
        if(contentUri.getPath().startsWith("/storage")){
            return contentUri.getPath();
        }

        String id = DocumentsContract.getDocumentId(contentUri).split(":")[1];
        String[] columns = { MediaStore.Files.FileColumns.DATA };
        String selection = MediaStore.Files.FileColumns._ID + " = ?";
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), columns, selection, new String[]{ id }, null);
        try {
            int columnIndex = cursor.getColumnIndex(columns[0]);
            if (cursor.moveToFirst()) {
                return cursor.getString(columnIndex);
            }
        } finally {
            cursor.close();
        }
        return null;
    }
    private void showChatDialog(){
        new CommaListDialog(
                this
                , R.string.chat_bubble
                , getResources().getStringArray(R.array.chat_dialog_list)
                , position -> Toast.makeText(this, "clicked : " + position, Toast.LENGTH_SHORT).show()).show();
    }
    /**
     * Scales wide images to a fixed width of 233 dp. Example: with dpToPx(233) = 699, a 1400×700
     * image gives height 700×699/1400 = 349 and width 1400×349/700 = 698 (integer division).
     */
    private RelativeLayout.LayoutParams getMaxWidthLayoutParms(int width, int height){
        int outputDensity = PixelUtil.dpToPx(233);
        int maxHeight = ((height * outputDensity) / width);
        int maxWidth = ((width * maxHeight) / height);

        return new RelativeLayout.LayoutParams(maxWidth, maxHeight);
    }
    /**
     * Shows smaller images at one third of their pixel size, read as dp. Example: 600×300 gives
     * 200 dp × 100 dp, and the 400×400 default gives 133 dp square.
     */
    private RelativeLayout.LayoutParams getWidthLayoutParms(int width, int height) {
        int w = width/3;
        int h = height/3;
        return new RelativeLayout.LayoutParams(PixelUtil.dpToPx(w), PixelUtil.dpToPx(h));
    }
    private void setupBackground() {
        // A color background uses the stored palette position, and -1 means transparent. A path
        // background is decoded and rotated from EXIF. No type, or a failure, gives transparent.
        // An empty path keeps whatever is shown.
        String type = Preferences.getChatBackgroundType();
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("type_chat_bg_color")) {
                int pos = Preferences.getChatBackgroundColorPosition();
                if (pos != -1 ) {
                    mBinding.chat.imgBg.setImageBitmap(null);
                    mBinding.chat.imgBg.setBackgroundColor(AppContext.getChattingBackgroundColor(pos));
                } else {
                    mBinding.chat.imgBg.setImageBitmap(null);
                    mBinding.chat.imgBg.setBackgroundColor(Color.TRANSPARENT);
                }
            } else if (type.equals("type_chat_bg_path")) {
                String path = Preferences.getChatBackgrounPath();
                if(TextUtils.isEmpty(path)){
                    return;
                }
                try {
                    ExifInterface exif = new ExifInterface(path);
                    int rotate = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    Bitmap source = BitmapFactory.decodeFile(path);
                    Bitmap rotateBitmap = CommonUtils.rotateBitmap(source, rotate);
                    mBinding.chat.imgBg.setImageBitmap(rotateBitmap);

                } catch (Exception e) {
                    e.printStackTrace();
                    mBinding.chat.imgBg.setImageBitmap(null);
                    mBinding.chat.imgBg.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        } else {
            mBinding.chat.imgBg.setImageBitmap(null);
            mBinding.chat.imgBg.setBackgroundColor(Color.TRANSPARENT);
        }
    }
    /**
     * Asks the signal server to open a call room. The JSON body holds the owner, a one-element
     * member array, the call type and my nickname, and is POSTed to the signal host at
     * /call/<thread key>. A parsed CallRoomInfo opens the call screen; parse failures are only
     * logged, and HTTP errors show a toast.
     */
    public void onOfferCall(String caller, String callee) {
        // mCallType "Video" selects a video call; any other value, including empty, selects audio.
        if(mCallType.equals ("Video")) {
            callType = CallType.VIDEO.getValue();
        } else {
            callType = CallType.AUDIO.getValue ();
        }
        // A new Volley queue is created for every call request.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String url = MessageConst.getSignalApiHost() + "/call/" + mThreadKey;

        StringRequest request = new StringRequest(Request.Method.POST, url,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        CallRoomInfo result = objectMapper.readValue(response, CallRoomInfo.class);
                        moveCallOffer(result);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(OpenChattingDetailActivity.this, "API 에러" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // The body is built when Volley asks for it, so it reflects the caller and
                    // callee passed into this call.
                    String jsonStr = objectMapper.writeValueAsString(new HashMap<String, Object>() {{
                        put("ownerId", caller);
                        put("memberIds", new String[]{callee});
                        put("callType", callType);
                        put("nickName", Preferences.getLoginUserInfo().user_name);
                    }});
                    return jsonStr.getBytes("UTF-8");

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

        requestQueue.add(request);
    }
    /**
     * Opens the call screen as the caller. callType is compared with "Video" to pick the video or
     * voice screen. The pending call fields are cleared afterwards so a later refresh does not
     * place the call again.
     */
    public void moveCallOffer(CallRoomInfo info) {
        CommaApplication.TO_CALL_USER_XID = mCallee;
        if(callType.equals("Video")) {
            Navigator.goVideoCall(this, info.getOwnerId(), info.getOwnerNickname(), info.getRoomId(), info.getCallType(), true);
        } else {
            Navigator.goVoiceCall(this, info.getOwnerId(), info.getOwnerNickname(), info.getRoomId(), info.getCallType(), true);
        }

        mCallType = "";
        mCaller = "";
        mCallee = "";
    }
    /**
     * 나의 메시지 원문 텍스트 Long Click
     * @desc 설정에 따라 보여지는 항목이 다름
     * @param messageData 클릭 데이터
     */
    private void showMsgMeOriginalText(MessageData messageData) {
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        // Admins get a fifth entry to show or hide the message; it reads "show" when the type is
        // -2 (hidden). Position indexes below match this array order.
        String[] menu = mIsAdmin
                ? messageData.getType().shortValue() == -2
                ? new String[]{getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete), getString(R.string.msg_show)}
                : new String[]{getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete), getString(R.string.msg_hide)}
                : new String[]{getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete)};

        new CommaListDialog(this, title, menu, position -> {
            if(position == 0){
                copyClipboard(message.getText());
            } else if(position == 1){
                goPassMessage(messageData);
            } else if(position == 2){
                shareMsg(message.getText());
            } else if(position == 3){
                // Deleting keeps the current scroll position instead of jumping to the bottom on
                // the next refresh.
                mIsListDown = false;
                requestDeleteMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
            } else if(position == 4){
                if(messageData.getType().shortValue() == -2){
                  requestShowMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                } else {
                  requestHideMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                }
            }
        }).show();
    }
    /**
     * 나의 메시지 번역 텍스트 Long Click
     * @desc 설정에 따라 보여지는 항목이 다름
     * @param messageData 클릭 데이터
     */
    private void showMsgMeTranslationText(MessageData messageData) {
        // Same menu as the original-text version, but copy and share use the message's translated
        // text.
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] menu = mIsAdmin
                ? messageData.getType().shortValue() == -2
                ? new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete), getString(R.string.msg_show)}
                : new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete), getString(R.string.msg_hide)}
                : new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete)};

        new CommaListDialog(this, title, menu, position -> {
            if(position == 0){
                copyClipboard(message.getTranText());
            } else if(position == 1){
                goPassMessage(messageData);
            } else if(position == 2){
                shareMsg(message.getTranText());
            } else if(position == 3){
                mIsListDown = false;
                requestDeleteMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
            } else if(position == 4){
                if(messageData.getType().shortValue() == -2){
                    requestShowMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                } else {
                    requestHideMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                }
            }
        }).show();
    }
    /**
     * 나의 메시지 파일 Long Click
     * @desc 설정에 따라 보여지는 항목이 다름
     * @param messageData 클릭 데이터
     */
    private void showMsgMeOther(MessageData messageData) {
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        // Media and file messages have no copy entry, so every index is one lower than in the text
        // menus.
        String[] menu = mIsAdmin
                ? messageData.getType().shortValue() == -2
                ? new String[]{getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete), getString(R.string.msg_show)}
                : new String[]{getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete), getString(R.string.msg_hide)}
                : new String[]{getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete)};

        new CommaListDialog(this, title, menu, position -> {
            if(position == 0){
                goPassMessage(messageData);
            } else  if(position == 1){
                String path = getCacheDir().getPath();
                // Sharing first downloads the file into the app cache under its own name, then
                // shares the cached file with the message's mime type.
                String fileName = chooseFileName(MessageBodyController.parseStringMessage(messageData.getMessage()).getData().getName());
                String type = message.getData().getType();
                String url = message.getData().getUrl();
                // 파일을 캐시에 받은 뒤 공유
                FileCacheTask task = new FileCacheTask(url, path, fileName);
                task.setOnResultCallback(cachedPath -> shareFile(Uri.fromFile(new File(cachedPath)), type));
                task.execute();
            } else if(position == 2){
                mIsListDown = false;
                requestDeleteMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
            } else if(position == 3){
                if(messageData.getType().shortValue() == -2){
                    requestShowMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                } else {
                    requestHideMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                }
            }
        }).show();
    }
    /**
     * 상대방 메시지 원문 텍스트 Long Click
     * @desc 설정에 따라 보여지는 항목이 다름
     * @param messageData 클릭 데이터
     */
    private void showMsgYouOriginalText(MessageData messageData) {
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        // Other people's messages have no delete entry; admins get show/hide as the fourth item.
        String[] menu = mIsAdmin
                ? messageData.getType().shortValue() == -2
                ? new String[]{getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_show)}
                : new String[]{getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_hide)}
                : new String[]{getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_share)};

        new CommaListDialog(this, title, menu, position -> {
            if(position == 0){
                copyClipboard(message.getText());
            } else if(position == 1){
                goPassMessage(messageData);
            } else if(position == 2){
                shareMsg(message.getText());
            } else if(position == 3){
                if(messageData.getType().shortValue() == -2){
                    requestShowMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                } else {
                    requestHideMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                }
            }
        }).show();
    }
    /**
     * 상대방 메시지 번역 텍스트 Long Click (내 언어 텍스트 복사)
     * @desc 설정에 따라 보여지는 항목이 다름
     * @param messageData 클릭 데이터
     */
    private void showMsgYouMyTranslationText(MessageData messageData) {
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] menu = mIsAdmin
                ? messageData.getType().shortValue() == -2
                ? new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_show)}
                : new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_hide)}
                : new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share)};

        new CommaListDialog(this, title, menu, position -> {
            if(position == 0){
                // Copies only my-language text from the translation JSON; if it cannot be parsed,
                // nothing is copied.
                TranslationData data = MessageBodyController.parseTranslation(messageData.getTran());
                if (data == null) return;
                copyClipboard(data.getMyLanguageText());
            } else if(position == 1){
                goPassMessage(messageData);
            } else if(position == 2){
                // Shares the raw translation string stored on the message.
                shareMsg(messageData.getTran());
            } else if(position == 3){
                if(messageData.getType().shortValue() == -2){
                    requestShowMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                } else {
                    requestHideMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                }

            }
        }).show();
    }
    /**
     * 상대방 메시지 번역 텍스트 Long Click
     * @desc 설정에 따라 보여지는 항목이 다름
     * @param messageData 클릭 데이터
     */
    private void showMsgYouTranslationText(MessageData messageData) {
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] menu = mIsAdmin
                ? messageData.getType().shortValue() == -2
                ? new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_show)}
                : new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_hide)}
                : new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share)};

        new CommaListDialog(this, title, menu, position -> {
            if(position == 0){
                // Copies the translated-language text from the translation JSON instead of
                // my-language text.
                TranslationData data = MessageBodyController.parseTranslation(messageData.getTran());
                if (data == null) return;
                copyClipboard(data.getTransLanguageText());
            } else if(position == 1){
                goPassMessage(messageData);
            } else if(position == 2){
                shareMsg(messageData.getTran());
            } else if(position == 3){
                if(messageData.getType().shortValue() == -2){
                    requestShowMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                } else {
                    requestHideMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                }
            }
        }).show();
    }
    /**
     * 상대방 메시지 파일 Long Click
     * @desc 설정에 따라 보여지는 항목이 다름
     * @param messageData 클릭 데이터
     */
    private void showMsgYouOther(MessageData messageData) {
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);

        // For another user's media only forward and share exist, plus show/hide for admins.
        String[] menu = mIsAdmin
                ? messageData.getType().shortValue() == -2
                ? new String[]{getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_show)}
                : new String[]{getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_hide)}
                : new String[]{getString(R.string.msg_pass), getString(R.string.msg_share)};

        new CommaListDialog(this, title, menu, position -> {
            if(position == 0){
                goPassMessage(messageData);
            } else  if(position == 1){
                String path = getCacheDir().getPath();
                String fileName = chooseFileName(MessageBodyController.parseStringMessage(messageData.getMessage()).getData().getName());
                String type = message.getData().getType();
                String url = message.getData().getUrl();
                // 파일을 캐시에 받은 뒤 공유
                FileCacheTask task = new FileCacheTask(url, path, fileName);
                task.setOnResultCallback(cachedPath -> shareFile(Uri.fromFile(new File(cachedPath)), type));
                task.execute();
            } else if(position == 2){
                if(messageData.getType().shortValue() == -2){
                    requestShowMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                } else {
                    requestHideMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                }
            }
        }).show();
    }
    /**
     * 텍스트 복사 요청
     * @param text 복사할 텍스트
     */
    private void copyClipboard(String text){
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Puts plain text on the clipboard and confirms with a long toast.
        ClipData clip = ClipData.newPlainText("copy_text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplication(), getString(R.string.text_copy_complete), Toast.LENGTH_LONG).show();
    }
    private void shareMsg(String msg){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.msg_share)));
    }
    // 파일 공유
    final void shareFile(Uri filePath, String type){
        // Sends a stream Uri through the system chooser with the given mime type.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, filePath);
        share.setType(type);
        startActivity(Intent.createChooser(share, getResources().getText(R.string.share)));
    }
    // 메시지 전달
    private void goPassMessage(MessageData messageData) {
        // The message is kept until request 6002 returns with the chosen threads.
        mPassMessageData = messageData;
        PassMessageActivity.startActivity(this, 6002);
    }
    public void requestThreadInfo(String xid) {
        new TalkThreadInfoApi(this, xid).request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData res) {
                if (res != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // For a direct thread ("Y"), the first member whose xid differs from
                            // mine becomes the call partner; other threads leave it unchanged.
                            mIsDirect = res.getIsDirect();
                            if ("Y".equals(res.getIsDirect())) {
                                String xid = Preferences.getLoginUserInfo().user_xid;
                                for (int i = 0; i < res.getMembers().size(); i++) {
                                    if (!res.getMembers().get(i).getXid().equals(xid)) {
                                        mOhterThreadUser = res.getMembers().get(i);
                                        break;
                                    }
                                }
                            }
                        }
                    });
                }
            }
            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {

            }
        });
    }
    public void showCallListDialog() {
        new CommaListDialog(
                this
                , getString(R.string.call)
                , getResources().getStringArray(R.array.chat_call_list)
                , position -> {
            // Entry 0 places an audio call and entry 1 a video call to the direct-thread partner,
            // so mOhterThreadUser must be set first.
            if(position == 0){
                mCallType = CallType.AUDIO.getValue();
                mCaller = Preferences.getLoginUserInfo().user_xid;
                mCallee = mOhterThreadUser.getXid();
                onOfferCall(mCaller, mCallee);
            } else if(position == 1){
                mCallType = CallType.VIDEO.getValue();
                mCaller = Preferences.getLoginUserInfo().user_xid;
                mCallee = mOhterThreadUser.getXid();
                onOfferCall(mCaller, mCallee);
            }
        }).show();
    }
    private void requestRegistCommunityFile(String threadKey, String fileKey, String community_file_idx, String targetCode) {
        mOpenCommunityViewModel.setRegistCommunityFileValue(threadKey, fileKey, community_file_idx, targetCode);
    }
    private void requestOutCommunity(String threadKey) {
        mOpenCommunityViewModel.setOutCommunityValue(threadKey);
    }
    private void initBroadCastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.landarel.comma.chat_finish");
        // Registered once here and unregistered in onDestroy.
        registerReceiver(mFinishReceiver, intentFilter);
    }
    private void showExitAlert() {
        String title = getString(R.string.open_chat_detail_community_exit);
        String content = getString(R.string.open_chat_detail_community_exit_msg_html);

        SelectAlertDialog selectAlertDialog = new SelectAlertDialog(this, title, content, new SelectAlertDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the confirm position (1) leaves; the outCommunity observer then leaves the
                // chat thread and closes the room.
                switch (position) {
                    case 0: //cancel
                        break;
                    case 1: //exit
                        requestOutCommunity(mThreadKey);
                        break;
                    default:
                        break;
                }
            }
        });
        selectAlertDialog.isHtml(true);
        selectAlertDialog.setLeftButtonText(getString(R.string.common_cancel));
        selectAlertDialog.setRightButtonText(getString(R.string.common_ok));
        selectAlertDialog.setIsVisibleCancel(false);
        selectAlertDialog.show();
    }
    private void showLinkLongPressDialog(String link) {
        String title = getString(R.string.open_chat_detail_link);
        String[] arrays = new String[] {getString(R.string.popup_copy),
                getString(R.string.msg_pass), getString(R.string.msg_share)};
        new CommaListDialog(this, title, arrays, selectIndex -> {
            if (selectIndex == 0) { // copy clipboard

                copyClipboard(link);

            } else if (selectIndex == 1) {

                // The link is kept in mLongPressLink so the 6003 result can fall back to it.
                mLongPressLink = link;
                PassMessageActivity.startActivity(OpenChattingDetailActivity.this, 6003);

            } else if (selectIndex == 2) { // share

                shareMsg(link);
            }

        }).show();
    }
    private void requestHideMessage(String communityKey, String messageType, String msgSeqIdx) {
        // The server answer is ignored; nothing in the local list changes here.
        new HideMessageApi(this, communityKey, messageType, msgSeqIdx, Preferences.getAppLanguage()).request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                // nothing
            }

            @Override
            public void onFailure(int code, byte[] body, Throwable error) {
                //nothing
            }
        });
    }
    final void requestShowMessage(String communityKey, String messageType, String msgSeqIdx) {
        new ShowMessageApi(this, communityKey, messageType, msgSeqIdx, Preferences.getAppLanguage()).request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                // nothing
            }

            @Override
            public void onFailure(int code, byte[] body, Throwable error) {
                // nothing
            }
        });
    }
    private void requestDeleteMessage(String communityKey, String messageType, String msgSeqIdx) {
        new DeleteMessageApi(this, communityKey, messageType, msgSeqIdx, Preferences.getAppLanguage()).request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                // nothing
            }

            @Override
            public void onFailure(int code, byte[] body, Throwable error) {
                // nothing
            }
        });
    }
    /**
     * Opens the swipeable viewer at the tapped media. It loads every media message in the room,
     * picks the entry whose seq equals the tapped seq (last match wins, default 0), and fills
     * MediaRepository. An empty list or error does nothing.
     */
    private void requestChattingMediaList(int selectFileIdx) {
        DataMakeTask dataMakeTask = new DataMakeTask(this, mThreadKey, Integer.MAX_VALUE, "media");

        dataMakeTask.setResultListener(new OnDataMakeTaskListener() {
            @Override
            public void onMakeResult(List<MediaInfoItem> mediaInfoList) {
                int orgPos = 0;
                if(mediaInfoList!= null  && mediaInfoList.size()>0){
                    for (int location = 0; location < mediaInfoList.size(); location++) {
                        if(selectFileIdx == mediaInfoList.get(location).seq){
                            orgPos = location;
                        }

                    }
                    MediaRepository.getInstance().init();
                    MediaRepository.getInstance().addAllMediaInfoList(mediaInfoList);

                    // Width, height and size are passed as zeros; the viewer gets its items from
                    // MediaRepository.
                    PhotoViewerListActivity.startActivity(OpenChattingDetailActivity.this, mediaInfoList.get(orgPos).file_path, true, 0, 0, 0L, "JPEG", orgPos);
                }
            }

            @Override
            public void onMakeEmpty() {
                // nothing
            }

            @Override
            public void onMakeError() {
                // nothing
            }
        });
        dataMakeTask.execute();

    }
    private void showCameraDialog() {
        new CommaListDialog(this, getString(R.string.camera),
                getResources().getStringArray(R.array.camera_dialog_list),
                selectItem -> {
                    // Position 0 records a photo (result 8200), position 1 a video (result 8201).
                    switch (selectItem) {
                        case 0: // photo
                            requestTakePhotoRequest(8200);
                            break;
                        case 1: // video
                            requestTakeVideoRequest(8201);
                            break;
                        default:
                            break;
                    }
                })
                .show();
    }
    private void showFileDownLoadDialog(String downloadUrl, String fileName) {
        // When permission is needed, the URL and name are kept for request 2006 to resume the
        // download.
        if (PermissionUtils.haveToRequestPermission(this, STORAGE_PERMISSIONS)) {
            mDownloadUrl = downloadUrl;
            mDownloadName = fileName;
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 2006);
        } else {
            requestFileDownload(this, downloadUrl, fileName);
        }
    }
    private void requestFileDownload(Context context, String downloadUrl, String fileName) {
        // The progress overlay stays until the download service broadcasts one of the actions
        // handled by mDownloadReceiver.
        mBinding.rlProgress.setVisibility(View.VISIBLE);
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.setAction("com.landarel.comma.IMAGE_DOWNLOAD");
        intent.putExtra("EXTRA_IMAGE_URL", downloadUrl);
        intent.putExtra("EXTRA_FILE_NAME", fileName);
        context.startService(intent);
    }
    public String getExtension(String fileStr) {
        // Returns the text after the last dot, or the whole string when there is none. Example:
        // "a.tar.gz" gives "gz".
        return fileStr.substring(fileStr.lastIndexOf(".") + 1, fileStr.length());
    }
    /**
     * Opens a downloaded file in another app. API 24 and later use a FileProvider Uri; earlier
     * versions use a file Uri. The mime type is chosen from the extension.
     */
    public void viewFile(Context context, String mPath, String fileName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri fileUri;
        File downloadFile = new File(mPath, fileName);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this, "com.landarel.comma.fileprovider", downloadFile);
        } else {
            fileUri = Uri.fromFile(downloadFile);
        }
        String extension;

        //Uri에 파일의 확장자 명을 가져온다.
        extension = getExtension(downloadFile.getAbsolutePath());
        //따라서 같이 인텐트의 Type을 설정해 준다.
        if (extension.equalsIgnoreCase("mp3")) {
            // Unknown extensions leave the intent without a type; the activity query below then
            // decides whether anything can open it.
            intent.setDataAndType(fileUri, "audio/*");
        } else if (extension.equalsIgnoreCase("mp4")) {
            intent.setDataAndType(fileUri, "video/*");
        } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("bmp")) {
            intent.setDataAndType(fileUri, "image/*");
        } else if (extension.equalsIgnoreCase("txt")) {
            intent.setDataAndType(fileUri, "text/*");
        } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) {
            intent.setDataAndType(fileUri, "application/msword");
        } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
            intent.setDataAndType(fileUri, "application/vnd.ms-excel");
        } else if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
            intent.setDataAndType(fileUri, "application/vnd.ms-powerpoint");
        } else if (extension.equalsIgnoreCase("pdf")) {
            intent.setDataAndType(fileUri, "application/pdf");
        } else if (extension.equalsIgnoreCase("hwp")) {
            intent.setDataAndType(fileUri, "application/haansofthwp");
        }

        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, PackageManager.GET_META_DATA);


        // With no matching app, a toast naming the file is shown instead of starting an activity.
        if (infos.size() == 0) {
            Toast.makeText(context, fileName + "\uc744 \ud655\uc778\ud560 \uc218 \uc788\ub294 \uc571\uc774 \uc124\uce58\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
        } else {
            context.startActivity(intent);
        }

    }
    /**
     * Fetches the user's own and target language. Success sets the outgoing target language and
     * rebuilds the sender info with it. An unsuccessful response or a failure only fills
     * mTargetLangCode from the app language when it is still null.
     */
    private void getLanguageSetting() {
        VoiceChatQuery.getLanguageSetting(new retrofit2.Callback() {
            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                if (response.isSuccessful()) {
                    LanguageSettingResponse languageSettingResponse = (LanguageSettingResponse) response.body();
                    mSelfLangCode = languageSettingResponse.data.self_lang;
                    mTargetLangCode = languageSettingResponse.data.target_lang;
                    mToLanguageCode = mTargetLangCode;

                    //common user setting
                    User user = Preferences.getLoginUserInfo();
                    mSenderInfo = new SenderInfo(mTargetLangCode, user.user_name, user.user_phone, user.user_profile_img_url, user.nation_number);
                } else if (mTargetLangCode == null) {
                    mTargetLangCode = mFromLanguageCode;
                }
            }

            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                // keep the app language as the target language
                if (mTargetLangCode == null) {
                    mTargetLangCode = mFromLanguageCode;
                }
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // video picker
            case 2001:
                // Each granted request resumes the action that asked for it; denied requests do
                // nothing.
                if (PermissionUtils.haveGrantedPermission(this, READ_STORAGE_PERMISSIONS)) {
                    Matisse.from(this)
                            .choose(MimeType.ofVideo())
                            .showSingleMediaType(true)
                            .countable(true)
                            .maxSelectable(1)
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .forResult(8300);
                }
                break;
            case 2002:
                if (PermissionUtils.haveGrantedPermission(this, READ_CONTACT_PERMISSIONS)) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 8400);
                }
                break;
            case 2003:
                if (PermissionUtils.haveGrantedPermission(this, READ_STORAGE_PERMISSIONS)) {
                    requestFile();
                }
                break;
            // Resumes the call stored in mCaller and mCallee by the call bubble tap.
            case 2005:
                if (PermissionUtils.haveGrantedPermission(this, CALL_PERMISSIONS)) {
                    onOfferCall(mCaller, mCallee);
                }
                break;
            // Resumes the download stored by showFileDownLoadDialog.
            case 2006:
                if (PermissionUtils.haveGrantedPermission(this, STORAGE_PERMISSIONS)) {
                    requestFileDownload(this, mDownloadUrl, mDownloadName);
                }
                break;

            case 2007 :
                if(PermissionUtils.haveGrantedPermission(this, STORAGE_PERMISSIONS)) {
                    requestPhotoPicker();
                }
                break;
            default:
                break;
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


        /**
         * Views for a file bubble; the sent and received layouts share these ids, and some ids are
         * absent from the sent layout.
         */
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

        }
    }
    private class EmojiHolder extends RecyclerView.ViewHolder {
                ImageView imgThumb;
                RelativeLayout layoutRoot;
        /**
         * The click reports the root view, whose tag holds the emoji URL set at bind time.
         */
        public EmojiHolder(View itemView, final OnItemClickListener onItemClickListener) {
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
    private class ChatDeleteMsgHolder extends RecyclerView.ViewHolder {
                TextView textDate;
                TextView textRemainCount;
                TextView textTime;
                TextView textInput;
                RelativeLayout layoutText;
        public ChatDeleteMsgHolder(@NonNull View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            textInput = itemView.findViewById(R.id.text_input);
            layoutText = itemView.findViewById(R.id.layout_text);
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
                ImageView imgNationFlag;
        public ChatDeleteMsgYouHolder(@NonNull View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            textDate = itemView.findViewById(R.id.text_date);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            textInput = itemView.findViewById(R.id.text_input);
            layoutText = itemView.findViewById(R.id.layout_text);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
        }
    }
    /**
     * No view type maps to this holder; notice messages are bound with the system message layout.
     */
    private class NoticeMsgHolder extends RecyclerView.ViewHolder {

        public NoticeMsgHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Holder for the read marker inserted by refreshChatList; nothing is bound to it.
     */
    private class ReadFlagHolder extends RecyclerView.ViewHolder {
                TextView textReadFlag;
        public ReadFlagHolder(@NonNull View itemView) {
            super(itemView);
            textReadFlag = itemView.findViewById(R.id.text_read_flag);
        }
    }
    private class SystemMsgHolder extends RecyclerView.ViewHolder {
                TextView textDate;
                TextView textMsg;
        public SystemMsgHolder(@NonNull View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            textMsg = itemView.findViewById(R.id.textSystemMessage);
        }
    }
    /**
     * Callback for link previews; the tasks created during bind pass empty implementations.
     */
    interface OnWebInfoListener {
        void onWebInfoResult(int position, String description, String siteName, String siteImage);
    }
    /**
     * Fetches a page off the main thread and reads its Open Graph title, image and description.
     * The result is stored on the message through the controller, keyed by seq, so later binds can
     * show the preview without fetching again.
     */
    class JsoupAsyncTask extends AsyncTask {

        String siteName = "";
        String siteDesc = "";
        String siteImage = "";
        String this_url;
        String seq;
        int position;
        OnWebInfoListener mListener;

        JsoupAsyncTask(String url, String seq, int position, OnWebInfoListener listener) {
            this.this_url = url;
            this.seq = seq;
            this.position = position;
            mListener = listener;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                // A network or parse failure is logged and leaves all three values empty.
                Document doc = Jsoup.connect(this_url).get();
                // Collect the page's Open Graph meta tags
                Elements metarTags = doc.select("meta[property^=og:]");
                if (metarTags.size() > 0) {
                    for (int i = 0; i < metarTags.size(); i++) {
                        Element tag = metarTags.get(i);
                        String key = tag.attr("property");
                        if ("og:title".equals(key)) {
                            siteName = tag.attr("content");
                        } else if ("og:image".equals(key)) {
                            siteImage = tag.attr("content");
                        } else if ("og:description".equals(key)) {
                            siteDesc = tag.attr("content");
                        }
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // With nothing found, empty strings are stored so the message is still updated.
            if (TextUtils.isEmpty(siteName) && TextUtils.isEmpty(siteDesc) && TextUtils.isEmpty(siteImage)) {
                mThreadController.updateSiteInfo(mThreadKey, seq, "", "", "");
            } else {
                mThreadController.updateSiteInfo(mThreadKey, seq, siteName, siteDesc, siteImage);
            }
            mListener.onWebInfoResult(position, siteName, siteDesc, siteImage);
        }
    }
    /**
     * Pages of the notice banner; the list is copied so later changes to mNoticeList do not affect
     * a live adapter.
     */
    class NoticeBannerAdapter extends PagerAdapter {

        private List<OpenChatNoticeItem> mItems = new ArrayList<>();

        public NoticeBannerAdapter(List<OpenChatNoticeItem> items) {
            mItems.clear();
            mItems.addAll(items);
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ViewGroup layout = (ViewGroup) LayoutInflater.from(OpenChattingDetailActivity.this).inflate(R.layout.viewpager_notice_item, container, false);
            final LinearLayout layoutNotice = (LinearLayout) layout.findViewById(R.id.layout_notice);
            final TextView textNotice = (TextView) layout.findViewById(R.id.text_notice);
            final TextView textPage = (TextView) layout.findViewById(R.id.text_page);

            OpenChatNoticeItem item = mItems.get(position);

            textNotice.setText(item.notice_title);
            // The page counter only shows with two or more notices. Example: the first of 3 reads
            // "1/3".
            if (mItems.size() >= 2) {
                textPage.setVisibility(View.VISIBLE);
                textPage.setText((position + 1) + "/" + mItems.size());
            } else {
                textPage.setVisibility(View.GONE);
                textPage.setText("");
            }

            // Tapping a notice opens its detail, passing admin rights so admins can edit it.
            layoutNotice.setOnClickListener(v -> {
                Navigator.goOpenNoticeDetail(OpenChattingDetailActivity.this, mThreadKey, item.notice_idx, mIsAdmin, true);
            });

            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            // Pages are the inflated layouts themselves, so identity comparison is enough.
            return v == o;
        }

    }
    @Override
    public void clickProgress(View view) {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_chatting_detail;
    }
    /**
     * getItemViewType never returns TYPE_DATE; date headers are drawn inside each row through its
     * textDate view.
     */
    private class DateViewHolder extends RecyclerView.ViewHolder {

        TextView textDate;

        DateViewHolder(@NonNull View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
        }
    }
    private class ChatTextHolder extends RecyclerView.ViewHolder {
        TextView textDate, textRemainCount, textTime, textInput, textTrans;
        ImageView imgSound, imgSoundTrans, imgEmoji;
        RelativeLayout layoutText;
        LinearLayout layoutTrans,layoutWebInfo;
        CornerRoundImageView ivWeb;
        TextView textSiteName,textSiteDescription,textSiteUrl;

        /**
         * Views of a sent text bubble, including the translation row and the link preview block.
         */
        ChatTextHolder(View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            textInput = itemView.findViewById(R.id.text_input);
            textTrans = itemView.findViewById(R.id.text_trans);
            imgSound = itemView.findViewById(R.id.img_sound);
            imgSoundTrans = itemView.findViewById(R.id.img_sound_trans);
            imgEmoji = itemView.findViewById(R.id.img_emoji);
            layoutText = itemView.findViewById(R.id.layout_text);
            layoutTrans = itemView.findViewById(R.id.layout_trans);
            layoutWebInfo=itemView.findViewById(R.id.layout_web_info);
            ivWeb=itemView.findViewById(R.id.img_web);
            textSiteName=itemView.findViewById(R.id.text_site_name);
            textSiteDescription=itemView.findViewById(R.id.text_site_desc);
            textSiteUrl=itemView.findViewById(R.id.text_site_link);
        }
    }
    /**
     * Extends the sent-text holder so the shared bind code can cast to ChatTextHolder. Its own
     * textDate looks up the same id as the parent's.
     */
    private class ChatTextYouHolder extends ChatTextHolder {
        TextView textDate;
        CornerRoundImageView imgThumb;
        TextView textName, textMyTrans;
        ImageView imgSoundMyTrans, imgNationFlag;
        TextView textShowOrigin;
        LinearLayout layoutMyTrans;
        Button textTranslateButton;

        ChatTextYouHolder(View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            textMyTrans = itemView.findViewById(R.id.text_my_trans);
            imgSoundMyTrans = itemView.findViewById(R.id.img_sound_my_trans);
            layoutMyTrans = itemView.findViewById(R.id.layout_my_trans);
            textShowOrigin = itemView.findViewById(R.id.text_show_origin);
            // The "show original" label is underlined by paint flag, not by spans.
            textShowOrigin.setPaintFlags(textShowOrigin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
            textTranslateButton = itemView.findViewById(R.id.textTranslateButton);
        }
    }
    private class ChatImageHolder extends RecyclerView.ViewHolder {

        RelativeLayout layoutRoot, layoutImgRoot;
        TextView textDate, textRemainCount, textTime;
        ImageView imgContent, imgPlay;
        CornerRoundImageView imgThumb;
        TextView textName;
        ImageView imgNationFlag;

        ChatImageHolder(View itemView) {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            textDate = itemView.findViewById(R.id.text_date);
            imgContent = itemView.findViewById(R.id.img_content);
            imgPlay = itemView.findViewById(R.id.img_play);
            // Images start without the play overlay; ChatVideoHolder turns it on.
            imgPlay.setVisibility(View.GONE);
            layoutImgRoot = itemView.findViewById(R.id.layout_img_root);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
        }
    }
    private class ChatVideoHolder extends ChatImageHolder {

        ChatVideoHolder(View itemView) {
            super(itemView);
            // Video rows start with a placeholder box until the thumbnail loads.
            imgContent.setImageResource(R.drawable.rectangle_video_box);
            imgPlay.setVisibility(View.VISIBLE);
        }
    }
    private class ChatContactHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutRoot, layoutContact;
        TextView textDate;
        CornerRoundImageView imgThumb;
        TextView textName, textContact, textContactHp, textRemainCount, textTime;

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
        }
    }
    private class ChatCallHolder extends RecyclerView.ViewHolder {
                TextView textDate;
                ImageView imgCall;
        ImageView imgThumb;
                TextView textName;
        TextView textCallText;
        TextView textTime;
                LinearLayout layoutCall;
        /**
         * The self flag is passed by the adapter but not read.
         */
        ChatCallHolder(View itemView, boolean isSelf) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            imgCall = itemView.findViewById(R.id.img_call);
            imgThumb = itemView.findViewById(R.id.img_thumb);

            textName = itemView.findViewById(R.id.text_name);
            textCallText = itemView.findViewById(R.id.text_call_text);
            textTime = itemView.findViewById(R.id.text_time);

            layoutCall = itemView.findViewById(R.id.layout_call);
        }
    }
    /**
     * Holder for an advertising row with fixed texts; getItemViewType never returns TYPE_CHAT_AD.
     */
    private class ChatADHolder extends RecyclerView.ViewHolder {

        ImageView imgThumb, imgProduct;
        TextView textProduct, textExplain, textRemainCount, textTime,
                textProductTrans, textExplainTrans, textShowOrigin;

        ChatADHolder(@NonNull View itemView) {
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
            textShowOrigin.setPaintFlags(textShowOrigin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }
    public class EmojiRecyclerViewAdapter extends RecyclerView.Adapter<EmojiHolder> {
        private List<String> mItems = new ArrayList<>();
        private OnItemClickListener mOnItemClickListener;

        /**
         * Emoji grid for the selected group; each cell's URL is stored as the tag on its root view
         * for the click listener.
         */
        public EmojiRecyclerViewAdapter(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        /**
         * Copies the group's URLs and redraws the whole grid.
         */
        public void setData(ArrayList<String> list) {
            mItems.clear();
            mItems.addAll(list);
            notifyDataSetChanged();
        }

        public void clearData() {
            mItems.clear();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public EmojiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji_item, parent, false);
            EmojiHolder viewHolder = new EmojiHolder(itemView, mOnItemClickListener);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull EmojiHolder holder, int position) {
            String item = mItems.get(position);
            if (!TextUtils.isEmpty(item)) {
                AppContext.getInstance();
                AppContext.setImageWithGlide(item, holder.imgThumb);
            }
            // The tag is set even when the URL is empty; the listener then clears the emoji
            // selection.
            holder.layoutRoot.setTag(item);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
    /**
     * Chat list adapter. Each MessageData maps to a view type from its type, category and sender,
     * and onBindViewHolder fills the matching holder. The TYPE_ numbers are also compared as raw
     * literals (2, 3, 4 …) in onBindViewHolder.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
                private final int TYPE_DATE = 1;
                private final int TYPE_TEXT_ME = 2;
                private final int TYPE_TEXT_YOU = 3;
                private final int TYPE_IMAGE_ME = 4;
                private final int TYPE_IMAGE_YOU = 5;
                private final int TYPE_VIDEO_ME = 6;
                private final int TYPE_VIDEO_YOU = 7;
                private final int TYPE_CONTACT_ME = 8;
                private final int TYPE_CONTACT_YOU = 9;
                private final int TYPE_CALL_ME = 10;
                private final int TYPE_CALL_YOU = 11;
                private final int TYPE_VIDEO_CALL_ME = 12;
                private final int TYPE_VIDEO_CALL_YOU = 13;
                private final int TYPE_DELETE_MESSAGE = 14;
                private final int TYPE_DELETE_MESSAGE_YOU = 15;
                private final int TYPE_FILE_ME = 16;
                private final int TYPE_FILE_YOU = 17;
                private final int TYPE_SYSTEM_MSG = 50;
                private final int TYPE_NOTICE_MSG = 51;
                private final int TYPE_READ_FLAG = 55;
                private final int TYPE_CHAT_AD = 100;
                /**
                 * Time shown on each bubble, with the locale's AM/PM marker first, for example "PM
                 * 03:07".
                 */
                private SimpleDateFormat mDtFormat = new SimpleDateFormat("aa hh:mm");
                List<MessageData> mItems = new ArrayList<>();
                private String mMyXid;
        public RecyclerViewAdapter(List<MessageData> items) {

            if (items != null) {
                mItems.clear();
                mItems.addAll(items);
            }

            // My xid is captured once when the adapter is built and decides which side a message
            // is drawn on.
            mMyXid = Preferences.getLoginUserInfo().user_xid;
        }
        /**
         * User messages split by sender and category, with temporary and deleted checks first for
         * my own. Types -1 and -2 map to the deleted layouts, read markers to 55, and any other
         * type to -1, which is drawn with the system layout.
         */
        @Override
        public int getItemViewType(int position) {
            MessageData item = mItems.get(position);
            String msg_xid = item.getXid();
            Short msg_type = item.getType();
            if (msg_type == MessageConst.MSG_TYPE_USER_MESSAGE) {
                // category 1:text, 2:image, 3:video, 4:image url, 5:file, 6:call
                int msg_category = item.getCategory();
                if (msg_xid.equals(mMyXid)) {
                    // Only stored messages are checked for deletion through the controller;
                    // temporary bubbles are never looked up.
                    boolean isDelete = true;
                    if (mItems.get(position).isTempMessage())
                        isDelete = false;
                    else
                        isDelete = mThreadController.isDeleteMessage(item.getSeq().intValue(), mThreadKey);

                    if (mItems.get(position).isTempMessage()) {
                        return TYPE_TEXT_ME;
                    } else if (isDelete) {
                        return TYPE_DELETE_MESSAGE;
                    } else if (msg_category == 1) {
                        // A text whose msgType is "1" is a shared contact and gets the contact
                        // layout.
                        JMessage jMessage = MessageBodyController.parseStringMessage(item.getMessage());
                        if (jMessage != null && jMessage.getMsgType() != null && jMessage.getMsgType().equals("1")) {
                            return TYPE_CONTACT_ME;
                        }
                        return TYPE_TEXT_ME;
                    } else if (msg_category == 2) {
                        return TYPE_IMAGE_ME;
                    } else if (msg_category == 3) {
                        return TYPE_VIDEO_ME;
                    } else if (msg_category == 5) {
                        return TYPE_FILE_ME;
                    } else if (msg_category == 4) {
                        return TYPE_IMAGE_ME;
                    } else if (msg_category == 6) {
                        return TYPE_CALL_ME;
                    }
                } else {
                    if (msg_category == 1) {
                        JMessage jMessage = MessageBodyController.parseStringMessage(item.getMessage());
                        if (jMessage != null && jMessage.getMsgType() != null && jMessage.getMsgType().equals("1")) {
                            return TYPE_CONTACT_YOU;
                        }
                        return TYPE_TEXT_YOU;
                    } else if (msg_category == 2) {
                        return TYPE_IMAGE_YOU;
                    } else if (msg_category == 3) {
                        return TYPE_VIDEO_YOU;
                    } else if (msg_category == 5) {
                        return TYPE_FILE_YOU;
                    } else if (msg_category == 4) {
                        return TYPE_VIDEO_YOU;
                    } else if (msg_category == 6) {
                        return TYPE_CALL_YOU;
                    }
                }
            } else if (msg_type == MessageConst.MSG_TYPE_SYSTEM_MESSAGE) {
                return TYPE_SYSTEM_MSG;
            } else if (msg_type == MessageConst.MSG_TYPE_NOTICE_MESSAGE) {
                return TYPE_NOTICE_MSG;
            } else if (msg_type.shortValue() == -1) {
                // 삭제 메세지
                if (msg_xid.equals(mMyXid)) {
                    return TYPE_DELETE_MESSAGE;
                } else {
                    return TYPE_DELETE_MESSAGE_YOU;
                }
            } else if (msg_type.shortValue() == -2) {
                if (msg_xid.equals(mMyXid)) {
                    return TYPE_DELETE_MESSAGE;
                } else {
                    return TYPE_DELETE_MESSAGE_YOU;
                }
            } else if (msg_type == MessageConst.MSG_TYPE_READ_FLAG) {
                return TYPE_READ_FLAG;
            }

            return -1;
        }
        public void addData(int pos, List<MessageData> items) {
            // Prepends a page of older messages; the range notification keeps the rows on screen
            // in place.
            mItems.addAll(pos, items);
            notifyItemRangeInserted(pos, items.size());
        }
        public void updateData(List<MessageData> items, int pos) {
            // Replaces the whole list but only notifies the item at pos.
            mItems.clear();
            mItems.addAll(items);
            notifyItemRangeChanged(pos,1);
        }
        public void setData(List<MessageData> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }
        public void addHereMessageFlag(int pos, MessageData messageData) {
            // Inserts the read marker and redraws everything.
            mItems.add(pos, messageData);
            notifyDataSetChanged();
        }
        public void addData(MessageData messageData) {
            // Appends a temporary outgoing bubble.
            mItems.add(messageData);
            notifyDataSetChanged();
        }
        public MessageData getLastData() {
            MessageData ret = null;
            if (mItems.size() > 0) {
                ret = mItems.get(getItemCount() - 1);
            }
            return ret;
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder viewHolder = null;

            // Each view type inflates its own layout; sent and received media, contacts and files
            // share holder classes.
            if (viewType == TYPE_DATE) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatting_date_item, parent, false);
                viewHolder = new DateViewHolder(v);
            } else if (viewType == TYPE_TEXT_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_text_me_item, parent, false);
                viewHolder = new ChatTextHolder(v);
            } else if (viewType == TYPE_TEXT_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_text_you_item, parent, false);
                viewHolder = new ChatTextYouHolder(v);
            } else if (viewType == TYPE_IMAGE_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_me_item, parent, false);
                viewHolder = new ChatImageHolder(v);
            } else if (viewType == TYPE_IMAGE_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_you_item, parent, false);
                viewHolder = new ChatImageHolder(v);
            } else if (viewType == TYPE_VIDEO_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_me_item, parent, false);
                viewHolder = new ChatVideoHolder(v);
            } else if (viewType == TYPE_VIDEO_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_you_item, parent, false);
                viewHolder = new ChatVideoHolder(v);
            } else if (viewType == TYPE_CONTACT_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_contact_me_item, parent, false);
                viewHolder = new ChatContactHolder(v);
            } else if (viewType == TYPE_CONTACT_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_contact_you_item, parent, false);
                viewHolder = new ChatContactHolder(v);
            } else if (viewType == TYPE_CALL_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_call_me_item, parent, false);
                viewHolder = new ChatCallHolder(v, false);
            } else if (viewType == TYPE_CALL_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_call_you_item, parent, false);
                viewHolder = new ChatCallHolder(v, false);
            } else if (viewType == TYPE_CHAT_AD) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_ad_item, parent, false);
                viewHolder = new ChatADHolder(v);
            } else if (viewType == TYPE_DELETE_MESSAGE) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_delete_message, parent, false);
                viewHolder = new ChatDeleteMsgHolder(v);
            } else if (viewType == TYPE_DELETE_MESSAGE_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_delete_message_you, parent, false);
                viewHolder = new ChatDeleteMsgYouHolder(v);
            } else if (viewType == TYPE_FILE_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_file_me_item, parent, false);
                viewHolder = new ChatFileHolder(v);
            } else if (viewType == TYPE_FILE_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_file_you_item, parent, false);
                viewHolder = new ChatFileHolder(v);
            } else if (viewType == TYPE_READ_FLAG) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_read_hear, parent, false);
                viewHolder = new ReadFlagHolder(v);
            } else {
                // 기본 시스템 메세지
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatting_system_item, parent, false);
                // Unknown types, system messages and notice messages all use the system layout.
                viewHolder = new SystemMsgHolder(v);
            }

            return viewHolder;
        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            int showDate = 0;
            String msgDate = "";
            String strTargetDate = "";


            // Every bind decides a date header: the first row always shows the full date. Later
            // rows show one only when the day differs from the previous row's, using the "today"
            // label for the current day.
            strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());

            if (position == 0) {
                //첫번째 메시지 심어준다
                msgDate = DateUtils.formatDateYYYYMMDDDash(mItems.get(position).getSendDate());
                showDate = 1;
            } else {

                if (!DateUtils.hasSameDate(
                        mItems.get(position - 1).getSendDate(),    //앞에 메시지
                        mItems.get(position).getSendDate()) //다음메시지
                ) {
                    showDate = 1;
                    if (DateUtils.hasSameDate(mItems.get(position).getSendDate(), System.currentTimeMillis())) {
                        //오늘 날짜인 경우
                        msgDate = getString(R.string.date_today);
                    } else {
                        //날찌
                        msgDate = DateUtils.formatDateYYYYMMDDDash(mItems.get(position).getSendDate());
                    }
                }
            }

            // My text bubble. Temporary bubbles show the raw text with no translation row; stored
            // ones parse the JSON body.
            if (getItemViewType(position) == 2) {
                // 내메시지 일경우


                if (mItems.get(position).isTempMessage()) {
                    //임시메시지

                    if (showDate != 0) {
                        ((ChatTextHolder) holder).textDate.setText(msgDate);
                        ((ChatTextHolder) holder).textDate.setVisibility(View.VISIBLE);
                    } else {
                        ((ChatTextHolder) holder).textDate.setText("");
                        ((ChatTextHolder) holder).textDate.setVisibility(View.GONE);
                    }

                    ((ChatTextHolder) holder).textInput.setText(mItems.get(position).getMessage());
                    ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);

                    // Keeps the original and translation boxes the same width.
                    Utils.setTextViewSameWidth(((ChatTextHolder) holder).textInput, ((ChatTextHolder) holder).textTrans, mItems.get(position).getMessage(), mItems.get(position).getMessage());

                } else {

                    ((ChatTextHolder) holder).layoutTrans.setVisibility(View.VISIBLE);
                    JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                    if (jMessage != null) {


                        if (showDate != 0) {
                            ((ChatTextHolder) holder).textDate.setText(msgDate);
                            ((ChatTextHolder) holder).textDate.setVisibility(View.VISIBLE);
                        } else {
                            ((ChatTextHolder) holder).textDate.setText("");
                            ((ChatTextHolder) holder).textDate.setVisibility(View.GONE);
                        }


                        ((ChatTextHolder) holder).textInput.setText(jMessage.getText());
                        ((ChatTextHolder) holder).textTrans.setText(jMessage.getTranText());

                        // The extra field holds an emoji image URL; the emoji view is hidden when
                        // it is empty.
                        String imageUrl = jMessage.getExtra();

                        if (!TextUtils.isEmpty(imageUrl)) {
                            AppContext.getInstance();
                            AppContext.setImageWithGlide(imageUrl, ((ChatTextHolder) holder).imgEmoji);
                            ((ChatTextHolder) holder).imgEmoji.setVisibility(View.VISIBLE);
                        } else {
                            ((ChatTextHolder) holder).imgEmoji.setVisibility(View.GONE);
                        }


                        String strOriginText = jMessage.getText();
                        if (!TextUtils.isEmpty(strOriginText)) {

                            ((ChatTextHolder) holder).textInput.setText(strOriginText);
                            ((ChatTextHolder) holder).layoutText.setVisibility(View.VISIBLE);

                        } else {
                            ((ChatTextHolder) holder).textInput.setText("");
                            ((ChatTextHolder) holder).layoutText.setVisibility(View.GONE);
                        }

                        String strTranText = jMessage.getTranText();
                        // A URL found in the text turns the bubble into a link: translation and
                        // speech are hidden, the text is underlined and tapping opens the web
                        // view.
                        String strUrl = Regex.UrlHtml(strOriginText);
                        if (!TextUtils.isEmpty(strUrl)) {

                            // url 이면 번역 미제공, tts 미제공
                            ((ChatTextHolder) holder).imgSound.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).textTrans.setText("");
                            ((ChatTextHolder) holder).textTrans.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);
                            SpannableString content = new SpannableString(strOriginText);
                            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                            ((ChatTextHolder) holder).textInput.setText(content);
                            ((ChatTextHolder) holder).textInput.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Navigator.goOpenWebView(OpenChattingDetailActivity.this, strUrl);
                                }
                            });

                            // When the site info was already loaded ("Y"), the stored fields draw
                            // the preview, or hide it when all three are empty.
                            if ("Y".equals(mItems.get(position).getSiteLoad())) {

                                if (TextUtils.isEmpty(mItems.get(position).getSiteName()) &&
                                        TextUtils.isEmpty(mItems.get(position).getSiteDesc()) &&
                                        TextUtils.isEmpty(mItems.get(position).getSiteImage())
                                ) {
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                                } else {
                                    ((ChatTextHolder) holder).layoutWebInfo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Navigator.goOpenWebView(OpenChattingDetailActivity.this, strUrl);
                                        }
                                    });
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);

                                    ((ChatTextHolder) holder).textSiteName.setText(mItems.get(position).getSiteName());
                                    ((ChatTextHolder) holder).textSiteDescription.setText(mItems.get(position).getSiteDesc());
                                    ((ChatTextHolder) holder).textSiteUrl.setText(strUrl.replace("http://", "").replace("https://", ""));

                                    AppContext.setImageWithGlide(mItems.get(position).getSiteImage(), ((ChatTextHolder) holder).ivWeb);
                                }

                            } else {

                                // site_load 값이 없는 메시지는 사이트 정보를 새로 읽어온다
                                ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                                ((ChatTextHolder) holder).textInput.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });

                                // Without stored site info, every bind fetches the page again
                                // until the controller records it.
                                JsoupAsyncTask jsoupAsyncTask = new JsoupAsyncTask(strUrl, String.valueOf(mItems.get(position).getSeq()), position, new OnWebInfoListener() {
                                    @Override
                                    public void onWebInfoResult(int position, String description, String siteName, String siteImage) {
                                    }
                                });
                                jsoupAsyncTask.execute();
                            }


                        } else {
                            ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);


                            ((ChatTextHolder) holder).imgSound.setVisibility(View.VISIBLE);

                            // The translation row shows only when the message has translated text
                            // and translation is switched on for this room.
                            if (!TextUtils.isEmpty(strTranText) && mIsUseTranslation) {
                                //번역 있으면
                                ((ChatTextHolder) holder).textTrans.setText(strTranText);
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

                        try {
                            Utils.setTextViewSameWidth(((ChatTextHolder) holder).textInput, ((ChatTextHolder) holder).textTrans, strOriginText, strTranText);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ((ChatTextHolder) holder).imgSound.setTag(jMessage);
                        ((ChatTextHolder) holder).imgSound.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JMessage jMsg = (JMessage) v.getTag();

                                // Plays the original in the sender's language; the translation
                                // button below uses the translation's language code.
                                String strSpeechLangCode = jMessage.getSenderLangCode();
                                String strSpeechTxt = jMsg.getText();

                                speechMessage(strSpeechTxt, strSpeechLangCode);
                            }
                        });

                        ((ChatTextHolder) holder).imgSoundTrans.setTag(jMessage);
                        ((ChatTextHolder) holder).imgSoundTrans.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JMessage jMsg = (JMessage) v.getTag();

                                String strSpeechLangCode = jMessage.getTranLangCode();
                                String strSpeechTxt = jMsg.getTranText();
                                speechMessage(strSpeechTxt, strSpeechLangCode);
                            }
                        });


                        strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                        ((ChatTextHolder) holder).textTime.setText(strTargetDate);
                        ((ChatTextHolder) holder).textInput.setTag(mItems.get(position));
                        ((ChatTextHolder) holder).textInput.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // Long press on the original opens my original-text menu; the
                                // translation row and link preview open the translation menu.
                                MessageData data = (MessageData) v.getTag();
                                showMsgMeOriginalText(data);
                                return false;
                            }
                        });

                        ((ChatTextHolder) holder).textTrans.setTag(mItems.get(position));
                        ((ChatTextHolder) holder).textTrans.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                MessageData data = (MessageData) v.getTag();
                                showMsgMeTranslationText(data);
                                return false;
                            }
                        });

                        ((ChatTextHolder) holder).layoutWebInfo.setTag(mItems.get(position));
                        ((ChatTextHolder) holder).layoutWebInfo.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                MessageData data = (MessageData) v.getTag();
                                showMsgMeTranslationText(data);
                                return false;
                            }
                        });

                        // The unread count comes from the controller by seq; zero hides the number
                        // but keeps its space.
                        int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                        if (remainCount > 0) {
                            ((ChatTextHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                            ((ChatTextHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                        } else {
                            ((ChatTextHolder) holder).textRemainCount.setText("");
                            ((ChatTextHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                        }
                    }
                }

            } else if (getItemViewType(position) == 4) {

                // 이미지
                if (showDate != 0) {
                    ((ChatImageHolder) holder).textDate.setText(msgDate);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                // My image: the displayed size follows the stored width. Over 700 px it is fitted
                // to 233 dp wide; 1 to 700 px uses a third of its size; 0 or less uses 400×400.
                String strImg = jMessage.getData().getUrl();
                AppContext.setImageWithGlideNonCenter(strImg, ((ChatImageHolder) holder).imgContent);


                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatImageHolder) holder).textTime.setText(strTargetDate);
                if (jMessage.getData().getWidth() > 0 && jMessage.getData().getWidth() > 700) {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getMaxWidthLayoutParms(jMessage.getData().getWidth(), jMessage.getData().getHeight()));
                } else if (jMessage.getData().getWidth() > 0 && jMessage.getData().getWidth() <= 700) {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getWidthLayoutParms(jMessage.getData().getWidth(), jMessage.getData().getHeight()));
                } else {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getWidthLayoutParms(400, 400));
                }
                ((ChatImageHolder) holder).layoutImgRoot.setTag(mItems.get(position));

                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        showMsgMeOther(data);
                        return false;
                    }
                });


              //사진 클릭시 확대
                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        JMessage jmsg = MessageBodyController.parseStringMessage(data.getMessage());
                        String url = jmsg.getData().getUrl();
                        int width = jmsg.getData().getWidth();
                        int height = jmsg.getData().getHeight();
                        long size = jmsg.getData().getSize();
                        String type = jmsg.getData().getType();

                        // The tapped image and its parsed body are stored for the viewer, then the
                        // media list is loaded to open it at the tapped seq.
                        mSelectOpenChatImage = url;
                        mSElectOpenChatJMessage = jmsg;
                        requestChattingMediaList(mItems.get(position).getSeq());
                    }
                });


                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }


            } else if (getItemViewType(position) == 8) {
                //사용자 연락처


                if (showDate != 0) {
                    ((ChatContactHolder) holder).textDate.setText(msgDate);
                    ((ChatContactHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textDate.setText("");
                    ((ChatContactHolder) holder).textDate.setVisibility(View.GONE);
                }


                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                // Tapping a contact bubble opens the system contact editor with the name and
                // number filled in.
                String strContractName = jMessage.getContactName();
                String strContractHp = jMessage.getContactHp();

                ((ChatContactHolder) holder).textContact.setText(strContractName);
                ((ChatContactHolder) holder).textContactHp.setText(strContractHp);
                ((ChatContactHolder) holder).layoutContact.setTag(mItems.get(position));
                ((ChatContactHolder) holder).layoutContact.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        MessageData data = (MessageData) v.getTag();
                        showMsgMeOther(data);
                        return false;
                    }
                });
                ((ChatContactHolder) holder).layoutContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        Bundle bundle = new Bundle();
                        bundle.putString(ContactsContract.Intents.Insert.PHONE, strContractHp);
                        bundle.putString(ContactsContract.Intents.Insert.NAME, strContractName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatContactHolder) holder).textTime.setText(strTargetDate);

                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatContactHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textRemainCount.setText("");
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }


            } else if (getItemViewType(position) == 3) {
                //상대방 텍스트 체팅


                if (showDate != 0) {
                    ((ChatTextYouHolder) holder).textDate.setText(msgDate);
                    ((ChatTextYouHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatTextYouHolder) holder).textDate.setText("");
                    ((ChatTextYouHolder) holder).textDate.setVisibility(View.GONE);
                }

                //text message 메시지 파서
                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                // Received text. The sender's nickname, photo and flag are shown, and tapping the
                // name copies it.
                String nickName = mItems.get(position).getNickName();
                ((ChatTextYouHolder) holder).textName.setText(nickName);
                ((ChatTextYouHolder) holder).textName.setOnClickListener(v -> {
                    copyClipboard(nickName);
                });

                //일단 jmessage가 널이 아니고 상대방이신 경우
                if (jMessage != null) {
                    String strImgUrl = jMessage.getSenderProfileUrl();

                    AppContext.getInstance();
                    AppContext.setImageWithGlide(strImgUrl, ((ChatTextYouHolder) holder).imgThumb);

                    if (jMessage.getSenderNationCode() != null) {
                        try {
                            // Flags are asset images named by nation code under "flag/"; a missing
                            // asset hides the flag.
                            InputStream ims = getResources().getAssets().open("flag/" + jMessage.getSenderNationCode() + ".jpg");
                            Drawable d = Drawable.createFromStream(ims, null);
                            ((ChatTextYouHolder) holder).imgNationFlag.setImageDrawable(d);
                            ((ChatTextYouHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((ChatTextYouHolder) holder).imgNationFlag.setVisibility(View.GONE);
                        }

                    } else {
                        ((ChatTextYouHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }


                    String strImageUrl = jMessage.getExtra();

                    if (!TextUtils.isEmpty(strImageUrl)) {
                        AppContext.setImageWithGlide(strImageUrl, ((ChatTextYouHolder) holder).imgEmoji);
                        ((ChatTextYouHolder) holder).imgEmoji.setVisibility(View.VISIBLE);
                    } else {
                        ((ChatTextYouHolder) holder).imgEmoji.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(jMessage.getText())) {
                        ((ChatTextYouHolder) holder).layoutText.setVisibility(View.VISIBLE);

                    } else {
                        ((ChatTextYouHolder) holder).layoutText.setVisibility(View.GONE);
                    }

                    ((ChatTextYouHolder) holder).textInput.setText(jMessage.getText());


                    // A message with neither text nor emoji hides the whole row.
                    if (TextUtils.isEmpty(jMessage.getText()) && TextUtils.isEmpty(strImageUrl)) {
                        ((ChatTextYouHolder) holder).itemView.setVisibility(View.GONE);
                    } else {
                        ((ChatTextYouHolder) holder).itemView.setVisibility(View.VISIBLE);
                    }

                    String strOriginText = jMessage.getText();
                    ((ChatTextYouHolder) holder).imgSound.setTag(jMessage);
                    ((ChatTextYouHolder) holder).imgSound.setOnClickListener(v -> {
                        JMessage jmsg = (JMessage) v.getTag();

                        String strSpeechLangCode = jMessage.getSenderLangCode();
                        String strSpeechTxt = jmsg.getText();
                        speechMessage(strSpeechTxt, strSpeechLangCode);
                    });
                    // 원문 링크시
                    String strUrl = Regex.UrlHtml(strOriginText);
                    // Links from others get no translation or translate buttons; the preview works
                    // as for my own links.
                    if (!TextUtils.isEmpty(strUrl)) {
                        // url 이면 번역 미제공
                        ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);

                        ((ChatTextYouHolder) holder).textInput.setOnClickListener(v -> {
                            Navigator.goOpenWebView(OpenChattingDetailActivity.this, strUrl);
                        });


                        if ("Y".equals(mItems.get(position).getSiteLoad())) {

                            if (TextUtils.isEmpty(mItems.get(position).getSiteName()) &&
                                    TextUtils.isEmpty(mItems.get(position).getSiteDesc()) &&
                                    TextUtils.isEmpty(mItems.get(position).getSiteImage())
                            ) {
                                ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                            } else {
                                ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);

                                ((ChatTextYouHolder) holder).textSiteName.setText(mItems.get(position).getSiteName());
                                ((ChatTextYouHolder) holder).textSiteDescription.setText(mItems.get(position).getSiteDesc());
                                ((ChatTextYouHolder) holder).textSiteUrl.setText(strUrl.replace("http://", "").replace("https://", ""));

                                AppContext.setImageWithGlide(mItems.get(position).getSiteImage(), ((ChatTextHolder) holder).ivWeb);

                                ((ChatTextHolder) holder).layoutWebInfo.setOnClickListener(v -> {

                                    Navigator.goOpenWebView(OpenChattingDetailActivity.this, strUrl);
                                });

                            }

                        } else {

                            ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                            // site_load 값이 없는 메시지는 사이트 정보를 새로 읽어온다
                            JsoupAsyncTask jsoupAsyncTask = new JsoupAsyncTask(strUrl, String.valueOf(mItems.get(position).getSeq()), position, new OnWebInfoListener() {
                                @Override
                                public void onWebInfoResult(int position, String description, String siteName, String siteImage) {
                                }
                            });
                            jsoupAsyncTask.execute();

                        }


                    } else {
                        ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.GONE);

                        // 원문은 안들려줘 알겠다..
                        ((ChatTextYouHolder) holder).textInput.setOnClickListener(v -> {
                        });


                    // The tran field is a translation JSON with my-language and
                    // translated-language text; the speaker buttons parse it when tapped.
                    String strOtherTranData = mItems.get(position).getTran();
                    // tag 를 추가

                        ((ChatTextYouHolder) holder).imgSoundMyTrans.setTag(strOtherTranData);
                        ((ChatTextYouHolder) holder).imgSoundMyTrans.setOnClickListener(v -> {

                            String  str = (String) v.getTag();
                            if (str != null && str != "") {
                                TranslationData jData = MessageBodyController.parseTranslation(strOtherTranData);
                                if (jData != null) {
                                    String strText = jData.getMyLanguageText();
                                    String strLang = jData.getMyLanguageCode();
                                    speechMessage(strText, strLang);
                                }
                            }
                        });

                    ((ChatTextYouHolder) holder).imgSoundTrans.setTag(strOtherTranData);
                        ((ChatTextYouHolder) holder).imgSoundTrans.setOnClickListener(v -> {


                            String str = (String) v.getTag();
                            if (str != null && str != "") {
                                TranslationData jData = MessageBodyController.parseTranslation(strOtherTranData);
                                if (jData != null) {
                                    String strText = jData.getTransLanguageText();
                                    String strLang = jData.getTransLanguageCode();
                                    speechMessage(strText, strLang);
                                }
                            }
                        });



                    // 번역텍스트 보여주기  tran 이 비어있지 않을때
                        if (!TextUtils.isEmpty(strOtherTranData)) {

                            TranslationData jData = MessageBodyController.parseTranslation(strOtherTranData);
                            if (jData != null) {
                                if(!TextUtils.isEmpty(jData.getMyLanguageText())) {
                                    ((ChatTextYouHolder) holder).textMyTrans.setText(jData.getMyLanguageText());
                                    ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.VISIBLE);
                                    ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.VISIBLE);
                                    ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.VISIBLE);
                                }else{
                                    ((ChatTextYouHolder) holder).textMyTrans.setText("");
                                    ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                                }

                                // jMessage must carry a sender language code here; the comparison
                                // is made directly on it.
                                if (!jMessage.getSenderLangCode().equals(jData.getTransLanguageCode())) {
                                    ((ChatTextHolder) holder).textTrans.setText(jData.getTransLanguageText());
                                  if(mIsUseTranslation) {
                                      ((ChatTextHolder) holder).textTrans.setVisibility(View.VISIBLE);
                                      ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.VISIBLE);
                                      ((ChatTextHolder) holder).layoutTrans.setVisibility(View.VISIBLE);
                                  }else{
                                      ((ChatTextHolder) holder).textTrans.setVisibility(View.GONE);
                                      ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                                      ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);
                                  }

                                } else {
                                    //번역값이 같은 경우
                                    ((ChatTextHolder) holder).textTrans.setText(jData.getTransLanguageText());
                                    ((ChatTextHolder) holder).textTrans.setVisibility(View.GONE);
                                    ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                                    ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);
                                }

                                // 번역시
                                ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textShowOrigin.setTag(null);


                            } else {
                                ((ChatTextHolder) holder).textTrans.setText("");
                                ((ChatTextHolder) holder).textTrans.setVisibility(View.GONE);
                                ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.GONE);

                                ((ChatTextYouHolder) holder).textMyTrans.setText("");
                                ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);

                                // 원문보기
                                ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).textShowOrigin.setTag(mItems.get(position));
                            }

                        } else {
                            ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).textTrans.setText("");
                            ((ChatTextHolder) holder).textTrans.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.GONE);

                            ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).textMyTrans.setText("");
                            ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);

                            //번역 기능 on일경우에만 원문보기 버튼 보여준다.
                            if (Preferences.getChattingTranslationEnable()) {
                                // Without translation data, the translate buttons appear only when
                                // chat translation is on globally; the show-original label is
                                // hidden for emoji messages.
                                if (!TextUtils.isEmpty(strImageUrl))
                                    ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                                else
                                    ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).textShowOrigin.setTag(mItems.get(position));
                            } else {
                                ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textShowOrigin.setTag(mItems.get(position));
                            }

                        }
                    }

                    strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                    ((ChatTextYouHolder) holder).textTime.setText(strTargetDate);

                    ((ChatTextYouHolder) holder).textTranslateButton.setOnClickListener(v -> {
                        ((ChatTextYouHolder) holder).textShowOrigin.callOnClick();
                    });

                    ((ChatTextYouHolder) holder).textShowOrigin.setOnClickListener(v -> {

                        // Translating on demand records the row position and seq for the observer.
                        // It clears mLastSeq so no read marker is added and keeps the scroll
                        // position.
                        mSelectViewPostion = holder.getAbsoluteAdapterPosition();
                        mLastSeq = 0;
                        MessageData data = (MessageData) v.getTag();
                        if (data != null) {
                            JMessage msg = MessageBodyController.parseStringMessage(data.getMessage());
                            mCurrentTransMsgIdx = data.getSeq();
                            mIsListDown = false;
                            String strSrcLangCode = msg.getSenderLangCode();
                            // If the sender's language differs from the target, both languages are
                            // requested, for example ["en", "ko"]; otherwise a single translation
                            // to the target is requested.
                            if (!mTargetLangCode.equals(strSrcLangCode)) {

                                ArrayList<String> langList = new ArrayList<>();
                                langList.add(mTargetLangCode);
                                langList.add(strSrcLangCode);

                                String strFromCode = mIsLanguageAutoDetect ? "" : strSrcLangCode;
                                mTranslationViewModel.setGoogleTranslateMultiValue(msg.getText(), strFromCode, langList);

                            } else {
                                String strFromCode = mIsLanguageAutoDetect ? "" : msg.getSenderLangCode();
                                mTranslationViewModel.setGoogleTranslateValue(msg.getText(), strFromCode, mTargetLangCode);
                            }
                        }
                    });

                    String strXid = mItems.get(position).getXid();
                    ((ChatTextYouHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the avatar opens that member's profile; its result comes
                            // back as 6001.
                            Navigator.goOpenChatFriendProfile(OpenChattingDetailActivity.this, strXid, true, mIsAdmin, mThreadKey, 6001);
                        }
                    });
                }


                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatTextYouHolder) holder).textTime.setText(strTargetDate);
                ((ChatTextYouHolder) holder).textInput.setTag(mItems.get(position));
                ((ChatTextYouHolder) holder).textInput.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        MessageData data = (MessageData) v.getTag();
                        // Long press on another user's original opens the received-text menu;
                        // my-language and translated rows each open their own menu.
                        showMsgYouOriginalText(data);
                        return false;
                    }
                });

                ((ChatTextYouHolder) holder).textMyTrans.setTag(mItems.get(position));
                ((ChatTextYouHolder) holder).textMyTrans.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        MessageData data = (MessageData) v.getTag();
                        showMsgYouMyTranslationText(data);
                        return false;
                    }
                });

                ((ChatTextYouHolder) holder).textTrans.setTag(mItems.get(position));
                ((ChatTextYouHolder) holder).textTrans.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        MessageData data = (MessageData) v.getTag();
                        showMsgYouTranslationText(data);
                        return false;
                    }
                });

                ((ChatTextYouHolder) holder).layoutWebInfo.setTag(mItems.get(position));
                ((ChatTextYouHolder) holder).layoutWebInfo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        MessageData data = (MessageData) v.getTag();
                        showMsgYouTranslationText(data);
                        return false;
                    }
                });

                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatTextYouHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatTextYouHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatTextYouHolder) holder).textRemainCount.setText("");
                    ((ChatTextYouHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            } else if (getItemViewType(position) == 5) {
                //상대방에서 넘오온 이미지
                if (showDate != 0) {
                    ((ChatImageHolder) holder).textDate.setText(msgDate);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }
                //수신인 썸네일 이미지
                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String strImgUrl = jMessage.getSenderProfileUrl();
                String strContentImgUrl = jMessage.getData().getUrl();

                // Received image, sized by the same width rules as my images.
                if (jMessage.getData().getWidth() > 0 && jMessage.getData().getWidth() > 700) {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getMaxWidthLayoutParms(jMessage.getData().getWidth(), jMessage.getData().getHeight()));
                } else if (jMessage.getData().getWidth() > 0 && jMessage.getData().getWidth() <= 700) {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getWidthLayoutParms(jMessage.getData().getWidth(), jMessage.getData().getHeight()));
                } else {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getWidthLayoutParms(400, 400));
                }


                String nickName = mItems.get(position).getNickName();
                ((ChatImageHolder) holder).textName.setText(nickName);
                ((ChatImageHolder) holder).textName.setOnClickListener(v -> {
                    copyClipboard(nickName);
                });


                AppContext.getInstance();
                AppContext.setImageWithGlide(strImgUrl, ((ChatImageHolder) holder).imgThumb);

                // Content is loaded without center cropping, unlike the profile photo.
                AppContext.setImageWithGlideNonCenter(strContentImgUrl, ((ChatImageHolder) holder).imgContent);

                if (jMessage.getSenderNationCode() != null) {
                    try {
                        InputStream ims = getResources().getAssets().open("flag/" + jMessage.getSenderNationCode() + ".jpg");
                        Drawable d = Drawable.createFromStream(ims, null);
                        ((ChatImageHolder) holder).imgNationFlag.setImageDrawable(d);
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                }


                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatImageHolder) holder).textTime.setText(strTargetDate);

                String strXid = mItems.get(position).getXid();
                ((ChatImageHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goOpenChatFriendProfile(OpenChattingDetailActivity.this, strXid, true, mIsAdmin, mThreadKey, 6001);
                    }
                });
                ((ChatImageHolder) holder).layoutImgRoot.setTag(mItems.get(position));
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        showMsgYouOther(data);
                        return false;
                    }
                });

                // 사진 크게 보기
                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        JMessage jmsg = MessageBodyController.parseStringMessage(data.getMessage());
                        String url = jmsg.getData().getUrl();
                        int width = jmsg.getData().getWidth();
                        int height = jmsg.getData().getHeight();
                        long size = jmsg.getData().getSize();
                        String type = jmsg.getData().getType();

                        // Same viewer flow as for my images: remember the tap, then load the media
                        // list.
                        mSelectOpenChatImage = url;
                        mSElectOpenChatJMessage = jmsg;
                        requestChattingMediaList(mItems.get(position).getSeq());

                    }
                });

                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            } else if (getItemViewType(position) == 7) {

                //동영상 파일
                if (showDate != 0) {
                    ((ChatImageHolder) holder).textDate.setText(msgDate);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                //수신인
                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                // Received video: the thumbnail shows when present; otherwise the content view is
                // cleared and stays visible.
                String nickName = mItems.get(position).getNickName();
                ((ChatImageHolder) holder).textName.setText(nickName);
                ((ChatImageHolder) holder).textName.setOnClickListener(v -> {
                    copyClipboard(nickName);
                });

                String strImgUrl = jMessage.getSenderProfileUrl();
                AppContext.getInstance();
                AppContext.setImageWithGlide(strImgUrl, ((ChatImageHolder) holder).imgThumb);

                String strThumbImg = jMessage.getData().getThumbUrl();

                if (!TextUtils.isEmpty(strThumbImg)) {
                    AppContext.setImageWithGlide(strThumbImg, ((ChatImageHolder) holder).imgContent);
                    ((ChatImageHolder) holder).imgContent.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).imgContent.setImageResource(0);
                    ((ChatImageHolder) holder).imgContent.setVisibility(View.VISIBLE);
                }

                if (jMessage.getSenderNationCode() != null) {
                    try {
                        InputStream ims = getResources().getAssets().open("flag/" + jMessage.getSenderNationCode() + ".jpg");
                        Drawable d = Drawable.createFromStream(ims, null);
                        ((ChatImageHolder) holder).imgNationFlag.setImageDrawable(d);
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                }


                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatImageHolder) holder).textTime.setText(strTargetDate);
                ((ChatImageHolder) holder).layoutImgRoot.setTag(mItems.get(position));
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        showMsgYouOther(data);
                        return false;
                    }
                });

                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        JMessage jmsg = MessageBodyController.parseStringMessage(data.getMessage());
                        Uri uri = Uri.parse(jmsg.getData().getUrl());

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setDataAndType(uri, "video/*");
                        startActivity(intent);
                    }
                });


                String strXid = mItems.get(position).getXid();
                ((ChatImageHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goOpenChatFriendProfile(OpenChattingDetailActivity.this, strXid, true, mIsAdmin, mThreadKey, 6001);

                    }
                });

                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }


            } else if (getItemViewType(position) == 6) {

                //동영상 파일
                if (showDate != 0) {
                    ((ChatImageHolder) holder).textDate.setText(msgDate);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                // My video bubble uses the same thumbnail and playback behaviour, with my media
                // long-press menu.
                String strThumbImg = jMessage.getData().getThumbUrl();

                if (!TextUtils.isEmpty(strThumbImg)) {
                    AppContext.setImageWithGlide(strThumbImg, ((ChatImageHolder) holder).imgContent);
                } else {
                    ((ChatImageHolder) holder).imgContent.setImageResource(0);
                }

                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatImageHolder) holder).textTime.setText(strTargetDate);
                ((ChatImageHolder) holder).layoutImgRoot.setTag(mItems.get(position));

                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        JMessage jmsg = MessageBodyController.parseStringMessage(data.getMessage());
                        Uri uri = Uri.parse(jmsg.getData().getUrl());

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setDataAndType(uri, "video/*");
                        startActivity(intent);

                    }
                });

                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        showMsgMeOther(data);
                        return false;
                    }
                });

                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }




            } else if (getItemViewType(position) == 9) {

                if (showDate != 0) {
                    ((ChatContactHolder) holder).textDate.setText(msgDate);
                    ((ChatContactHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textDate.setText("");
                    ((ChatContactHolder) holder).textDate.setVisibility(View.GONE);
                }

                //수신인
                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                // Received contact. The long press is on the whole row here, while my contact
                // bubble uses the contact box.
                String strImgUrl = jMessage.getSenderProfileUrl();
                String nickName = mItems.get(position).getNickName();
                ((ChatContactHolder) holder).textName.setText(nickName);
                ((ChatContactHolder) holder).textName.setOnClickListener(v -> {
                    copyClipboard(nickName);
                });

                AppContext.getInstance();
                AppContext.setImageWithGlide(strImgUrl, ((ChatContactHolder) holder).imgThumb);

                String strContractName = jMessage.getContactName();
                String strContractHp = jMessage.getContactHp();

                ((ChatContactHolder) holder).textContact.setText(strContractName);
                ((ChatContactHolder) holder).textContactHp.setText(strContractHp);
                ((ChatContactHolder) holder).layoutRoot.setTag(mItems.get(position));

                ((ChatContactHolder) holder).layoutRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        showMsgYouOther(data);
                        return false;
                    }
                });

                ((ChatContactHolder) holder).layoutContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        Bundle bundle = new Bundle();
                        bundle.putString(ContactsContract.Intents.Insert.PHONE, strContractHp);
                        bundle.putString(ContactsContract.Intents.Insert.NAME, strContractName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                String strXid = mItems.get(position).getXid();
                ((ChatContactHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goOpenChatFriendProfile(OpenChattingDetailActivity.this, strXid, true, mIsAdmin, mThreadKey, 6001);

                    }
                });

                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatContactHolder) holder).textTime.setText(strTargetDate);

                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatContactHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textRemainCount.setText("");
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            } else if (getItemViewType(position) == 11) {
                // Received call record. The icon follows the call type, and the label follows the
                // status: 1 request, 2 cancel, 3 reject, 4 ended with a duration.
                if (showDate != 0) {
                    ((ChatCallHolder) holder).textDate.setText(msgDate);
                    ((ChatCallHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatCallHolder) holder).textDate.setText("");
                    ((ChatCallHolder) holder).textDate.setVisibility(View.GONE);
                }


                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String strImgUrl = jMessage.getSenderProfileUrl();
                // In a direct thread the partner's current profile photo replaces the one stored
                // in the message.
                if (mOhterThreadUser != null) strImgUrl = mOhterThreadUser.getProfileImageUrl();

                AppContext.setImageWithGlide(strImgUrl, ((ChatCallHolder) holder).imgThumb);
                String nickName = mItems.get(position).getNickName();
                ((ChatCallHolder) holder).textName.setText(nickName);
                ((ChatCallHolder) holder).textName.setOnClickListener(v -> {
                    copyClipboard(nickName);
                });

                String strCallText = "";


                String strCallType = jMessage.getCallType();

                if (strCallType.equals("Video")) {
                    ((ChatCallHolder) holder).imgCall.setImageResource(R.drawable.ms_mov);
                } else {
                    ((ChatCallHolder) holder).imgCall.setImageResource(R.drawable.ms_call);
                }

                if (jMessage.getStatus() == 1) {
                    // Request
                    if (strCallType.equals("Video")) {
                        strCallText = getString(R.string.call_video_request);
                    } else {
                        strCallText = getString(R.string.call_voice_request);
                    }

                } else if (jMessage.getStatus() == 2) {
                    // Cancel
                    if (strCallType.equals("Video")) {
                        strCallText = getString(R.string.call_video_cancel);
                    } else {
                        strCallText = getString(R.string.call_voice_cancel);
                    }

                } else if (jMessage.getStatus() == 3) {
                    // Reject
                    if (strCallType.equals("Video")) {
                        strCallText = getString(R.string.call_video_reject);
                    } else {
                        strCallText = getString(R.string.call_voice_reject);
                    }

                } else if (jMessage.getStatus() == 4) {
                    // End
                    if (jMessage.getTime() < 60) {
                        // Durations under a minute read "00:ss" and longer ones "mm:ss". Example:
                        // 42 gives "00:42" and 75 gives "01:15".
                        strCallText = String.format("00:%02d", jMessage.getTime());
                    } else {
                        try {
                            int sec = jMessage.getTime() % 60;
                            int min = jMessage.getTime() / 60;
                            strCallText = String.format("%02d:%02d", min, sec);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

                ((ChatCallHolder) holder).textCallText.setText(strCallText);
                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatCallHolder) holder).textTime.setText(strTargetDate);

                String strXid = mItems.get(position).getXid();
                ((ChatCallHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goOpenChatFriendProfile(OpenChattingDetailActivity.this, strXid, true, mIsAdmin, mThreadKey, 6001);
                    }
                });
                ((ChatCallHolder) holder).layoutCall.setTag(jMessage);

                ((ChatCallHolder) holder).layoutCall.setOnClickListener(v -> {

                    JMessage jMsg = (JMessage) v.getTag();

                    // Tapping calls the sender back with the same call type, asking for camera and
                    // microphone first.
                    mCallType = jMessage.getCallType();

                    mCaller = Preferences.getLoginUserInfo().user_xid;
                    mCallee = strXid;

                    if (PermissionUtils.haveToRequestPermission(OpenChattingDetailActivity.this, CALL_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(OpenChattingDetailActivity.this, CALL_PERMISSIONS, 2005);
                    } else {
                        onOfferCall(mCaller, mCallee);
                    }
                });

            } else if (getItemViewType(position) == 10) {

                // My call record: same labels, and tapping calls the direct-thread partner.
                if (showDate != 0) {
                    ((ChatCallHolder) holder).textDate.setText(msgDate);
                    ((ChatCallHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatCallHolder) holder).textDate.setText("");
                    ((ChatCallHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                String strCallText = "";


                String strCallType = jMessage.getCallType();

                if (strCallType.equals("Video")) {
                    ((ChatCallHolder) holder).imgCall.setImageResource(R.drawable.ms_mov);
                } else {
                    ((ChatCallHolder) holder).imgCall.setImageResource(R.drawable.ms_call);
                }

                if (jMessage.getStatus() == 1) {
                    // Request
                    if (strCallType.equals("Video")) {
                        strCallText = getString(R.string.call_video_request);
                    } else {
                        strCallText = getString(R.string.call_voice_request);
                    }

                } else if (jMessage.getStatus() == 2) {
                    // Cancel
                    if (strCallType.equals("Video")) {
                        strCallText = getString(R.string.call_video_cancel);
                    } else {
                        strCallText = getString(R.string.call_voice_cancel);
                    }

                } else if (jMessage.getStatus() == 3) {
                    // Reject
                    if (strCallType.equals("Video")) {
                        strCallText = getString(R.string.call_video_reject);
                    } else {
                        strCallText = getString(R.string.call_voice_reject);
                    }

                } else if (jMessage.getStatus() == 4) {
                    // End
                    if (jMessage.getTime() < 60) {
                        strCallText = String.format("00:%02d", jMessage.getTime());
                    } else {
                        try {
                            int sec = jMessage.getTime() % 60;
                            int min = jMessage.getTime() / 60;
                            strCallText = String.format("%02d:%02d", min, sec);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

                ((ChatCallHolder) holder).textCallText.setText(strCallText);
                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatCallHolder) holder).textTime.setText(strTargetDate);
                ((ChatCallHolder) holder).layoutCall.setTag(jMessage);
                ((ChatCallHolder) holder).layoutCall.setOnClickListener(v -> {


                    JMessage jMsg = (JMessage) v.getTag();
                    // Does nothing until the direct-thread partner is known.
                    if (mOhterThreadUser == null) return;

                    mCallType = jMessage.getCallType();

                    mCaller = Preferences.getLoginUserInfo().user_xid;
                    mCallee = mOhterThreadUser.getXid();

                    if (PermissionUtils.haveToRequestPermission(OpenChattingDetailActivity.this, CALL_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(OpenChattingDetailActivity.this, CALL_PERMISSIONS, 2005);
                    } else {
                        onOfferCall(mCaller, mCallee);
                    }
                });

            } else if (getItemViewType(position) == 14) {
                //삭쩨된 메시지


                if (showDate != 0) {
                    ((ChatDeleteMsgHolder) holder).textDate.setText(msgDate);
                    ((ChatDeleteMsgHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatDeleteMsgHolder) holder).textDate.setText("");
                    ((ChatDeleteMsgHolder) holder).textDate.setVisibility(View.GONE);
                }


                // My deleted or hidden message: the text reads deleted (-1) or hidden (-2), or the
                // default deleted text for other cases.
                String strDeleteMsg = getString(R.string.delete_msg);
                ((ChatDeleteMsgHolder) holder).textInput.setText(strDeleteMsg);

                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatDeleteMsgHolder) holder).textTime.setText(strTargetDate);


                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setText("");
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

                //신고메시지 삭제인 경우 메시지 표시
                if (mItems.get(position).getType() == -1) {
                    ((ChatDeleteMsgHolder) holder).textInput.setText(getString(R.string.message_msg_delete));
                } else if (mItems.get(position).getType() == -2) {
                    ((ChatDeleteMsgHolder) holder).textInput.setText(getString(R.string.message_msg_hidden));
                }

                ((ChatDeleteMsgHolder) holder).layoutText.setOnClickListener(v -> {
                    // Only admins, and only for hidden (-2) messages, get a prompt to show the
                    // message again.
                    if(mIsAdmin && mItems.get(position).getType() == -2)
                        showAlertDialog(getString(R.string.message_msg_hidden_alert), (dialog, which) -> {
                            requestShowMessage(mThreadKey, String.valueOf(mItems.get(position).getSeq()), Preferences.getLoginUserInfo().user_xid);
                        });
                });

            } else if (getItemViewType(position) == 15) {

                if (showDate != 0) {
                    ((ChatDeleteMsgYouHolder) holder).textDate.setText(msgDate);
                    ((ChatDeleteMsgYouHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatDeleteMsgYouHolder) holder).textDate.setText("");
                    ((ChatDeleteMsgYouHolder) holder).textDate.setVisibility(View.GONE);
                }


                // Another user's deleted or hidden message, with avatar, name and flag when the
                // body still parses.
                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                if (jMessage != null) {

                    String strImgUrl = jMessage.getSenderProfileUrl();
                    AppContext.getInstance();
                    AppContext.setImageWithGlide(strImgUrl, ((ChatDeleteMsgYouHolder) holder).imgThumb);
                }

                String nickName = mItems.get(position).getNickName();

                ((ChatDeleteMsgYouHolder) holder).textName.setText(nickName);
                ((ChatDeleteMsgYouHolder) holder).textName.setOnClickListener(v -> {
                    copyClipboard(nickName);
                });

                if (jMessage != null && jMessage.getSenderNationCode() != null) {
                    try {
                        InputStream ims = getResources().getAssets().open("flag/" + jMessage.getSenderNationCode() + ".jpg");
                        Drawable d = Drawable.createFromStream(ims, null);
                        ((ChatDeleteMsgYouHolder) holder).imgNationFlag.setImageDrawable(d);
                        ((ChatDeleteMsgYouHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ChatDeleteMsgYouHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                }


                //신고메시지 삭제인 경우 메시지 표시
                if (mItems.get(position).getType() == -1) {
                    ((ChatDeleteMsgYouHolder) holder).textInput.setText(getString(R.string.message_msg_delete));
                } else if (mItems.get(position).getType() == -2) {
                    ((ChatDeleteMsgYouHolder) holder).textInput.setText(getString(R.string.message_msg_hidden));
                }
                ((ChatDeleteMsgYouHolder) holder).layoutText.setOnClickListener(v -> {
                    // Same admin-only unhide prompt as for my hidden messages.
                    if (mIsAdmin && mItems.get(position).getType() == -2) {
                        showAlertDialog(getString(R.string.message_msg_hidden_alert), (dialog, which) -> {
                            requestShowMessage(mThreadKey, String.valueOf(mItems.get(position).getSeq()), Preferences.getLoginUserInfo().user_xid);
                        });
                    }

                });

                String strXid = mItems.get(position).getXid();
                ((ChatDeleteMsgYouHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goOpenChatFriendProfile(OpenChattingDetailActivity.this, strXid, true, mIsAdmin, mThreadKey, 6001);

                    }
                });


            } else if (getItemViewType(position) == 16) {
                //파일 송부

                if (showDate != 0) {
                    ((ChatFileHolder) holder).textDate.setText(msgDate);
                    ((ChatFileHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textDate.setText("");
                    ((ChatFileHolder) holder).textDate.setVisibility(View.GONE);
                }

                // My file: the stored size is printed with a "KB" suffix.
                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                String strFileName = jMessage.getData().getName();
                long filesize = jMessage.getData().getSize();

                ((ChatFileHolder) holder).textFileName.setText(strFileName);
                ((ChatFileHolder) holder).textFileInfo.setText(filesize + "KB");

                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatFileHolder) holder).textTime.setText(strTargetDate);
                ((ChatFileHolder) holder).layoutFile.setTag(mItems.get(position));
                ((ChatFileHolder) holder).layoutFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // An already downloaded file opens directly; otherwise it is downloaded
                        // under its base name, asking for storage permission if needed.
                        String strFilePath = FileCommon.getExternalPath(OpenChattingDetailActivity.this, null);
                        String strSaveName = fileNameOf(jMessage.getData().getName());

                        if (new File(strFilePath + "/" + strSaveName).exists()) {
                            viewFile(OpenChattingDetailActivity.this, strFilePath, strSaveName);
                        } else {
                            showFileDownLoadDialog(jMessage.getData().getUrl(), strSaveName);
                        }
                    }
                });

                ((ChatFileHolder) holder).layoutFile.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        showMsgMeOther(data);
                        return false;
                    }
                });

                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatFileHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textRemainCount.setText("");
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            } else if (getItemViewType(position) == 17) {

                if (showDate != 0) {
                    ((ChatFileHolder) holder).textDate.setText(msgDate);
                    ((ChatFileHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textDate.setText("");
                    ((ChatFileHolder) holder).textDate.setVisibility(View.GONE);
                }

                // Received file, with the same open-or-download behaviour as my file bubble.
                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String nickName = mItems.get(position).getNickName();
                ((ChatFileHolder) holder).textName.setText(nickName);
                ((ChatFileHolder) holder).textName.setOnClickListener(v -> {
                    copyClipboard(nickName);
                });

                String strImgUrl = jMessage.getSenderProfileUrl();
                AppContext.getInstance();
                AppContext.setImageWithGlide(strImgUrl, ((ChatFileHolder) holder).imgThumb);

                String strFileName = jMessage.getData().getName();
                long filesize = jMessage.getData().getSize();

                ((ChatFileHolder) holder).textFileName.setText(strFileName);
                ((ChatFileHolder) holder).textFileInfo.setText(filesize + "KB");

                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatFileHolder) holder).textTime.setText(strTargetDate);

                ((ChatFileHolder) holder).layoutFile.setTag(mItems.get(position));

                ((ChatFileHolder) holder).layoutFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String strFilePath = FileCommon.getExternalPath(OpenChattingDetailActivity.this, null);
                        String strSaveName = fileNameOf(jMessage.getData().getName());

                        if (new File(strFilePath + "/" + strSaveName).exists()) {
                            viewFile(OpenChattingDetailActivity.this, strFilePath, strSaveName);
                        } else {
                            showFileDownLoadDialog(jMessage.getData().getUrl(), strSaveName);
                        }
                    }
                });

                ((ChatFileHolder) holder).layoutFile.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        MessageData data = (MessageData) v.getTag();
                        showMsgYouOther(data);
                        return false;
                    }
                });

                String strXid = mItems.get(position).getXid();
                ((ChatFileHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goOpenChatFriendProfile(OpenChattingDetailActivity.this, strXid, true, mIsAdmin, mThreadKey, 6001);
                    }
                });


                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatFileHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textRemainCount.setText("");
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            }
            else if (getItemViewType(position) != 55) {
                //시스템 메시지 // 입장

                ((SystemMsgHolder) holder).itemView.setVisibility(View.VISIBLE);
                // Everything else except the read marker is drawn as a system line. The row is
                // made visible again because text rows may have hidden a recycled view.
                if (showDate != 0) {
                    ((SystemMsgHolder) holder).textDate.setText(msgDate);
                    ((SystemMsgHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((SystemMsgHolder) holder).textDate.setText("");
                    ((SystemMsgHolder) holder).textDate.setVisibility(View.GONE);
                }


                ((SystemMsgHolder) holder).textMsg.setVisibility(View.VISIBLE);
                // System body types: 2 enter, 3 exit, 1 invite, 4 removed, 7 admin granted, 8
                // admin revoked; an unparsable body leaves the line unchanged.
                SystemMessage systemMessage = MessageBodyController.parseSystemMessage(mItems.get(position).getMessage());


                String user_Xid = Preferences.getLoginUserInfo().user_xid;
                if (systemMessage != null) {

                    if (systemMessage.getType() == 2) {
                        //들어왔다
                        String strNickName = "";

                        strNickName = FriendManager.getInstance().searchUserName(systemMessage.getXid());
                        // The shown name for enter and exit is the nickname carried in the
                        // message.
                        strNickName = systemMessage.getNickName();

                        String formattedString = String.format(getString(R.string.msg_enter_user), strNickName);

                        ((SystemMsgHolder) holder).textMsg.setText(formattedString);
                    } else if (systemMessage.getType() == 3) {
                        //나갔다
                        String strNickName = "";
                        strNickName = FriendManager.getInstance().searchUserName(systemMessage.getXid());


                        strNickName = systemMessage.getNickName();


                        String formattedString = String.format(getString(R.string.exit_msg), strNickName);

                        ((SystemMsgHolder) holder).textMsg.setText(formattedString);
                    } else if (systemMessage.getType() == 1) {
                        //초대

                        if (user_Xid.equals(systemMessage.getXid())) {
                            //내가 초대

                            if (systemMessage.getMembers().size() > 1) {
                                //여러사용자 초대
                                String strNickName = "";
                                String strNickNameTotal = "";
                                // Several invitees are joined with ", ", for example "A, B, C".
                                for (int i = 0; i < systemMessage.getMembers().size(); i++) {
                                    strNickName = FriendManager.getInstance().searchUserName(systemMessage.getMembers().get(i).getXid());
                                    strNickName = systemMessage.getMembers().get(i).getNickName();
                                    if (i == 0) {
                                        strNickNameTotal = strNickNameTotal + strNickName;
                                    } else {
                                        strNickNameTotal = strNickNameTotal + ", " + strNickName;
                                    }
                                }

                                String formattedString = String.format(getString(R.string.invite_msg), strNickNameTotal);
                                ((SystemMsgHolder) holder).textMsg.setText(formattedString);

                            } else {
                                //한명 초대

                                String strNickName = "";

                                strNickName = FriendManager.getInstance().searchUserName(systemMessage.getMembers().get(0).getXid());
                                // A single invitee prefers the friend-list name and falls back to
                                // the message nickname.
                                if(android.text.TextUtils.isEmpty(strNickName))
                                    strNickName = systemMessage.getMembers().get(0).getNickName();

                                String formattedString = String.format(getString(R.string.invite_msg), strNickName);
                                ((SystemMsgHolder) holder).textMsg.setText(formattedString);
                            }
                        } else {

                            //여러사람이 타인 초대
                            if (systemMessage.getMembers().size() > 1) {
                                String strNickName = "";
                                String strNickNameTotal = "";
                                for (int i = 0; i < systemMessage.getMembers().size(); i++) {
                                    strNickName = FriendManager.getInstance().searchUserName(systemMessage.getMembers().get(i).getXid());
                                    strNickName = systemMessage.getMembers().get(i).getNickName();
                                    if (i == 0) {
                                        strNickNameTotal = strNickNameTotal + strNickName;
                                    } else {
                                        strNickNameTotal = strNickNameTotal + ", " + strNickName;
                                    }
                                }

                                String formattedString = String.format(getString(R.string.invite_msg), strNickNameTotal);
                                ((SystemMsgHolder) holder).textMsg.setText(formattedString);

                            } else {
                                String strNickName = "";

                                strNickName = FriendManager.getInstance().searchUserName(systemMessage.getMembers().get(0).getXid());
                                if(android.text.TextUtils.isEmpty(strNickName))
                                    strNickName = systemMessage.getMembers().get(0).getNickName();
                                String formattedString = String.format(getString(R.string.invite_msg), strNickName);
                                ((SystemMsgHolder) holder).textMsg.setText(formattedString);
                            }
                        }

                    } else if (systemMessage.getType() == 4) {
                        //강퇴당함 00님께서 퇴장당하였습니다.
                        String strMsg = String.format(getString(R.string.msg_out_user), systemMessage.getNickName());

                        ((SystemMsgHolder) holder).textMsg.setText(strMsg);

                        if (user_Xid.equals(systemMessage.getXid())) {
                            //내가 퇴장된 경우 상세정보를 다시 요청한다
                            requestDetailCommunity(mThreadKey);
                        }
                    } else if (systemMessage.getType() == 7) {
                        // 관리자 위임시
                        String strMsg = String.format(getString(R.string.open_chat_admin_regist_msg), systemMessage.getNickName(), systemMessage.getTargetNickName());
                        ((SystemMsgHolder) holder).textMsg.setText(strMsg);
                    } else if (systemMessage.getType() == 8) {
                        // 관리자 해제시
                        String strMsg = String.format(getString(R.string.open_chat_admin_remove_msg), systemMessage.getNickName(), systemMessage.getTargetNickName());
                        ((SystemMsgHolder) holder).textMsg.setText(strMsg);
                    }
                }
            }

        }
        @Override
        public int getItemCount() {
            return mItems.size();
        }
        private String fileNameOf(String name) {
            // Strips directories from a stored name, for example "docs/a.pdf" gives "a.pdf"; null
            // stays null.
            if (name == null) {
                return null;
            }
            return new File(name).getName();
        }
        private void updateList(List<MessageData> resultList) {
            //채팅 업데이트 해주는 부분 함수
            //기존리스트 와 새로추가된 리스트를 diffretion으로 비교하여 변경이 있는 부분만 동작되도록
            final DataDiffCallback diffCallback = new DataDiffCallback(this.mItems, resultList);
            // Computes the difference between the current list and the new one without move
            // detection, then applies it on the main thread.
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback, false);

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    diffResult.dispatchUpdatesTo(RecyclerViewAdapter.this);
                }
            });


        }
    }
}
