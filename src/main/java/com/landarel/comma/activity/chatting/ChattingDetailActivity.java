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
import com.landarel.comma.common.CountryInfoData;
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
import static com.landarel.comma.data.Status.ERROR;
import static com.landarel.comma.data.Status.SUCCESS;
import static com.landarel.comma.utils.PermissionUtils.haveToRequestPermission;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.Resource;
import com.landarel.comma.utils.Glide4Engine;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.view.CustomRelativeLayout;
import com.landarel.comma.view.EmojiTabLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Build;
import android.provider.MediaStore;
import com.landarel.comma.ChatManager;
import com.landarel.comma.data.FileInfoModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.ThreadPrevMessageApi;
import com.landarel.comma.message.api.chat.TalkThreadsApi;
import com.landarel.comma.message.api.chat.ThreadMembersApi;
import com.landarel.comma.message.manager.MessageThreadManager;
import com.landarel.comma.message.model.ChannelData;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.message.model.ThreadWithChannel;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.FileUtils;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import kr.co.welsalor.base.api.ApiBase;
import android.database.Cursor;
import android.widget.RelativeLayout;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.landarel.comma.ChatController;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.message.api.chat.ChatThreadOutApiApi;
import com.landarel.comma.utils.PixelUtil;
import com.landarel.comma.video.model.CallRoomInfo;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Hashtable;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.TranslationData;
import com.landarel.comma.message.api.chat.DeleteMessageApi;
import com.landarel.comma.message.api.chat.TalkThreadInfoApi;
import com.landarel.comma.network.response.LanguageSettingResponse;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.service.DownloadIntentService;
import com.landarel.comma.service.FileCacheTask;
import com.landarel.comma.utils.PermissionUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import retrofit2.Call;
import retrofit2.Callback;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import com.landarel.comma.activity.friend.PhotoViewerActivity;
import com.landarel.comma.data.SystemMessage;
import com.landarel.comma.utils.DateUtils;
import com.landarel.comma.utils.Regex;
import com.landarel.comma.utils.Utils;
import java.io.InputStream;

/**
 * Screen for one thread; mBinding comes from BaseActivity for the layout returned by getLayoutId.
 * The holder and adapter classes below are inner classes, so their bind and click code can call
 * the activity's menus, dialogs, mThreadController and mThreadKey directly.
 */
