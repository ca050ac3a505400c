/*
 * Loads and shows the details of a community for a thread key passed in the Intent, and lets the
 * user join, like, translate or share its link. Server work runs two ways. View-model LiveData
 * observers, registered in initObserve, handle detail, join, like and translation results. API
 * objects are called directly, and their callbacks switch to the UI thread with runOnUiThread.
 * Joining chains the join-community, thread-join and thread-info calls before the chat screen
 * opens and this one finishes. Each detail result refreshes mIsJoin, mIsAdmin and
 * mCurrentUserCount, which the button handlers read, and mRequestType steps the two-part
 * translation.
 */
package com.landarel.comma.activity.openchat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.landarel.comma.ChatManager;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.chatting.PassMessageActivity;
import com.landarel.comma.common.CountryInfoData;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.custom.CountryListDialog;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.data.openchat.DetailCommunityData;
import com.landarel.comma.databinding.ActivityCommunityInfoBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ChatThreadJoinApiApi;
import com.landarel.comma.message.api.chat.ChatThreadMessageApiApi;
import com.landarel.comma.message.api.chat.TalkThreadInfoApi;
import com.landarel.comma.message.model.SenderInfo;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.DateUtils;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityInfoActivity extends BaseActivity<ActivityCommunityInfoBinding> {

    /**
     * Intent extra key for the thread whose details this screen shows; an empty value stops
     * initView early.
     */
    public static final String ARG_THREAD_KEY = "arg_thread_key";
    public static final String ARG_HIDE_BUTTON = "arg_hide_button";
    public static final String ARG_CURRENT_USER_COUNT = "arg_current_user_count";

    /**
     * Request code matched in onActivityResult to pick up the threads chosen on the pass-message
     * screen.
     */
    public static final int REQUEST_CODE_PASS_LINK_MESSAGE = 6003;

    private String mThreadKey = "";
    /**
     * Set from user_auth on each detail result. It decides whether the join button calls the join
     * API first or goes straight to thread info.
     */
    private boolean mIsJoin = false;
    private boolean mIsAdmin = false;
    /**
     * Link text saved when the pass option is chosen; onActivityResult falls back to it when the
     * result has no "link" extra.
     */
    private String mPassLinkMessage = "";
    private boolean mIsHideButton = false;

    private boolean mUseTranslation = false;
    /**
     * Tells which text the next translation result belongs to: "community_name", "introduce", or
     * empty when no translation is running.
     */
    private String mRequestType = "";
    private int mTranslationFlagResource = -1;
    /**
     * Target code picked in the language dialog; it stays empty until a language is chosen.
     */
    private String mTranslationLanguageCode = "";

    private OpenCommunityViewModel mOpenCommunityViewModel;
    private TranslationViewModel mTranslationViewModel;

    /**
     * Member count parsed from the latest detail result; the join button stops at 5000 or more.
     */
    private int mCurrentUserCount = 0;

    @Override
    protected void initView() {

        if (getIntent() != null && getIntent().getExtras() != null) {
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
            mIsHideButton = getIntent().getExtras().getBoolean(ARG_HIDE_BUTTON, false);
        }
        // Returning here skips initObserve and the first detail request, so the view models stay
        // unassigned and no content loads.
        if (TextUtils.isEmpty(mThreadKey)) {
            Toast.makeText(CommunityInfoActivity.this, "Empty Thread Key", Toast.LENGTH_SHORT).show();
            return;
        }
        if(mIsHideButton) {
            mBinding.btnJoin.setVisibility(View.GONE);
        } else {
            mBinding.btnJoin.setVisibility(View.VISIBLE);
        }
        initObserve();
        requestDetailCommunity(mThreadKey);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only on creation, so coming back to the screen on a new day
        // shows the bubble again.
        transUItodayVisibleSetting();
    }

    // Shows the translation bubble at most once per day
    private void transUItodayVisibleSetting() {
        long isTodayDate = Preferences.getOpenChatInfoTransBubbleUI();
        // A stored 0 means the bubble was never shown. Otherwise the time of the last showing is
        // compared with now by calendar date. For example, a value stored at 23:50 and a resume at
        // 00:10 the next day fall on different dates, so the bubble shows and the time is
        // rewritten.
        if (isTodayDate == 0) {
            Preferences.setOpenChatInfoTransBubbleUI(System.currentTimeMillis());
            mBinding.layoutTransBubble.setVisibility(View.VISIBLE);
        } else {
            boolean hasSameDate = DateUtils.hasSameDate(isTodayDate, System.currentTimeMillis());
            if (!hasSameDate) {
                Preferences.setOpenChatInfoTransBubbleUI(System.currentTimeMillis());
                mBinding.layoutTransBubble.setVisibility(View.VISIBLE);
            } else {
                mBinding.layoutTransBubble.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_info;
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnLanguage.setOnClickListener(v -> {
            mBinding.layoutTransBubble.setVisibility(View.GONE);
            showTranslationDialog();
        });

        // Reruns the translation with the language chosen last. The chain starts with the name, so
        // mRequestType is set back to "community_name" first.
        mBinding.btnLanguageFlag.setOnClickListener(v -> {
            mRequestType = "community_name";
            requestTranslation(mBinding.textCommunityName.getText().toString(), mTranslationLanguageCode);
        });

        mBinding.btnRetry.setOnClickListener(v -> {
            mBinding.layoutFailData.setVisibility(View.GONE);
            requestDetailCommunity(mThreadKey);
        });

        mBinding.btnCancel.setOnClickListener(v -> {
            finish();
        });

        // An empty listener makes the progress overlay clickable, so taps on it are consumed
        // instead of reaching the views underneath.
        mBinding.rlProgress.setOnClickListener(v -> {

        });

        mBinding.btnJoin.setOnClickListener(v -> {

            // Checked before the broadcast and before any request, so a full community sends
            // nothing.
            if(mCurrentUserCount >= 5000) {
                showAlertDialog(getString(R.string.open_chat_limit_user));
                return;
            }

            // Sent before either path runs; the intent carries only the action string and no
            // extras.
            Intent intent = new Intent("com.landarel.comma.chat_finish");
            CommunityInfoActivity.this.sendBroadcast(intent);

            // If not joined, the path is the join API, then joinThreadRequest on success, then
            // requestThreadInfo. If already joined, only requestThreadInfo runs, and that opens
            // the chat.
            if (!mIsJoin) {
                requestJoinCommunity(mThreadKey);
            } else {
                requestThreadInfo(mThreadKey);
            }

        });

        mBinding.btnLike.setOnClickListener(v -> {
            // Always sends "Y". The like observer then reloads the details so the shown like count
            // updates.
            requestLikeCommunity(mThreadKey, "Y");
        });

        mBinding.layoutLink.setOnClickListener(v -> {
            showLinkLongPressDialog();
        });
    }

    private void initObserve() {
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(CommunityInfoActivity.this);
        mTranslationViewModel = ViewModelProvider.obtainTranslationViewModel(CommunityInfoActivity.this);

        mOpenCommunityViewModel.getDetailCommunity().observe(CommunityInfoActivity.this, new Observer<Resource<DetailCommunityData>>() {
            @Override
            public void onChanged(Resource<DetailCommunityData> data) {
                // Any status other than SUCCESS or ERROR falls through with no change.
                if (data.status == Status.SUCCESS) {
                    if (data.data != null) {
                        // community_member must be a decimal integer string, since parseInt throws
                        // on anything else. The same string is shown unchanged in textUserCount.
                        mCurrentUserCount = Integer.parseInt(data.data.community_member);

                        mBinding.textCommunityName.setText(data.data.community_name);

                        // Tags are joined with no separator, then every space becomes " #". For
                        // example, tags "a" and " b" give "a b" and then "a #b".
                        String tag = "";
                        if (data.data.tag_list != null && data.data.tag_list.size() > 0) {
                            for (String tagName : data.data.tag_list) {
                                tag += tagName;
                            }
                        }
                        tag = tag.replace(" ", " #");
                        AppContext.setImageWithGlide(data.data.community_image, mBinding.ivThumbImage);
                        mBinding.textHashTag.setText(tag);
                        mBinding.textIntroduce.setText(data.data.community_description);
                        mBinding.textUserCount.setText(data.data.community_member);
                        mBinding.textLikeCount.setText(data.data.community_like);
                        mBinding.textLink.setText(data.data.community_link);
                        mBinding.layoutContentRoot.setVisibility(View.VISIBLE);

                        // Any non-empty role counts as joined. Only "master" or "manager" grants
                        // admin, which is passed on when the chat screen opens.
                        if (!TextUtils.isEmpty(data.data.user_auth)) {
                            mIsJoin = true;
                        } else {
                            mIsJoin = false;
                        }

                        if (TextUtils.equals("master", data.data.user_auth) || TextUtils.equals("manager", data.data.user_auth)) {
                            mIsAdmin = true;
                        } else {
                            mIsAdmin = false;
                        }
                    }
                } else if (data.status == Status.ERROR) {
                    // On error the current content stays on screen; the retry button in the fail
                    // layout sends the detail request again.
                    mBinding.layoutFailData.setVisibility(View.VISIBLE);
                }
            }
        });

        mOpenCommunityViewModel.getJoinCommunity().observe(CommunityInfoActivity.this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> data) {
                if (data.status == Status.SUCCESS) {
                    mBinding.layoutFailData.setVisibility(View.GONE);
                    // The community join has succeeded on the view-model side; the chat thread is
                    // joined next.
                    joinThreadRequest(mThreadKey);
                } else if (data.status == Status.ERROR) {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    mBinding.layoutFailData.setVisibility(View.VISIBLE);
                }
            }
        });

        mOpenCommunityViewModel.getLikeCommunity().observe(CommunityInfoActivity.this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> data) {
                if (data.status == Status.SUCCESS) {
                    mBinding.layoutFailData.setVisibility(View.GONE);
                    // Fetching the details again, rather than changing counts locally, keeps every
                    // field in step with the server.
                    requestDetailCommunity(mThreadKey);
                } else if (data.status == Status.ERROR) {
                    mBinding.layoutFailData.setVisibility(View.VISIBLE);
                }
            }
        });

        // Translates the community name first, then the introduction
        mTranslationViewModel.getGoogleTranslateValue().observe(CommunityInfoActivity.this, new Observer<Resource<GoogleTranslate>>() {
            @Override
            public void onChanged(Resource<GoogleTranslate> data) {
                if (data.status == Status.SUCCESS) {
                    if (data.data != null) {
                        // The result is routed by comparing mRequestType; any value other than
                        // "community_name" is treated as the introduction result.
                        if (mRequestType.equals("community_name")) {
                            String text = data.data.text;
                            mBinding.textCommunityName.setText(text);
                            mRequestType = "introduce";
                            // By this point the name view already holds its translation; the
                            // introduction is read from its view at this moment.
                            requestTranslation(mBinding.textIntroduce.getText().toString(), mTranslationLanguageCode);
                        } else {
                            String text = data.data.text;
                            mBinding.textIntroduce.setText(text);
                            mRequestType = "";
                        }
                    }
                } else if (data.status == Status.ERROR) {
                    // Clearing on error drops the rest of the chain, so a failed name translation
                    // never starts the introduction.
                    mRequestType = "";
                }
            }
        });
    }

    private void requestDetailCommunity(String threadKey) {
        mOpenCommunityViewModel.setDetailCommunityValue(threadKey);
    }

    private void requestJoinCommunity(String threadKey) {
        mBinding.rlProgress.setVisibility(View.VISIBLE);
        mOpenCommunityViewModel.setJoinCommunityValue(threadKey);
    }

    private void joinThreadRequest(String threadKey) {
        // Uses the logged-in user's xid from Preferences and the thread key. View work in the
        // callbacks goes through runOnUiThread.
        ChatThreadJoinApiApi api = new ChatThreadJoinApiApi(this, Preferences.getLoginUserInfo().user_xid, threadKey);
        api.request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void res) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestThreadInfo(mThreadKey);
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String str = new String(errorResponse);
                        mBinding.layoutFailData.setVisibility(View.VISIBLE);
                    }
                });
                // The failure path still requests thread info, so the chat opens if the thread
                // data can be fetched.
                requestThreadInfo(mThreadKey);
            }
        });
    }


    /**
     * Renders the eight bits of a byte, most significant first. For example, 5 has bits 0 and 2
     * set, which land at indexes 7 and 5 to give "00000101". -1 gives "11111111" because only the
     * low eight bits are tested.
     */
    public static String byteToBinaryString(byte n) {
        StringBuilder sb = new StringBuilder("00000000");
        for (int bit = 0; bit < 8; bit++) {
            if (((n >> bit) & 1) > 0) {
                sb.setCharAt(7 - bit, '1');
            }
        }
        return sb.toString();
    }

    public void requestThreadInfo(String threadKey) {
        TalkThreadInfoApi api = new TalkThreadInfoApi(this, threadKey);
        api.request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(final ThreadData res) {
                // A null result does nothing, and the progress overlay stays visible.
                if (res != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The thread data is stored in the shared ChatManager before
                            // navigating. finish() then takes this screen off the back stack.
                            ChatManager.getInstance().setSelectThreadData(res);
                            mBinding.rlProgress.setVisibility(View.GONE);
                            Navigator.goOpenChattingDetail(CommunityInfoActivity.this, mThreadKey, mIsAdmin);
                            finish();

                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                mBinding.rlProgress.setVisibility(View.GONE);
                mBinding.layoutFailData.setVisibility(View.VISIBLE);
            }
        });
    }

    private void requestTranslation(String message, String xlang) {
        // The empty second argument is passed as is; the result reaches the GoogleTranslate
        // observer.
        mTranslationViewModel.setGoogleTranslateValue(message, "", xlang);
    }

    private void requestLikeCommunity(String threadKey, String likeStatus) {
        mOpenCommunityViewModel.setLikeCommunityValue(threadKey, likeStatus);
    }

    @Override
    protected void initializeUIComponent() {

    }

    private void showLinkLongPressDialog() {
        String title = getString(R.string.open_chat_detail_link);
        String[] linkTypes = {
                getString(R.string.popup_copy),
                getString(R.string.msg_pass),
                getString(R.string.msg_share),
        };
        new CommaListDialog(CommunityInfoActivity.this, title, linkTypes, new CommaListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions follow the order of linkTypes: 0 copies, 1 passes, 2 shares.
                if (position == 0) {
                    ClipboardManager clipboard = (ClipboardManager) CommunityInfoActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("copy_text_link", mBinding.textLink.getText().toString());
                    clipboard.setPrimaryClip(clipData);
                    Toast.makeText(CommunityInfoActivity.this.getApplication(), getString(R.string.text_copy_complete), Toast.LENGTH_LONG).show();
                } else if (position == 1) {
                    // Saved before the picker opens because its result may come back without the
                    // link.
                    mPassLinkMessage = mBinding.textLink.getText().toString();
                    PassMessageActivity.startActivity(CommunityInfoActivity.this, REQUEST_CODE_PASS_LINK_MESSAGE);
                } else if (position == 2 ) {
                    shareMsg(mBinding.textLink.getText().toString());
                }
            }
        }).show();
    }

    private void shareMsg(String message) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // createChooser shows the system share sheet with the localized title instead of going
        // straight to a default app.
        startActivity(Intent.createChooser(intent, getString(R.string.msg_share)));
    }

    private void requestPassMessage(String threadKey , String message) {
        JSONObject dataObj = new JSONObject();
        JSONObject messageObj = new JSONObject();

        User loginUser = Preferences.getLoginUserInfo();

        String jsonMessageStr = "";
        try {
            // The sender language is looked up with this screen's mThreadKey, not with the target
            // threadKey argument.
            String myLang = Preferences.getChatRoomFromLangCode(mThreadKey);
            jsonMessageStr = MessageBodyController.normalTextMessage(message, "0", "", "", "", message, "", new SenderInfo(myLang, loginUser.user_name, loginUser.user_phone, loginUser.user_profile_img_url, loginUser.nation_number),"","");

            dataObj.put("xid", loginUser.user_xid);
            dataObj.put("nickName", loginUser.user_name);
            dataObj.put("profileImage", loginUser.user_profile_img_url);
            dataObj.put("clientId", "");

            messageObj.put("dbIndex", "");
            messageObj.put("threadKey", threadKey);
            messageObj.put("previewText", message);
            messageObj.put("category", 1);
            messageObj.put("message", jsonMessageStr);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If normalTextMessage throws JSONException, jsonMessageStr stays empty and the request is
        // still sent. The category "1" is passed as a string.
        ChatThreadMessageApiApi	messageApiApi = new ChatThreadMessageApiApi(this ,loginUser.user_xid, loginUser.user_name, loginUser.user_profile_img_url, threadKey, message, "1", jsonMessageStr);
        messageApiApi.request(new BaseHttpRequest.APICallbackListener<Void>(){
            @Override
            public void onSuccess(Void res) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, byte[] error_response, Throwable e) {
                // A failure shows a short "Failed" toast for that thread; a success shows nothing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CommunityInfoActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are handled only by super.
        if (requestCode == REQUEST_CODE_PASS_LINK_MESSAGE && resultCode == RESULT_OK) {
            // Holds the chosen target threads; a null list sends nothing, and empty entries are
            // skipped.
            ArrayList<String> threadKey = (ArrayList<String>) data.getSerializableExtra("threadKey");
            String message = data.getExtras().getString("link" , mPassLinkMessage);

            if(threadKey != null) {
                for(String thread : threadKey) {
                    if(!TextUtils.isEmpty(thread)) {
                        requestPassMessage(thread, message);
                    }
                }
            }
            // Shown once, as soon as the requests are sent and before any reply, even when the
            // list is null or empty.
            Toast.makeText(this,getString(R.string.success_send),Toast.LENGTH_SHORT).show();
        }
    }

    private void showTranslationDialog() {
        // A Korean app language selects Korean country names in the dialog (type 0); any other
        // code selects English (type 1).
        String appLanugeCode = Preferences.getAppLanguage();

        CountryListDialog countryListDialog = new CountryListDialog(CommunityInfoActivity.this, getString(R.string.my_language), mTranslationLanguageCode, new CountryListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(CountryListDialog dialog, CountryInfoData item) {
                String countryName = "";

                if (appLanugeCode.equals("ko")) {
                    countryName = item.getCountryNameKr();
                } else {
                    countryName =  item.getCountryNameEn();
                }

                // The flag drawable id is looked up from the item's image file name, then shown on
                // the flag button that reruns the translation.
                mTranslationFlagResource = Utils.getResourceImageToFileName(CommunityInfoActivity.this, item.getImageFileName());
                mTranslationLanguageCode = item.getCode();
                mBinding.btnLanguageFlag.setImageResource(mTranslationFlagResource);
                mBinding.btnLanguageFlag.setVisibility(View.VISIBLE);

                // Picking a language starts the name-then-introduction chain right away.
                mRequestType = "community_name";
                requestTranslation(mBinding.textCommunityName.getText().toString(), mTranslationLanguageCode);
            }
        });

        if (appLanugeCode.equals("ko")) {
            countryListDialog.setVisibleLanguageType(0);
        } else {
            countryListDialog.setVisibleLanguageType(1);
        }

        countryListDialog.show();
    }
}
