/*
 * Hosts the app's main screen: five tab layouts, a footer that switches them, and a notice web
 * view shown over them. initView runs the start-up sequence. It registers LiveData observers,
 * registers a broadcast receiver, requests runtime permissions, chooses the start tab from pending
 * push or deep-link data, and fires the network requests whose results those observers handle.
 * View models carry requests and responses, Preferences holds persisted user data, and static
 * fields on CommaApplication hold push, notice and deep-link state shared with other screens.
 * mCurrentPosition tracks the visible tab and drives which fragment gets refreshed.
 */
package com.landarel.comma.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.intro.SplashActivity;
import com.landarel.comma.activity.main.MainChattingFragment;
import com.landarel.comma.activity.main.MainCommaPayFragment;
import com.landarel.comma.activity.main.MainGroupFriendFragment;
import com.landarel.comma.activity.setting.AppPasswordActivity;
import com.landarel.comma.activity.setting.EditUserEmailActivity;
import com.landarel.comma.activity.webview.CommaWebView;
import com.landarel.comma.custom.AdMobWebViewDialog;
import com.landarel.comma.custom.CommaDialog;
import com.landarel.comma.custom.MainFooterLayout;
import com.landarel.comma.data.FriendList;
import com.landarel.comma.data.ListTransactionStatusData;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.data.openchat.MyCommunityData;
import com.landarel.comma.data.openchat.MyCommunityItem;
import com.landarel.comma.databinding.ActivityMainBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.lifecycle.TokenViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.network.request.SettingLanguageRequest;
import com.landarel.comma.network.response.LanguageSettingResponse;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.Preferences;

import java.util.HashMap;

