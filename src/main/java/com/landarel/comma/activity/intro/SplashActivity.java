/*
 * Runs app start-up and decides where the user goes next. initView copies push extras into
 * application-wide fields, calls initObserve to create the view models and observers, then starts
 * initProcess. initProcess stores an advertising id if none is saved, then asks whether the server
 * is active. An active server, a null model or a failed check leads to requestVersion, which
 * stores a push token if missing before triggering the version request. The version observer
 * either shows an update dialog or routes on the stored session to the main screen or the intro; a
 * version error shows a retry layout that reruns initProcess.
 */
package com.landarel.comma.activity.intro;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.iid.FirebaseInstanceId;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.MainActivity;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.dialog.ForceUpdateDialog;
import com.landarel.comma.custom.dialog.UpdateDialog;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.data.Version;
import com.landarel.comma.data.openchat.MyCommunityItem;
import com.landarel.comma.databinding.ActivitySplashBinding;
import com.landarel.comma.lifecycle.CommonViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.message.api.chat.ServerCheckApi;
import com.landarel.comma.message.model.ServerCheckModel;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.util.HashMap;

import kr.co.welsalor.base.api.ApiBase;

/**
 * 스플래시 화면
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Holds the latest server-check request; each requestServerCheckApi call replaces it.
     */
    private ServerCheckApi mServerCheckApi = null;
    private CommonViewModel mCommonViewModel;
    private UserViewModel mUserViewModel;

    /**
     * Stay empty in this class and are passed as they are to the login request.
     */
    private String mLat = "";
    private String mLng = "";

    /**
     * Push key read from the launch intent; it is also mirrored into CommaApplication, which the
     * login paths read.
     */
    private String mPushThreadKey = "";

    private HashMap<String, MyCommunityItem> mMyOpenChatListMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initializeUIComponent() {
    }

    @Override
    protected void initView() {

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Missing keys default to empty strings, so later TextUtils.isEmpty checks treat an
            // absent key and an empty one alike.
            mPushThreadKey = getIntent().getExtras().getString("push_thread_key", "");
            CommaApplication.setPushThreadKey(mPushThreadKey);

            CommaApplication.PUSH_TYPE = getIntent().getExtras().getString("push_type", "");
            CommaApplication.ACTION_TYPE = getIntent().getExtras().getString("action_type", "");
            CommaApplication.REDIRECT_URL = getIntent().getExtras().getString("redirect_url", "");

            // Any exception while clearing is only printed; start-up goes on.
            try {
                getIntent().getExtras().clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without extras the shared key is reset, so a value left from an earlier run in the
            // same process does not affect routing.
            CommaApplication.setPushThreadKey("");
            mPushThreadKey = "";
        }

        // One-time step: while the init flag is unset, the last send time is cleared, then the
        // flag is set so later starts skip it.
        if (!Preferences.getCmcoinTimeInit()) {
            Preferences.setCmcoinLastSendDateTime(null);
            Preferences.setCmcoinTimeInit(true);
        }

        mBinding.textDebugInfo.setVisibility(View.GONE);

        // Must run before initProcess, because requestVersion and requestLogin use the view models
        // that initObserve assigns.
        initObserve();

        initProcess();
    }

    // 초기화 프로세스
    private void initProcess() {
        // An empty stored id triggers a background lookup. A failed lookup stores an empty id
        // again, so the next start retries it.
        if ("".equals(Preferences.getAdid())) {
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    // If the lookup throws, adInfo stays null, the getId call below throws and is
                    // caught, and an empty id is returned.
                    AdvertisingIdClient.Info adInfo = null;
                    try {
                        adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    } catch (GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                    } catch (GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String adId = "";
                    try {
                        adId = adInfo.getId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return adId;
                }

                @Override
                protected void onPostExecute(String adId) {
                    // Runs on the main thread. The chain continues whether or not an id was
                    // obtained.
                    Preferences.setAdid(adId);
                    requestServerCheckApi();
                }
            }.execute();
        } else {
            requestServerCheckApi();
        }
    }

    @Override
    protected void setUIEventListener() {
        // Confirm only closes the splash screen.
        mBinding.tvBtnConfirm.setOnClickListener(view -> finish());
        // Retry hides the failure layout, shows progress and restarts the whole chain from the
        // advertising id check.
        mBinding.btnRetry.setOnClickListener(view -> {

            mBinding.progress.setVisibility(View.VISIBLE);
            mBinding.layoutFailData.setVisibility(View.GONE);

            initProcess();
        });
    }

    private void goMarket() {
        // The pending push key is dropped before the store page for this package is opened and the
        // splash finishes.
        CommaApplication.initPushThreadKey();
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
        startActivity(marketIntent);
        finish();
    }

    private void initObserve() {
        mCommonViewModel = ViewModelProvider.obtainCommonViewModel(this);
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);

        // Handles the version response, which is the main routing point of start-up.
        mCommonViewModel.getVersion().observe(this, new Observer<Resource<Version>>() {
            @Override
            public void onChanged(Resource<Version> it) {
                if (it.status == Status.SUCCESS) {
                    String force_yn = it.data.force_yn;
                    String version = it.data.version;

                    // Saves the exchange URL from the response into a shared constant.
                    CommaConst.URL_EXCHAGE = it.data.exchange_url;

                    // The stored app version is the literal written here, not a value read from
                    // package info.
                    Preferences.setAppVersion("4.7.9");

                    String notice_yn = it.data.notice_yn;
                    // Only an exact "Y" sets the notice URL. Any other value clears it and resets
                    // the notice visible time.
                    if ("Y".toUpperCase().equals(notice_yn)) {
                        CommaApplication.setNoticeUrl(it.data.notice_url);
                    } else {
                        CommaApplication.initNoticeUrl();
                        Preferences.setNoticeVisibleTime(0);
                    }

                    // Dots are removed and the digits are read as a number. Example: local "4.7.9"
                    // gives 479, and server "4.8.0" gives 480; since 480 > 479 an update dialog is
                    // shown. Server "4.7.9" gives 479, so routing goes on directly.
                    int localVersion = Integer.parseInt("4.7.9".replace(".", ""));
                    int serverVersion = Integer.parseInt(version.replace(".", ""));

                    if (serverVersion > localVersion) {

                        // A force flag of "Y" in any letter case shows the forced dialog, whose
                        // only action opens the store. Otherwise the optional dialog also lets the
                        // user keep using the app.
                        if (force_yn.toUpperCase().equals("Y")) {

                            ForceUpdateDialog dialog = new ForceUpdateDialog(SplashActivity.this,
                                    () -> {
                                        goMarket();
                                    });
                            dialog.show();
                        } else {
                            UpdateDialog dialog = new UpdateDialog(SplashActivity.this, new UpdateDialog.UpdateListener() {
                                @Override
                                public void onClickUpdate() {
                                    goMarket();
                                }

                                @Override
                                public void onClickKeepUsing() {

                                    // Keeping the current version routes exactly as the no-update
                                    // branch does below.
                                    if (!TextUtils.isEmpty(Preferences.getAuthorization())) {

                                        // A stored user with status "Y" or "C" goes on to
                                        // requestLogin. Any other stored user, or none, has the
                                        // session wiped and is sent to the intro.
                                        if (Preferences.getLoginUserInfo() != null
                                                && (Preferences.getLoginUserInfo().user_status.equals("Y")
                                                || Preferences.getLoginUserInfo().user_status.equals("C"))) {
                                            requestLogin();

                                        } else {
                                            //강제 탈퇴 계정
                                            Preferences.setLoginUserInfo(null);
                                            Preferences.setAuthorization("");
                                            Preferences.setApiToken("");

                                            Preferences.setLoginType("");

                                            Preferences.setCommaPayChargeAlert(false); // 코마페이 첫충전 알림
                                            Preferences.setNoticeVisibleTime(0);

                                            Preferences.setCmcoinLastSendDateTime(null);

                                            CommaApplication.initPushThreadKey();
                                            Navigator.goIntro(SplashActivity.this);
                                            finish();
                                        }

                                    } else {
                                        CommaApplication.initPushThreadKey();
                                        Navigator.goIntro(SplashActivity.this);
                                        finish();
                                    }
                                }
                            });
                            dialog.show();
                        }
                    } else {
                        // Without stored authorization the user goes straight to the intro; with
                        // it, the same status check as in the dialog branch applies.
                        if (!TextUtils.isEmpty(Preferences.getAuthorization())) {

                            if (Preferences.getLoginUserInfo() != null && (Preferences.getLoginUserInfo().user_status.equals("Y") || Preferences.getLoginUserInfo().user_status.equals("C"))) {
                                requestLogin();
                            } else {
                                //강제 탈퇴 계정
                                Preferences.setLoginUserInfo(null);
                                Preferences.setAuthorization("");
                                Preferences.setLoginType("");
                                Preferences.setApiToken("");

                                Preferences.setCommaPayChargeAlert(false); // 코마페이 첫충전 알림
                                Preferences.setNoticeVisibleTime(0);

                                Preferences.setCmcoinLastSendDateTime(null);

                                CommaApplication.initPushThreadKey();
                                Navigator.goIntro(SplashActivity.this);
                                finish();
                            }

                        } else {
                            CommaApplication.initPushThreadKey();

                            Navigator.goIntro(SplashActivity.this);
                            finish();
                        }
                    }
                } else if (it.status == Status.ERROR) {
                    // A version error shows the failure layout, whose retry button reruns
                    // initProcess.
                    mBinding.layoutFailData.setVisibility(View.VISIBLE);
                }
            }
        });
        // Handles the network login response started by requestLogin.
        mUserViewModel.getLogin().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> it) {
                if (it.status == Status.SUCCESS) {
                    // Set to true after a network login here, while requestLogin sets it to false
                    // when it relies on stored user info.
                    CommaApplication.IS_REQUEST_LOGIN = true;
                    Preferences.setLoginUserInfo(it.data);

                    // A pending push key clears activities before the main screen opens.
                    if (!TextUtils.isEmpty(CommaApplication.getPushThreadKey())) {
                        CommaApplication.clearActivity();
                    }

                    // The saved response is checked for status "Y" or "C" again. Any other status
                    // wipes the session, as in the version branch, and returns to the intro.
                    if (Preferences.getLoginUserInfo() != null && (Preferences.getLoginUserInfo().user_status.equals("Y") || Preferences.getLoginUserInfo().user_status.equals("C"))) {
                        MainActivity.startActivity(SplashActivity.this);
                        finish();
                    } else {
                        //강제 탈퇴 계정
                        Preferences.setLoginUserInfo(null);
                        Preferences.setAuthorization("");
                        Preferences.setLoginType("");
                        Preferences.setApiToken("");

                        Preferences.setCommaPayChargeAlert(false); // 코마페이 첫충전 알림
                        Preferences.setNoticeVisibleTime(0);

                        Preferences.setCmcoinLastSendDateTime(null);

                        CommaApplication.initPushThreadKey();

                        Navigator.goIntro(SplashActivity.this);
                        finish();
                    }
                } else if (it.status == Status.ERROR) {
                    // On error, authorization and login type are cleared but the stored user info
                    // is kept. The intro opens once the alert is dismissed.
                    Preferences.setAuthorization("");
                    Preferences.setLoginType("");

                    showAlertDialog(it.message, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            //인트로 화면으로 이동

                            Navigator.goIntro(SplashActivity.this);
                            finish();
                        }
                    }, true);
                }
            }
        });
    }

    private void requestServerCheckApi() {
        // An active server ("Y" in any case) goes on to the version request. An inactive server
        // shows the maintenance notice with its check time and stops the chain. A null model or a
        // failure still continues with the version request.
        mServerCheckApi = new ServerCheckApi(SplashActivity.this, new ApiBase.ApiCallBack<ServerCheckModel>() {
            @Override
            public void onSuccess(int statusCode, ServerCheckModel model) {

                if (model != null) {
                    if ("Y".equals(model.getServer_active().toUpperCase())) {
                        requestVersion("A");
                    } else {
                        String strCheckTime = model.getCheck_time();

                        mBinding.tvTimeInfo.setText(strCheckTime);
                        mBinding.llServiceNotice.setVisibility(View.VISIBLE);
                    }
                } else {
                    requestVersion("A");
                }
            }

            @Override
            public void onFailure(int statusCode, String strErrorMessage) {
                requestVersion("A");
            }

            @Override
            public void onCancellation() {

            }

            @Override
            public void onPreparation() {

            }
        });
        mServerCheckApi.execute(SplashActivity.this);
    }

    private void requestVersion(String gubun) {
        // With no stored push token, the token is fetched and saved before the version request.
        // The Handler is created on the main thread, so both run there after the current message;
        // runOnUiThread then runs its task at once.
        if (!checkRegistration()) {
            Handler h = new Handler();
            h.post(() -> {
                Preferences.setPushToken(FirebaseInstanceId.getInstance().getToken());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCommonViewModel.setVersionValue(gubun);
                    }
                });
            });
        } else {
            // A token is already stored, so the version request starts at once.
            mCommonViewModel.setVersionValue(gubun);
        }
    }

    /**
     * With stored user info, the network call is skipped and the main screen opens directly.
     * Otherwise a login request is sent with the stored push token and the empty coordinates.
     */
    private void requestLogin() {
        if (Preferences.getLoginUserInfo() != null) {
            CommaApplication.IS_REQUEST_LOGIN = false;
            if (!TextUtils.isEmpty(CommaApplication.getPushThreadKey())) {
                CommaApplication.clearActivity();
            }
            MainActivity.startActivity(SplashActivity.this);
            finish();
        } else {
            mUserViewModel.setLoginValue("A", Preferences.getPushToken(), mLat, mLng);
        }
    }

    /**
     * 토큰이 등록되어 있는지 체크
     */
    private boolean checkRegistration() {
        // A null or empty stored token counts as not registered, so requestVersion fetches a new
        // one.
        String pushToken = Preferences.getPushToken();
        return pushToken != null && !pushToken.equals("");
    }
}