public class ChattingDetailActivity extends BaseActivity<ActivityChattingDetailBinding> {
        /**
         * Intent extra keys read in initView. CHAT_THREAD_KEY selects the thread. When CALLER,
         * CALLEE and CALL_TYPE are all non-empty, the screen places that call on its first list
         * refresh. SENDING_MSG is sent once the channel reports a connection result.
         */
        public static final String CHAT_TITLE = "chat_title";
        public static final String CHAT_THREAD_KEY = "chat_thread_key";
        public static final String CHAT_AD_FLAG = "chat_ad_flag";
        public static final String SENDING_MSG = "sending_msg";
        public static final String CALLER = "caller";
        public static final String CALLEE = "callee";
        public static final String CALL_TYPE = "call_type";
        /**
         * Permission request codes. The click handlers and onRequestPermissionsResult write the
         * same numbers as literals (2000 through 2007) instead of using these names, so
         * renumbering one side alone would break the link between a request and its follow-up
         * action.
         */
        private static final int FOR_CALL_LIST_PERMISSION_REQUEST_CODE = 2005;
        private static final int FOR_CALL_PERMISSION_REQUEST_CODE = 2000;
        private static final int FOR_CAMERA_PERMISSION_REQUEST_CODE = 2004;
        private static final int FOR_CONTACT_PERMISSION_REQUEST_CODE = 2002;
        private static final int FOR_DOWNLOAD_PERMISSION_REQUEST_CODE = 2006;
        private static final int FOR_IMAGE_PERMISSION_REQUEST_CODE = 2007;
        private static final int FOR_READ_FILE_PERMISSION_REQUEST_CODE = 2003;
        private static final int FOR_VIDEO_PERMISSION_REQUEST_CODE = 2001;
        /**
         * Both camera and microphone must be granted before any call is offered. The call button
         * and taps on call rows check this, and onRequestPermissionsResult re-checks the whole
         * group before resuming.
         */
        private static final String[] CALL_PERMISSIONS = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
        private static final String[] READ_STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};
        private static final String[] READ_CONTACT_PERMISSIONS = {"android.permission.READ_CONTACTS"};
        /**
         * Read plus write storage, required for the multi-image picker and for downloading a file
         * attachment; video and document picking ask only for READ_STORAGE_PERMISSIONS.
         */
        private static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
        private static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};
        /**
         * Message categories used with the thread controller: sendMessage is passed 1 for text and
         * contacts, 2 for images, 3 for video and 5 for files, and onAppendMessage reads them
         * back. The adapter compares categories against the same numbers written as literals, so
         * the two must agree.
         */
        private final int MSG_CATEGORY_TEXT = 1;
        private final int MSG_CATEGORY_IMAGE = 2;
        private final int MSG_CATEGORY_VIDEO = 3;
        private final int MSG_CATEGORY_AUDIO = 4;
        private final int MSG_CATEGORY_FILE = 5;
        private final int MSG_CATEGORY_CALL = 6;
        /**
         * Activity request codes. Call sites such as forResult(8300) and
         * startActivityForResult(intent, 8400), and the checks in onActivityResult, use the
         * literal values, so these names and those numbers must stay equal.
         */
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
        /**
         * Images wider than this many pixels get their layout params from getMaxWidthLayoutParms;
         * the bind code writes the limit as the literal 700.
         */
        public static final int IMAGE_MAX_WIDTH = 700;
        private boolean isChatAd = false;
        /**
         * Set true by onConnected or by a successful onConnectResult. Until then refreshChatList
         * returns at once, so nothing from the controller reaches the list before the channel is
         * up.
         */
        private boolean isConnected = false;
        private LinearLayoutManager mLayoutManager;
        private RecyclerViewAdapter mAdapter;
        private EmojiRecyclerViewAdapter mEmojiAdapter;
        private List<Uri> mSelectPhoto;
        private ArrayList<Emoji> mEmojiList = new ArrayList<>();
        /**
         * URL of the emoji chosen in the emoji panel, or empty. A non-empty value lets btnSend
         * send with no text and makes sendTextMsg use message type "2". It is cleared after every
         * successful send and when the preview is closed.
         */
        private String mSelectEmojiUrl = "";
        private SessionData mSessionData;
        private String mThreadKey;
        private String mTitle;
        /**
         * Set to "sendTrans" by requestTranslation so the next single translation result is
         * treated as an outgoing message and sent. While it is empty, a result is treated as a
         * tap-to-translate on a received message and written back into that message.
         */
        private String mTransType = "";
        /**
         * Seq of the received message whose translation was requested from a text row, or -1. The
         * translation observers pass it to mThreadController as the message to update and reset it
         * to -1 afterwards.
         */
        private int mCurrentTransMsgIdx = -1;
        /**
         * When true, refreshChatList leaves the scroll position alone instead of jumping to the
         * last row. It is set before deletes and translation requests, and when another user's
         * message arrives while the user is scrolled up. It is cleared after each send and each
         * image upload.
         */
        private boolean mIsListDown = false;
        private String mCaller = "";
        private String mCallee = "";
        private String mCallType = "";
        private String mSendingMsg = "";
        /**
         * Pending outgoing call taken from the intent extras. The first refreshChatList clears it
         * and calls onOfferCall, so the call is placed once and only after the channel is
         * connected.
         */
        private boolean mCallLock = false;
        /**
         * Upload mode read by the MessageImageApi success callback. False sends an image message
         * and continues a photo batch; true sends a video, or a file when mIsFile is also true.
         * Both flags are reset after every upload result.
         */
        private boolean mIsVideo = false;
        /**
         * Set by isFinish. onDisconnected finishes the activity when it is true and schedules a
         * reconnect when it is false, so leaving through isFinish always goes through a disconnect
         * first.
         */
        private boolean mIsFinishiAction = false;
        private boolean mDissConnect = false;
        private String mIsDirect = "";
        /**
         * Whether the last row is fully visible. The scroll listener keeps it current, and
         * onAppendMessage reads it to decide whether the next refresh may scroll to the bottom.
         */
        private boolean mIsLastChatVisible = true;
        private int mLastDataCount = 0;
        /**
         * App language from Preferences, refreshed in onResume. It is the source language for
         * outgoing translation and picks the speech recognizer's voice code in callSTTPopup.
         */
        private String mFromLanguageCode = "";
        /**
         * Language code put into every outgoing text and contact message. It stays empty until
         * getLanguageSetting succeeds and then holds the server's target language.
         */
        private String mToLanguageCode = "";
        /**
         * Per-thread preference. When false, translated lines on text rows stay hidden even if a
         * translation exists.
         */
        private boolean mIsUseTranslation = false;
        /**
         * Adapter position of the received row whose translate link was tapped. It is passed, with
         * the detected source language, to updateSenderLangCodeForce.
         */
        private int mSelectViewPosition = 0;
        /**
         * Replaced by a new engine on every speechMessage call and released in onDestroy.
         */
        private TextToSpeech mTtsService = null;
        /**
         * URL and file name kept while storage permission is requested from
         * showFileDownLoadDialog, so the 2006 case in onRequestPermissionsResult can resume that
         * download.
         */
        private String mDownloadUrl = "";
        private String mDownloadName = "";
        private Uri photoUri;
        private String photFileName;
        /**
         * Receives taps on emoji cells. EmojiRecyclerViewAdapter tags each cell with its image
         * URL. A non-empty URL is previewed and selected, and the send button replaces the mic so
         * an emoji can be sent without text.
         */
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
        /**
         * Receives taps on emoji tabs built by setupEmojiTab. Each tab's view is tagged with its
         * Emoji group, whose items replace the grid contents; a tab without a tag leaves the grid
         * unchanged.
         */
        private OnItemClickListener mEmojiTabListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int postion) {
            Emoji emoji = (Emoji) v.getTag();
            if (emoji != null) {
                mEmojiAdapter.setData(emoji.items);
            }
        }
    };
        /**
         * File name from createImageFile. The camera results look the captured file up again by
         * this name through FileCommon.getExternalPath, and the photo preview result writes its
         * rotated copy as "bm_" plus this name.
         */
        private String mCameraPhotoName;
        private Uri mCameraPhotoUri;
        /**
         * Handles call signalling from the channel. Type 1 is an incoming offer: the offering
         * user's id is recorded in a static field and the waiting screen opens, returning a result
         * under 3001. Types 2 and 3 broadcast a finish_call intent. Other types and a null event
         * are ignored.
         */
        private final ThreadController.ThreadCallEventListener threadCallEventListener = new ThreadController.ThreadCallEventListener() {
        @Override
        public void onCallEvent(CallData callData) {
            if (callData == null) {
                return;
            }
            if (callData.getType() == 1) {
                CommaApplication.TO_CALL_USER_XID = callData.getOffer();
                // Only the exact strings "Audio" and "Video" open the waiting screen. Both
                // branches pass the same arguments, and any other call type opens nothing.
                if (callData.getCallType().equals("Audio")) {
                    CallWaitingActivity.startActivity(ChattingDetailActivity.this, callData.getOffer(), callData.getRoomId(), callData.getCallType(), REQUEST_CODE_CALL_WAITTING);
                } else if (callData.getCallType().equals("Video")) {
                    CallWaitingActivity.startActivity(ChattingDetailActivity.this, callData.getOffer(), callData.getRoomId(), callData.getCallType(), REQUEST_CODE_CALL_WAITTING);
                }
            } else if (callData.getType() == 2) {
                // Types 2 and 3 send the same broadcast, so any receiver for finish_call treats
                // them alike.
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
                    // The held flag follows visibility. If the last row is on screen, the next
                    // refresh may scroll down; otherwise the position is kept so the user is not
                    // pulled away while reading older messages.
                    if (mIsLastChatVisible) {
                        mIsListDown = false;
                    } else {
                        mIsListDown = true;
                    }
                    String reUserName = "";
                    String reMsg = "";
                    // The name saved for the friend is preferred; the message's own nickname is
                    // the fallback when no friend entry matches.
                    reUserName = FriendManager.getInstance().searchUserName(messageData.getXid());
                    if (TextUtils.isEmpty(reUserName)) {
                        reUserName = messageData.getNickName();
                    }
                    if (category == MSG_CATEGORY_TEXT) {
                        // Text messages carry a JSON body. msgType "1" marks a shared contact,
                        // which the banner shows as a fixed resource string instead of its text. A
                        // body that fails to parse leaves reMsg empty, and no banner appears.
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
                        // Files and audio get literal labels. Calls (category 6) and unknown
                        // categories leave reMsg empty, which suppresses the banner.
                        reMsg = "(FILE)";
                    } else if (category == MSG_CATEGORY_AUDIO) {
                        reMsg = "(AUDIO)";
                    }

                    // The banner is shown only when both parts are known. It is posted to the UI
                    // thread because views are touched from this callback.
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

        // The pending SENDING_MSG text is sent on any result, true or false. A true result also
        // marks the channel connected so refreshes can start; a false one schedules another
        // connect attempt five seconds later.
        @Override
        public void onConnectResult(boolean b) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("@@@OPEN_SOKET", "onConnectResult : " + b);
                    if (!TextUtils.isEmpty(mSendingMsg)) {
                        // The field is cleared before sending, so a repeated connect result cannot
                        // send the same text twice.
                        String pendingMsg = mSendingMsg;
                        mSendingMsg = "";
                        sendTextMsg(pendingMsg, "");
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
            // A plain connect notice also unlocks refreshChatList, the same as a true connect
            // result.
            isConnected = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            System.out.print("CONNECT TCP/IP");
        }

        // A disconnect after isFinish closes the screen. Any other disconnect leads to a reconnect
        // attempt, unless the activity is already finishing.
        @Override
        public void onDisconnected() {
            System.out.print("DISCONNECT TCP/IP");
            if (mIsFinishiAction) {
                finish();
            } else {
                reConnectChannel();
            }
        }

        // Copies the controller's full message list into the adapter. Nothing happens until the
        // channel is connected.
        @Override
        public void refreshChatList() {
            if (!isConnected) return;
            mThreadController.getMessageModelsCount();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Replacing the whole list also removes any temporary row added by
                    // requestTranslation.
                    mAdapter.setData(mThreadController.getMessages());
                    Log.e("@@@LAST", "refresh : " + mIsListDown);
                    // Scrolls to the newest row unless the list is held, for example while the
                    // user reads older messages or after a delete.
                    if (!mIsListDown) {
                        mBinding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                    // After a refresh, and 600 ms later, the next photo of a batch is uploaded
                    // when mIsPhotoUpload is set. Because the upload callback advances
                    // mSelectPhotoIndex, a batch of several photos is sent one file per refresh.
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
                    // A call requested through the intent extras is placed on the first refresh
                    // only. The lock is cleared before onOfferCall, so later refreshes do not
                    // repeat it.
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
        /**
         * Decoder handed to the controller; it returns the stored message text unchanged as
         * preview text.
         */
        private MessageDecode newDecode = new MessageDecode() {
        @Override
        public String getPreviewText(String msg, int category) {
            return msg;
        }
    };
        /**
         * Created by threadStart only after the history request succeeds, so it stays null until
         * then. Methods reachable earlier, such as isFinish, reConnectChannel and the scroll
         * listener, check for null. The adapter's binding code calls it directly, and rows needing
         * it arrive only through refreshChatList or threadMoreEventListener.
         */
        private ThreadController mThreadController;
        private ChatViewModel mChatViewModel;
        private TranslationViewModel mTranslationViewModel;
        /**
         * Sender details embedded in outgoing messages. initializeUIComponent and onResume rebuild
         * it with the app language, and getLanguageSetting rebuilds it with the server's target
         * language, so whichever of these runs last decides its contents.
         */
        private SenderInfo mSenderInfo;
        /**
         * Language pair returned by getLanguageSetting; both stay null until that request
         * succeeds. mSelfLangCode is the target for translating outgoing text, and mTargetLangCode
         * is the user's reading language for received messages.
         */
        private String mSelfLangCode;
        private String mTargetLangCode;
        /**
         * The first member of a direct thread whose xid differs from the user's own, set by
         * requestThreadInfo. Call actions return without doing anything while it is null.
         */
        private ThreadMember mOhterThreadUser;
        /**
         * Message chosen in a long-press menu for forwarding. The 6002 result sends it to every
         * selected thread, and every onActivityResult ends by clearing it.
         */
        private MessageData mPassMessageData;
        private ArrayList<String> mPhotoPath = new ArrayList<>();
        /**
         * Pixel size of the image about to be uploaded, measured from the file and reset after a
         * successful upload. The message itself uses the dimensions returned by the server.
         */
        private String mImageWidth = "";
        private String mImageHeight = "";
        private String mImagePath = "";
        /**
         * Path of the rotated JPEG copy written before an upload. The upload success callback
         * deletes that file and clears the path.
         */
        private String mCameraphotonameTemp = "";
        /**
         * Set together with mIsVideo when a document is uploaded, so the success callback sends a
         * file message with category 5 instead of a video.
         */
        private boolean mIsFile = false;
        /**
         * Index in mSelectPhoto of the photo to upload next, or -1 when there is no batch. For
         * three photos it goes 0, 1, 2 as each upload succeeds; at 3 uploadSelectPhoto sees the
         * end, clears the list and resets it to -1.
         */
        private int mSelectPhotoIndex = -1;
        private MessageImageApi mMessageImageApi;
        /**
         * Set after each successful image upload so the next refresh continues the batch. It is
         * cleared on failure and when the batch ends.
         */
        private boolean mIsPhotoUpload = false;
        /**
         * Display name of a document being uploaded: the last path segment of its local path. When
         * empty, the name from the server response is used.
         */
        private String mFileName = "";
        /**
         * Jackson mapper for the call request body and the call room response.
         */
        private ObjectMapper objectMapper = new ObjectMapper();
        /**
         * Sent as callType in the call request body and compared with "Video" in moveCallOffer to
         * choose the call screen; onOfferCall sets it from mCallType.
         */
        private String callType = CallType.VIDEO.getValue();
        /**
         * Closes the chat through isFinish when another part of the app broadcasts chat_finish. It
         * is registered in initBroadCastReceiver and unregistered in onDestroy.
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
         * Listens for broadcasts from DownloadIntentService. Any of the three actions hides the
         * progress overlay shown by requestFileDownload; success and failure also toast the text
         * the service put in EXTRA_RESULT_MESSAGE.
         */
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
        /**
         * Older pages, loaded after the list reached its top, are inserted at index 0 with a range
         * notification. The rows already shown keep their place instead of the whole list being
         * rebound; a null page is skipped.
         */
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
    /**
     * Starts a speech engine chosen by package name and sets Korean once it initializes;
     * speechMessage later replaces this engine. If initialization reports ERROR, no language is
     * set.
     */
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
    /**
     * Speaks text in a message's language. The language code is mapped to a voice code through
     * CountryInfo, with "vi" widened to "vi-VN". A language can only be set after the engine
     * initializes, so the current engine is stopped and shut down, and a new one is built whose
     * onInit sets the language and then speaks.
     */
    private void speechMessage(String message, String lang) {
        String countryCode = CountryInfo.getInstance().findCountryInfo(lang).getVoice_code();
        if ("vi".equals(countryCode)) {
            countryCode = "vi-VN";
        }
        // The single-argument Locale constructor treats the whole code, region part included, as
        // the language.
        Locale locale = new Locale(countryCode);

        if (mTtsService.isSpeaking()) {
            mTtsService.stop();
        }

        // The old engine is shut down before the field is reassigned. onInit reads the new
        // instance through the field, which holds it by then.
        mTtsService.shutdown();
        mTtsService = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    int code = mTtsService.setLanguage(locale);
                    // Only LANG_AVAILABLE, the value 0, leads to speech. The country-level results
                    // LANG_COUNTRY_AVAILABLE and LANG_COUNTRY_VAR_AVAILABLE, like the missing and
                    // unsupported results, all go to the log branch.
                    if (code == TextToSpeech.LANG_AVAILABLE) {
                        mTtsService.setPitch(1.0f);
                        mTtsService.setSpeechRate(1.0f);
                        // QUEUE_FLUSH drops anything still queued on the engine before this
                        // utterance.
                        mTtsService.speak(message, TextToSpeech.QUEUE_FLUSH, null);
                    } else {
                        Log.e("@@@TAG", "speech eles " + code);
                    }
                }

            }
        }, "com.google.android.tts");


    }
    /**
     * Runs on every return to the screen, including after the settings screen, so language and
     * translation preferences chosen there take effect.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // FCM 알림이 들어와서 채팅방이 켜졌을때 해당 알림의 탭바의 아이콘을 제거해준다.
        CommaApplication.mChatPause = false;
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Removes the notification posted with this thread key as tag and id 0.
        manager.cancel(mThreadKey, 0);

        if (mAdapter != null) {
            // Rebinding all rows applies a changed translation setting to rows already on screen.
            mAdapter.notifyDataSetChanged();
        }

        mFromLanguageCode = Preferences.getAppLanguage();
        mIsUseTranslation = Preferences.getChatRoomUseTranslation(mThreadKey);
        User userInfo = Preferences.getLoginUserInfo();
        mSenderInfo = new SenderInfo(mFromLanguageCode, userInfo.user_name, userInfo.user_phone, userInfo.user_profile_img_url, userInfo.nation_number);
        // The server reply arrives later and overwrites mSenderInfo again, this time with the
        // target language.
        getLanguageSetting();
    }
    /**
     * Reads the intent extras, prepares speech, receivers, background and list, then starts the
     * history load that leads to the channel connection.
     */
    @Override
    protected void initView() {
        if (getIntent().getExtras() != null) {
            isChatAd = getIntent().getExtras().getBoolean(CHAT_AD_FLAG, false);
            // Missing extras give empty strings, so the checks below see "" rather than null.
            mThreadKey = getIntent().getExtras().getString(CHAT_THREAD_KEY, "");
            mTitle = getIntent().getExtras().getString(CHAT_TITLE, "");
            mCaller = getIntent().getExtras().getString(CALLER, "");
            mCallee = getIntent().getExtras().getString(CALLEE, "");
            mCallType = getIntent().getExtras().getString(CALL_TYPE, "");
            mSendingMsg = getIntent().getExtras().getString(SENDING_MSG, "");
        }

        // A call is queued only when caller, callee and type are all present; refreshChatList
        // places it once connected.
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
        // A null list gives the adapter an empty list; rows arrive with the first refreshChatList.
        mAdapter = new RecyclerViewAdapter(null);
        mBinding.recyclerView.setAdapter(mAdapter);
        //control
        initObserve();
        initApi();
        initializeUIComponent();
        requestEmoji();
        // With no thread key in the extras, the key saved by onSaveInstanceState is tried; failing
        // that, the screen finishes. finish() does not return from this method, so the steps below
        // still run with the key as it stands.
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
        // Starts the chain setSyncData, fetchMessagesFromServer, requestThreadMessage,
        // threadStart, which ends with the channel connection.
        setSyncData();
        // Fetches thread info alongside, to learn whether the thread is direct; that controls the
        // call button and sets mOhterThreadUser.
        requestThreadInfo(mThreadKey);

        String channelKey = Preferences.getMyChat();
        // The user's chat with themselves hides the call button; requestThreadInfo may change the
        // visibility again when its answer arrives.
        if (mThreadKey.equals(channelKey)) {
            mBinding.textCall.setVisibility(View.GONE);
        } else {
            mBinding.textCall.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces mThreadKey with the saved value; Bundle.getString gives null when nothing was
        // saved under that key.
        mThreadKey = savedInstanceState.getString("threadKey");
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "threadKey", the key read back here and from mSaveInstanceState in initView.
        outState.putString("threadKey", mThreadKey);
    }
    /**
     * Connects the ViewModels' LiveData to this screen: the emoji catalogue, single translation
     * results and multi-language translation results.
     */
    private void initObserve() {
        mChatViewModel = ViewModelProvider.obtainChatViewModel(this);
        mTranslationViewModel = ViewModelProvider.obtainTranslationViewModel(this);
        mChatViewModel.getEmoji().observe(this, new Observer<Resource<ArrayList<Emoji>>>() {
            @Override
            public void onChanged(Resource<ArrayList<Emoji>> res) {
                // On success the old list is replaced, ending empty when the result is null or
                // empty. An error leaves the previous list in place.
                if (res.status == SUCCESS) {
                    mEmojiList.clear();
                    if (res.data != null && res.data.size() > 0) {
                        mEmojiList.addAll(res.data);
                    }
                } else if (res.status == ERROR) {
                }
            }
        });
        // Single translation results serve two callers, told apart by mTransType: the send
        // button's outgoing translation and the translate link on received rows.
        mTranslationViewModel.getGoogleTranslateValue().observe(this, (Resource<GoogleTranslate> res) -> {
            if (res.status == SUCCESS) {
                GoogleTranslate googleTranslate = res.data;
                if (googleTranslate != null) {
                    // An outgoing message: the original input and the translated text are handed
                    // to sendTextMsg, whose second argument becomes the sixth argument of
                    // normalTextMessage.
                    if (mTransType.equals("sendTrans")) {
                        mTransType = "";
                        sendTextMsg(googleTranslate.input, googleTranslate.text);
                        //just send
                    } else {
                        //update
                        runOnUiThread(() -> {
                            // A received message: its translation is stored through the controller
                            // under mCurrentTransMsgIdx, together with the source language the
                            // service detected, and the index is reset.
                            String updateMessage = MessageBodyController.makeTranslationJSONString("", "", googleTranslate.text, mTargetLangCode);
                            mThreadController.updateSenderLangCodeForce(mThreadKey, mSelectViewPosition, mCurrentTransMsgIdx, googleTranslate.source);
                            mThreadController.updateTranslaitonMsg(mThreadKey, mCurrentTransMsgIdx, updateMessage);
                            mCurrentTransMsgIdx = -1;
                        });
                    }
                }
            } else if (res.status == ERROR) {
                // If translating an outgoing message fails, the text still in the input box is
                // sent untranslated. requestTranslation does not clear the box, so the text is
                // still there.
                if (mTransType.equals("sendTrans")) {
                    mTransType = "";
                    sendTextMsg(mBinding.editMessage.getText().toString(), "");
                }
            }
        });

        // Multi-language results come only from the translate link on other users' rows. Only the
        // first result is used, and its own target language is stored with the text.
        mTranslationViewModel.getGoogleTranslateMulti().observe(this, (Resource<ArrayList<GoogleTranslate>> res) -> {
            if (res.status == SUCCESS) {
                List<GoogleTranslate> result = res.data;
                if (result != null && result.size() > 0) {
                    GoogleTranslate googleTranslate = result.get(0);
                    String updateMessage = MessageBodyController.makeTranslationJSONString("", "", googleTranslate.text, googleTranslate.target);

                    runOnUiThread(() -> {
                        mThreadController.updateTranslaitonMsg(mThreadKey, mCurrentTransMsgIdx, updateMessage);
                        mCurrentTransMsgIdx = -1;
                    });
                }
            }
        });
    }
    private void requestEmoji() {
        // The result arrives through the emoji observer set up in initObserve.
        mChatViewModel.setEmojiValue();
    }
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.e("@@@KYD8022", "onUserLeaveHint");
    }
    @Override
    protected void onDestroy() {
        // Don't forget to shutdown tts!
        if (mTtsService != null) {
            // Speech is stopped and released before the controller and receivers are torn down.
            mTtsService.stop();
            mTtsService.shutdown();
            mTtsService = null;
        }
        super.onDestroy();
        try {
            if (mThreadController != null) {
                // The controller is stopped and disconnected; a failure is logged so the receivers
                // below are still unregistered.
                mThreadController.stop();
                mThreadController.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both receivers were registered during initView, so unregistering here assumes initView
        // ran.
        unregisterReceiver(mFinishReceiver);
        unregisterReceiver(mDownloadReceiver);
    }
    /**
     * Starts leaving the screen without calling finish. The controller is stopped and
     * disconnected, and onDisconnected sees mIsFinishiAction and finishes. When mThreadController
     * is still null, nothing else happens here.
     */
    private void isFinish() {
        mIsFinishiAction = true;
        try {
            if (mThreadController != null) {
                mThreadController.stop();
                mThreadController.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Static flag read elsewhere in the app; onResume sets it back to false.
        CommaApplication.mChatPause = true;
    }
    @Override
    protected void setUIEventListener() {
        // Retry after a failed history load: shows the progress overlay, reloads history, and
        // calls onResume directly to refresh preferences and language settings.
        mBinding.btnRetry.setOnClickListener((v) -> {
            mBinding.rlProgress.setVisibility(View.VISIBLE);
            mBinding.layoutFailData.setVisibility(View.GONE);
            setSyncData();
            onResume();
        });
        mBinding.textCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If camera or microphone still need granting, the request goes out under 2000,
                // and onRequestPermissionsResult opens the call dialog once both are granted.
                if (haveToRequestPermission(ChattingDetailActivity.this, CALL_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(ChattingDetailActivity.this, CALL_PERMISSIONS, 2000);
                } else {
                    showCallListDialog();
                }
            }
        });
        mBinding.imgChatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is ignored while the progress overlay is showing, for example during an
                // upload.
                if(mBinding.rlProgress.getVisibility() == View.VISIBLE) return;
                isFinish();
            }
        });
        mBinding.imgEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emoji and attach panels exclude each other: opening one closes the other and
                // clears its selected state.
                mBinding.layoutAttach.setVisibility(View.GONE);
                mBinding.imgAttach.setSelected(false);

                boolean selected = !v.isSelected();
                v.setSelected(selected);
                if (selected) {
                    // Tabs are rebuilt on every open, so a catalogue that arrived later is shown.
                    // The grid starts with the first group when there is one.
                    setupEmojiTab();
                    if(mEmojiList.size() > 0 ){
                        mEmojiAdapter.setData(mEmojiList.get(0).items);
                    }
                    mBinding.layoutEmoji.setVisibility(View.VISIBLE);
                } else {
                    mBinding.layoutEmoji.setVisibility(View.GONE);
                }
            }
        });
        mBinding.imgAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.layoutEmoji.setVisibility(View.GONE);
                mBinding.imgEmoji.setSelected(false);

                boolean selected = !v.isSelected();
                v.setSelected(selected);
                if (selected) {
                    mBinding.layoutAttach.setVisibility(View.VISIBLE);
                } else {
                    mBinding.layoutAttach.setVisibility(View.GONE);
                }
            }
        });
        mBinding.imgEmojiPreviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the preview drops the emoji and shows send or mic, depending on whether
                // text is still typed.
                mSelectEmojiUrl = "";
                mBinding.layoutEmojiPreview.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mBinding.editMessage.getText().toString())) {
                    mBinding.btnMic.setVisibility(View.GONE);
                    mBinding.btnSend.setVisibility(View.VISIBLE);
                } else {
                    mBinding.btnMic.setVisibility(View.VISIBLE);
                    mBinding.btnSend.setVisibility(View.GONE);
                }
            }
        });

        mBinding.textVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-video picker. The result comes back under 8300, or the storage request
                // goes out under 2001 and the picker opens after it is granted.
                if (haveToRequestPermission(ChattingDetailActivity.this, READ_STORAGE_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(ChattingDetailActivity.this, READ_STORAGE_PERMISSIONS, 2001);
                } else {
                    Matisse.from(ChattingDetailActivity.this)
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
            }
        });

        mBinding.textContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (haveToRequestPermission(ChattingDetailActivity.this, READ_CONTACT_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(ChattingDetailActivity.this, READ_CONTACT_PERMISSIONS, 2002);
                } else {
                    // Picks from phone-number rows, so the result Uri can be queried for a name
                    // and number under 8400.
                    Intent contactintent = new Intent(Intent.ACTION_PICK);
                    contactintent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(contactintent, 8400);
                }
            }
        });
        mBinding.textFile.setOnClickListener(v -> {
            if (haveToRequestPermission(this, READ_STORAGE_PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, READ_STORAGE_PERMISSIONS, 2003);
            } else {
                requestFiles();
            }
        });

        mBinding.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the settings for this thread with the shown title. The 7001 result may
                // rename the chat, leave the thread or close the screen.
                Navigator.goChattingSetting(ChattingDetailActivity.this, mThreadKey, mBinding.textTitle.getText().toString(), "", 7001);
            }
        });
        mBinding.textImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Images need read and write storage. The picker allows up to nine photos and
                // returns under 8101.
                if (haveToRequestPermission(ChattingDetailActivity.this, STORAGE_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(ChattingDetailActivity.this, STORAGE_PERMISSIONS, 2007);
                } else {
                    requestPhotoPicker();
                }
            }
        });
        mBinding.textCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (haveToRequestPermission(ChattingDetailActivity.this, CAMERA_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(ChattingDetailActivity.this, CAMERA_PERMISSIONS, 2004);
                } else {
                    // The camera dialog offers photo or video capture.
                    showCameraDialog();
                }
            }
        });

        mBinding.editMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                String msg = cs.toString();
                // Only spaces count as blank: "   " shows the mic, while text made of tabs or line
                // breaks shows send.
                if (TextUtils.isEmpty(msg) || msg.replace(" ", "").equals("")) {
                    mBinding.btnMic.setVisibility(View.VISIBLE);
                    mBinding.btnSend.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.btnMic.setVisibility(View.INVISIBLE);
                    mBinding.btnSend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = mBinding.editMessage.getText();
                String msg = editable.toString();

                // Nothing is sent when there is neither text nor a selected emoji.
                if (TextUtils.isEmpty(msg) && TextUtils.isEmpty(mSelectEmojiUrl)) {
                    return;
                }

                if(!TextUtils.isEmpty(msg)){
                    // With translation enabled, typed text is shown as a temporary row and sent
                    // only when the translation result arrives, or untranslated if translation
                    // fails.
                    if(Preferences.getChattingTranslationEnable()){
                        requestTranslation(msg, mFromLanguageCode, mSelfLangCode);

                    }else{
                        sendTextMsg(mBinding.editMessage.getText().toString(),"");

                    }
                }else{
                    // An emoji without text skips translation and is sent at once.
                    sendTextMsg(mBinding.editMessage.getText().toString(),"");
                }
            }
        });

        mBinding.btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callSTTPopup();
            }
        });

        mBinding.layoutRoot.setResizeListener(new CustomRelativeLayout.OnResizeListener() {
            @Override
            public void onKeyboardShow() {
                // When the keyboard opens, the list jumps to the newest row so it is not hidden
                // behind the keyboard.
                mBinding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            }

            @Override
            public void onKeyboardHide() {
            }
        });

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false at the top of the list, where older messages
                // are requested. They arrive through threadMoreEventListener and are inserted at
                // the top.
                if (!mBinding.recyclerView.canScrollVertically(-1)) {
                    Log.e("@@@RE_POSITION", "top!!!");
                    // reached the top: load older messages
                    if (mThreadController != null) {
                        mThreadController.loadPrevMessageList();
                    }
                } else {
                    // The manager is the LinearLayoutManager set in initView, so the cast holds.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) LinearLayoutManager.class.cast(recyclerView.getLayoutManager());

                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();

                    mLastDataCount = mAdapter.getItemCount();

                    // The list counts as scrolled to the bottom when the last fully visible index
                    // is the last item; with 50 items that is index 49. At that point the
                    // new-message banner is cleared.
                    if (lastVisible >= totalItemCount - 1) {
                        mIsLastChatVisible = true;
                        mBinding.layoutPreviewMsg.setVisibility(View.GONE);
                        mBinding.textSimpleMsg.setText("");
                        mBinding.textSimpleUserName.setText("");
                    } else {
                        mIsLastChatVisible = false;
                    }
                }
            }
        });

        // Tapping the banner scrolls to the newest row and clears the banner.
        mBinding.layoutPreviewMsg.setOnClickListener(v -> {
            mBinding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            mBinding.layoutPreviewMsg.setVisibility(View.GONE);
            mBinding.textSimpleUserName.setText("");
            mBinding.textSimpleMsg.setText("");
        });
    }
    /**
     * Launches speech recognition in the app language's voice code. The recognized text comes back
     * under 8500 and is put into the input box. On a device without a recognizer, a toast is shown
     * instead.
     */
    private void callSTTPopup() {
        CountryInfoData countryInfo = CountryInfo.getInstance().findCountryInfo(mFromLanguageCode);
        String voice_code = countryInfo.getVoice_code();

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, voice_code);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "말해주세요");
        try {
            startActivityForResult(intent, 8500);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(this, "ERROR - 지원하지 않는 단말입니다.", Toast.LENGTH_SHORT).show();
            a.printStackTrace();
        }
    }
    /**
     * Builds the identity used for the channel and for outgoing messages, attaches the emoji grid
     * adapter and registers the download receiver. initView calls it before the history load, so
     * mSessionData exists when threadStart runs.
     */
    @Override
    protected void initializeUIComponent() {
        mFromLanguageCode = Preferences.getAppLanguage();
        mIsUseTranslation = Preferences.getChatRoomUseTranslation(mThreadKey);

        User user = Preferences.getLoginUserInfo();
        mSessionData = new SessionData();
        mSessionData.setXid(user.user_xid);
        mSessionData.setNickName(user.user_name);
        // SessionData gets a fixed token string; the user's xid, name and profile image come from
        // the stored login info.
        mSessionData.setToken("token");
        mSessionData.setProfileImage(user.user_profile_img_url);
        mSenderInfo = new SenderInfo(mFromLanguageCode, user.user_name, user.user_phone, user.user_profile_img_url, user.nation_number);

        mEmojiAdapter = new EmojiRecyclerViewAdapter(mEmojiListener);
        mBinding.emojiRecyclerView.setAdapter(mEmojiAdapter);

        // The three actions match those tested in mDownloadReceiver; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.landarel.comma.IMAGE_DOWNLOAD");
        filter.addAction("com.landarel.comma.DOWNLOAD_SUCCESS");
        filter.addAction("com.landarel.comma.DOWNLOAD_FAILED");
        registerReceiver(mDownloadReceiver, filter);
    }
    private void setupEmojiTab() {
        // Old tabs are removed first, so repeated opens do not add duplicates.
        mBinding.layoutEmojiTab.removeAllViews();
        for (int i = 0; i < mEmojiList.size(); i++) {
            EmojiTabLayout layout = new EmojiTabLayout(ChattingDetailActivity.this);
            layout.setData(i, mEmojiList.get(i));
            layout.setOnItemClickListener(mEmojiTabListener);
            mBinding.layoutEmojiTab.addView(layout);
        }
    }
    /**
     * Opens a document picker limited to Word, PowerPoint, Excel, plain text, PDF and ZIP files;
     * the result comes back under 8600.
     */
    private void requestFiles() {

        Intent intent_upload = new Intent(Intent.ACTION_GET_CONTENT);

        String[] mimetypes = {"application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "text/plain",
                "application/pdf",
                "application/zip"};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent_upload.setType("*/*");
            intent_upload.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        } else {
            StringBuilder mimeTypes = new StringBuilder();
            for (int i = 0; i < mimetypes.length; i++) {
                mimeTypes.append(mimetypes[i]).append("|");
            }
            intent_upload.setType(mimeTypes.substring(0, mimeTypes.length() - 1));
        }
        startActivityForResult(intent_upload, 8600);
    }
    /**
     * Uses the seq of the last locally stored message of this thread to choose how history is
     * fetched. No stored message, or a failed lookup, gives 0.
     */
    private void setSyncData() {
        int mSyncSeq = 0;
        try {
            MessageData mLastMessage = MessageThreadManager.getInstance().getLastMessage(this, mThreadKey);
            if (mLastMessage != null) {
                mSyncSeq = mLastMessage.getSeq();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fetchMessagesFromServer(mSyncSeq);
    }
    /**
     * With nothing stored, the thread list is fetched to find this thread's last seq, and messages
     * are requested from there, or from 0 when the thread is not listed. With stored messages, the
     * request starts one below the first stored seq: a first seq of 120 requests with 119.
     */
    private void fetchMessagesFromServer(int mSyncSeq) {
        if (mSyncSeq == 0) {
            new TalkThreadsApi(this).request(new BaseHttpRequest.APICallbackListener<List<ThreadData>>() {
                @Override
                public void onSuccess(List<ThreadData> response) {
                    ThreadData syncData = null;
                    // Scans for the entry with this thread key; the first match wins.
                    for (int idx = 0; idx < response.size(); idx++) {
                        String threadKey = response.get(idx).getThreadKey();
                        if (mThreadKey.equals(threadKey)) {
                            syncData = response.get(idx);
                            break;
                        }
                    }
                    if (syncData != null) {
                        requestThreadMessage(syncData.getThreadKey(), syncData.getLastSeq());
                    } else {
                        requestThreadMessage(mThreadKey, 0);
                    }
                }

                @Override
                public void onFailure(int code, byte[] body, Throwable e) {
                    // A failed thread-list request shows the retry layout instead of the progress
                    // overlay.
                    runOnUiThread(() -> {
                        mBinding.rlProgress.setVisibility(View.GONE);
                        mBinding.layoutFailData.setVisibility(View.VISIBLE);
                    });
                }
            });
        } else {
            MessageData msg = MessageThreadManager.getInstance().getFirstMessage(this, mThreadKey);
            int mSequence = msg.getSeq() - 1;
            requestThreadMessage(mThreadKey, mSequence);
        }
    }
    /**
     * Fetches messages for the thread at the given seq. On success the messages are stored through
     * MessageThreadManager, and threadStart creates and connects the controller; a null response
     * leaves the controller unset. A failure shows the retry layout.
     */
    private void requestThreadMessage(String threadKey, int sequence) {
        new ThreadPrevMessageApi(this, threadKey, sequence).request(new BaseHttpRequest.APICallbackListener<List<MessageData>>() {
            @Override
            public void onSuccess(List<MessageData> response) {

                runOnUiThread(() -> {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    mBinding.layoutFailData.setVisibility(View.GONE);
                });

                if (response != null) {
                    // Messages are stored before threadStart, so the controller built there starts
                    // from the updated local history.
                    MessageThreadManager.getInstance().appendMessages(ChattingDetailActivity.this, threadKey, response);
                    threadStart(mThreadKey);
                }
            }

            @Override
            public void onFailure(int code, byte[] body, Throwable e) {
                runOnUiThread(() -> {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    mBinding.layoutFailData.setVisibility(View.VISIBLE);
                });
            }
        });
    }
    /**
     * 채팅방 맴버 요청
     */
    private void requestThreadMembers(String threadKey) {
        new ThreadMembersApi(this, threadKey).request(new BaseHttpRequest.APICallbackListener<List<ThreadMember>>() {
            @Override
            public void onSuccess(List<ThreadMember> response) {
                if (response != null) {
                    for (int idx = 0; idx < response.size(); idx++) {
                        ThreadMember item = response.get(idx);
                        ChatManager.getInstance().addChatMember(item.getXid(), item);
                    }
                }
            }

            @Override
            public void onFailure(int code, byte[] body, Throwable e) {

            }
        });
    }
    /**
     * Shows the typed text at once as a temporary row and requests its translation. The row is
     * marked temporary, so the adapter shows the raw text without parsing or a controller lookup.
     * It stays until the next setData replaces the list with the controller's messages.
     */
    private void requestTranslation(String originalText, String fromLanCode, String toLanCode) {

        MessageData messageData = new MessageData();
        messageData.setType(MessageConst.MSG_TYPE_USER_MESSAGE);
        messageData.setCategory(1);
        messageData.setXid(Preferences.getLoginUserInfo().user_xid);
        messageData.setSendDate(System.currentTimeMillis());
        messageData.setMessage(originalText);
        messageData.setTempMessage(true);

        mAdapter.addData(messageData);
        mBinding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);


        // Flags the pending result as an outgoing message; the single-result observer then calls
        // sendTextMsg.
        mTransType = "sendTrans";
        mTranslationViewModel.setGoogleTranslateValue(originalText, fromLanCode, toLanCode);
    }
    /**
     * Sends text or an emoji through the controller as category 1. Message type "0" is plain text
     * and "2" an emoji, whose URL goes with it. If sendMessage throws, the input and emoji choice
     * are kept so the user can try again; otherwise both are cleared.
     */
    private void sendTextMsg(String message, String selectLanCode) {


        String messageType = "0";

        if (!TextUtils.isEmpty(mSelectEmojiUrl)) {
            messageType = "2";
        }

        try {
            mThreadController.sendMessage(MessageBodyController.normalTextMessage(message, messageType, mSelectEmojiUrl, "", "", selectLanCode, mToLanguageCode, mSenderInfo, "", ""), 1, Preferences.getLoginUserInfo().user_name);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }


        mBinding.editMessage.setText("");
        mSelectEmojiUrl = "";
        mBinding.layoutEmojiPreview.setVisibility(View.GONE);
        mBinding.layoutEmoji.setVisibility(View.GONE);
        mBinding.imgEmoji.setSelected(false);

        // Lets the next refresh scroll to the newly sent message.
        mIsListDown = false;
    }
    /**
     * Back first closes an open emoji or attach panel, otherwise it leaves through isFinish. While
     * the progress overlay shows, back does nothing. When the retry layout is shown finish() is
     * called, but the panel checks below still run afterwards.
     */
    @Override
    public void onBackPressed() {

        if (mBinding.rlProgress.getVisibility() == View.VISIBLE) {
            return;
        }

        if (mBinding.layoutFailData.getVisibility() == View.VISIBLE) {
            finish();
        }

        if (mBinding.imgEmoji.isSelected()) {
            mBinding.imgEmoji.setSelected(false);
            mBinding.layoutEmoji.setVisibility(View.GONE);
        } else if (mBinding.imgAttach.isSelected()) {
            mBinding.imgAttach.setSelected(false);
            mBinding.layoutAttach.setVisibility(View.GONE);
        } else {
            isFinish();
        }


    }
    /*채팅방 리스너 해제*/
    public void finishActivity() {
        try {
            if (mThreadController != null) {
                mThreadController.stop();
                mThreadController.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
    /**
     * Builds the controller for this thread from the channel host and port in MessageConst and the
     * thread selected in ChatManager, whose member list and thread data must already be set.
     * Listeners are attached before connect, so the first events reach them.
     */
    private void threadStart(String threadKey) {

        ThreadWithChannel threadWithChannel = new ThreadWithChannel();
        ChannelData channelData = new ChannelData();
        channelData.setIp(MessageConst.getChannelIp());
        channelData.setPort(MessageConst.getChannelPort());
        threadWithChannel.setChannelData(channelData);

        ArrayList<ThreadMember> thMembers = new ArrayList<>();
        // The members are copied into a new list before being handed over.
        thMembers.addAll(ChatManager.getInstance().getSelectThreadData().getMembers());
        threadWithChannel.setMembers(thMembers);
        threadWithChannel.setThreadData(ChatManager.getInstance().getSelectThreadData());

        mThreadController = new ThreadController(this, mSessionData, threadWithChannel);
        mThreadController.setCurrentThreadKey(mThreadKey);
        mThreadController.setThreadEventListener(threadEventListener);
        mThreadController.setThreadCallEventListener(threadCallEventListener);
        mThreadController.setThreadMoreEventListener(threadMoreEventListener);
        mThreadController.setMessageDecode(newDecode);

        mThreadController.connect();
    }
    /**
     * Schedules a connect on the same controller five seconds later, posted on the UI thread.
     * Nothing is scheduled once the activity is finishing, and a null controller is skipped when
     * the delay ends.
     */
    private void reConnectChannel() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;

                // 5초 뒤에 채널 재연결
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mThreadController != null) {
                            mThreadController.connect();
                        }
                    }
                }, 5000);

            }
        });
    }
    /**
     * Opens the system image picker in a chooser; a single picked image comes back under 8100.
     */
    private void requestPhoto() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, null);
        pickPhoto.setType("image/*");
        pickPhoto.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, pickPhoto);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "");

        startActivityForResult(chooserIntent, 8100);
    }
    /**
     * Matisse picker for up to nine images. The Uris come back under 8101 and are uploaded one at
     * a time.
     */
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
     * Launches the camera to write a photo into a new temp file whose Uri comes from FileUtils;
     * the caller passes 8200. If the file cannot be created, a toast is shown and the camera is
     * not opened.
     */
    public void requestTakePhotoRequest(int type) {
        File photoFile = null;
        Intent intent_tp = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            photoFile = createImageFile("image");
        } catch (IOException e) {
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
        if (photoFile != null) {
            photoUri = FileUtils.getUriFromFile(this, photoFile);
            intent_tp.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent_tp.putExtra("android.intent.extra.showActionIcons", false);
            startActivityForResult(intent_tp, type);
        }
    }
    /**
     * Same as the photo path, but records video into an .mp4 temp file; the caller passes 8201.
     */
    public void requestTakeVideoRequest(int type) {
        File videoFile = null;
        Intent intent_tv = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        try {
            videoFile = createImageFile("video");
        } catch (IOException e) {
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
        if (videoFile != null) {
            photoUri = FileUtils.getUriFromFile(this, videoFile);
            intent_tv.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent_tv.putExtra("android.intent.extra.showActionIcons", false);
            startActivityForResult(intent_tv, type);
        }
    }
    /**
     * Creates an empty temp file for the camera to write into and remembers its name in
     * mCameraPhotoName. The prefix is "IP", the time as HHmmss, and "_"; createTempFile appends
     * generated digits, so at 14:30:05 the name looks like "IP143005_<digits>.jpg".
     */
    private File createImageFile(String fileType) throws IOException {
        String strTime = "IP" + new SimpleDateFormat("HHmmss").format(new Date()) + '_';

        File storageDirectory = FileCommon.createFile(this, null);

        // The storage directory is created when missing. If the temp file still cannot be made,
        // the IOException reaches the caller, which shows a toast.
        if (!storageDirectory.exists()) {
            storageDirectory.mkdirs();
        }

        File photoFile;
        if ("image".equals(fileType)) {
            photoFile = File.createTempFile(strTime, ".jpg", storageDirectory);
        } else {
            photoFile = File.createTempFile(strTime, ".mp4", storageDirectory);
        }


        mCameraPhotoName = photoFile.getName();
        return photoFile;
    }
    /**
     * Creates the uploader whose callbacks turn a finished upload into a chat message. The kind of
     * message depends on mIsVideo and mIsFile, which are set before each upload and reset after
     * each result.
     */
    private void initApi() {
        mMessageImageApi = new MessageImageApi(this, new ApiBase.ApiCallBack<FileInfoModel>() {
            @Override
            public void onSuccess(int requestCode, FileInfoModel response) {

                if (response != null) {
                    try {
                        // Image path: sends category 2 and advances the batch so the next refresh
                        // uploads the next photo. The progress overlay stays up until
                        // uploadSelectPhoto finds no further photo. For a single photo sent
                        // outside a batch, that happens at the next refresh, because mSelectPhoto
                        // is then null or empty.
                        if (!mIsVideo) {
                            mThreadController.sendMessage(MessageBodyController.imageMessage(getString(R.string.chat_image_text), response.getName(), response.getType(), response.getUrl(), response.getThumbUrl(), response.getWidth(), response.getHeight(), response.getSize(), mSenderInfo), 2, Preferences.getLoginUserInfo().user_name);

                            mIsPhotoUpload = true;
                            mSelectPhotoIndex++;
                            mIsListDown = false;
                        } else {
                            // Video and file uploads are single, so the overlay is hidden now.
                            mBinding.rlProgress.setVisibility(View.INVISIBLE);
                            if (mIsFile) {

                                // Prefers the local file name over the name the server returns.
                                String fileName = TextUtils.isEmpty(mFileName) ? response.getName() : mFileName;

                                mThreadController.sendMessage(MessageBodyController.imageMessage(getString(R.string.chat_file_text), fileName, response.getType(), response.getUrl(), response.getThumbUrl(), response.getWidth(), response.getHeight(), response.getSize(), mSenderInfo), 5, Preferences.getLoginUserInfo().user_name);

                            } else {
                                mThreadController.sendMessage(MessageBodyController.imageMessage(getString(R.string.chat_video_text), response.getName(), response.getType(), response.getUrl(), response.getThumbUrl(), response.getWidth(), response.getHeight(), response.getSize(), mSenderInfo), 3, Preferences.getLoginUserInfo().user_name);

                            }
                            mIsListDown = false;

                        }

                    } catch (Exception e) {
                        // If building or sending the message throws, the overlay is hidden, and
                        // the flags are still reset below.
                        e.printStackTrace();
                        mBinding.rlProgress.setVisibility(View.INVISIBLE);
                    }

                    mImageWidth = "";
                    mImageHeight = "";
                    mImagePath = "";
                }

                // The rotated temp copy is deleted after the upload result, even when the response
                // was null.
                if (!mCameraphotonameTemp.equals("")) {
                    try {
                        // 업로드용 임시 파일 삭제
                        File renameFile = new File(mCameraphotonameTemp);
                        renameFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mCameraphotonameTemp = "";
                }

                // The mode flags go back to image, so the next upload does not inherit a video or
                // file mode.
                mIsFile = false;
                mIsVideo = false;

            }

            @Override
            public void onFailure(int requestCode, String errorMsg) {
                mBinding.rlProgress.setVisibility(View.INVISIBLE);

                Toast.makeText(ChattingDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                mIsPhotoUpload = false;
                if (mSelectPhoto != null) {
                    mSelectPhoto.clear();
                }

                mIsFile = false;
                mIsVideo = false;

            }

            @Override
            public void onPreparation() {
                // Shown when an upload starts; each success branch or uploadSelectPhoto hides it
                // again.
                mBinding.rlProgress.setVisibility(View.VISIBLE);

            }

            @Override
            public void onCancellation() {

            }
        });
    }
    /**
     * Uploads the photo at mSelectPhotoIndex in mSelectPhoto. Each photo is decoded, turned
     * upright using its EXIF orientation, and saved as a JPEG copy of quality 60 named tmp_up_
     * plus the current millis. If any of these steps throws, the original file is uploaded
     * unchanged.
     */
    private void uploadSelectPhoto() {

        // Batch uploads are always images, so the mode is forced before anything else.
        mIsVideo = false;

        if ((mSelectPhoto == null) || (mSelectPhoto.size() == 0)) {
            mIsPhotoUpload = false;
            mBinding.rlProgress.setVisibility(View.INVISIBLE);
            return;
        }

        // Past the last photo the batch is finished: flags and index are reset, the list is
        // cleared and the overlay hidden.
        if (mSelectPhotoIndex >= mSelectPhoto.size()) {
            mIsPhotoUpload = false;
            mSelectPhotoIndex = -1;

            mSelectPhoto.clear();
            mBinding.rlProgress.setVisibility(View.INVISIBLE);
            return;
        }

        mBinding.rlProgress.setVisibility(View.VISIBLE);

        Uri bitmapUri = mSelectPhoto.get(mSelectPhotoIndex);

        // A null entry returns without an upload and without advancing the index.
        if (bitmapUri == null) {
            return;
        }

        CommonUtils.getMediaType(this, bitmapUri);

        // Resolves the Uri to a file path, which ExifInterface and BitmapFactory need.
        String maPath = CommonUtils.getImageMediaPath(this, bitmapUri);

        try {
            ExifInterface ei = new ExifInterface(maPath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            // The full-size bitmap is decoded and rotated; rotateBitmap receives the raw EXIF
            // orientation value.
            Bitmap bitmap = BitmapFactory.decodeFile(maPath);
            Bitmap bitmapMini = CommonUtils.rotateBitmap(bitmap, orientation);

            String iMgPath = FileCommon.getExternalPath(this, "tmp_up_" + System.currentTimeMillis() + ".jpg");

            // When the copy cannot be written, nothing is uploaded for this photo, and the overlay
            // shown above remains.
            if (saveBitmapToFileCache(bitmapMini, iMgPath)) {
                mCameraphotonameTemp = iMgPath;
                mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(iMgPath));
                mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(iMgPath));
                imageUploadRequest(iMgPath, "image/*");
                Log.e("@@@EPI", "index : " + mSelectPhotoIndex + ", " + maPath);
            }

        } catch (Exception e) {
            e.printStackTrace();

            mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(maPath));
            mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(maPath));
            imageUploadRequest(maPath, "image/*");
        }

    }
    /**
     * Dispatches on request code. Contacts, pictures, camera captures, videos and files end in a
     * message send, or in an upload whose callback sends. Settings, call waiting, profile and
     * forwarding results lead to other screens or requests. Every branch except settings acts only
     * on RESULT_OK, and mPassMessageData is cleared at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8400 && resultCode == RESULT_OK) {

            // The projection orders the columns name then number, which the two getString calls
            // read by index 0 and 1.
            Cursor cursor = getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            cursor.moveToFirst();
            String name = cursor.getString(0);      //0은 이름을 얻어옵니다.
            String number = cursor.getString(1);   //1은 번호를 받아옵니다.

            try {

                // A contact goes out as a category 1 text with message type "1" and the name and
                // number as contact fields; getItemViewType later shows it as a contact row.
                String messageData = MessageBodyController.normalTextMessage("", "1", "", name, number, "", mToLanguageCode, mSenderInfo, "", "");

                mThreadController.sendMessage(messageData, 1, Preferences.getLoginUserInfo().user_name);
            } catch (Exception e) {
                e.printStackTrace();
            }

            cursor.close();


            // The input and emoji state are reset, as after a normal text send.
            mBinding.editMessage.setText("");
            mSelectEmojiUrl = "";
            mBinding.layoutEmojiPreview.setVisibility(View.GONE);
            mBinding.layoutEmoji.setVisibility(View.GONE);

        } else if (requestCode == 8100 && resultCode == RESULT_OK) {
            // One picked image is uploaded as an image. It is rotated upright and copied first, as
            // in uploadSelectPhoto; if that throws, the original path is uploaded.
            mIsVideo = false;
            Uri selectPhotoUri = data.getData();
            if (selectPhotoUri != null) {
                CommonUtils.getMediaType(this, selectPhotoUri);
                String path = CommonUtils.getImageMediaPath(this, selectPhotoUri);
                try {
                    ExifInterface exifInterface = new ExifInterface(path);
                    int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    Bitmap bm = BitmapFactory.decodeFile(path);
                    Bitmap bmRotate = CommonUtils.rotateBitmap(bm, orientation);

                    String name = "tmp_up_" + System.currentTimeMillis() + ".jpg";
                    String targetFile = FileCommon.getExternalPath(this, name);
                    if (saveBitmapToFileCache(bmRotate, targetFile)) {
                        mCameraphotonameTemp = targetFile;
                        mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(targetFile));
                        mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(targetFile));
                        String file = mCameraphotonameTemp;
                        imageUploadRequest(file, "image/*");
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                    mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(path));
                    mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(path));
                    imageUploadRequest(path, "image/*");
                }
            }
        } else if (requestCode == 8101 && resultCode == RESULT_OK) {
            mIsVideo = false;
            // Matisse returns the chosen Uris, and the batch starts at index 0. An empty result
            // still calls uploadSelectPhoto, which stops at once.
            mSelectPhoto = Matisse.obtainResult(data);
            if (mSelectPhoto != null && mSelectPhoto.size() > 0) {
                mSelectPhotoIndex = 0;
            }
            uploadSelectPhoto();
        } else if (requestCode == 8200 && resultCode == RESULT_OK) {

            mIsVideo = false;

            // A photo just taken is shown on a preview screen first; its confirmation comes back
            // under 8001.
            Navigator.goSendImagePreview(this, FileCommon.getExternalPath(this, mCameraPhotoName), 8001);

        } else if (requestCode == 8001 && resultCode == RESULT_OK) {
            mIsVideo = false;

            // The preview returns the confirmed file's path in arg_file_path.
            String path = data.getExtras().getString("arg_file_path", "");

            if (data != null && data.getExtras() != null) {
                path = data.getExtras().getString("arg_file_path", "");
            }

            File file = new File(path);
            Bitmap bm = BitmapFactory.decodeFile(file.getPath());

            // A decodable image is rotated by its EXIF orientation and saved as "bm_" plus the
            // camera file name. When EXIF cannot be read, saving fails or decoding fails, the
            // original file is uploaded unrotated.
            if (bm != null) {
                ExifInterface exifInterface = null;
                try {
                    exifInterface = new ExifInterface(file.getPath());
                } catch (Exception e) {
                    e.printStackTrace();

                    mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(file.getPath()));
                    mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(file.getPath()));
                    imageUploadRequest(file.getPath(), "image/*");
                    return;
                }
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                Bitmap bmRotate = CommonUtils.rotateBitmap(bm, orientation);

                String targetFile = FileCommon.getExternalPath(this, "bm_" + mCameraPhotoName);
                if (saveBitmapToFileCache(bmRotate, targetFile)) {
                    mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(targetFile));
                    mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(targetFile));
                    mCameraphotonameTemp = targetFile;
                    String imgFile = mCameraphotonameTemp;
                    imageUploadRequest(imgFile, "image/*");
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

            // A previewed video is uploaded only if its size is above 0 and below 104857600 bytes,
            // which is 100 × 1024 × 1024. A 50 MiB file passes; a missing file (length 0) or one
            // of exactly that size is refused with a toast.
            mIsVideo = true;

            String path = data.getExtras().getString("arg_file_path", "");
            File file = new File(path);


            long fileSize = file.length();

            if (fileSize < 104857600 && fileSize > 0) {
                Log.e("@@@TAG_VIDEO", "video file ; " + file.getPath());
                imageUploadRequest(file.getPath(), "video/*");
            } else {
                mIsVideo = false;
                Toast.makeText(this, getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();
            }

        }

        else if (requestCode == 8201 && resultCode == RESULT_OK) {
            // A video just recorded goes to the video preview, whose confirmation returns under
            // 8002.
            mIsVideo = true;
            Navigator.goSendVideoPreview(this, FileCommon.getExternalPath(this, mCameraPhotoName), 8002);
        } else if (requestCode == 8500 && resultCode == RESULT_OK) {

            // The recognizer's best match, the first result, replaces the input text; the text
            // watcher then shows the send button.
            ArrayList<String> result = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String msg = result.get(0);

            mBinding.editMessage.setText(msg);

        }
        else if (requestCode == 7001) {

            // Runs for every settings result, not only RESULT_OK. The background is reloaded, a
            // new chat name replaces the title, and a leave request is sent if one was chosen.
            // RESULT_OK also closes this screen.
            setupBackground();

            if (data != null && data.getExtras() != null) {

                String input = data.getExtras().getString("chatName", "");
                if (!TextUtils.isEmpty(input)) {
                    mBinding.textTitle.setText(input);
                }

                String outThreadQuery = data.getExtras().getString("outThread", "");
                if (!TextUtils.isEmpty(outThreadQuery)) {
                    outThreadRequest(outThreadQuery);
                }
            }

            if (resultCode == RESULT_OK) {
                finish();
            }
        } else if(requestCode == 3001) {
            // The call waiting screen returns the caller and room. On "accept" the video or voice
            // call screen opens with false as the last argument, the opposite of moveCallOffer's
            // outgoing case. "reject" does nothing here.
            if (resultCode == RESULT_OK
                    && data != null
                    && data.getExtras() != null ) {

                String result = data.getExtras().getString("result", "");
                String ownerId = data.getExtras().getString("offerId", "");
                String ownerNickName = data.getExtras().getString("offerName", "");
                String roomId = data.getExtras().getString("roomId", "");
                String ccType = data.getExtras().getString("callType", "");

                if (result.equals("accept")){
                    if(ccType.equals("Video")) {
                        Navigator.goVideoCall(this, ownerId, ownerNickName, roomId, ccType, false);
                    } else {
                        Navigator.goVoiceCall(this, ownerId, ownerNickName, roomId, ccType, false);
                    }
                } else if (result.equals("reject")){
                    if(ccType.equals("Video")) {
                    } else {
                    }
                }
            }
        }
        else if (requestCode == 6001) {
            if (resultCode == RESULT_OK
                    && data != null
                    && data.getExtras() != null) {

                // A friend picked from a profile is handed to ChatController, which is reset
                // first, and this screen closes.
                String selectFriead = data.getExtras().getString("result_arg_friend_xid", "");
                ChatController.getInstance().initialize();
                ChatController.getInstance().setSelectFriend(true);
                ChatController.getInstance().setSelectFriendXid(selectFriead);
                finishActivity();
            }
        } else if (requestCode == 6002) {
            if (resultCode == RESULT_OK){
                if(data != null && data.getExtras() != null) {
                    // The message is forwarded to each selected thread with the sender fields
                    // rewritten to the current user and the send time set to now; empty keys are
                    // skipped. The same MessageData object is changed and sent for each thread in
                    // turn.
                    ArrayList<String> selectThreadList = (ArrayList<String>) data.getSerializableExtra("threadKey");
                    for (String threadKey : selectThreadList) {

                        if(!TextUtils.isEmpty(threadKey)) {

                            // The stored body is parsed, given the current user's sender fields,
                            // and written back as JSON with Gson.
                            JMessage jMessage = MessageBodyController.parseStringMessage(mPassMessageData.getMessage());
                            jMessage.setSenderName(Preferences.getLoginUserInfo().user_name);
                            jMessage.setSenderHp(Preferences.getLoginUserInfo().user_phone);
                            jMessage.setSenderProfileUrl(Preferences.getLoginUserInfo().user_profile_img_url);
                            jMessage.setSenderNationCode(Preferences.getLoginUserInfo().nation_number);
                            mPassMessageData.setMessage(new Gson().toJson(jMessage).toString());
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
        } else if (requestCode == 8300 && resultCode == RESULT_OK) {
            // A picked video: FileUtils supplies its path and size. A missing info table shows an
            // upload-failed toast. A size that is not an Integer stays 0 and is refused by the
            // size check below.
            mIsVideo = true;
            List<Uri> mSelected = Matisse.obtainResult(data);



            if (mSelected != null && mSelected.size() > 0) {


                Uri uri = mSelected.get(0);

                if (uri != null) {


                    Hashtable<String, Object> fileInfo = FileUtils.getFileInfo(this, uri);

                    if (fileInfo == null) {
                        Toast.makeText(ChattingDetailActivity.this, getResources().getString(R.string.upload_failed_msg_mov), Toast.LENGTH_LONG).show();
                        mIsVideo = false;
                        return;
                    }

                    String mStrPath = (String) fileInfo.get("path");

                    int filesize = 0;
                    try {
                        filesize = (Integer) fileInfo.get("size");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Same size window as the preview path: above 0 and below 100 MiB.
                    if (filesize < 104857600 && filesize > 0) {
                        Log.e("@@@TAG", "file ; " + mStrPath);
                        imageUploadRequest(mStrPath, "video/*");
                    } else {
                        mIsVideo = false;
                        Toast.makeText(ChattingDetailActivity.this, getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();
                    }

                }
            } else {
                // An empty picker result shows a short error toast.
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (requestCode == 8600 && resultCode == RESULT_OK) {

            Uri uri = data.getData();
            // A picked document is uploaded only after the user confirms. The confirm button
            // resolves a file path. An unresolved path resets the file state, and a file outside
            // the 0 to 100 MiB window is refused with a toast.
            showAlertDialog(getString(R.string.chat_file_upload_msg), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {

                    String mStrPath = FileCommon.getFilePathFromURI(ChattingDetailActivity.this, uri);

                    if (!TextUtils.isEmpty(mStrPath)) {

                        mFileName = chooseFileName(mStrPath);

                        long fileSize = new File(mStrPath).length();
                        if (fileSize < 104857600 && fileSize > 0) {
                            // Both flags are set, so the upload callback sends a category 5 file
                            // message under mFileName.
                            mIsVideo = true;
                            mIsFile = true;
                            imageUploadRequest(mStrPath, "file/*");
                        } else {
                            Toast.makeText(ChattingDetailActivity.this, getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        mFileName = "";
                        mIsVideo = false;
                        mIsFile = false;
                    }


                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Cancelling resets the document state, so the next upload defaults to an
                    // image.
                    mFileName = "";
                    mIsVideo = false;
                    mIsFile = false;
                }
            });
        }

        // Cleared after every result, so each forward needs a fresh menu choice.
        mPassMessageData = null;
    }
    /**
     * Returns the part after the last '/'. A path without '/' is returned whole, because
     * lastIndexOf gives -1. For "/storage/docs/report.pdf" it returns "report.pdf"; a null path
     * throws inside the try and gives "".
     */
    private String chooseFileName(String filepath) {
        try {
            return filepath.substring(filepath.lastIndexOf('/') + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Leaves the thread identified by the query string returned from settings. On success the
     * thread is removed locally and the screen closes; a failure is ignored.
     */
    private void outThreadRequest(String query) {

        ChatThreadOutApiApi outApiApi = new ChatThreadOutApiApi(this, query);
        outApiApi.request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void responseData) {
                MessageThreadManager.getInstance().exitThread(ChattingDetailActivity.this, query);
                finishActivity();
            }

            @Override
            public void onFailure(int errorCode, byte[] body, Throwable throwable) {

            }
        });
    }
    /**
     * Starts an upload of the file with the given MIME pattern; the callbacks in initApi decide
     * what message is sent when it completes.
     */
    private void imageUploadRequest(String file, String media) {
        mMessageImageApi.execute(this, new File(file), media);
    }
    /**
     * Writes the bitmap as JPEG at quality 60 and reports whether that happened without an
     * exception. A null bitmap makes compress throw and gives false. An existing file is
     * overwritten, and the stream is closed in every case.
     */
    private boolean saveBitmapToFileCache(Bitmap bm, String fileName) {
        File _file = new File(fileName);

        OutputStream outStream = null;
        try {

            _file.createNewFile();
            outStream = new FileOutputStream(_file);
            bm.compress(Bitmap.CompressFormat.JPEG, 60, outStream);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;
    }
    /**
     * Shows the bubble menu list; picking an entry only shows its position in a toast.
     */
    private void showChatDialog() {
        CommaListDialog commaListDialog = new CommaListDialog(this, R.string.chat_bubble, getResources().getStringArray(R.array.chat_dialog_list),
                position -> Toast.makeText(ChattingDetailActivity.this, "clicked : " + position, Toast.LENGTH_SHORT).show());

        commaListDialog.show();
    }
    /**
     * Scales a wide image to a width of 233 dp while keeping its aspect ratio. If dpToPx(233) is
     * 699 px, a 1400 × 700 image gives a height of 699 × 700 / 1400 = 349 and a width of 349 ×
     * 1400 / 700 = 698; integer division can lose a pixel.
     */
    private RelativeLayout.LayoutParams getMaxWidthLayoutParms(int width, int height) {

        int layoutHeight = PixelUtil.dpToPx(233) * height / width;
        int layoutWidth = layoutHeight * width / height;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        return layoutParams;

    }
    /**
     * Shows a smaller image at one third of its pixel size, reading that third as dp. A 600 × 450
     * image becomes 200 × 150 dp; the fallback call with 400 × 400 gives 133 × 133 dp after
     * integer division.
     */
    private RelativeLayout.LayoutParams getWidthLayoutParms(int width, int height) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(PixelUtil.dpToPx(width / 3), PixelUtil.dpToPx(height / 3));
        return layoutParams;
    }
    /**
     * Applies the chat background chosen in settings. None clears image and color; a palette
     * position sets a color, with -1 clearing it; an image path is decoded and rotated by EXIF. A
     * failure clears the background, and an empty path leaves the current one.
     */
    private void setupBackground() {

        String chatBackgroundType = Preferences.getChatBackgroundType();
        if(TextUtils.isEmpty(chatBackgroundType)) {
            mBinding.imgBg.setImageBitmap(null);
            mBinding.imgBg.setBackgroundColor(0);
        } else {

            if(chatBackgroundType.equals("type_chat_bg_color")) {
                int position = Preferences.getChatBackgroundColorPosition();
                if(position != -1) {
                    mBinding.imgBg.setImageBitmap(null);
                    mBinding.imgBg.setBackgroundColor(AppContext.getChattingBackgroundColor(position));
                } else {
                    mBinding.imgBg.setImageBitmap(null);
                    mBinding.imgBg.setBackgroundColor(0);
                }
            } else if(chatBackgroundType.equals("type_chat_bg_path")) {
                String path = Preferences.getChatBackgrounPath();
                if(TextUtils.isEmpty(path)) {

                } else {
                    try {
                        ExifInterface exifInterface = new ExifInterface(path);
                        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        Bitmap bm = BitmapFactory.decodeFile(path);
                        Bitmap bmRotate = CommonUtils.rotateBitmap(bm, orientation);
                        mBinding.imgBg.setImageBitmap(bmRotate);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mBinding.imgBg.setImageBitmap(null);
                        mBinding.imgBg.setBackgroundColor(0);

                    }
                }

            }
        }
    }
    /**
     * Asks the signalling server to create a call room for this thread and opens the call screen
     * with the room it returns. mCallType picks the type: "Video" maps to CallType.VIDEO and
     * anything else to CallType.AUDIO. A network error is shown as a toast; a response that cannot
     * be parsed is only logged.
     */
    public void onOfferCall(String caller, String callee) {

        if(mCallType.equals("Video")) {
            callType = CallType.VIDEO.getValue();
        } else {
            callType = CallType.AUDIO.getValue();
        }
        // A new Volley queue is created for each call request.
        RequestQueue queue = Volley.newRequestQueue(this);
        // The thread key is part of the path: "/call/" plus mThreadKey.
        String url = MessageConst.getSignalApiHost() + "/call/" + mThreadKey;
// Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        CallRoomInfo callRoomInfo = null;
                        try {
                            // Jackson maps the JSON response to CallRoomInfo. An IOException from
                            // the mapping stops the flow without a message to the user.
                            callRoomInfo = objectMapper.readValue(response, CallRoomInfo.class);
                            moveCallOffer(callRoomInfo);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ChattingDetailActivity.this, "API 에러" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        })  {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is {ownerId, memberIds: [callee], callType, nickName} as UTF-8 JSON. If
                // serializing fails, the body is null.
                try {
                    String json = objectMapper.writeValueAsString(
                            new HashMap<String, Object>() {{
                                put("ownerId", caller);
                                put("memberIds", new String[]{callee});
                                put("callType", callType);
                                put("nickName", Preferences.getLoginUserInfo().user_name);
                            }});
                    return json.getBytes("UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }


        };
// Add the request to the RequestQueue.
        queue.add(stringRequest);

    }
    /**
     * Records the callee in a static field, preferring the other member of a direct thread. It
     * then opens the video screen only when callType equals "Video", and the voice screen
     * otherwise; the true argument marks this side as the caller.
     */
    public void moveCallOffer(CallRoomInfo callRoomInfo){

        CommaApplication.TO_CALL_USER_XID = mOhterThreadUser != null ? mOhterThreadUser.getXid() : mCallee;

        if(callType.equals("Video")) {
            Navigator.goVideoCall(this, callRoomInfo.getOwnerId(), callRoomInfo.getOwnerNickname(), callRoomInfo.getRoomId(), callRoomInfo.getCallType(), true);
        } else {
            Navigator.goVoiceCall(this, callRoomInfo.getOwnerId(), callRoomInfo.getOwnerNickname(), callRoomInfo.getRoomId(), callRoomInfo.getCallType(), true);
        }

        // Clearing the pending call fields afterwards keeps a later call from reusing them.
        mCaller = "";
        mCallee = "";
        mCallType = "";
    }
    /**
     * Menu for the user's own text: copy original, forward, share or delete. This delete marks the
     * message through the controller's local deleted flag, and the list is held so the following
     * refresh keeps the position.
     */
    private void showMsgMeOriginalText(final MessageData messageData) {

        JMessage jMessage = MessageBodyController.parseStringMessage(messageData.getMessage());

        String dialogTitle = getString(R.string.chat_bubble);
        String[] dialogList = {getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete)};

        CommaListDialog commaListDialog = new CommaListDialog(ChattingDetailActivity.this, dialogTitle, dialogList, position -> {
            if (position == 0) {
                copyClipboard(jMessage.getText());
            } else if (position == 1) {
                goPassMessage(messageData);
            } else if (position == 2) {
                shareMsg(jMessage.getText());
            } else if (position == 3) {
                mIsListDown = true;
                mThreadController.updateDeleteYn(messageData.getSeq(), mThreadKey, "Y");
            }
        });

        commaListDialog.show();

    }
    /**
     * Same menu for the translated line of the user's own text, but its delete goes through
     * DeleteMessageApi on the server; the reply is ignored.
     */
    private void showMsgMeTranslationText(final MessageData messageData) {

        JMessage jMessage = MessageBodyController.parseStringMessage(messageData.getMessage());

        String dialogTitle = getString(R.string.chat_bubble);
        String[] dialogList = {getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete)};

        CommaListDialog commaListDialog = new CommaListDialog(ChattingDetailActivity.this, dialogTitle, dialogList, position -> {
            if (position == 0) {
                copyClipboard(jMessage.getTranText());
            } else if (position == 1) {
                goPassMessage(messageData);
            } else if (position == 2) {
                shareMsg(jMessage.getTranText());
            } else if (position == 3) {
                mIsListDown = true;
                requestDeleteMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
            }
        });

        commaListDialog.show();

    }
    /**
     * Menu for the user's own media, file or contact row: forward, share or delete. Sharing
     * downloads the attachment into the cache directory with FileCacheTask, then shares the cached
     * file.
     */
    private void showMsgMeOther(final MessageData messageData) {
        String bodyJson = messageData.getMessage();
        final JMessage message = MessageBodyController.parseStringMessage(bodyJson);
        String title = getString(R.string.chat_bubble);
        String[] list = new String[]{ getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete) };
        new CommaListDialog(
                this,
                title,
                list,
                position -> {
                    if (position == 0) {
                        goPassMessage(messageData);
                    } else if (position == 1) {
                        String shareDirPath = getCacheDir().getPath();
                        // The cached copy is named after the last path segment of the attachment's
                        // name.
                        final String mediaName = chooseFileName(MessageBodyController.parseStringMessage(messageData.getMessage()).getData().getName());
                        final String messageType = message.getData().getType();
                        final String url = message.getData().getUrl();

                        FileCacheTask task = new FileCacheTask(url, shareDirPath, mediaName);

                        task.setOnResultCallback(new FileCacheTask.OnResultCallback() {
                            @Override
                            public void onResult(String filePath) {
                                if (!TextUtils.isEmpty(filePath)) {
                                    File file = new File(filePath);
                                    // From Android N on, the file is shared through the app's
                                    // FileProvider; older versions use a file Uri.
                                    Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                            ? FileProvider.getUriForFile(ChattingDetailActivity.this, "com.landarel.comma.fileprovider", file)
                                            : Uri.fromFile(file);

                                    shareFile(uri, messageType.split("/")[0] + "/*");
                                }
                            }
                        });

                        task.execute();
                    } else if (position == 2) {
                        mIsListDown = true;
                        mThreadController.updateDeleteYn(messageData.getSeq(), mThreadKey, "Y");
                    }
                }).show();
    }
    /**
     * Menu for another user's original text: copy, forward or share. There is no delete for other
     * users' messages.
     */
    private void showMsgYouOriginalText(final MessageData messageData) {
        String bodyJson = messageData.getMessage();
        final JMessage message = MessageBodyController.parseStringMessage(bodyJson);
        String title = getString(R.string.chat_bubble);
        String[] list = new String[]{ getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_share) };
        new CommaListDialog(
                this,
                title,
                list,
                position -> {
                    if (position == 0) {
                        copyClipboard(message.getText());
                    } else if (position == 1) {
                        goPassMessage(messageData);
                    } else if (position == 2) {
                        shareMsg(message.getText());
                    }
                }).show();
    }
    /**
     * Menu for the line translated into the user's language. Copy takes the my-language text from
     * the parsed translation JSON, and does nothing if it does not parse. Share sends the stored
     * translation string as it is.
     */
    private void showMsgYouMyTranslationText(final MessageData messageData) {
        String bodyJson = messageData.getMessage();
        JMessage message = MessageBodyController.parseStringMessage(bodyJson);
        String title = getString(R.string.chat_bubble);
        String[] list = new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share)};
        new CommaListDialog(
                this,
                title,
                list,
                position -> {
                    if (position == 0) {
                        TranslationData tranJson = MessageBodyController.parseTranslation(messageData.getTran());
                        if(tranJson == null) return;
                        copyClipboard(tranJson.getMyLanguageText());
                    } else if (position == 1) {
                        goPassMessage(messageData);
                    } else if (position == 2) {
                        shareMsg(messageData.getTran());
                    }
                }).show();
    }
    /**
     * As above, but copy takes the text in the translated-to language.
     */
    private void showMsgYouTranslationText(final MessageData messageData) {
        String bodyJson = messageData.getMessage();
        JMessage message = MessageBodyController.parseStringMessage(bodyJson);
        String title = getString(R.string.chat_bubble);
        String[] list = new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share)};
        new CommaListDialog(
                this,
                title,
                list,
                position -> {
                    if (position == 0) {
                        TranslationData tranJson = MessageBodyController.parseTranslation(messageData.getTran());

                        if(tranJson == null) return;
                        copyClipboard(tranJson.getTransLanguageText());
                    } else if (position == 1) {
                        goPassMessage(messageData);
                    } else if (position == 2) {
                        shareMsg(messageData.getTran());
                    }
                }).show();

    }
    /**
     * Menu for another user's media, file or contact: forward or share. Sharing uses the same
     * cache-and-FileProvider path as the user's own media.
     */
    private void showMsgYouOther(final MessageData messageData) {
        String bodyJson = messageData.getMessage();
        final JMessage message = MessageBodyController.parseStringMessage(bodyJson);
        String title = getString(R.string.chat_bubble);
        String[] list = new String[]{ getString(R.string.msg_pass), getString(R.string.msg_share) };
        new CommaListDialog(
                this,
                title,
                list,
                position -> {
                    if (position == 0) {
                        goPassMessage(messageData);
                    } else if (position == 1) {
                        String shareDirPath = getCacheDir().getPath();
                        final String mediaName = chooseFileName(MessageBodyController.parseStringMessage(messageData.getMessage()).getData().getName());
                        final String messageType = message.getData().getType();
                        final String url = message.getData().getUrl();

                        FileCacheTask task = new FileCacheTask(url, shareDirPath, mediaName);

                        task.setOnResultCallback(new FileCacheTask.OnResultCallback() {
                            @Override
                            public void onResult(String filePath) {
                                if (!TextUtils.isEmpty(filePath)) {
                                    File file = new File(filePath);
                                    Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                            ? FileProvider.getUriForFile(ChattingDetailActivity.this, "com.landarel.comma.fileprovider", file)
                                            : Uri.fromFile(file);

                                    shareFile(uri, messageType.split("/")[0] + "/*");
                                }
                            }
                        });

                        task.execute();
                    }
                }).show();
    }
    /**
     * Puts plain text on the clipboard under the label "copy_text" and confirms with a toast.
     */
    private void copyClipboard(String copyText) {
        ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("copy_text", copyText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplication(), getString(R.string.text_copy_complete), Toast.LENGTH_LONG).show();
    }
    /**
     * Opens the system share chooser for plain text.
     */
    private void shareMsg(String msg) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        startActivity(Intent.createChooser(intent, getString(R.string.msg_share)));
    }
    /**
     * Opens the share chooser for a content Uri with the given MIME type.
     */
    final void shareFile(Uri path, String type){
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, path);
        shareIntent.setType(type);
        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.share)));
    }
    /**
     * Stores the message and opens the thread picker; onActivityResult under 6002 forwards it to
     * each chosen thread.
     */
    private void goPassMessage(MessageData messageData) {
        mPassMessageData = messageData;
        PassMessageActivity.startActivity(this, 6002);
    }
    /**
     * Fetches thread info to set the call button and, for direct threads, mOhterThreadUser. A
     * failure leaves the visibility set by initView.
     */
    public void requestThreadInfo(final String threadKey) {
        TalkThreadInfoApi f = new TalkThreadInfoApi(this, threadKey);
        f.request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(final ThreadData res) {
                if (res != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsDirect = res.getIsDirect();
                            if ("Y".equals(res.getIsDirect())) {
                                mBinding.textCall.setVisibility(View.VISIBLE);
                                String myXid = Preferences.getLoginUserInfo().user_xid;
                                // The first member that is not the user is stored and the method
                                // returns: for members [me, B], B is stored. Only a direct thread
                                // with no other member, such as [me] alone, reaches the check
                                // below that hides the call button in the chat with oneself.
                                for (int i = 0; i < res.getMembers().size(); i ++) {
                                    if (!res.getMembers().get(i).getXid().equals(myXid)) {
                                        mOhterThreadUser = res.getMembers().get(i);
                                        return;
                                    }
                                }

                                //나와의 채팅방일때
                                String compareString = Preferences.getMyChat();
                                if(mThreadKey.equals(compareString)) {
                                    mBinding.textCall.setVisibility(View.GONE);
                                } else mBinding.textCall.setVisibility(View.VISIBLE);
                            } else {
                                // Threads that are not direct hide the call button.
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
     * Call type menu: entry 0 offers a voice call and entry 1 a video call to the other member.
     * Other entries, or a thread without a known other member, do nothing.
     */
    public void showCallListDialog() {
        String title = getString(R.string.call);
        String[] list = getResources().getStringArray(R.array.chat_call_list);
        new CommaListDialog(this, title, list,
                position -> {
                    if (mOhterThreadUser == null) return;
                    if (position == 0) {
                        mCallType = CallType.AUDIO.getValue();
                        mCaller = Preferences.getLoginUserInfo().user_xid;
                        mCallee = mOhterThreadUser.getXid();
                        ChattingDetailActivity.this.onOfferCall(mCaller, mCallee);
                    } else if (position == 1) {
                        mCallType = CallType.VIDEO.getValue();
                        mCaller = Preferences.getLoginUserInfo().user_xid;
                        mCallee = mOhterThreadUser.getXid();
                        ChattingDetailActivity.this.onOfferCall(mCaller, mCallee);
                    }
                }).show();
    }
    /**
     * Registers mFinishReceiver for chat_finish; onDestroy unregisters it.
     */
    private void initBroadCastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.landarel.comma.chat_finish");
        registerReceiver(mFinishReceiver, filter);
    }
    /**
     * Deletes the message on the server with the app language; success and failure are both
     * ignored here.
     */
    private void requestDeleteMessage(String thread_key, String seq, String xid) {
        String lang = Preferences.getAppLanguage();
        DeleteMessageApi api = new DeleteMessageApi(this, thread_key, seq, xid, lang);
        api.request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void res) {

            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {

            }
        });
    }
    /**
     * Camera menu: entry 0 takes a photo under 8200, entry 1 records a video under 8201.
     */
    private void showCameraDialog() {
        String title = getString(R.string.camera);
        String[] list = getResources().getStringArray(R.array.camera_dialog_list);
        new CommaListDialog(this, title, list,
                position -> {
                    if (position == 0) {
                        requestTakePhotoRequest(8200);
                    } else if (position == 1) {
                        requestTakeVideoRequest(8201);
                    }
                }).show();
    }
    /**
     * Callback for link metadata; the listeners passed from the adapter have empty bodies.
     */
    interface OnWebInfoListener {
        void onWebInfoResult(int position, String title, String description, String imageUrl);
    }
    /**
     * Fetches a linked page in the background and reads its Open Graph title, image and
     * description. onPostExecute stores the values for the message through the controller, as
     * empty strings when nothing was found or the fetch failed. The adapter starts one each time
     * it binds a link row whose metadata is not loaded yet.
     */
    class JsoupAsyncTask extends AsyncTask {

        String this_url;
        String seq;
        int position;
        String siteName = "";
        String siteDesc = "";
        String siteImage = "";

        OnWebInfoListener mListener;

        JsoupAsyncTask(String u, String s, int p, OnWebInfoListener l) {
            this_url = u;
            seq = s;
            position = p;
            mListener = l;
        }

        @Override
        protected Object doInBackground(Object[] objects) {

            try {

                // Jsoup downloads and parses the page on the background thread; an IOException is
                // logged and leaves the fields empty.
                Document doc = Jsoup.connect(this_url).get();
                // The selector matches meta tags whose property starts with "og:".
                Elements select = doc.select("meta[property^=og:]");
                if (select.size() <= 0) {
                    return null;
                } else {
                    for (int i = 0; i < select.size(); i++) {
                        Element element = select.get(i);
                        String property = element.attr("property");
                        // Other og properties are ignored; if a property appears twice, the later
                        // tag wins.
                        switch (property) {
                            case "og:title": {
                                siteName = element.attr("content");
                                break;
                            }
                            case "og:image" : {
                                siteImage = element.attr("content");
                                break;
                            }
                            case "og:description" : {
                                siteDesc = element.attr("content");
                                break;
                            }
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

            if (TextUtils.isEmpty(siteName) && TextUtils.isEmpty(siteDesc) && TextUtils.isEmpty(siteImage)) {
                // The results are stored under this message's seq on the UI thread, then passed to
                // the listener.
                mThreadController.updateSiteInfo(mThreadKey, seq, "", "", "");
            } else {
                mThreadController.updateSiteInfo(mThreadKey, seq, siteName, siteDesc, siteImage);
            }

            mListener.onWebInfoResult(position, siteName, siteDesc, siteImage);
        }
    }
    /**
     * Notice rows are created as SystemMsgHolder by onCreateViewHolder's fallback branch, not with
     * this holder.
     */
    private class NoticeMsgHolder extends RecyclerView.ViewHolder {
        public NoticeMsgHolder(View view) {
            super(view);
        }
    }
    /**
     * Holder for file rows of both sides. The name, thumbnail and flag views are filled only when
     * binding other users' files.
     */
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

        ChatFileHolder(View view) {
            super(view);
            layoutRoot = view.findViewById(R.id.layout_root);
            textDate = view.findViewById(R.id.text_date);
            imgThumb = view.findViewById(R.id.img_thumb);
            textName = view.findViewById(R.id.text_name);
            textFileName = view.findViewById(R.id.text_file_name);
            textFileInfo = view.findViewById(R.id.text_file_info);
            layoutFile = view.findViewById(R.id.layout_file);
            textRemainCount = view.findViewById(R.id.text_remain_count);
            textTime = view.findViewById(R.id.text_time);
            imgNationFlag = view.findViewById(R.id.img_nation_flag);
        }
    }
    /**
     * Asks for storage permission first, keeping the URL and name for the 2006 case; with
     * permission already granted, it confirms and downloads.
     */
    private void showFileDownLoadDialog(final String url, final String fileName) {
        if (PermissionUtils.haveToRequestPermission(this, STORAGE_PERMISSIONS)) {
            mDownloadUrl = url;
            mDownloadName = fileName;
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 2006);
        } else {
            showAlertDialog(getString(R.string.chat_file_download_msg), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    requestFileDownload(ChattingDetailActivity.this, url, fileName);
                }
            });
        }
    }
    /**
     * Starts DownloadIntentService for the file; the progress overlay stays until
     * mDownloadReceiver gets one of its result broadcasts.
     */
    private void requestFileDownload(Context context, final String url, final String fileName) {
        mBinding.rlProgress.setVisibility(View.VISIBLE);
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.setAction("com.landarel.comma.IMAGE_DOWNLOAD");
        intent.putExtra("EXTRA_IMAGE_URL", url);
        intent.putExtra("EXTRA_FILE_NAME", fileName);
        context.startService(intent);
    }
    /**
     * Returns what follows the last '.'. Without a dot the whole path is returned, because
     * lastIndexOf gives -1. "/x/report.PDF" gives "PDF", which viewFile compares ignoring case.
     */
    public String getExtension(String filePath)
    {
        int mPos = filePath.lastIndexOf( "." );
        return filePath.substring( mPos + 1, filePath.length() );
    }
    //다운로드한 파일 앱실행
    public void viewFile(Context context, String downloadPath, String downloadFileName)
    {
        // Opens a downloaded file in another app. The Uri comes from FileProvider on Android N and
        // later, and the MIME type from the extension. An extension outside the list leaves the
        // intent without data or type. If no activity matches, a toast names the file instead.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        Uri uri;
        File file = new File(downloadPath, downloadFileName);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.landarel.comma.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }


        String filePath = file.getAbsolutePath();
        String extension = getExtension(filePath);

        if (  extension.equalsIgnoreCase("mp3") )
        {
            intent.setDataAndType( uri,  "audio/*");
        } else  if (  extension.equalsIgnoreCase("mp4") )
        {
            intent.setDataAndType( uri, "video/*");
        } else  if ( extension.equalsIgnoreCase("jpg")||
                                extension.equalsIgnoreCase("jpeg")||
                                extension.equalsIgnoreCase("gif") ||
                                extension.equalsIgnoreCase("png") ||
                                extension.equalsIgnoreCase("bmp") )
        {
            intent.setDataAndType( uri, "image/*");
        } else  if (  extension.equalsIgnoreCase("txt") )
        {
            intent.setDataAndType( uri, "text/*");
        } else if ( extension.equalsIgnoreCase("doc") ||
                                 extension.equalsIgnoreCase("docx") )
        {
            intent.setDataAndType( uri, "application/msword");
        } else if (  extension.equalsIgnoreCase("xls") ||
                                 extension.equalsIgnoreCase("xlsx") )
        {
            intent.setDataAndType( uri, "application/vnd.ms-excel");
        } else if (  extension.equalsIgnoreCase("ppt") ||
                                 extension.equalsIgnoreCase("pptx") )
        {
            intent.setDataAndType( uri, "application/vnd.ms-powerpoint");
        } else if (  extension.equalsIgnoreCase("pdf") )
        {
            intent.setDataAndType( uri, "application/pdf");
        } else if (  extension.equalsIgnoreCase("hwp") )
        {
            intent.setDataAndType( uri, "application/haansofthwp");
        }

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentActivities(intent, 0);

        // An empty list from queryIntentActivities means no installed app matches, so
        // startActivity is not attempted.
        if ( resolveInfo.size() == 0 ){
            Toast.makeText(context, downloadFileName + "을 확인할 수 있는 앱이 설치되지 않았습니다.", Toast.LENGTH_SHORT).show();
        }
        else{
            context.startActivity(intent);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatting_detail;
    }
    /**
     * Loads the user's language pair from the server. On success, the self language becomes the
     * outgoing translation target, the target language is attached to every outgoing message, and
     * mSenderInfo is rebuilt with it. A failure or unsuccessful reply leaves the previous values.
     */
    private void getLanguageSetting() {
        VoiceChatQuery.getLanguageSetting(new Callback<LanguageSettingResponse>() {
            @Override
            public void onResponse(Call<LanguageSettingResponse> call, retrofit2.Response<LanguageSettingResponse> response) {
                if (response.isSuccessful()) {
                    LanguageSettingResponse r = response.body();
                    mSelfLangCode = r.data.self_lang;
                    mTargetLangCode = r.data.target_lang;
                    mToLanguageCode = mTargetLangCode;
                    // 본인정보
                    User user = Preferences.getLoginUserInfo();
                    mSenderInfo = new SenderInfo(mTargetLangCode, user.user_name, user.user_phone,
                            user.user_profile_img_url, user.nation_number);

                }
            }

            @Override
            public void onFailure(Call<LanguageSettingResponse> call, Throwable t) {
            }
        });
    }
    @Override
    public void clickProgress(View view) {
    }
    /**
     * Each case checks that the whole permission group is now granted, then resumes the action
     * that asked for it; a denial drops the action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2000: {
                if (PermissionUtils.haveGrantedPermission(this, CALL_PERMISSIONS)) {
                    showCallListDialog();
                }
                break;
            }
            case 2005: {
                // 2005 comes from a tap on a call row, which already set mCaller and mCallee.
                if (PermissionUtils.haveGrantedPermission(this, CALL_PERMISSIONS)) {
                    onOfferCall(mCaller, mCallee);
                }
                break;
            }

            case 2003: {
                if (PermissionUtils.haveGrantedPermission(this, READ_STORAGE_PERMISSIONS)) {
                    requestFiles();
                }
                break;
            }

            case 2007: {
                if (PermissionUtils.haveGrantedPermission(this, STORAGE_PERMISSIONS)) {
                    requestPhotoPicker();
                }
                break;
            }

            case 2001: {
                if (PermissionUtils.haveGrantedPermission(this, READ_STORAGE_PERMISSIONS)) {
                    // Same single-video picker as the video button, opened once storage can be
                    // read.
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
            }
            case 2002: {
                if (PermissionUtils.haveGrantedPermission(this, READ_CONTACT_PERMISSIONS)) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 8400);
                }
                break;
            }
            case 2006 : {
                if (PermissionUtils.haveGrantedPermission(this, STORAGE_PERMISSIONS)) {
                    // Resumes the download kept by showFileDownLoadDialog.
                    showAlertDialog(getString(R.string.chat_file_download_msg), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            requestFileDownload(ChattingDetailActivity.this, mDownloadUrl, mDownloadName);
                        }
                    });
                }
                break;
            }
        }
    }
    /**
     * Holder for shared-contact rows of both sides.
     */
    private class ChatContactHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutRoot;
        TextView textDate;
        TextView textRemainCount;
        TextView textTime;
        CornerRoundImageView imgThumb;
        TextView textName;
        TextView textContact;
        TextView textContactHp;
        RelativeLayout layoutContact;
        ChatContactHolder(View itemView) {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);

            textDate = itemView.findViewById(R.id.text_date);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName =  itemView.findViewById(R.id.text_name);
            textContact = itemView.findViewById(R.id.text_contact);
            textContactHp = itemView.findViewById(R.id.text_contact_hp);
            layoutContact = itemView.findViewById(R.id.layout_contact);
            textRemainCount= itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
        }
    }
    /**
     * Holder for call rows of both sides.
     */
    private class ChatCallHolder extends RecyclerView.ViewHolder {
                TextView textDate;
                ImageView imgCall;
                ImageView imgThumb;
                TextView textName;
                TextView textCallText;
                TextView textTime;
                LinearLayout layoutCall;
                ImageView imgNationFlag;
        ChatCallHolder(@NonNull View itemView, boolean isMe) {
            super(itemView);

            textDate = (TextView) itemView.findViewById(R.id.text_date);
            imgCall = (ImageView) itemView.findViewById(R.id.img_call);
            imgThumb = (ImageView) itemView.findViewById(R.id.img_thumb);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textCallText = (TextView) itemView.findViewById(R.id.text_call_text);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            layoutCall = (LinearLayout) itemView.findViewById(R.id.layout_call);
            imgNationFlag = (ImageView) itemView.findViewById(R.id.img_nation_flag);

        }
    }
    /**
     * Holder for the user's own deleted message rows.
     */
    private class ChatDeleteMsgHolder extends RecyclerView.ViewHolder {
                TextView textDate;
                TextView textRemainCount;
                TextView textTime;
                TextView textInput;
                RelativeLayout layoutText;
        public ChatDeleteMsgHolder(@NonNull View itemView) {
            super(itemView);

            textDate = (TextView) itemView.findViewById(R.id.text_date);
            textRemainCount = (TextView) itemView.findViewById(R.id.text_remain_count);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            textInput = (TextView) itemView.findViewById(R.id.text_input);
            layoutText = (RelativeLayout) itemView.findViewById(R.id.layout_text);

        }
    }
    /**
     * Holder for other users' deleted or hidden message rows.
     */
    private class ChatDeleteMsgYouHolder extends RecyclerView.ViewHolder {
                CornerRoundImageView imgThumb;
                TextView textName;
                TextView textDate;
                TextView textRemainCount;
                TextView textTime;
                TextView textInput;
                RelativeLayout layoutText;
        public ChatDeleteMsgYouHolder(@NonNull View itemView) {
            super(itemView);
            imgThumb = (CornerRoundImageView) itemView.findViewById(R.id.img_thumb);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textDate = (TextView) itemView.findViewById(R.id.text_date);
            textRemainCount = (TextView) itemView.findViewById(R.id.text_remain_count);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            textInput = (TextView) itemView.findViewById(R.id.text_input);
            layoutText = (RelativeLayout) itemView.findViewById(R.id.layout_text);

        }
    }
    /**
     * Holder used for system messages and for any view type without its own layout.
     */
    private class SystemMsgHolder extends RecyclerView.ViewHolder {
                TextView textDate;
                TextView textMsg;
        public SystemMsgHolder(@NonNull View itemView) {
            super(itemView);
            textDate = (TextView) itemView.findViewById(R.id.text_date);
            textMsg = (TextView) itemView.findViewById(R.id.textSystemMessage);
        }
    }
    /**
     * Holder for image rows; the play icon starts hidden, and ChatVideoHolder shows it.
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


        ChatImageHolder(View itemView)
        {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);

            textDate = itemView.findViewById(R.id.text_date);
            imgContent = itemView.findViewById(R.id.img_content);
            imgPlay = itemView.findViewById(R.id.img_play);
            imgPlay.setVisibility(View.GONE);
            layoutImgRoot = itemView.findViewById(R.id.layout_img_root);
            textRemainCount= itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName =  itemView.findViewById(R.id.text_name);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
        }
    }
    private class ChatVideoHolder extends ChatImageHolder {

        /**
         * Video rows reuse the image layout with a placeholder box and a visible play icon; the
         * bind code replaces the placeholder with the thumbnail when one exists.
         */
        ChatVideoHolder(View itemView) {
            super(itemView);
            imgContent.setImageResource(R.drawable.rectangle_video_box);
            imgPlay.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Holder for text rows, including the temporary row of a message waiting for translation.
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
        public ChatTextHolder(View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            textRemainCount= itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            textInput = itemView.findViewById(R.id.text_input);
            textTrans = itemView.findViewById(R.id.text_trans);
            imgSound = itemView.findViewById(R.id.img_sound);
            imgSoundTrans = itemView.findViewById(R.id.img_sound_trans);
            imgEmoji = itemView.findViewById(R.id.img_emoji);
            layoutText = itemView.findViewById(R.id.layout_text);
            layoutTrans = itemView.findViewById(R.id.layout_trans);
            layoutWebInfo = itemView.findViewById(R.id.layout_web_info);
            ivWeb = itemView.findViewById(R.id.img_web);
            textSiteName = itemView.findViewById(R.id.text_site_name);
            textSiteDescription = itemView.findViewById(R.id.text_site_desc);
            textSiteUrl = itemView.findViewById(R.id.text_site_link);
        }
    }
    /**
     * Adds the sender's avatar, name, flag, the my-language translation line, and the translate
     * link and button. Its textDate hides the field of ChatTextHolder, but both are found by the
     * same id, so either cast reaches the same view.
     */
    private class ChatTextYouHolder extends ChatTextHolder {
        TextView textDate;
        CornerRoundImageView imgThumb;
        TextView textName;
        TextView textMyTrans;
        ImageView imgSoundMyTrans;

        LinearLayout layoutMyTrans;
        TextView textShowOrigin;
        ImageView imgNationFlag;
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
            // Underlined so the translate link reads as a link.
            textShowOrigin.setPaintFlags(textShowOrigin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
            textTranslateButton = itemView.findViewById(R.id.textTranslateButton);
        }
    }
    /**
     * Holder for an ad row whose texts are fixed when the holder is created.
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
            textRemainCount= itemView.findViewById(R.id.text_remain_count);
            textRemainCount.setText("1");
            textTime = itemView.findViewById(R.id.text_time);
            textTime.setText("오전 11:50");
            textShowOrigin = itemView.findViewById(R.id.text_show_origin);
            textShowOrigin.setPaintFlags(textShowOrigin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }
    /**
     * Holder for a bare date row.
     */
    private class DateViewHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        DateViewHolder(View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
        }
    }
    private class EmojiHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        RelativeLayout layoutRoot;

        /**
         * Passes the tapped view, tagged with the emoji URL by the adapter, and the current
         * adapter position to the listener.
         */
        EmojiHolder(View itemView, final OnItemClickListener onItemClickListener) {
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
     * Grid adapter for one emoji group; it keeps its own list of URLs.
     */
    public class EmojiRecyclerViewAdapter extends RecyclerView.Adapter<EmojiHolder> {

        private List<String> mItems;
        private OnItemClickListener mOnItemClickListener;

        public EmojiRecyclerViewAdapter(OnItemClickListener onItemClickListener) {
            mItems = new ArrayList<>();
            mOnItemClickListener = onItemClickListener;
        }

        /**
         * Copies the items, so later changes to the caller's list are not seen.
         */
        public void setData(ArrayList<String> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public void clearData() {
            mItems.clear();
            notifyDataSetChanged();
        }

        @Override
        public EmojiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji_item, parent, false);
            EmojiHolder holder = new EmojiHolder(view, mOnItemClickListener);
            return holder;
        }

        @Override
        public void onBindViewHolder(EmojiHolder holder, int position) {
            String item = mItems.get(position);
            if(!TextUtils.isEmpty(item)) {
                AppContext.getInstance().setImageWithGlide(item, holder.imgThumb);
            }
            // The URL is stored as a tag even when empty; mEmojiListener treats an empty tag as
            // clearing the selection.
            holder.layoutRoot.setTag(item);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
    /**
     * List adapter for the chat. getItemViewType maps each message's type, category, sender and
     * deleted state to a TYPE_ value, onCreateViewHolder inflates the matching layout, and
     * onBindViewHolder fills it and wires taps to the activity's menus, players and call methods.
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
                private final int TYPE_CHAT_AD = 100;
                /**
                 * The adapter's own list; setData and addData copy into it.
                 */
                private List<MessageData> mItems;
                private SimpleDateFormat mDtFormat;
                private String mMyXid;
        public RecyclerViewAdapter(ArrayList<MessageData> items) {
            // AM/PM marker, then 12-hour time in the default locale: 14:05 shows as "PM 02:05" in
            // an English locale.
            mDtFormat = new SimpleDateFormat("aa hh:mm");
            mItems = new ArrayList<>();
            if(items != null) {
                mItems.clear();
                mItems.addAll(items);
            }

            // The user's xid, read once, decides which rows are the user's own.
            mMyXid = Preferences.getLoginUserInfo().user_xid;
        }
        /**
         * Own user messages: a temporary row is text, a message the controller reports deleted is
         * a deleted row, and otherwise category 1 is text or contact, 2 and 4 image, 3 video, 5
         * file and 6 call. Other users' messages map the same way, except category 4 is video and
         * deleted state is not checked. System and notice messages get 50 and 51, types -1 and -2
         * deleted rows, anything else -1.
         */
        @Override
        public int getItemViewType(int position) {
            int type = -1;

            MessageData mData = mItems.get(position);
            String msgXid = mData.getXid();
            Short msgType = mData.getType();
            if (msgType == MessageConst.MSG_TYPE_USER_MESSAGE)
            {
                int category = mData.getCategory();
                if (msgXid.equals(mMyXid))
                {
                    boolean bDeleteMsg = false;
                    // Temporary rows have no server seq, so the deleted lookup is skipped for
                    // them.
                    if(!mItems.get(position).isTempMessage()) {
                        bDeleteMsg = mThreadController.isDeleteMessage(mData.getSeq(), mThreadKey);
                    }

                    if(mItems.get(position).isTempMessage()){
                        type = TYPE_TEXT_ME;
                    } else if(bDeleteMsg) {
                        type = TYPE_DELETE_MESSAGE;
                    }
                    else if (category == 1) {
                        JMessage jMessage = MessageBodyController.parseStringMessage(mData.getMessage());
                        // msgType "1" in the JSON body marks a shared contact; a body that does
                        // not parse is shown as text.
                        if (jMessage != null && jMessage.getMsgType() != null && jMessage.getMsgType().equals("1"))
                            type = TYPE_CONTACT_ME;
                        else
                            type = TYPE_TEXT_ME;
                    } else if (category == 2) {
                        type = TYPE_IMAGE_ME;
                    } else if (category == 3) {
                        type = TYPE_VIDEO_ME;
                    } else if (category == 5) {
                        type = TYPE_FILE_ME;
                    } else if (category == 4) {
                        type = TYPE_IMAGE_ME;
                    } else if (category == 6) {
                        type = TYPE_CALL_ME;
                    } else {
                        type = -1;
                    }
                }
                else
                {
                    if (category == 1) {
                        JMessage jMessage = MessageBodyController.parseStringMessage(mData.getMessage());
                        if (jMessage != null && jMessage.getMsgType() != null && jMessage.getMsgType().equals("1"))
                            type = TYPE_CONTACT_YOU;
                        else
                            type = TYPE_TEXT_YOU;
                    } else if (category == 2) {
                        type = TYPE_IMAGE_YOU;
                    } else if (category == 3) {
                        type = TYPE_VIDEO_YOU;
                    } else if (category == 5) {
                        type = TYPE_FILE_YOU;
                    } else if (category == 4) {
                        type = TYPE_VIDEO_YOU;

                    } else if (category == 6) {
                        type = TYPE_CALL_YOU;
                    } else {
                        type = -1;
                    }
                }
            }
            else if (msgType == MessageConst.MSG_TYPE_SYSTEM_MESSAGE)
            {
                type = TYPE_SYSTEM_MSG;
            }
            else if (msgType == MessageConst.MSG_TYPE_NOTICE_MESSAGE)
            {
                type = TYPE_NOTICE_MSG;
            }
            else if(msgType == -1) // delete message
            {
                // Type -1 and -2 both become deleted rows; for other senders onBindViewHolder
                // labels them deleted or hidden.
                if (msgXid.equals(mMyXid))
                {
                    type = TYPE_DELETE_MESSAGE;
                }
                else
                {
                    type = TYPE_DELETE_MESSAGE_YOU;
                }
            }
            else if(msgType == -2)
            {
                if (msgXid.equals(mMyXid))
                {
                    type = TYPE_DELETE_MESSAGE;
                }
                else
                {
                    type = TYPE_DELETE_MESSAGE_YOU;
                }
            }

            return type;
        }
        /**
         * Replaces everything and rebinds all rows; a temporary translation row disappears here.
         */
        public void setData(List<MessageData> mDatas) {
            mItems.clear();
            mItems.addAll(mDatas);
            notifyDataSetChanged();
        }
        public void addData(MessageData item) {
            // Appends one row but rebinds the whole list.
            mItems.add(item);
            notifyDataSetChanged();
        }
        public void addData(int index, List<MessageData> items) {
            // Inserts a page at the given index with a range notification, keeping existing rows
            // bound.
            mItems.addAll(index, items);
            notifyItemRangeInserted(index, items.size());
        }
        public MessageData getLastData()
        {
            // The last message, or null when the list is empty.
            if(mItems.size() > 0)
                return mItems.get(getItemCount() - 1);
            else
                return null;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Own and other users' messages use separate layouts but share holder classes. Types
            // without a branch, including -1, system (50) and notice (51), fall through to the
            // system layout.
            if (viewType == TYPE_DATE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatting_date_item, parent, false);
                DateViewHolder holder = new DateViewHolder(view);
                return holder;
            } else if (viewType == TYPE_TEXT_ME) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_text_me_item, parent, false);
                ChatTextHolder holder = new ChatTextHolder(view);
                return holder;
            } else if (viewType == TYPE_TEXT_YOU) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_text_you_item, parent, false);
                ChatTextYouHolder holder = new ChatTextYouHolder(view);
                return holder;
            } else if (viewType == TYPE_IMAGE_ME) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_me_item, parent, false);
                ChatImageHolder holder = new ChatImageHolder(view);
                return holder;
            } else if (viewType == TYPE_IMAGE_YOU) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_you_item, parent, false);
                ChatImageHolder holder = new ChatImageHolder(view);
                return holder;
            } else if (viewType == TYPE_VIDEO_ME) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_me_item, parent, false);
                ChatVideoHolder holder = new ChatVideoHolder(view);
                return holder;
            } else if (viewType == TYPE_VIDEO_YOU) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_you_item, parent, false);
                ChatVideoHolder holder = new ChatVideoHolder(view);
                return holder;
            } else if (viewType == TYPE_CONTACT_ME) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_contact_me_item, parent, false);
                ChatContactHolder holder = new ChatContactHolder(view);
                return holder;
            } else if (viewType == TYPE_CONTACT_YOU) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_contact_you_item, parent, false);
                ChatContactHolder holder = new ChatContactHolder(view);
                return holder;
            } else if (viewType == TYPE_CALL_ME) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_call_me_item, parent, false);
                ChatCallHolder holder = new ChatCallHolder(view, false);
                return holder;
            } else if (viewType == TYPE_CALL_YOU) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_call_you_item, parent, false);
                ChatCallHolder holder = new ChatCallHolder(view, false);
                return holder;
            } else if (viewType == TYPE_CHAT_AD) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_ad_item, parent, false);
                ChatADHolder holder = new ChatADHolder(view);
                return holder;
            }
            else if (viewType == TYPE_DELETE_MESSAGE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_delete_message, parent, false);
                ChatDeleteMsgHolder holder = new ChatDeleteMsgHolder(view);
                return holder;
            }
            else if (viewType == TYPE_DELETE_MESSAGE_YOU) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_delete_message_you, parent, false);
                ChatDeleteMsgYouHolder holder = new ChatDeleteMsgYouHolder(view);
                return holder;
            }
            else if (viewType == TYPE_FILE_ME) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_file_me_item, parent, false);
                ChatFileHolder holder = new ChatFileHolder(view);
                return holder;
            }
            else if (viewType == TYPE_FILE_YOU) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_file_you_item, parent, false);
                ChatFileHolder holder = new ChatFileHolder(view);
                return holder;
            }
            else {

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatting_system_item, parent, false);
                SystemMsgHolder holder = new SystemMsgHolder(view);
                return holder;
            }

        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Fills a row. A date header precedes the first row and any row whose day differs from
            // the previous row's; it shows the today string for today and a dashed year-month-day
            // date otherwise. Then the branch for the row's type fills content, time, menus and
            // unread count.
            Log.e("@@@ALL", mItems.get(position).toString());
            long now = mItems.get(position).getSendDate();
            String time = mDtFormat.format(Long.valueOf(now));
            boolean todayYn = false;

            String strTime = "";
            // The first row always shows the full date, even when it is from today.
            if (position == 0) {
                todayYn = true;
                strTime = DateUtils.formatDateYYYYMMDDDash(mItems.get(position).getSendDate());
            } else {
                long today = mItems.get(position - 1).getSendDate();
                long next = mItems.get(position).getSendDate();
                // A row at 23:50 yesterday followed by one at 00:10 today gives the second row a
                // header with the today string.
                if (DateUtils.hasSameDate(today, next)) {
                    todayYn = false;
                } else {
                    todayYn = true;
                    if (DateUtils.hasSameDate(next, System.currentTimeMillis())) {
                        strTime = getString(R.string.date_today);
                    } else {
                        strTime = DateUtils.formatDateYYYYMMDDDash(next);
                    }
                }
            }

            // The branches compare against the literal values of the TYPE_ constants: 2 own text,
            // 4 own image, 6 own video, 5 and 7 other users' image and video, 3 other users' text,
            // 16 and 17 files, 8 and 9 contacts, 10 and 11 calls, 14 and 15 deleted. Each
            // comparison recomputes the type and parses the body again.
            if(getItemViewType(position) == 2) {
                // 일반문자
                if (mItems.get(position).isTempMessage()) {
                    if (todayYn) {
                        ((ChatTextHolder) holder).textDate.setText(strTime);
                        ((ChatTextHolder) holder).textDate.setVisibility(View.VISIBLE);
                    } else {
                        ((ChatTextHolder) holder).textDate.setText("");
                        ((ChatTextHolder) holder).textDate.setVisibility(View.GONE);
                    }

                    ((ChatTextHolder) holder).textInput.setText(mItems.get(position).getMessage());
                    ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);

                    Utils.setTextViewSameWidth(((ChatTextHolder) holder).textInput, ((ChatTextHolder) holder).textTrans, mItems.get(position).getMessage(), mItems.get(position).getMessage());

                } else {
                    ((ChatTextHolder) holder).layoutTrans.setVisibility(View.VISIBLE);
                    JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                    // A body that does not parse skips the rest of this row, leaving what the
                    // recycled holder last showed.
                    if (message != null) {
                        if (todayYn) {
                            ((ChatTextHolder) holder).textDate.setText(strTime);
                            ((ChatTextHolder) holder).textDate.setVisibility(View.VISIBLE);
                        } else {
                            ((ChatTextHolder) holder).textDate.setText("");
                            ((ChatTextHolder) holder).textDate.setVisibility(View.GONE);
                        }
                        ((ChatTextHolder) holder).textInput.setText(message.getText());
                        ((ChatTextHolder) holder).textTrans.setText(message.getTranText());

                        // extra holds an emoji image URL; a non-empty value shows the emoji image
                        // above the text, or alone.
                        String extra = message.getExtra();

                        if (!TextUtils.isEmpty(extra)) {
                            AppContext.getInstance();
                            AppContext.setImageWithGlide(extra, ((ChatTextHolder) holder).imgEmoji);
                            ((ChatTextHolder) holder).imgEmoji.setVisibility(View.VISIBLE);
                        } else {
                            ((ChatTextHolder) holder).imgEmoji.setVisibility(View.GONE);
                        }

                        String text = message.getText();
                        // An emoji-only message has empty text, and its text bubble is hidden.
                        if (!TextUtils.isEmpty(text)) {
                            ((ChatTextHolder) holder).textInput.setText(text);
                            ((ChatTextHolder) holder).layoutText.setVisibility(View.VISIBLE);
                        } else {
                            ((ChatTextHolder) holder).textInput.setText("");
                            ((ChatTextHolder) holder).layoutText.setVisibility(View.GONE);
                        }

                        String trans = message.getTranText();

                        // A non-empty result from Regex.UrlHtml makes this a link row. Translation
                        // and sound are hidden, the link is underlined, and a tap opens it in the
                        // in-app web view.
                        final String parseUrl = Regex.UrlHtml(text);
                        if (!TextUtils.isEmpty(parseUrl)) {
                            ((ChatTextHolder) holder).imgSound.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).textTrans.setText("");
                            ((ChatTextHolder) holder).textTrans.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);

                            SpannableString spannable = new SpannableString(parseUrl);
                            spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
                            ((ChatTextHolder) holder).textInput.setText(spannable);
                            ((ChatTextHolder) holder).textInput.setOnClickListener(v -> Navigator.goOpenWebView(ChattingDetailActivity.this, parseUrl));

                            // 서버에서 웹정보를 가져왔는지 체크함
                            if("Y".equals(mItems.get(position).getSiteLoad())) {
                                // 웹정보가 없는 경우
                                if (TextUtils.isEmpty(mItems.get(position).getSiteName()) && TextUtils.isEmpty(mItems.get(position).getSiteDesc()) && TextUtils.isEmpty(mItems.get(position).getSiteImage())) {
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                                }
                                // 세부데이터 있는 경우
                                else {
                                    // 전체 터치하면 화면출력
                                    ((ChatTextHolder) holder).layoutWebInfo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Navigator.goOpenWebView(ChattingDetailActivity.this, parseUrl);
                                        }
                                    });
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);
                                    ((ChatTextHolder) holder).textSiteName.setText(mItems.get(position).getSiteName());
                                    ((ChatTextHolder) holder).textSiteDescription.setText(mItems.get(position).getSiteDesc());
                                    ((ChatTextHolder) holder).textSiteUrl.setText(parseUrl.replace("http://", "").replace("https://", ""));
                                    AppContext.setImageWithGlide(mItems.get(position).getSiteImage(), ((ChatTextHolder) holder).ivWeb);
                                }
                            }
                            // 서버에서 웹정보를 가져오지 않은 경우
                            else {
                                ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);

                                ((ChatTextHolder) holder).textInput.setOnClickListener(v -> {
                                });

                                // When the metadata is not loaded yet, a JsoupAsyncTask fetches it
                                // and stores it through the controller. Its listener here is
                                // empty, so the card appears only when the row is bound again with
                                // the stored data. Meanwhile the text's tap handler was just
                                // replaced with an empty one.
                                JsoupAsyncTask jsoupAsyncTask = new JsoupAsyncTask(parseUrl, String.valueOf(mItems.get(position).getSeq()), position, new OnWebInfoListener() {
                                    @Override
                                    public void onWebInfoResult(int position, String title, String description, String imageUrl) {
                                    }
                                });
                                jsoupAsyncTask.execute();
                            }
                        } else {
                            ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).imgSound.setVisibility(View.VISIBLE);

                            // Outside link rows, the translation line shows only when a
                            // translation exists and translation is on for this room.
                            if (!TextUtils.isEmpty(trans) && mIsUseTranslation) {
                                ((ChatTextHolder) holder).textTrans.setText(trans);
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
                            // Sizes the original and translation views to a common width; a
                            // failure is caught and logged so binding continues.
                            Utils.setTextViewSameWidth(((ChatTextHolder) holder).textInput, ((ChatTextHolder) holder).textTrans, text, trans);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ((ChatTextHolder) holder).imgSound.setTag(message);
                        ((ChatTextHolder) holder).imgSound.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The original is spoken in the sender's language and the
                                // translation in its translation language; the codes come from the
                                // message captured when the row was bound.
                                JMessage m = (JMessage) view.getTag();
                                String code = message.getSenderLangCode();
                                speechMessage(m.getText(), code);
                            }
                        });

                        ((ChatTextHolder) holder).imgSoundTrans.setTag(message);
                        ((ChatTextHolder) holder).imgSoundTrans.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JMessage m = (JMessage) view.getTag();
                                String code = message.getTranLangCode();
                                speechMessage(m.getTranText(), code);
                            }
                        });

                        time = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                        ((ChatTextHolder) holder).textTime.setText(time);

                        ((ChatTextHolder) holder).textInput.setTag(mItems.get(position));
                        ((ChatTextHolder) holder).textInput.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                // Long-press menus: the original text opens the original-text
                                // menu, while the translation and the link card open the
                                // translation menu. Returning false leaves the long click
                                // unconsumed.
                                MessageData message = (MessageData) view.getTag();
                                showMsgMeOriginalText(message);
                                return false;
                            }
                        });

                        ((ChatTextHolder) holder).textTrans.setTag(mItems.get(position));
                        ((ChatTextHolder) holder).textTrans.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                MessageData message = (MessageData) view.getTag();
                                showMsgMeTranslationText(message);
                                return false;
                            }
                        });

                        ((ChatTextHolder) holder).layoutWebInfo.setTag(mItems.get(position));
                        ((ChatTextHolder) holder).layoutWebInfo.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                MessageData message = (MessageData) view.getTag();
                                showMsgMeTranslationText(message);
                                return false;
                            }
                        });

                        // A seq of -1, a message the server has not numbered yet, uses the non-seq
                        // count and always shows it, even 0. Numbered messages show a count only
                        // above 0.
                        if (mItems.get(position).getSeq() == -1) {
                            int toReadMessageCount = mThreadController.unReadCountByMessageNonSeq(mItems.get(position).getSeq());
                            ((ChatTextHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                            ((ChatTextHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                        } else {
                            int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                            if (toReadMessageCount > 0) {
                                ((ChatTextHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                                ((ChatTextHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                            } else {
                                ((ChatTextHolder) holder).textRemainCount.setText("");
                                ((ChatTextHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }else if (getItemViewType(position) == 4) {
                // 내 이미지
                if (todayYn) {
                    ((ChatImageHolder) holder).textDate.setText(strTime);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                // Own image: the full image URL loads into the bubble. The bubble size follows the
                // stored width: above 700 px it uses getMaxWidthLayoutParms, 1 to 700 px a third
                // of its size, and no width a 400 × 400 fallback.
                JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String url = message.getData().getUrl();
                AppContext.setImageWithGlideNonCenter(url, ((ChatImageHolder) holder).imgContent);

                time = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatImageHolder) holder).textTime.setText(time);

                if (message.getData().getWidth() > 0 && message.getData().getWidth() > 700) {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getMaxWidthLayoutParms(message.getData().getWidth(), message.getData().getHeight()));
                } else if (message.getData().getWidth() > 0 && message.getData().getWidth() <= 700) {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getWidthLayoutParms(message.getData().getWidth(), message.getData().getHeight()));
                } else {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getWidthLayoutParms(400, 400));
                }

                ((ChatImageHolder) holder).layoutImgRoot.setTag(mItems.get(position));
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Long press opens the own-media menu; a tap opens the photo viewer with
                        // the image's URL, size and type.
                        MessageData message = (MessageData) view.getTag();
                        showMsgMeOther(message);
                        return false;
                    }
                });

                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 이미지 상세보기
                        JMessage message = MessageBodyController.parseStringMessage(((MessageData) view.getTag()).getMessage());
                        String url = message.getData().getUrl();
                        int width = message.getData().getWidth();
                        int height = message.getData().getHeight();
                        long size = message.getData().getSize();
                        String type = message.getData().getType();

                        PhotoViewerActivity.startActivity(ChattingDetailActivity.this, url, true, width, height, size, type);
                    }
                });

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            }else if (getItemViewType(position) == 6) {
                // 내 동영상
                if (todayYn) {
                    ((ChatImageHolder) holder).textDate.setText(strTime);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                // The thumbnail URL is shown when present; otherwise setImageResource(0) clears
                // the placeholder set by ChatVideoHolder.
                String url = message.getData().getThumbUrl();
                if (!TextUtils.isEmpty(url)) {
                    AppContext.setImageWithGlide(url, ((ChatImageHolder) holder).imgContent);
                } else {
                    ((ChatImageHolder) holder).imgContent.setImageResource(0);
                }

                ((ChatImageHolder) holder).textTime.setText(mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate())));

                ((ChatImageHolder) holder).layoutImgRoot.setTag(mItems.get(position));
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgMeOther(message);
                        return false;
                    }
                });

                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JMessage message = MessageBodyController.parseStringMessage(((MessageData) view.getTag()).getMessage());
                        String purl = message.getData().getUrl();
                        Uri uri = Uri.parse(purl);

                        Intent mediaIntent = new Intent(Intent.ACTION_VIEW, uri);
                        mediaIntent.setDataAndType(uri, "video/*");
                        startActivity(mediaIntent);
                    }
                });

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            }else if (getItemViewType(position) == 5) {
                // 상대 이미지
                if (todayYn) {
                    ((ChatImageHolder) holder).textDate.setText(strTime);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                // Another user's image: the same size rules as the user's own, plus sender name,
                // avatar and flag.
                JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                if (message.getData().getWidth() > 0 && message.getData().getWidth() > 700) {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getMaxWidthLayoutParms(message.getData().getWidth(), message.getData().getHeight()));
                } else if (message.getData().getWidth() > 0 && message.getData().getWidth() <= 700) {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getWidthLayoutParms(message.getData().getWidth(), message.getData().getHeight()));
                } else {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getWidthLayoutParms(400, 400));
                }

                // The saved friend name wins over the message nickname, as in the banner.
                String friendName = FriendManager.getInstance().searchUserName(mItems.get(position).getXid());
                if (TextUtils.isEmpty(friendName)) {
                    friendName = mItems.get(position).getNickName();
                }
                ((ChatImageHolder) holder).textName.setText(friendName);

                String senderProfileImgUrl = message.getSenderProfileUrl();
                AppContext.getInstance();
                AppContext.setImageWithGlide(senderProfileImgUrl, ((ChatImageHolder) holder).imgThumb);

                String url = message.getData().getUrl();
                AppContext.setImageWithGlideNonCenter(url, ((ChatImageHolder) holder).imgContent);

                if (message.getSenderNationCode() != null) {
                    try {
                        // The flag image comes from assets under flag/<nation code>.jpg; a missing
                        // file throws and hides the flag.
                        InputStream ims = getResources().getAssets().open("flag/" + message.getSenderNationCode() + ".jpg");
                        Drawable d = Drawable.createFromStream(ims, null);
                        ((ChatImageHolder) holder).imgNationFlag.setImageDrawable(d);
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                } else {
                    ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                }

                time = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatImageHolder) holder).textTime.setText(time);

                String xid = mItems.get(position).getXid();
                ((ChatImageHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the avatar opens the sender's profile; picking a friend there
                        // comes back under 6001.
                        Navigator.goFriendProfile(ChattingDetailActivity.this, xid, 6001);
                    }
                });

                ((ChatImageHolder) holder).layoutImgRoot.setTag(mItems.get(position));
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgYouOther(message);
                        return false;
                    }
                });

                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 이미지 상세보기
                        JMessage message = MessageBodyController.parseStringMessage(((MessageData) view.getTag()).getMessage());
                        String url = message.getData().getUrl();
                        int width = message.getData().getWidth();
                        int height = message.getData().getHeight();
                        long size = message.getData().getSize();
                        String type = message.getData().getType();
                        PhotoViewerActivity.startActivity(ChattingDetailActivity.this, url, true, width, height, size, type);
                    }
                });

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            }else if (getItemViewType(position) == 7) {
                // 상대 동영상
                if (todayYn) {
                    ((ChatImageHolder) holder).textDate.setText(strTime);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                // Another user's video: name, avatar and flag as for images, thumbnail as for own
                // videos.
                JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String friendName = FriendManager.getInstance().searchUserName(mItems.get(position).getXid());
                if (TextUtils.isEmpty(friendName)) {
                    friendName = mItems.get(position).getNickName();
                }
                ((ChatImageHolder) holder).textName.setText(friendName);

                String senderProfileImgUrl = message.getSenderProfileUrl();
                AppContext.getInstance();
                AppContext.setImageWithGlide(senderProfileImgUrl, ((ChatImageHolder) holder).imgThumb);

                if (message.getSenderNationCode() != null) {
                    try {
                        InputStream ims = getResources().getAssets().open("flag/" + message.getSenderNationCode() + ".jpg");
                        Drawable d = Drawable.createFromStream(ims, null);
                        ((ChatImageHolder) holder).imgNationFlag.setImageDrawable(d);
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                } else {
                    ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                }

                String url = message.getData().getThumbUrl();
                if (!TextUtils.isEmpty(url)) {
                    AppContext.setImageWithGlide(url, ((ChatImageHolder) holder).imgContent);
                    ((ChatImageHolder) holder).imgContent.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).imgContent.setImageResource(0);
                    ((ChatImageHolder) holder).imgContent.setVisibility(View.VISIBLE);
                }

                ((ChatImageHolder) holder).textTime.setText(mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate())));

                ((ChatImageHolder) holder).layoutImgRoot.setTag(mItems.get(position));
                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JMessage message = MessageBodyController.parseStringMessage(((MessageData) view.getTag()).getMessage());
                        String purl = message.getData().getUrl();
                        Uri uri = Uri.parse(purl);

                        Intent mediaIntent = new Intent(Intent.ACTION_VIEW, uri);
                        mediaIntent.setDataAndType(uri, "video/*");
                        startActivity(mediaIntent);
                    }
                });

                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgYouOther(message);
                        return false;
                    }
                });

                String xid = mItems.get(position).getXid();
                ((ChatImageHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(ChattingDetailActivity.this, xid, 6001);
                    }
                });

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            }else if (getItemViewType(position) == 3) {
                // 상대 메시지..
                if (todayYn) {
                    ((ChatTextYouHolder) holder).textDate.setText(strTime);
                    ((ChatTextYouHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatTextYouHolder) holder).textDate.setText("");
                    ((ChatTextYouHolder) holder).textDate.setVisibility(View.GONE);
                }

                // Another user's text. Link messages follow the link card flow. Other messages
                // show up to two translation lines from the stored translation JSON, or a
                // translate link and button when there is no translation yet.
                JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                String friendName = FriendManager.getInstance().searchUserName(mItems.get(position).getXid());
                if (TextUtils.isEmpty(friendName)) {
                    friendName = mItems.get(position).getNickName();
                }
                ((ChatTextYouHolder) holder).textName.setText(friendName);

                if (message != null) {
                    String senderProfileImgUrl = message.getSenderProfileUrl();
                    AppContext.getInstance();
                    AppContext.setImageWithGlide(senderProfileImgUrl, ((ChatTextYouHolder) holder).imgThumb);

                    if (message.getSenderNationCode() != null) {
                        try {
                            InputStream ims = getResources().getAssets().open("flag/" + message.getSenderNationCode() + ".jpg");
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

                    // Emoji URL, as on own rows.
                    String extra = message.getExtra();
                    if (!TextUtils.isEmpty(extra)) {
                        AppContext.setImageWithGlide(extra, ((ChatTextYouHolder) holder).imgEmoji);
                        ((ChatTextYouHolder) holder).imgEmoji.setVisibility(View.VISIBLE);
                    } else {
                        ((ChatTextYouHolder) holder).imgEmoji.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(message.getText())) {
                        ((ChatTextYouHolder) holder).layoutText.setVisibility(View.VISIBLE);
                    } else {
                        ((ChatTextYouHolder) holder).layoutText.setVisibility(View.GONE);
                    }

                    ((ChatTextYouHolder) holder).textInput.setText(message.getText());
                    ((ChatTextYouHolder) holder).imgSound.setTag(message);
                    ((ChatTextYouHolder) holder).imgSound.setOnClickListener(v -> {
                        JMessage m = (JMessage) v.getTag();
                        // The original is spoken in the sender's language.
                        String code = message.getSenderLangCode();
                        speechMessage(m.getText(), code);
                    });

                    // A link row hides every translation control and opens the link on tap;
                    // metadata is shown or fetched as for own link rows.
                    final String url = Regex.UrlHtml(message.getText());
                    if (!TextUtils.isEmpty(url)) {
                        ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);

                        ((ChatTextYouHolder) holder).textInput.setOnClickListener(view -> {
                            Navigator.goOpenWebView(ChattingDetailActivity.this, url);
                        });

                        // 서버에서 웹정보를 가져왔는지 체크함
                        if("Y".equals(mItems.get(position).getSiteLoad())) {
                            // 웹정보가 없는 경우
                            if (TextUtils.isEmpty(mItems.get(position).getSiteName()) && TextUtils.isEmpty(mItems.get(position).getSiteDesc()) && TextUtils.isEmpty(mItems.get(position).getSiteImage())) {
                                ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                            }
                            // 세부데이터 있는 경우
                            else {
                                ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).textSiteName.setText(mItems.get(position).getSiteName());
                                ((ChatTextYouHolder) holder).textSiteDescription.setText(mItems.get(position).getSiteDesc());
                                ((ChatTextYouHolder) holder).textSiteUrl.setText(url.replace("http://", "").replace("https://", ""));
                                // ivWeb is inherited from ChatTextHolder, so this cast reaches the
                                // same view.
                                AppContext.setImageWithGlide(mItems.get(position).getSiteImage(), ((ChatTextHolder) holder).ivWeb);
                                ((ChatTextYouHolder) holder).layoutWebInfo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Navigator.goOpenWebView(ChattingDetailActivity.this, url);
                                    }
                                });
                            }
                        }
                        // 서버에서 웹정보를 가져오지 않은 경우
                        else {
                            ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                            // Fetches metadata for the link; with the empty listener, the card
                            // shows only when the row is bound again.
                            JsoupAsyncTask jsoupAsyncTask = new JsoupAsyncTask(url, String.valueOf(mItems.get(position).getSeq()), position, new OnWebInfoListener() {
                                @Override
                                public void onWebInfoResult(int position, String title, String description, String image) {
                                }
                            });
                            jsoupAsyncTask.execute();
                        }
                    } else {
                        ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).textInput.setOnClickListener(view -> {

                        });

                        // The stored translation JSON is the tag of both sound buttons. Each
                        // parses it again on tap and speaks one of its two texts in that text's
                        // language.
                        final String trans = mItems.get(position).getTran();

                        ((ChatTextYouHolder) holder).imgSoundMyTrans.setTag(trans);
                        ((ChatTextYouHolder) holder).imgSoundMyTrans.setOnClickListener(v -> {
                            String transText = (String) v.getTag();
                            if (transText != null && transText != "") {
                                // 내 언어 이미지 클릭
                                final TranslationData transData = MessageBodyController.parseTranslation(trans);
                                if (transData != null) {
                                    String speechText = transData.getMyLanguageText();
                                    String code = transData.getMyLanguageCode();
                                    speechMessage(speechText, code);
                                }
                            }
                        });

                        ((ChatTextYouHolder) holder).imgSoundTrans.setTag(trans);
                        ((ChatTextYouHolder) holder).imgSoundTrans.setOnClickListener(v -> {
                            String transText = (String) v.getTag();
                            if (transText != null && transText != "") {
                                // 상대 언어 이미지 클릭
                                final TranslationData transData = MessageBodyController.parseTranslation(trans);
                                if (transData != null) {
                                    String speechText = transData.getTransLanguageText();
                                    String code = transData.getTransLanguageCode();
                                    speechMessage(speechText, code);
                                }
                            }
                        });

                        if (!TextUtils.isEmpty(trans)) {
                            // A parsed translation shows the my-language line when it has text.
                            // The second line, in the translated language, shows only when that
                            // language differs from the sender's and translation is on for the
                            // room; the translate controls are hidden. JSON that does not parse
                            // clears both lines and offers the translate link and button instead.
                            final TranslationData transData = MessageBodyController.parseTranslation(trans);
                            if (transData != null) {
                                if (!TextUtils.isEmpty(transData.getMyLanguageText())) {
                                    ((ChatTextYouHolder) holder).textMyTrans.setText(transData.getMyLanguageText());
                                    ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.VISIBLE);
                                    ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.VISIBLE);
                                    ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.VISIBLE);
                                } else {
                                    ((ChatTextYouHolder) holder).textMyTrans.setText("");
                                    ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                                }

                                // 보낸 메시지 언어와 나의 언어의 번역이 다르면
                                if (!message.getSenderLangCode().equals(transData.getTransLanguageCode())) {
                                    // 번역 text
                                    ((ChatTextYouHolder) holder).textTrans.setText(transData.getTransLanguageText());
                                    if (mIsUseTranslation) {
                                        ((ChatTextYouHolder) holder).textTrans.setVisibility(View.VISIBLE);
                                        ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.VISIBLE);
                                        ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.VISIBLE);
                                    } else {
                                        ((ChatTextYouHolder) holder).textTrans.setVisibility(View.GONE);
                                        ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                                        ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);
                                    }
                                } else { // 보낸 메시지 언어와 나의 언어가 동일하고, 원문 번역이 도착
                                    // 번역 text
                                    ((ChatTextYouHolder) holder).textTrans.setText(transData.getTransLanguageText());
                                    // 보낸메시지 언어와 나의 언어가 동일하면 번역을 보이지 않게
                                    ((ChatTextYouHolder) holder).textTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);
                                }

                                ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textShowOrigin.setTag(null);
                            } else {
                                ((ChatTextYouHolder) holder).textTrans.setText("");
                                ((ChatTextYouHolder) holder).textTrans.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.GONE);

                                ((ChatTextYouHolder) holder).textMyTrans.setText("");
                                ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);

                                // show translation text
                                ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).textShowOrigin.setTag(mItems.get(position));
                            }
                        } else {
                            ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);

                            // 번역 text
                            ((ChatTextYouHolder) holder).textTrans.setText("");
                            ((ChatTextYouHolder) holder).textTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.GONE);

                            ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).textMyTrans.setText("");
                            ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);

                            // translation text
                            if (Preferences.getChattingTranslationEnable()) {
                                // Without a translation, the translate controls appear only when
                                // translation is enabled in preferences. The link is hidden for
                                // emoji messages while the button stays.
                                if (!TextUtils.isEmpty(extra)) {
                                    ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                                } else {
                                    ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.VISIBLE);
                                }

                                ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).textShowOrigin.setTag(mItems.get(position));
                            } else {
                                ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textShowOrigin.setTag(mItems.get(position));
                            }
                        }
                    }

                    ((ChatTextYouHolder) holder).textTranslateButton.setOnClickListener(new View.OnClickListener() {
                        // The button forwards its click to the link, so both start the same
                        // translation.
                        @Override
                        public void onClick(View view) {
                            ((ChatTextYouHolder) holder).textShowOrigin.callOnClick();
                        }
                    });

                    time = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                    ((ChatTextYouHolder) holder).textTime.setText(time);

                    // Translation
                    ((ChatTextYouHolder) holder).textShowOrigin.setOnClickListener(v -> {
                        // Tapping the translate link records the row position and message seq,
                        // holds the list in place and requests a translation. If the user's
                        // reading language differs from the sender's, a multi-language request
                        // asks for both; otherwise a single request asks for the reading language.
                        // Results arrive in initObserve, and the single path updates the message
                        // only while mTransType is empty.
                        mSelectViewPosition = holder.getAbsoluteAdapterPosition();
                        MessageData md = (MessageData) v.getTag();
                        // The tag is null on rows whose translation parsed, so the tap does
                        // nothing there.
                        if (md != null) {
                            JMessage msg = MessageBodyController.parseStringMessage(md.getMessage());
                            mCurrentTransMsgIdx = md.getSeq();
                            mIsListDown = true;

                            String senderLangCode = msg.getSenderLangCode();
                            // 나의 언어와 메시지 도착한 언어와 다르면
                            if (!mTargetLangCode.equals(senderLangCode)) {
                                ArrayList<String> memberLangCodes = new ArrayList<>();
                                memberLangCodes.add(mTargetLangCode);   // 나의 언어코드
                                memberLangCodes.add(senderLangCode); // 메시지 도착한 언어코드
                                mTranslationViewModel.setGoogleTranslateMultiValue(msg.getText(), "", memberLangCodes);     // (텍스트, 정리된 텍스트, 번역할 멤버언어코드)
                            }
                            // 만약 나의 언어와 메시지 도착한 언어가 같으면
                            else {
                                mTranslationViewModel.setGoogleTranslateValue(msg.getText(), "", mTargetLangCode);          // (텍스트, 정리된 텍스트, 번역할 언어코드)
                            }
                        }
                    });

                    // 친구 프로필
                    String xid = mItems.get(position).getXid();
                    ((ChatTextYouHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.goFriendProfile(ChattingDetailActivity.this, xid, 6001);
                        }
                    });
                }

                // Time and the long-press menus are set even when the body did not parse.
                time = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatTextYouHolder) holder).textTime.setText(time);

                ((ChatTextYouHolder) holder).textInput.setTag(mItems.get(position));
                ((ChatTextYouHolder) holder).textInput.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The original, the my-language line, the translated line and the link
                        // card each open their own menu; the card reuses the translated-line menu.
                        MessageData message = (MessageData) view.getTag();
                        showMsgYouOriginalText(message);
                        return false;
                    }
                });

                ((ChatTextYouHolder) holder).textMyTrans.setTag(mItems.get(position));
                ((ChatTextYouHolder) holder).textMyTrans.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgYouMyTranslationText(message);
                        return false;
                    }
                });

                ((ChatTextYouHolder) holder).textTrans.setTag(mItems.get(position));
                ((ChatTextYouHolder) holder).textTrans.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgYouTranslationText(message);
                        return false;
                    }
                });

                ((ChatTextYouHolder) holder).layoutWebInfo.setTag(mItems.get(position));
                ((ChatTextYouHolder) holder).layoutWebInfo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgYouTranslationText(message);
                        return false;
                    }
                });

                // The unread count shows only when above 0.
                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatTextYouHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatTextYouHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatTextYouHolder) holder).textRemainCount.setText("");
                    ((ChatTextYouHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            }else if (getItemViewType(position) == 16) {
                if (todayYn) {
                    ((ChatFileHolder) holder).textDate.setText(strTime);
                    ((ChatFileHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textDate.setText("");
                    ((ChatFileHolder) holder).textDate.setVisibility(View.GONE);
                }

                // Own file: the size is printed as the stored number with "KB" appended and no
                // conversion, so a stored 2048 reads "2048KB".
                final JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String fileName = jMessage.getData().getName();
                long fileSize = jMessage.getData().getSize();

                ((ChatFileHolder) holder).textFileName.setText(fileName);
                ((ChatFileHolder) holder).textFileInfo.setText(fileSize + "KB");

                String time2 = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatFileHolder) holder).textTime.setText(time2);

                ((ChatFileHolder) holder).layoutFile.setTag(mItems.get(position));
                ((ChatFileHolder) holder).layoutFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap looks for the file under the app's external path by the last
                        // segment of its name. If it is present, viewFile opens it; if not, a
                        // download under that name is offered.
                        String mediaPath = FileCommon.getExternalPath(ChattingDetailActivity.this, null);
                        String localName = localFileName(jMessage.getData().getName());

                        File file = new File(mediaPath + "/" + localName);
                        if (!file.exists()) {
                            showFileDownLoadDialog(jMessage.getData().getUrl(), localName);
                        } else {
                            // 파일 열기
                            viewFile(ChattingDetailActivity.this, mediaPath, localName);
                        }
                    }
                });

                ((ChatFileHolder) holder).layoutFile.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgMeOther(message);
                        return false;
                    }
                });

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatFileHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textRemainCount.setText("");
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            }else if (getItemViewType(position) == 17) {
                if (todayYn) {
                    ((ChatFileHolder) holder).textDate.setText(strTime);
                    ((ChatFileHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textDate.setText("");
                    ((ChatFileHolder) holder).textDate.setVisibility(View.GONE);
                }

                // Another user's file: the shown name is the message nickname; avatar and flag are
                // set as for other rows.
                final JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                FriendManager.getInstance().searchUserName(mItems.get(position).getXid());
                String nickName = mItems.get(position).getNickName();
                ((ChatFileHolder) holder).textName.setText(nickName);

                String senderProfileImgUrl = jMessage.getSenderProfileUrl();
                AppContext.getInstance();
                AppContext.setImageWithGlide(senderProfileImgUrl, ((ChatFileHolder) holder).imgThumb);

                if (jMessage.getSenderNationCode() != null) {
                    try {
                        InputStream ims = getResources().getAssets().open("flag/" + jMessage.getSenderNationCode() + ".jpg");
                        Drawable d = Drawable.createFromStream(ims, null);
                        ((ChatFileHolder) holder).imgNationFlag.setImageDrawable(d);
                        ((ChatFileHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ChatFileHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                } else {
                    ((ChatFileHolder) holder).imgNationFlag.setVisibility(View.GONE);
                }

                String fileName = jMessage.getData().getName();
                long fileSize = jMessage.getData().getSize();

                ((ChatFileHolder) holder).textFileName.setText(fileName);
                ((ChatFileHolder) holder).textFileInfo.setText(fileSize + "KB");

                String time2 = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatFileHolder) holder).textTime.setText(time2);

                ((ChatFileHolder) holder).layoutFile.setTag(mItems.get(position));
                ((ChatFileHolder) holder).layoutFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String mediaPath = FileCommon.getExternalPath(ChattingDetailActivity.this, null);
                        String localName = localFileName(jMessage.getData().getName());

                        File file = new File(mediaPath + "/" + localName);
                        if (!file.exists()) {
                            showFileDownLoadDialog(jMessage.getData().getUrl(), localName);
                        } else {
                            // 파일 열기
                            viewFile(ChattingDetailActivity.this, mediaPath, localName);
                        }
                    }
                });

                ((ChatFileHolder) holder).layoutFile.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgYouOther(message);
                        return false;
                    }
                });

                String xid = mItems.get(position).getXid();
                ((ChatFileHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(ChattingDetailActivity.this, xid, 6001);
                    }
                });

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatFileHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textRemainCount.setText("");
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            }else if (getItemViewType(position) == 8) {
                if (todayYn) {
                    ((ChatContactHolder) holder).textDate.setText(strTime);
                    ((ChatContactHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textDate.setText("");
                    ((ChatContactHolder) holder).textDate.setVisibility(View.GONE);
                }

                // Own contact: a tap opens the system insert-contact form with name and number
                // filled in, and a long press opens the own-media menu.
                final JMessage msg = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                ((ChatContactHolder) holder).textContact.setText(msg.getContactName());
                ((ChatContactHolder) holder).textContactHp.setText(msg.getContactHp());

                ((ChatContactHolder) holder).layoutContact.setTag(mItems.get(position));
                ((ChatContactHolder) holder).layoutContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //연락처 추가하기
                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        Bundle bundle = new Bundle();
                        bundle.putString(ContactsContract.Intents.Insert.PHONE, msg.getContactHp());
                        bundle.putString(ContactsContract.Intents.Insert.NAME, msg.getContactName());
                        intent.putExtras(bundle);

                        startActivity(intent);
                    }
                });

                ((ChatContactHolder) holder).layoutContact.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgMeOther(message);
                        return false;
                    }
                });

                String time2 = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatContactHolder) holder).textTime.setText(time2);

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatContactHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textRemainCount.setText("");
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            }else if (getItemViewType(position) == 9) {
                if (todayYn) {
                    ((ChatContactHolder) holder).textDate.setText(strTime);
                    ((ChatContactHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textDate.setText("");
                    ((ChatContactHolder) holder).textDate.setVisibility(View.GONE);
                }

                // Another user's contact: name and avatar as for other rows. A long press on the
                // whole row opens the menu for other users' items, and a tap on the card adds the
                // contact.
                final JMessage msg = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                String friendName = FriendManager.getInstance().searchUserName(mItems.get(position).getXid());
                if (TextUtils.isEmpty(friendName)) {
                    friendName = mItems.get(position).getNickName();
                }
                ((ChatContactHolder) holder).textName.setText(friendName);

                String senderProfileImgUrl = msg.getSenderProfileUrl();
                AppContext.getInstance();
                AppContext.setImageWithGlide(senderProfileImgUrl, ((ChatContactHolder) holder).imgThumb);

                if (msg.getSenderNationCode() != null) {
                    try {
                        getResources().getAssets().open("flag/" + msg.getSenderNationCode() + ".jpg");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                ((ChatContactHolder) holder).textContact.setText(msg.getContactName());
                ((ChatContactHolder) holder).textContactHp.setText(msg.getContactHp());

                ((ChatContactHolder) holder).layoutRoot.setTag(mItems.get(position));
                ((ChatContactHolder) holder).layoutRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgYouOther(message);
                        return false;
                    }
                });

                ((ChatContactHolder) holder).layoutContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //연락처 추가하기
                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        Bundle bundle = new Bundle();
                        bundle.putString(ContactsContract.Intents.Insert.PHONE, msg.getContactHp());
                        bundle.putString(ContactsContract.Intents.Insert.NAME, msg.getContactName());
                        intent.putExtras(bundle);

                        startActivity(intent);
                    }
                });

                String xid = mItems.get(position).getXid();
                ((ChatContactHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(ChattingDetailActivity.this, xid, 6001);
                    }
                });

                String time2 = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatContactHolder) holder).textTime.setText(time2);

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatContactHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textRemainCount.setText("");
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            }else if (getItemViewType(position) == 11) {
                // 콜 발신자

                // 시간
                if (todayYn) {
                    ((ChatCallHolder) holder).textDate.setText(strTime);
                    ((ChatCallHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatCallHolder) holder).textDate.setText("");
                    ((ChatCallHolder) holder).textDate.setVisibility(View.GONE);
                }

                // Call row of type 11: the avatar prefers the other member's profile image over
                // the one in the message.
                JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String senderProfileImgUrl = message.getSenderProfileUrl();
                if (mOhterThreadUser != null) {
                    senderProfileImgUrl = mOhterThreadUser.getProfileImageUrl();
                }

                AppContext.setImageWithGlide(senderProfileImgUrl, ((ChatCallHolder) holder).imgThumb);

                if (message.getSenderNationCode() != null) {
                    try {
                        InputStream ims = getResources().getAssets().open("flag/" + message.getSenderNationCode() + ".jpg");
                        Drawable d = Drawable.createFromStream(ims, null);
                        ((ChatCallHolder) holder).imgNationFlag.setImageDrawable(d);
                        ((ChatCallHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ChatCallHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                } else {
                    ((ChatCallHolder) holder).imgNationFlag.setVisibility(View.GONE);
                }


                String friendName = FriendManager.getInstance().searchUserName(mItems.get(position).getXid());

                if (TextUtils.isEmpty(friendName)) {
                    friendName = mItems.get(position).getNickName();
                }
                ((ChatCallHolder) holder).textName.setText(friendName);

                String callType = message.getCallType();
                String callText = "";
                // "Video" shows the video icon; anything else shows the phone icon.
                if (callType.equals("Video")) {
                    ((ChatCallHolder) holder).imgCall.setImageResource(R.drawable.ms_mov);
                } else {
                    ((ChatCallHolder) holder).imgCall.setImageResource(R.drawable.ms_call);
                }

                // Status 1 to 3 pick the request, cancel or reject string for the call type,
                // status 4 shows the duration, and any other status leaves the text empty.
                if (message.getStatus() == 1) {//요청
                    if (callType.equals("Video")) {
                        callText = getString(R.string.call_video_request);
                    } else {
                        callText = getString(R.string.call_voice_request);
                    }
                } else if (message.getStatus() == 2) {//취소
                    if (callType.equals("Video")) {
                        callText = getString(R.string.call_video_cancel);
                    } else {
                        callText = getString(R.string.call_voice_cancel);
                    }
                } else if (message.getStatus() == 3) {//거절
                    if (callType.equals("Video")) {
                        callText = getString(R.string.call_video_reject);
                    } else {
                        callText = getString(R.string.call_voice_reject);
                    }
                } else if (message.getStatus() == 4) { // 완료
                    // Duration in seconds shown as minutes and seconds, with no hour part: 45
                    // gives "00:45", 125 gives "02:05" and 3725 gives "62:05".
                    if (message.getTime() < 60) {
                        callText = String.format("00:%02d", message.getTime());
                    } else { // 60초 이상
                        try {
                            int second = message.getTime() % 60;
                            callText = String.format("%02d:%02d", (message.getTime() / 60), second);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                ((ChatCallHolder) holder).textCallText.setText(callText);
                String time2 = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatCallHolder) holder).textTime.setText(time2);

                String xid = mItems.get(position).getXid();
                ((ChatCallHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(ChattingDetailActivity.this, xid, 6001);
                    }
                });

                ((ChatCallHolder) holder).layoutCall.setTag(message);
                ((ChatCallHolder) holder).layoutCall.setOnClickListener(v -> {
                    // Tapping a call row calls the other member back with the same call type,
                    // after the permission request under 2005 if needed. In a thread without a
                    // known other member, nothing happens.
                    if (mOhterThreadUser == null) return;
                    JMessage m = (JMessage) v.getTag();
                    mCallType = message.getCallType();
                    mCaller = Preferences.getLoginUserInfo().user_xid;
                    mCallee = mOhterThreadUser.getXid();

                    if (PermissionUtils.haveToRequestPermission(ChattingDetailActivity.this, CALL_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(ChattingDetailActivity.this, CALL_PERMISSIONS, 2005);
                    } else {
                        onOfferCall(mCaller, mCallee);
                    }
                });
            }else if (getItemViewType(position) == 10) {
                // 콜 수신자

                // 시간
                if (todayYn) {
                    ((ChatCallHolder) holder).textDate.setText(strTime);
                    ((ChatCallHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatCallHolder) holder).textDate.setText("");
                    ((ChatCallHolder) holder).textDate.setVisibility(View.GONE);
                }


                // Own call row of type 10: the same text and tap rules, without avatar, name or
                // flag.
                JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                String callType = message.getCallType();
                String callText = "";
                if (callType.equals("Video")) {
                    ((ChatCallHolder) holder).imgCall.setImageResource(R.drawable.ms_mov);
                } else {
                    ((ChatCallHolder) holder).imgCall.setImageResource(R.drawable.ms_call);
                }

                if (message.getStatus() == 1) {//요청
                    if (callType.equals("Video")) {
                        callText = getString(R.string.call_video_request);
                    } else {
                        callText = getString(R.string.call_voice_request);
                    }
                } else if (message.getStatus() == 2) {//취소
                    if (callType.equals("Video")) {
                        callText = getString(R.string.call_video_cancel);
                    } else {
                        callText = getString(R.string.call_voice_cancel);
                    }
                } else if (message.getStatus() == 3) {//거절
                    if (callType.equals("Video")) {
                        callText = getString(R.string.call_video_reject);
                    } else {
                        callText = getString(R.string.call_voice_reject);
                    }
                } else if (message.getStatus() == 4) { // 완료
                    if (message.getTime() < 60) {
                        callText = String.format("00:%02d", message.getTime());
                    } else { // 60초 이상
                        try {
                            int second = message.getTime() % 60;
                            callText = String.format("%02d:%02d", (message.getTime() / 60), second);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                ((ChatCallHolder) holder).textCallText.setText(callText);
                String time2 = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatCallHolder) holder).textTime.setText(time2);

                ((ChatCallHolder) holder).layoutCall.setTag(message);
                ((ChatCallHolder) holder).layoutCall.setOnClickListener(v -> {
                    if (mOhterThreadUser == null) return;
                    JMessage m = (JMessage) v.getTag();
                    mCallType = message.getCallType();
                    mCaller = Preferences.getLoginUserInfo().user_xid;
                    mCallee = mOhterThreadUser.getXid();

                    if (PermissionUtils.haveToRequestPermission(ChattingDetailActivity.this, CALL_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(ChattingDetailActivity.this, CALL_PERMISSIONS, 2005);
                    } else {
                        onOfferCall(mCaller, mCallee);
                    }
                });
            }else if (getItemViewType(position) == 14) {
                // 메세지 삭제
                if (todayYn) {
                    ((ChatDeleteMsgHolder) holder).textDate.setText(strTime);
                    ((ChatDeleteMsgHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatDeleteMsgHolder) holder).textDate.setText("");
                    ((ChatDeleteMsgHolder) holder).textDate.setVisibility(View.GONE);
                }

                // Own deleted message: a fixed resource string, the time and the unread count.
                String msg = getString(R.string.delete_msg);
                ((ChatDeleteMsgHolder) holder).textInput.setText(msg);
                String time2 = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatDeleteMsgHolder) holder).textTime.setText(time2);

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setText("");
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            }else if (getItemViewType(position) == 15) {
                // 메세지 삭제 : 상대
                if (todayYn) {
                    ((ChatDeleteMsgYouHolder) holder).textDate.setText(strTime);
                    ((ChatDeleteMsgYouHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatDeleteMsgYouHolder) holder).textDate.setText("");
                    ((ChatDeleteMsgYouHolder) holder).textDate.setVisibility(View.GONE);
                }

               // Another user's deleted or hidden message: avatar from the body when it parses and
               // name from the nickname; type -1 reads as deleted and -2 as hidden.
               JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
               if (message != null) {
                   String senderProfileImgUrl = message.getSenderProfileUrl();
                   AppContext.getInstance();
                   AppContext.setImageWithGlide(senderProfileImgUrl, ((ChatDeleteMsgYouHolder) holder).imgThumb);
               }

                String userName = mItems.get(position).getNickName();
                ((ChatDeleteMsgYouHolder) holder).textName.setText(userName);

                if(mItems.get(position).getType() == -1) {
                    ((ChatDeleteMsgYouHolder) holder).textInput.setText("삭제된 메시지 입니다.");
                } else if(mItems.get(position).getType() == -2) {
                    ((ChatDeleteMsgYouHolder) holder).textInput.setText("숨겨진 메시지입니다.");
                }
            }else{
                // 시스템 메시지
                ((SystemMsgHolder) holder).itemView.setVisibility(View.VISIBLE);

                // Fallback for system rows and any other type. Type 2 reports someone entering, 3
                // someone leaving, and 1 an invitation listing the invited members; each name
                // prefers the saved friend name.
                if (todayYn) {
                    ((SystemMsgHolder) holder).textDate.setText(strTime);
                    ((SystemMsgHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((SystemMsgHolder) holder).textDate.setText("");
                    ((SystemMsgHolder) holder).textDate.setVisibility(View.GONE);
                }

                ((SystemMsgHolder) holder).textMsg.setVisibility(View.VISIBLE);

                // Notice rows and unknown types also land here and are parsed as system messages;
                // a body that does not parse leaves the text from the holder's last use.
                SystemMessage message = MessageBodyController.parseSystemMessage(mItems.get(position).getMessage());
                String myXid = Preferences.getLoginUserInfo().user_xid;

                if(message != null) {
                    if (message.getType() == 2) {
                        String name = FriendManager.getInstance().searchUserName(message.getXid());
                        if (TextUtils.isEmpty(name)) {
                            name = message.getNickName();
                        }

                        String info = String.format("%s" + "님이 입장했습니다.", name);
                        ((SystemMsgHolder) holder).textMsg.setText(info);
                    } else if (message.getType() == 3) {
                        String name = FriendManager.getInstance().searchUserName(message.getXid());
                        if (TextUtils.isEmpty(name)) {
                            name = message.getNickName();
                        }

                        String info = String.format(getString(R.string.exit_msg), name);
                        ((SystemMsgHolder) holder).textMsg.setText(info);
                    } else if (message.getType() == 1) {
                        if (myXid.equals(message.getXid())) {
                            // Several members are joined with ", ", so A, B and C give "A, B, C"
                            // in the invite string; a single member is shown by name.
                            if (message.getMembers().size() > 1) {
                                String users = "";
                                for (int k = 0; k < message.getMembers().size(); k++) {
                                   String name = FriendManager.getInstance().searchUserName(message.getMembers().get(k).getXid());
                                    if(TextUtils.isEmpty(name)){
                                        name = message.getMembers().get(k).getNickName();
                                    }

                                    String nickName = name;
                                    if (k == 0) {
                                        users += nickName;
                                    } else {
                                        users += ", " + nickName;
                                    }
                                }
                                String strInvite = String.format(getString(R.string.invite_msg), users);
                                ((SystemMsgHolder) holder).textMsg.setText(strInvite);
                            } else {
                                String name = FriendManager.getInstance().searchUserName(message.getMembers().get(0).getXid());
                                String nickName =  message.getMembers().get(0).getNickName();
                                if(!TextUtils.isEmpty(name)) {
                                    nickName = name;
                                }
                                String strInvite = String.format(getString(R.string.invite_msg), nickName);
                                ((SystemMsgHolder) holder).textMsg.setText(strInvite);
                            }
                        } else {
                            if (message.getMembers().size() > 1) {
                                String users = "";
                                for (int k = 0; k < message.getMembers().size(); k++) {
                                    String name = FriendManager.getInstance().searchUserName(message.getMembers().get(k).getXid());
                                    if(TextUtils.isEmpty(name)){
                                        name = message.getMembers().get(k).getNickName();
                                    }
                                    String nickName = name;
                                    if (k == 0) {
                                        users += nickName;
                                    } else {
                                        users += ", " + nickName;
                                    }
                                }
                                String strInvite = String.format(getString(R.string.invite_msg), users);
                                ((SystemMsgHolder) holder).textMsg.setText(strInvite);
                            } else {
                                String name = FriendManager.getInstance().searchUserName(message.getMembers().get(0).getXid());
                                String nickName =  message.getMembers().get(0).getNickName();
                                if(!TextUtils.isEmpty(name)) {
                                    nickName = name;
                                }
                                String strInvite = String.format(getString(R.string.invite_msg), nickName);
                                ((SystemMsgHolder) holder).textMsg.setText(strInvite);
                            }
                        }
                    }
                }
            }
        }
        @Override
        public int getItemCount() {
            // Row count equals the adapter's own list, which setData and addData keep in step with
            // the notifications.
            return mItems.size();
        }
        /**
         * Strips directories from an attachment name so it matches a local file: "docs/a.pdf"
         * gives "a.pdf", and null stays null.
         */
        private String localFileName(String name) {
            if (name == null) {
                return null;
            }
            return new File(name).getName();
        }
    }
}