import me.leolin.shortcutbadger.ShortcutBadger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each tab is a layout in the activity view, and the layout keeps all five in place. Switching
 * tabs only toggles their visibility, so every fragment stays attached and keeps its state.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    public static final int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 4441;

    /**
     * onRequestPermissionsResult matches this code to tell the result of the PERMISSIONS request
     * apart from other permission results.
     */
    private static final int PERMISSION_REQUEST_CODE = 2000;

    /**
     * All five permissions are requested together. After the request, grantedPermission or
     * deniedPermission runs on the outcome of PermissionUtils.haveGrantedPermission for the whole
     * array.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Starts this activity with a plain intent, without flags or extras. Start-up inputs come from
     * CommaApplication statics instead.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    private FragmentManager mManager;
    private MainGroupFriendFragment mMainFriendFragment;
    private MainChattingFragment mMainChattingFragment;
    private MainCommaPayFragment mCommaPayFragment;

    private FriendViewModel mFriendViewModel;
    private UserViewModel mUserViewModel;
    private TokenViewModel mTokenViewModel;
    private OpenCommunityViewModel mOpenCommunityViewModel;

    /**
     * Index of the visible tab, from 0 to 4, as used by the footer. onTab compares against it to
     * ignore a tap on the current tab, and the refresh listener only acts when it is 0.
     */
    private int mCurrentPosition = 0;

    /**
     * Maps thread_key to the user's open-community items. It is cleared and rebuilt on every
     * successful list response, so it only reflects the latest fetch.
     */
    private HashMap<String, MyCommunityItem> mMyOpenChatListMap = new HashMap<>();
    /**
     * Set while the overlay-permission dialog is up, so repeated checkPermission calls do not
     * stack dialogs. The dialog cannot be cancelled, so one of its two buttons always resets the
     * flag.
     */
    private boolean mIsOverayAuth = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Fragments are looked up by id from the inflated layout rather than added in code, so
        // they exist as soon as the view is set.
        mManager = getSupportFragmentManager();

        mMainFriendFragment = (MainGroupFriendFragment) mManager.findFragmentById(R.id.fragmentFriend);
        mMainChattingFragment = (MainChattingFragment) mManager.findFragmentById(R.id.fragmentChat);
        mCommaPayFragment = (MainCommaPayFragment) mManager.findFragmentById(R.id.fragmentCommapay);

        // Observers are attached before any of the request methods below push values into the view
        // models.
        initObserve();
        initBroadCastReceiver();

        // Missing permissions open the system prompt, and the rest of the flow continues in
        // onRequestPermissionsResult. If none are missing, the granted path runs at once.
        if (PermissionUtils.haveToRequestPermission(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
        } else {
            grantedPermission();
        }

        // A pending push thread key opens on the chat tab (position 1). The community-list
        // observer then opens the thread once the list arrives.
        if (!TextUtils.isEmpty(CommaApplication.getPushThreadKey())) {
            mCurrentPosition = 1;

            mBinding.mainFooter.setCurrent(mCurrentPosition);
            mBinding.layoutTab2.setVisibility(View.VISIBLE);
            mBinding.layoutTab1.setVisibility(View.INVISIBLE);
            mBinding.layoutTab3.setVisibility(View.INVISIBLE);
            mBinding.layoutTab4.setVisibility(View.INVISIBLE);
            mBinding.layoutTab5.setVisibility(View.INVISIBLE);

            // The progress overlay stays visible until the community-list observer gets SUCCESS or
            // ERROR.
            requestMyCommunityList();
        } else {

            // The notice is only considered when the app was not opened for a push thread.
            String noticeUrl = CommaApplication.getNoticeUrl();
            if (!TextUtils.isEmpty(noticeUrl)) {
                String appLang = Preferences.getAppLanguage();

                // Only "ko" and "ja" pass through, and every other app language falls back to
                // English. For example, "fr" appends "&lang=en". The "&" assumes the stored URL
                // already carries a query string.
                if (appLang.equals("ko") || appLang.equals("ja")) {
                    noticeUrl += "&lang=" + appLang;
                } else {
                    noticeUrl += "&lang=en";
                }

                // The hidden URL is compared with the raw notice URL, not with the
                // language-suffixed one. This matches btnTodayNot, which stores the raw value. A
                // stored URL equal to the current notice hides the panel, and a different one
                // shows the new notice.
                String hideNoticeUrl = Preferences.getHideNoticeUrl();
                if (!TextUtils.isEmpty(hideNoticeUrl)) {
                    if (hideNoticeUrl.equals(CommaApplication.getNoticeUrl())) {
                        mBinding.layoutNotice.setVisibility(View.GONE);
                    } else {
                        setupNoticeView(noticeUrl);
                    }
                } else {
                    setupNoticeView(noticeUrl);
                }
            } else {
                mBinding.layoutNotice.setVisibility(View.GONE);
            }
        }

        requestListTransactionStatus();

        // Push type "1" with action E, W or B (case-insensitive) opens the event page, an in-app
        // web view of REDIRECT_URL, or an external browser. Each branch calls initPushInfo, so the
        // same push is not acted on twice.
        if (CommaApplication.PUSH_TYPE.equals("1") && CommaApplication.ACTION_TYPE.toUpperCase().equals("E")) {
            String user_xid = Preferences.getLoginUserInfo().user_xid;
            String targetUrl = CommaConst.getApiServerUrl() + "/view/event_home_android?user_xid=" + user_xid;
            Navigator.goWebviewActivity(this, targetUrl, getString(R.string.event_title));

            CommaApplication.initPushInfo();
        } else if (CommaApplication.PUSH_TYPE.equals("1") && CommaApplication.ACTION_TYPE.toUpperCase().equals("W")) {
            String targetUrl = CommaApplication.REDIRECT_URL;
            Navigator.goWebviewActivity(this, targetUrl, "");

            CommaApplication.initPushInfo();
        } else if (CommaApplication.PUSH_TYPE.equals("1") && CommaApplication.ACTION_TYPE.toUpperCase().equals("B")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CommaApplication.REDIRECT_URL));
            startActivity(intent);

            CommaApplication.initPushInfo();
        }

        // An enabled app lock launches the password screen on top of the main screen on every
        // creation.
        if (Preferences.getAppLockUse()) {
            AppPasswordActivity.startActivity(this, 1);
        }

        // A login is only sent if the flag shows no login request has already been made. The login
        // observer then stores the returned user.
        if (!CommaApplication.IS_REQUEST_LOGIN) {
            requestLogin();
        }

        // This flag is set to true here and cleared in onBackPressed.
        CommaApplication.IS_LOAD_MAIN = true;

        // A community deep link opens the community screen and then the community info for the
        // key. A voice-chat deep link is sent back through SplashActivity as push_thread_key. Each
        // key is reset to "" after use, so a later creation does not replay it.
        if (!TextUtils.isEmpty(CommaApplication.DEEP_LINK_THREAD_KEY)) {
            Navigator.goOpenCommunity(this);
            Navigator.goCommunityInfo(this, CommaApplication.DEEP_LINK_THREAD_KEY);
            CommaApplication.DEEP_LINK_THREAD_KEY = "";
        } else if (!TextUtils.isEmpty(CommaApplication.DEEP_LINK_VOICE_CHAT_THREAD_KEY)) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtra("push_thread_key", CommaApplication.DEEP_LINK_VOICE_CHAT_THREAD_KEY);
            startActivity(intent);

            CommaApplication.DEEP_LINK_VOICE_CHAT_THREAD_KEY = "";
        }

        getLanguageSetting();

        // Both guide buttons close the voice-chat guide, but only the "no read more" button saves
        // the preference that stops it from showing again.
        View.OnClickListener listener = view -> {
            if (view.getId() == R.id.voiceIntroNoReadMoreButton) {
                Preferences.setVoiceChatIntroGuide(true);
            }

            mBinding.voiceChatGuide.setVisibility(View.GONE);
        };

        mBinding.voiceIntroNoReadMoreButton.setOnClickListener(listener);
        mBinding.voiceIntroGuideCloseButton.setOnClickListener(listener);
    }

    /**
     * Fetches the stored voice-chat language pair and writes back defaults only when either value
     * is empty. For example, empty self_lang, target "ja" and user lang_code "ko" gives self "en",
     * so ("en", "ja") is sent. If both are set, nothing is sent.
     */
    private void getLanguageSetting() {
        VoiceChatQuery.getLanguageSetting(new retrofit2.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    LanguageSettingResponse languageSettingResponse = (LanguageSettingResponse) response.body();

                    String selfLang = TextUtils.isEmpty(languageSettingResponse.data.self_lang) ? getFirstSelfLangCode() : languageSettingResponse.data.self_lang;
                    String targetLang = TextUtils.isEmpty(languageSettingResponse.data.target_lang) ? getSystemLangCode() : languageSettingResponse.data.target_lang;

                    if (TextUtils.isEmpty(languageSettingResponse.data.self_lang) || TextUtils.isEmpty(languageSettingResponse.data.target_lang)) {
                        setLanguageSetting(selfLang, targetLang);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    /**
     * Sends the pair and ignores the result, whether it succeeds or fails.
     */
    private void setLanguageSetting(String selfLang, String targetLang) {
        VoiceChatQuery.setLanguageSetting(new SettingLanguageRequest(selfLang, targetLang), new retrofit2.Callback() {
            @Override
            public void onResponse(Call call, Response response) {

            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    /**
     * Picks a default self language opposite to the user's own. "ko" gives "en", any other code
     * gives "ko", and no stored user gives "en".
     */
    private String getFirstSelfLangCode() {
        User loginUserInfo = Preferences.getLoginUserInfo();

        if (loginUserInfo == null) {
            return "en";
        } else {
            if (loginUserInfo.lang_code.equals("ko")) {
                return "en";
            } else {
                return "ko";
            }
        }
    }

    /**
     * Returns the language of the current resources configuration, such as "en" or "ja", and
     * serves as the default target language.
     */
    private String getSystemLangCode() {
        String lang = getResources().getConfiguration().locale.getLanguage();

        return lang;
    }

    /**
     * Marks the main screen as loaded and refetches user info on every resume. The user-info
     * observer then saves it and updates tab 4.
     */
    @Override
    protected void onResume() {
        super.onResume();

        CommaApplication.LOAD_COMPLETE_MAIN = true;

        requestMyInfo();
    }

    @Override
    protected void initializeUIComponent() {

    }

    /**
     * Clears the main-loaded flag and both deep-link keys before finishing, so a later launch
     * starts without stale deep-link state.
     */
    @Override
    public void onBackPressed() {
        CommaApplication.IS_LOAD_MAIN = false;
        CommaApplication.DEEP_LINK_THREAD_KEY = "";
        CommaApplication.DEEP_LINK_VOICE_CHAT_THREAD_KEY = "";
        finish();
    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);
        mTokenViewModel = ViewModelProvider.obtainTokenViewModel(this);
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);

        // Rebuilds the community map, hides progress, and then asks the chat fragment to open the
        // push thread. It uses the open-community request when the key is in the map and the
        // regular thread request otherwise. On ERROR it drops the pending push key instead of
        // opening anything.
        mOpenCommunityViewModel.getListMyOpenCommunity().observe(this, new Observer<Resource<MyCommunityData>>() {
            @Override
            public void onChanged(Resource<MyCommunityData> response) {
                if (response.status == Status.SUCCESS) {

                    mMyOpenChatListMap.clear();

                    if (response.data != null && response.data.my_community_list != null && response.data.my_community_list.size() > 0) {
                        for (MyCommunityItem item : response.data.my_community_list) {
                            mMyOpenChatListMap.put(item.thread_key, item);
                        }
                    }

                    mBinding.rlProgress.setVisibility(View.GONE);
                    if (mMyOpenChatListMap.containsKey(CommaApplication.getPushThreadKey())) {
                        mMainChattingFragment.requestThreadInfoOpenCommunity(CommaApplication.getPushThreadKey());
                    } else {
                        mMainChattingFragment.requestThreadInfo(CommaApplication.getPushThreadKey());
                    }
                } else if (response.status == Status.ERROR) {
                    mMyOpenChatListMap.clear();
                    mBinding.rlProgress.setVisibility(View.GONE);
                    CommaApplication.initPushThreadKey();
                }
            }
        });

        // A successful contact upload starts the background service with 10.
        mUserViewModel.getUploadContact().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> response) {
                if (response.status == Status.SUCCESS) {
                    CommaApplication.startBackgroundService(MainActivity.this, 10);
                }
            }
        });

        // Caches the friend list in Preferences before refreshing the friends fragment, which
        // reads it from there.
        mFriendViewModel.getFriendList().observe(this, new Observer<Resource<FriendList>>() {
            @Override
            public void onChanged(Resource<FriendList> response) {
                if (response.status == Status.SUCCESS) {
                    Preferences.setFrinedListCache(response.data);
                    refreshFriendList();
                }
            }
        });

        // Shows one HTML dialog per transaction-status item. Several items open several dialogs,
        // one on top of another.
        mTokenViewModel.getListTransactionStatus().observe(this, new Observer<Resource<ListTransactionStatusData>>() {
            @Override
            public void onChanged(Resource<ListTransactionStatusData> response) {
                if (response.status == Status.SUCCESS) {
                    if (response.data != null && response.data.list != null && response.data.list.size() > 0) {
                        for (int i = 0; i < response.data.list.size(); i++) {
                            String dialogTitle = response.data.list.get(i).type_title;
                            // The message and sub-message are joined with three HTML line breaks,
                            // which only render because isHtml(true) is set on the dialog.
                            String dialogMessage = response.data.list.get(i).message + "<br><br><br>" + response.data.list.get(i).sub_message;

                            CommaDialog dialog = new CommaDialog(MainActivity.this, dialogTitle, dialogMessage);
                            dialog.isHtml(true);
                            dialog.show();
                        }
                    }
                } else if (response.status == Status.ERROR) {
                    Toast.makeText(MainActivity.this, response.message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // User info and login results are handled the same way. Each saves the user and switches
        // tab 4 between channel and contents.
        mUserViewModel.getUserInfo().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> response) {
                if (response.status == Status.SUCCESS) {
                    if (response.data != null) {
                        Preferences.setLoginUserInfo(response.data);

                        setCommaChannel(response.data);
                    }
                }
            }
        });

        mUserViewModel.getLogin().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> response) {
                if (response.status == Status.SUCCESS) {
                    if (response.data != null) {
                        Preferences.setLoginUserInfo(response.data);

                        setCommaChannel(response.data);
                    }
                }
            }
        });

        // The base class's refresh callback only reloads the gift box, and only while the friends
        // tab is visible.
        mOnRefreshListener = () -> {
            if (mCurrentPosition == 0) {
                mMainFriendFragment.requestListGiftBox();
            }
        };
    }

    private void requestMyInfo() {
        mUserViewModel.setUserInfoValue();
    }

    private void requestLogin() {
        mUserViewModel.setLoginValue("A", Preferences.getPushToken(), CommaApplication.LAT, CommaApplication.LNG);
    }

    private void requestUploadContact() {
        mUserViewModel.setUploadContactValue();
    }

    public void requestFriendList() {
        mFriendViewModel.setFriendListValue();
    }

    public void requestListTransactionStatus() {
        mTokenViewModel.setListTransactionStatus();
    }

    /**
     * Wires the footer tabs, the notice panel buttons, and the notice web view's bridge and error
     * callbacks.
     */
    @Override
    protected void setUIEventListener() {
        mBinding.btnTest.setOnClickListener(view -> {
            Intent intent = new Intent(this, CustomGalleryActivity.class);
            startActivity(intent);
        });

        mBinding.mainFooter.setMainFooterListener(new MainFooterLayout.OnMainFooterListener() {
            @Override
            public void onTab(int position) {
                // Re-selecting the current tab does nothing, so its fragment is not refreshed
                // again.
                if (mCurrentPosition == position) {
                    return;
                }

                if (position == 0) {
                    mCurrentPosition = 0;
                    mBinding.layoutTab1.setVisibility(View.VISIBLE);
                    mBinding.layoutTab2.setVisibility(View.INVISIBLE);
                    mBinding.layoutTab3.setVisibility(View.INVISIBLE);
                    mBinding.layoutTab4.setVisibility(View.INVISIBLE);
                    mBinding.layoutTab5.setVisibility(View.INVISIBLE);

                    // Returning to the friends tab reloads friend data, the next reward time, the
                    // gift box and the update box.
                    mMainFriendFragment.refreshFriendData();
                    mMainFriendFragment.reqeustNextRewardTime();
                    mMainFriendFragment.requestListGiftBox();
                    mMainFriendFragment.requestListUpdateBox();
                } else if (position == 1) {
                    mCurrentPosition = 1;
                    mBinding.layoutTab2.setVisibility(View.VISIBLE);
                    mBinding.layoutTab1.setVisibility(View.INVISIBLE);
                    mBinding.layoutTab3.setVisibility(View.INVISIBLE);
                    mBinding.layoutTab4.setVisibility(View.INVISIBLE);
                    mBinding.layoutTab5.setVisibility(View.INVISIBLE);

                    mMainChattingFragment.refresh();
                } else if (position == 2) {
                    mCurrentPosition = 2;
                    mBinding.layoutTab3.setVisibility(View.VISIBLE);
                    mBinding.layoutTab2.setVisibility(View.INVISIBLE);
                    mBinding.layoutTab1.setVisibility(View.INVISIBLE);
                    mBinding.layoutTab4.setVisibility(View.INVISIBLE);
                    mBinding.layoutTab5.setVisibility(View.INVISIBLE);

                    // Until the guide has been dismissed for good, it is shown 100 ms after
                    // switching to tab 2, posted on the current looper.
                    if (!Preferences.getVoiceChatIntroGuide()) {
                        Handler handler = new Handler(Looper.myLooper());
                        handler.postDelayed(() -> showVoiceChatIntroGuide(), 100);
                    }
                } else if (position == 3) {
                    mCurrentPosition = 3;
                    mBinding.layoutTab4.setVisibility(View.VISIBLE);
                    mBinding.layoutTab2.setVisibility(View.INVISIBLE);
                    mBinding.layoutTab3.setVisibility(View.INVISIBLE);
                    mBinding.layoutTab1.setVisibility(View.INVISIBLE);
                    mBinding.layoutTab5.setVisibility(View.INVISIBLE);
                } else if (position == 4) {
                    mCurrentPosition = 4;
                    mBinding.layoutTab5.setVisibility(View.VISIBLE);
                    mBinding.layoutTab2.setVisibility(View.INVISIBLE);
                    mBinding.layoutTab3.setVisibility(View.INVISIBLE);
                    mBinding.layoutTab4.setVisibility(View.INVISIBLE);
                    mBinding.layoutTab1.setVisibility(View.INVISIBLE);

                    mCommaPayFragment.refreshView();
                }
            }
        });

        // Swallow clicks so they don't reach the views behind the notice
        mBinding.layoutNotice.setOnClickListener(view -> {
        });

        // Confirm hides the notice and calls initNoticeUrl on CommaApplication. Unlike
        // btnTodayNot, it saves nothing to Preferences.
        mBinding.btnConfirm.setOnClickListener(view -> {
            mBinding.layoutNotice.setVisibility(View.GONE);

            CommaApplication.initNoticeUrl();
        });

        // Saves the raw notice URL, so the check in initView hides this same notice on later
        // launches until the URL changes.
        mBinding.btnTodayNot.setOnClickListener(view -> {
            mBinding.layoutNotice.setVisibility(View.GONE);
            Preferences.setHideNoticeUrl(CommaApplication.getNoticeUrl());
        });

        // Callbacks from the notice page's JavaScript bridge. Several callbacks are left empty, so
        // those calls do nothing on this screen.
        mBinding.webView.setOnBridgeListener(new CommaWebView.OnBridgeListener() {
            @Override
            public void showPayButton() {

            }

            @Override
            public void goEventPage() {
                String user_xid = Preferences.getLoginUserInfo().user_xid;
                String targetUrl = CommaConst.getApiServerUrl() + "/view/event_home_android?user_xid=" + user_xid;
                Navigator.goWebviewActivity(MainActivity.this, targetUrl, getString(R.string.event_title), true);
            }

            @Override
            public void requestGoogleAdmob(String id) {

            }

            @Override
            public void goEventPage(String path) {
                String user_xid = Preferences.getLoginUserInfo().user_xid;
                // The path is appended to the API server URL, followed by the user id. For
                // example, path "/view/x" gives server + "/view/x?user_xid=" + id.
                String targetUrl = CommaConst.getApiServerUrl() + path + "?user_xid=" + user_xid;
                Navigator.goWebviewActivity(MainActivity.this, targetUrl, getString(R.string.event_title), true);
            }

            @Override
            public void goExportWebBrowser(String link) {
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void goOpenCommunity() {
                mBinding.layoutNotice.setVisibility(View.GONE);
                Navigator.goOpenCommunity(MainActivity.this);
            }

            @Override
            public void goKycCertification() {

            }

            @Override
            public void hidePayButton() {

            }

            // Hides the notice and selects tab 2 through the footer, so the normal onTab handling,
            // including the guide check, runs.
            @Override
            public void goTranslation() {
                mBinding.layoutNotice.setVisibility(View.GONE);
                mBinding.mainFooter.clickItem(2);
            }
        });

        // A failed notice page load hides the panel instead of showing an error page.
        mBinding.webView.setOnPageLoadListener(new CommaWebView.OnPageLoadListener() {
            @Override
            public void onPageError(String errorUrl) {
                mBinding.layoutNotice.setVisibility(View.GONE);
            }
        });
    }

    public void refreshFriendList() {
        mMainFriendFragment.refreshFriendData();
    }

    /**
     * If any requested permission is missing after the prompt, the service starts with 10 and the
     * main screen closes.
     */
    private void deniedPermission() {
        CommaApplication.startBackgroundService(MainActivity.this, 10);

        finish();
    }

    /**
     * Starts the service with 20 unless auto_sync is exactly "N", which uses 10. Empty, "Y" or any
     * other value all take 20.
     */
    private void grantedPermission() {
        CommaApplication.initializeContactMap();

        String auto_sync = Preferences.getLoginUserInfo().auto_sync;
        if ("Y".equals(auto_sync) || "".equals(auto_sync)) {
            CommaApplication.startBackgroundService(MainActivity.this, 20);
        } else if ("N".equals(auto_sync)) {
            CommaApplication.startBackgroundService(MainActivity.this, 10);
        } else {
            CommaApplication.startBackgroundService(MainActivity.this, 20);
        }
    }

    /**
     * Results for other request codes are left to the superclass only.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.haveGrantedPermission(MainActivity.this, PERMISSIONS)) {
                grantedPermission();
            } else {
                deniedPermission();
            }
        }
    }

    /**
     * Listens for the app's own new-message and refresh-friend actions. It reloads the chat list
     * or the friends fragment.
     */
    private BroadcastReceiver mNewActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("com.landarel.comma.new_message")) {
                mMainChattingFragment.refresh();
            } else if (action.equals("com.landarel.comma.refresh_friend")) {
                refreshFriendList();
            }
        }
    };

    private void initBroadCastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.landarel.comma.new_message");
        filter.addAction("com.landarel.comma.refresh_friend");

        // Registered once in initView and unregistered in onDestroy, so the receiver stays active
        // for the whole lifetime of the activity, including while paused.
        registerReceiver(mNewActionReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(mNewActionReceiver);
    }

    /**
     * Zero passes -1 to ShortcutBadger rather than 0. The footer badge always gets the raw count.
     */
    public void setChatBadgeCount(int count) {
        if (count == 0) {
            ShortcutBadger.applyCount(this, -1);
        } else {
            ShortcutBadger.applyCount(this, count);
        }

        mBinding.mainFooter.setChatBadgeCount(count);
    }

    /**
     * Loads the URL before showing the panel. On a load error, onPageError hides it again.
     */
    private void setupNoticeView(String url) {
        mBinding.webView.loadUrl(url);
        mBinding.layoutNotice.setVisibility(View.VISIBLE);
    }

    /**
     * Only a user whose user_email_confirm is exactly "N" gets the dialog. Its button opens the
     * email edit screen.
     */
    private void checkUserEmail() {
        if ("N".equals(Preferences.getLoginUserInfo().user_email_confirm)) {
            showAlertDialog(R.string.not_regist_user_email_desc_1, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    EditUserEmailActivity.startActivity(MainActivity.this);
                    dialog.dismiss();
                }
            }, true, true);
        }
    }

    /**
     * Japanese users see the channel fragment in tab 4, titled with the channel string. Everyone
     * else sees the contents fragment with the default tab-4 title.
     */
    private void setCommaChannel(User user) {
        if (user.isJapanese()) {
            mBinding.layoutTab4.findViewById(R.id.fragmentCMChannel).setVisibility(View.VISIBLE);
            mBinding.layoutTab4.findViewById(R.id.fragmentContents).setVisibility(View.GONE);

            mBinding.mainFooter.setTabTitle(3, getString(R.string.main_tab_channel_title));
        } else {
            mBinding.layoutTab4.findViewById(R.id.fragmentCMChannel).setVisibility(View.GONE);
            mBinding.layoutTab4.findViewById(R.id.fragmentContents).setVisibility(View.VISIBLE);

            mBinding.mainFooter.setTabTitle(3, getString(R.string.main_tab4));
        }
    }

    /**
     * The dialog's item 0 requests the reward without an ad, and item 1 starts the full-screen ad.
     * Any other position is ignored.
     */
    public void showAdmobPoup(String id) {
        AdMobWebViewDialog dialog = new AdMobWebViewDialog(this, new AdMobWebViewDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (pos == 0) {
                    requestRewardNoAdmob(id);
                } else if (pos == 1) {
                    initAdMobFront(id);
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows progress and requests the list with an empty argument. The community observer hides
     * the progress again on success or error.
     */
    public void requestMyCommunityList() {
        mBinding.rlProgress.setVisibility(View.VISIBLE);
        mOpenCommunityViewModel.setListMyOpenCommunityValue("");
    }

    /**
     * Runs only on API 23 and up, and only when overlay drawing is not yet allowed. On older
     * versions it does nothing.
     */
    public void checkPermission() {
        if (mIsOverayAuth) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                mIsOverayAuth = true;

                new MaterialDialog.Builder(this)
                        .content("영상/음성 통화 신호를 받기 위에서는 [다른 앱 위에 표시] 권한 허용이 필요합니다.\n설정하시겠습니까?")
                        .positiveColorRes(R.color.color_00a3b2)
                        .positiveText(R.string.ok)
                        .negativeText(R.string.common_cancel)
                        .cancelable(false)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Opens the overlay settings screen for this package through a
                                // "package:" URI.
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
                                startActivity(intent);

                                mIsOverayAuth = false;
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mIsOverayAuth = false;
                            }
                        })
                        .show();
            }
        }
    }

    private void showVoiceChatIntroGuide() {
        mBinding.voiceChatGuide.setVisibility(View.VISIBLE);
    }

    /**
     * Goes through the footer rather than onTab directly, so the footer highlight and the tab
     * content stay in step.
     */
    public void goBottomTab(int pos) {
        mBinding.mainFooter.clickItem(pos);
    }
}
