/*
 * Shared base for the app's screens. onCreate inflates the subclass layout through data binding,
 * then calls the subclass hooks, registers the screen with CommaApplication, and attaches LiveData
 * observers on a shared UserViewModel. Those observers turn reward-list, ad-reward and user-info
 * results into dialogs or saved preferences. Rewarded video ads feed back into the same view
 * model: once an ad grants its reward, the achievement id is sent and the matching observer shows
 * the result. The base also re-applies the stored language, listens for a reward broadcast while
 * resumed, and runs fingerprint authentication with an AndroidKeyStore AES key.
 */
package com.landarel.comma.activity.base;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.intro.SplashActivity;
import com.landarel.comma.activity.setting.EditUserEmailActivity;
import com.landarel.comma.custom.AdRewardDialog;
import com.landarel.comma.custom.FingerPrintAuthDialog;
import com.landarel.comma.custom.RewardDialog;
import com.landarel.comma.custom.data.PopupListenerFactory;
import com.landarel.comma.custom.popup.BottomWheelPopup;
import com.landarel.comma.data.AdmobReward;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.RewardData;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.network.RetrofitCreator;
import com.landarel.comma.network.response.ListUserRewardResponse;
import com.landarel.comma.network.service.UserAPIRewardService;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.view.CustomErrorView;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * B is the generated binding class for the layout returned by getLayoutId; subclasses read their
 * views through mBinding.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Assigned at the start of onCreate, before initView runs, so subclass hooks can use it; null
     * before onCreate.
     */
    public B mBinding;
    /**
     * Holds the bundle given to onCreate; null on a fresh launch.
     */
    protected Bundle mSaveInstanceState;
    /**
     * Replaced by a new popup on every showBottomWheelPopup call.
     */
    protected BottomWheelPopup mBottomWheelPicker;
    /**
     * Fetched lazily by initBiometric or checkBiometric; whichever runs first fills it.
     */
    private FingerprintManager mFingerprintManager;
    private KeyguardManager mKeyguardManager;
    private FingerprintManager.CryptoObject mCryptoObject;
    /**
     * Set by generateKey; cipherInit loads it, so generateKey must run first.
     */
    private KeyStore mKeyStore;
    /**
     * Alias shared by generateKey and cipherInit; both must use the same name so the cipher finds
     * the key that was just generated.
     */
    private static final String KEY_NAME = "comma";
    private Cipher mCipher;
    private KeyGenerator mKeyGenerator;
    /**
     * At most one authentication session is kept; checkBiometric cancels the previous handler
     * before creating a new one.
     */
    private BaseActivity.FingerprintHandler mFingerprintHandler;
    protected FingerPrintAuthDialog mFingerPrintDialog;
    /**
     * Subclasses set this to receive SUCCESS or FAILED from the fingerprint handler; when it is
     * null, results only produce a toast or sound.
     */
    protected BaseActivity.OnFingerPrintResultListener mFingerResultListener;
    /**
     * Created in baseApi during onCreate; every request* method below depends on it.
     */
    protected UserViewModel mBaseUserViewModel;

    /**
     * Non-null only between initBroadCastReceiver and unRegistReceiver, which makes registration
     * and unregistration run once each.
     */
    protected BroadcastReceiver mRewardReceiver;
    /**
     * Null until an initAdMobFront overload runs; reqeustRewardAdmob and loadRewardedVideoAd
     * dereference it.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Told when a rewarded ad finishes loading, just before the ad is shown.
     */
    protected BaseActivity.OnAdLoadListener mAdmobLoadingListener=null;
    /**
     * Called after a reward dialog appears, so the subclass can reload data that the reward
     * changed.
     */
    protected BaseActivity.OnRefreshListener mOnRefreshListener=null;



    /**
     * Activity가 생성 될때 호출됨.
     *
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and sets it as content in one step; this must come before initView
        // and setUIEventListener because they read mBinding.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        Log.d("TAGTAGTAG", "getLayoutId() : "+getLayoutId());
        mSaveInstanceState = savedInstanceState;
        initView();
        setUIEventListener();
        // Marks this screen as the application's current activity on every creation.
        CommaApplication.setCurrentActivity(this);

        // Layouts that contain img_back get a back button that finishes the screen; findViewById
        // returns null for the other layouts, so they skip this.
        View imgBack = findViewById(R.id.img_back);
        if (imgBack != null) {
            imgBack.setOnClickListener(v -> {
                finish();
            });
        }

        CommaApplication.addActivity(this);

        // Must run before requestUserRewardCall and before any subclass request, because it
        // creates mBaseUserViewModel and attaches the observers.
        baseApi();

        initAds();

        // The splash screen is excluded by comparing the simple class name, so a renamed splash
        // class would no longer be excluded.
        if (!getClass().getSimpleName().equals("SplashActivity")) {
            requestUserRewardCall();
        }
    }

    /**
     * 자식 Activity에서 화면 뷰를 초기화.
     */
    protected abstract void initView();

    /**
     * Initializes the mobile ads SDK with the reward id, once per activity creation.
     */
    private void initAds(){
        MobileAds.initialize(this, CommaConst.getAdmobRewardId());
    }

    /**
     * 자식 Activity에서 액티비티의 Layout ID를 반환하는 함수
     */
    protected abstract int getLayoutId();

    /**
     * 자식 Activity에서 UI구 성요소들의 이벤트 리스너 설정.
     */
    protected abstract void setUIEventListener();

    /**
     * 자식 Activity에서 UI구 성요소의 초기화를 실시.
     */
    protected abstract void initializeUIComponent();

    /**
     * Shows the ad only when it reports loaded; otherwise the call does nothing.
     */
    private void reqeustRewardAdmob(){
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * Attaches a listener that shows the ad as soon as it loads, and on reward sends
     * achievements_id through requestRewardAdmob. The load starts at the end of the method. Failed
     * loads and the other callbacks are ignored, so mAdmobLoadingListener hears nothing when
     * loading fails.
     */
    protected void initAdMobFront(String achievements_id){
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Notified before show, so a subclass can hide its loading indicator first.
                if (mAdmobLoadingListener!=null){
                    mAdmobLoadingListener.loadComplete();
                }

                reqeustRewardAdmob();

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // The reward reaches the server through the view model; the getRewardAdmob
                // observer in baseApi then shows the result dialog.
                requestRewardAdmob(achievements_id);

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });

        loadRewardedVideoAd();
    }

    /**
     * Same flow as the one-argument overload, but also closes the RewardDialog that launched the
     * ad once the ad is closed.
     */
    protected void initAdMobFront(String achievements_id, RewardDialog dialog){
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (mAdmobLoadingListener!=null){
                    mAdmobLoadingListener.loadComplete();
                }

                reqeustRewardAdmob();

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // dialog may be null, so the close step is skipped in that case.
                if(dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                requestRewardAdmob(achievements_id);

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
        loadRewardedVideoAd();
    }

    /**
     * The ad unit id is the same value passed to MobileAds.initialize.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(CommaConst.getAdmobRewardId(),
                new AdRequest.Builder().build());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-applies the stored language when the user comes back to a stopped screen, which
        // catches a language change made on another screen.
        setLanguage();
    }

    /**
     * Maps the stored code to a default Locale and pushes it into the base context's resources.
     * The codes ko, en, zh and ja only change Locale.setDefault; the other listed codes also set
     * config.locale. Example: "vi" makes Locale("vi") both the default and the config locale,
     * while an unlisted code such as "it" falls back to English. The stored code must be non-null,
     * because equals is called on it.
     */
    public void setLanguage(){
        String language = Preferences.getAppLanguage();
        Configuration config = new Configuration();
        if(language.equals("ko")) {
            Locale.setDefault((Locale.KOREA));
        }else if(language.equals("en")){
            Locale.setDefault((Locale.ENGLISH));
        }else if(language.equals("zh")){
            Locale.setDefault((Locale.CHINA));
        }else if(language.equals("ja")){
            Locale.setDefault((Locale.JAPAN));
        }else if(language.equals("vi")){
            Locale locale = new Locale("vi");
            Locale.setDefault(locale);
            config.locale = locale;
        }else if(language.equals("th")){
            Locale locale = new Locale("th");
            Locale.setDefault(locale);
            config.locale = locale;
        }else if(language.equals("es")){
            Locale locale = new Locale("es");
            Locale.setDefault(locale);
            config.locale = locale;
        }else if(language.equals("pt")){
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            config.locale = locale;
        }else if(language.equals("de")){
            Locale locale = new Locale("de");
            Locale.setDefault(locale);
            config.locale = locale;
        }else if(language.equals("fr")){
            Locale locale = new Locale("fr");
            Locale.setDefault(locale);
            config.locale = locale;
        }else if(language.equals("ru")){
            Locale locale = new Locale("ru");
            Locale.setDefault(locale);
            config.locale = locale;
        }else if(language.equals("in")){
            Locale locale = new Locale("in");
            Locale.setDefault(locale);
            config.locale = locale;
        }else{
            Locale.setDefault((Locale.ENGLISH));
        }
        // Affects resources loaded after this call; views already inflated keep the text they
        // already show.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Attaches four observers bound to this activity's lifecycle, so they stop delivering once it
     * is destroyed.
     */
    private void baseApi(){
        mBaseUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mBaseUserViewModel.getListUserReward().observe(this, new Observer<Resource<RewardData>>() {
            @Override
            public void onChanged(Resource<RewardData> rewardDataResource) {
                // Only SUCCESS shows anything; ERROR is ignored for the reward list.
                if (rewardDataResource.status == Status.SUCCESS) {
                    if (rewardDataResource.data != null) {
                        if(rewardDataResource.data.reward_list != null){
                            // One non-cancelable dialog is shown per list entry, stacked in order.
                            // Two entries therefore give two dialogs, and the last one ends up on
                            // top.
                            for(int i=0; i<rewardDataResource.data.reward_list.size(); i++) {
                                String title = rewardDataResource.data.reward_list.get(i).achievements_title;
                                String toktok = rewardDataResource.data.reward_list.get(i).reward_toktok;
                                String ticket = rewardDataResource.data.reward_list.get(i).reward_ticket;

                                RewardDialog rewardDialog = new RewardDialog(BaseActivity.this, title, toktok, ticket, null);
                                rewardDialog.setEventListener(new RewardDialog.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {

                                    }

                                    @Override
                                    public void onAdaMobReceive(String achievementsID) {
                                        // Passing the dialog lets the ad-closed callback dismiss
                                        // it.
                                        initAdMobFront(achievementsID, rewardDialog);
                                    }

                                });
                                // The ad fields come from the response as a whole, not from the
                                // list entry, so every dialog in the loop gets the same ad values.
                                rewardDialog.setAdmobInfo(
                                        rewardDataResource.data.admob_reward_yn ,
                                        rewardDataResource.data.admob_reward_ticket ,
                                        rewardDataResource.data.achievements_id);
                                rewardDialog.setCancelable(false);
                                rewardDialog.show();
                            }
                        }
                    }
                }else if (rewardDataResource.status == Status.ERROR) {

                }
            }
        });

        mBaseUserViewModel.getUserInfo().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> UserResource) {
                if (UserResource.status == Status.SUCCESS) {
                    if (UserResource.data != null) {
                        // Caches the fetched user so code such as checkUserEmailPopup can read it
                        // from Preferences.
                        Preferences.setLoginUserInfo(UserResource.data);
                    }
                }else if (UserResource.status == Status.ERROR) {

                }
            }
        });

        mBaseUserViewModel.getRewardAdmob().observe(this, new Observer<Resource<AdmobReward>>() {
            @Override
            public void onChanged(Resource<AdmobReward> rewardResource) {
                if (rewardResource.status == Status.SUCCESS) {
                    // On SUCCESS, data is read without a null check, so a successful result must
                    // carry data.
                    AdRewardDialog rewardDialog = new AdRewardDialog(BaseActivity.this , rewardResource.data.reward_ticket ,rewardResource.data.reward_toktok);
                    rewardDialog.setCancelable(false);
                    rewardDialog.show();
                    if(mOnRefreshListener != null) {
                        mOnRefreshListener.onRefresh();
                    }
                }else if(rewardResource.status == Status.ERROR){
                    // The server's error message is shown in a plain OK dialog.
                    showAlertDialog(rewardResource.message);
                }
            }
        });

        // The path for rewards granted without watching an ad; success and error are handled the
        // same way as the ad path.
        mBaseUserViewModel.getRewardNoAdmob().observe(this, new Observer<Resource<AdmobReward>>() {
            @Override
            public void onChanged(Resource<AdmobReward> rewardResource) {
                if (rewardResource.status == Status.SUCCESS) {
                    AdRewardDialog rewardDialog = new AdRewardDialog(BaseActivity.this , rewardResource.data.reward_ticket ,rewardResource.data.reward_toktok);
                    rewardDialog.setCancelable(false);
                    rewardDialog.show();


                    if(mOnRefreshListener != null) {
                        mOnRefreshListener.onRefresh();
                    }
                }else if(rewardResource.status == Status.ERROR){
                    showAlertDialog(rewardResource.message);
                }
            }
        });
    }

    /**
     * Results arrive asynchronously through the getRewardAdmob observer, not as a return value.
     */
    protected void requestRewardAdmob(String achievements_id){
        mBaseUserViewModel.setRewardAdmob(achievements_id);
    }

    /**
     * Results arrive through the getRewardNoAdmob observer.
     */
    protected void requestRewardNoAdmob(String achievements_id){
        mBaseUserViewModel.setRewardNoAdmob(achievements_id);
    }

    /**
     * The null guard keeps repeated onResume calls from registering a second receiver.
     */
    private void initBroadCastReceiver() {
        if (mRewardReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.landarel.comma.get_reward_info");

            mRewardReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only the reward-info action triggers a reload of the reward list, which the
                    // list observer then turns into dialogs.
                    if (intent.getAction().equals("com.landarel.comma.get_reward_info")) {
                        reqeustListUserReward();
                    }
                }
            };
            registerReceiver(mRewardReceiver, filter);
        }
    }

    /**
     * The field is cleared after unregistering, so the second call from onDestroy after onPause
     * skips the unregister; unregistering the same receiver twice would throw.
     */
    private void unRegistReceiver() {
        if (mRewardReceiver != null) {
            unregisterReceiver(mRewardReceiver);
            mRewardReceiver = null;
        }
    }
    /**
     * When the system restores saved state, this screen closes, the tracked activities are cleared
     * (any exception is only logged), and the app restarts at SplashActivity with CLEAR_TOP.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        finish();
        try {
            CommaApplication.clearActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(BaseActivity.this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Language is applied before the receiver registers, on every return to the foreground.
        setLanguage();

        initBroadCastReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with onResume, so the reward broadcast is handled only while this screen is in
        // the foreground.
        unRegistReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegistReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Single OK button whose callback does nothing; the dialog closes on click.
     */
    public void showAlertDialog(String content){
        new MaterialDialog.Builder(this)
                .content(content)
                .positiveColorRes(R.color.color_00a3b2)
                .positiveText(getString(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * Puts the two detail strings into a CustomErrorView, shown under the title.
     */
    protected void showSmsAlertDialog(String title, String contentDetail, String contentDetail2){
        CustomErrorView customErrorView = new CustomErrorView(this);
        customErrorView.setData(contentDetail, contentDetail2);
        new MaterialDialog.Builder(this)
                .title(title)
                .customView(customErrorView, false)
                .positiveColorRes(R.color.color_00a3b2)
                .positiveText(getString(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * Same as a single OK dialog, but with a title and red content text.
     */
    protected void showSmsAlert2Dialog(String title, String content){
        new MaterialDialog.Builder(this)
                .title(title)
                .content(content)
                .contentColor(Color.RED)
                .positiveColorRes(R.color.color_00a3b2)
                .positiveText(getString(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * Non-cancelable in every case, so the dialog can only be closed with OK, which runs callback.
     */
    protected void showAlertDialog(String content, MaterialDialog.SingleButtonCallback callback , boolean noCancel) {
        new MaterialDialog.Builder(this)
                .content(content)
                .positiveColorRes(R.color.color_00a3b2)
                .positiveText(getString(R.string.ok))
                .cancelable(false)
                .onPositive(callback)
                .show();
    }

    /**
     * Takes a string resource; the boolean isClickable goes to the builder's content overload
     * along with the id, and the dialog is non-cancelable.
     */
    protected void showAlertDialog(@StringRes int contentRes, MaterialDialog.SingleButtonCallback callback , boolean noCancel , boolean isClickable) {
        new MaterialDialog.Builder(this)
                .content(contentRes , isClickable)
                .positiveColorRes(R.color.color_00a3b2)
                .positiveText(getString(R.string.ok))
                .cancelable(false)
                .onPositive(callback)
                .show();
    }

    /**
     * OK runs callback; Cancel closes the dialog with no other effect. Neither back nor an outside
     * touch dismisses it.
     */
    protected void showAlertDialog(String content, MaterialDialog.SingleButtonCallback callback) {
        new MaterialDialog.Builder(this)
                .content(content)
                .positiveColorRes(R.color.color_00a3b2)
                .positiveText(R.string.ok)
                .negativeText(R.string.common_cancel)
                .cancelable(false)
                .onPositive(callback)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * Non-cancelable, so exactly one of the two callbacks runs when the user answers.
     */
    protected void showAlertDialog(String content, MaterialDialog.SingleButtonCallback callback1,
                                   MaterialDialog.SingleButtonCallback callback2) {
        new MaterialDialog.Builder(this)
                .content(content)
                .positiveColorRes(R.color.color_00a3b2)
                .positiveText(R.string.ok)
                .negativeText(R.string.common_cancel)
                .cancelable(false)
                .onPositive(callback1)
                .onNegative(callback2)
                .show();
    }

    /**
     * selectedIdx picks the initially selected entry in data; listener receives the popup's
     * events.
     */
    protected void showBottomWheelPopup(String[] data, int selectedIdx, PopupListenerFactory.BaseInputWheelListener listener) {
        mBottomWheelPicker = new BottomWheelPopup(this);
        mBottomWheelPicker.setData(data, selectedIdx);
        mBottomWheelPicker.setDialogEventListener(listener);
        mBottomWheelPicker.show();
    }

    protected void reqeustListUserReward() {
        // Returns early when the stored authorization equals the empty string; otherwise the
        // reward-list observer receives the result.
        if ("".equals(Preferences.getAuthorization())) return;
        mBaseUserViewModel.setListUserRewardValue();
    }

    protected void requestUserRewardCall() {
        // Builds a Retrofit service for the API server on each call.
        UserAPIRewardService service = RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl()).create(UserAPIRewardService.class);
        Call<ListUserRewardResponse> call = service.listUserReward();
        // enqueue runs the request in the background, so onCreate returns without waiting for it.
        call.enqueue(new Callback<ListUserRewardResponse>() {
            @Override
            public void onResponse(Call<ListUserRewardResponse> call, Response<ListUserRewardResponse> response) {
                if (response.isSuccessful()) {

                }
            }
            @Override
            public void onFailure(Call<ListUserRewardResponse> call, Throwable t) {

            }
        });
    }

    /**
     * The dialog is non-cancelable; FingerprintHandler.update dismisses it when authentication
     * ends.
     */
    protected void showFingerAuthDialog(){
        mFingerPrintDialog = new FingerPrintAuthDialog(this, new FingerPrintAuthDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        mFingerPrintDialog.setCancelable(false);
        mFingerPrintDialog.show();
    }

    /**
     * Only reports the first unmet requirement, checked in this order: hardware, permission,
     * screen lock, enrolled fingerprints. It never starts authentication.
     */
    public void initBiometric(){
        if(mFingerprintManager == null) {
            mFingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        }

        if(mKeyguardManager == null){
            mKeyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        }

        if(!mFingerprintManager.isHardwareDetected()){
            Toast.makeText(this, "지문을 사용할 수 없는 디바이스 입니다.", Toast.LENGTH_SHORT).show();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "지문사용을 허용해 주세요.", Toast.LENGTH_SHORT).show();
        } else if (!mKeyguardManager.isKeyguardSecure()) {
            Toast.makeText(this, "잠금화면을 설정해 주세요.", Toast.LENGTH_SHORT).show();
        } else if (!mFingerprintManager.hasEnrolledFingerprints()) {
            Toast.makeText(this, "등록된 지문이 없습니다.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Cancels the running session and drops the handler; it does nothing when no session exists.
     */
    protected void fingerPrintCancel(){
        if(mFingerprintHandler != null){
            mFingerprintHandler.stopFingerAuth();
            mFingerprintHandler = null;
        }
    }

    /**
     * Runs the same four checks as initBiometric. When all pass, it creates a fresh key, wraps the
     * initialized cipher in a CryptoObject, replaces any running session, starts authentication
     * and shows the dialog. If cipherInit returns false, nothing starts and no message is shown.
     */
    public void checkBiometric(){
        if(mFingerprintManager == null) {
            mFingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        }

        if(mKeyguardManager == null){
            mKeyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        }

        if(!mFingerprintManager.isHardwareDetected()){
            Toast.makeText(this, "지문을 사용할 수 없는 디바이스 입니다.", Toast.LENGTH_SHORT).show();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "지문사용을 허용해 주세요.", Toast.LENGTH_SHORT).show();
        } else if (!mKeyguardManager.isKeyguardSecure()) {
            Toast.makeText(this, "잠금화면을 설정해 주세요.", Toast.LENGTH_SHORT).show();
        } else if (!mFingerprintManager.hasEnrolledFingerprints()) {
            Toast.makeText(this, "등록된 지문이 없습니다.", Toast.LENGTH_SHORT).show();
        } else {
            // Must run before cipherInit because it sets mKeyStore. Generating under the same
            // alias creates a new key for that alias on each call.
            generateKey();
            if(cipherInit()){
                mCryptoObject = new FingerprintManager.CryptoObject(mCipher);
                // The old session is cancelled before a new one starts, so only one authenticate
                // call is active at a time.
                if(mFingerprintHandler != null){
                    mFingerprintHandler.stopFingerAuth();
                    mFingerprintHandler = null;
                }

                mFingerprintHandler = new BaseActivity.FingerprintHandler(this);
                mFingerprintHandler.startAutho(mFingerprintManager, mCryptoObject);

                showFingerAuthDialog();
            }
        }
    }

    /**
     * Builds an AES/CBC/PKCS7 cipher and initializes it for encryption with the key under
     * KEY_NAME. It returns false only for KeyPermanentlyInvalidatedException; every other failure
     * is rethrown as a RuntimeException. It requires generateKey to have set mKeyStore.
     */
    protected boolean cipherInit(){
        try{
            mCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try{
            // The AndroidKeyStore must be loaded, here with null parameters, before getKey can
            // read entries.
            mKeyStore.load(null);
            SecretKey key = (SecretKey) mKeyStore.getKey(KEY_NAME,null);
            mCipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            // 지문이 바뀌는 등의 이유로 키가 무효화되면 false 반환
            return false;
        } catch(KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e){
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Creates an AES key in the AndroidKeyStore under KEY_NAME for encrypt and decrypt, using CBC
     * with PKCS7 padding. Because user authentication is required, the cipher built from it can
     * only be used once the fingerprint check passes through the CryptoObject.
     */
    protected void generateKey(){
        try{
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e){
            e.printStackTrace();
        }

        try{
            mKeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        }catch(NoSuchAlgorithmException |
                NoSuchProviderException e){
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }

        try{
            mKeyStore.load(null);
            mKeyGenerator.init(new
                    KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            mKeyGenerator.generateKey();
        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException exception) {
            throw new RuntimeException(exception);
        }
    }


    /**
     * Receives FingerprintManager callbacks for one session and funnels each outcome into update,
     * which reports the result and ends the session.
     */
    protected class FingerprintHandler extends  FingerprintManager.AuthenticationCallback {
        private Context context;
        CancellationSignal cancellationSignal;
        public FingerprintHandler(Context context){
            this.context  = context;
        }

        /**
         * A fresh CancellationSignal is created each time, so stopFingerAuth cancels only this
         * session. The flags are 0, and the null handler means no custom handler is passed.
         */
        public void startAutho(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject){
            cancellationSignal = new CancellationSignal();
            manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        }

        /**
         * 오류가 발생한 후에 출력됩니다. 예를 들어 지문 센서가 코팅된 것으로 확인되거나 너무 많은 시도가 있었던 경우 오류 메시지가 this를 사용하여 표시됩니다.
         */
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            // The system's error text is appended to a fixed prefix and reported as a failure.
            update("인증 에러 발생" + errString, false);
        }

        /** 지문을 확인했지만 등록된 것과 일치하지 않는 경우 호출됩니다. */
        @Override
        public void onAuthenticationFailed() {
            update("인증 실패", false);
        }

        /** 지문을 확인하는 동안 중 경미한 오류가 발생하면 호출됩니다. 이러한 상황의 예로는 지문이 너무 빨리 또는 너무 느리게 센서를 스 와이프 한 경우가 포함됩니다. */
        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            // Help events such as a too-fast swipe also count as failure, so one unclear touch
            // ends the session.
            update("Error: " + helpString, false);
        }

        /** 지문이 성공적으로 인증되면 호출됩니다. */
        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            update("앱 접근이 허용되었습니다.", true);
        }

        /**
         * Cancels only a signal that is not already cancelled; a repeat call does nothing.
         */
        public void stopFingerAuth() {
            if(cancellationSignal != null){
                if(!cancellationSignal.isCanceled()){
                    cancellationSignal.cancel();
                }
            }
        }

        /**
         * On failure it shows e as a toast and reports FAILED. On success it reports SUCCESS and
         * plays the default notification sound. Both paths dismiss the dialog and stop the
         * session, so each started session reports exactly once through this method.
         */
        private void update(String e, boolean success){
            if(!success){
                Toast.makeText(BaseActivity.this, e, Toast.LENGTH_SHORT).show();
                if(mFingerResultListener != null){
                    mFingerResultListener.onResult(BaseActivity.FingerResult.FAILED);
                }

                if(mFingerPrintDialog != null){
                    mFingerPrintDialog.dismiss();
                }
            } else {
                if(mFingerResultListener != null){
                    mFingerResultListener.onResult(BaseActivity.FingerResult.SUCCESS);
                }

                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // context is the activity passed to the constructor in checkBiometric, so the cast
                // holds there.
                Ringtone r = RingtoneManager.getRingtone((Activity)context, notification);
                r.play();

                if(mFingerPrintDialog != null){
                    mFingerPrintDialog.dismiss();
                }
            }

            if(mFingerPrintDialog != null){
                mFingerPrintDialog.dismiss();
            }
            stopFingerAuth();
        }
    }

    /**
     * The result passed to OnFingerPrintResultListener.onResult.
     */
    public enum FingerResult{
        SUCCESS, FAILED,
    }

    /** FingerPrint 성공 여부에 따른 콜백 함수 */
    public interface OnFingerPrintResultListener{
        void onResult(BaseActivity.FingerResult result);
    }

    /**
     * Set through mOnRefreshListener; runs after either reward dialog is shown.
     */
    public interface OnRefreshListener{
        void onRefresh();
    }
    /**
     * Set through mAdmobLoadingListener; runs when a rewarded ad finishes loading.
     */
    protected interface OnAdLoadListener{
        void loadComplete();
    }

    protected void checkUserEmailPopup() {
        // "N".equals avoids a crash when the flag is null; any value other than "N" shows nothing.
        if ("N".equals(Preferences.getLoginUserInfo().user_email_confirm)) {
            showAlertDialog(
                    R.string.not_regist_user_email_desc_1,
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Opens the email edit screen and closes both the dialog and this
                            // screen, so back does not return here.
                            EditUserEmailActivity.startActivity(BaseActivity.this);
                            dialog.dismiss();
                            finish();
                        }
                    }, true, true);
        }
    }

    /**
     * The public void signature with a View parameter fits a layout onClick attribute; the body
     * accepts the click and does nothing.
     */
    public void clickProgress(View v) {
        return;
    }
}
