/*
 * Shows the screen for an account already tied to one sign-in provider, picked by a one-letter
 * login type, and lets the user sign in again with that provider. A button tap starts the
 * provider's flow: Kakao and Facebook as result activities, Google as a sign-in intent, and Naver
 * through an embedded login button. Each result becomes an SnsUserProfile held in mSnsUserProfile,
 * then goes to the UserViewModel as an SNS check. The check observer either opens registration or
 * calls requestLogin. The login observer then opens MainActivity or clears the stored credentials.
 */
package com.landarel.comma.activity.intro;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;
import com.nhn.android.naverlogin.OAuthLoginHandler;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.MainActivity;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.sns.FacebookLoginActivity;
import com.landarel.comma.activity.sns.NaverLogin;
import com.landarel.comma.activity.sns.SnsKakaoLoginActivity;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.SnsCheck;
import com.landarel.comma.data.SnsUserProfile;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityLoginResultBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResultActivity extends BaseActivity<ActivityLoginResultBinding> {

    /**
     * Extras keys that startActivity writes and initView reads back.
     */
    public static final String ARG_LOGIN_TYPE = "arg_login_type";
    public static final String ARG_PHONE_NUMBER = "arg_phone_number";

    private UserViewModel mUserViewModel;
    private String mLoginType;
    private String mPhoneNumber;
    private SnsUserProfile mSnsUserProfile;

    /**
     * Created in initializeUIComponent; the Naver OAuth handler dereferences it when a login
     * succeeds.
     */
    private NaverLogin naverLogin = null;
    private GoogleApiClient mGoogleApiClient;
    private FirebaseAuth mAuth;

    /**
     * Attached to the embedded Naver button in setUIEventListener; on success it asks naverLogin
     * to verify, which delivers the profile JSON to onVerifierListener.
     */
    OAuthLoginHandler mOAuthLoginHandler = new OAuthLoginHandler() {
        @Override
        public void run(boolean success) {
            if (success) {
                Log.e("@@@TAG", "Login Success");
                naverLogin.doNaverVerifier();
            } else {
                Log.e("@@@TAG", "Login Failed");
            }
        }
    };

    public static void startActivity(Context context, String loginType, String phoneNumber) {
        Intent intent = new Intent(context, LoginResultActivity.class);
        intent.putExtra(ARG_LOGIN_TYPE, loginType);
        intent.putExtra(ARG_PHONE_NUMBER, phoneNumber);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // An absent key yields "", which matches no type letter, so the button does nothing and
        // its text and description stay blank.
        mLoginType = getIntent().getExtras().getString(ARG_LOGIN_TYPE, "");
        mPhoneNumber = getIntent().getExtras().getString(ARG_PHONE_NUMBER, "");

        // Observers are registered before any UI is set up, so every SNS check or login posted
        // later is observed.
        initObserve();
        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.comNaverLogin.setOAuthLoginHandler(mOAuthLoginHandler);
        // "A" only closes this screen; letters other than the five listed do nothing.
        mBinding.btnLogin.setOnClickListener(v -> {
            if(mLoginType.equals("A")) {
                finish();
            }else if(mLoginType.equals("K")) {
                requestKakao();
            }else if(mLoginType.equals("N")) {
                requestNaver();
            }else if(mLoginType.equals("F")) {
                requestFacebooke();
            }else if(mLoginType.equals("G")) {
                requestGoogle();
            }
        });

        // An empty listener makes the progress layout clickable, so taps on it are consumed while
        // a request runs.
        mBinding.layoutProgress.setOnClickListener(v -> {});
    }

    @Override
    protected void initializeUIComponent() {
        // The verifier listener must be set before any Naver login, since the verified profile
        // arrives only through it.
        naverLogin = new NaverLogin(this);
        naverLogin.setOnVerifierListener(onVerifierListener);

        // Asks Google sign-in for an ID token for the web client id plus the email address.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // enableAutoManage ties connect and disconnect to this activity's lifecycle; connection
        // failures are ignored.
        mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {

            }
        })
        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
        .build();

        mAuth = FirebaseAuth.getInstance();


        String desc = "";
        String loginText = "";
        // -1 marks "no icon", so an unknown type keeps the layout's default image; for "K" the
        // icon is the Kakao one and both texts are formatted with login_kakao.
        int iconId = -1;
        if(mLoginType.equals("A")) {
            iconId = R.drawable.ic_launcher_comma;
            desc = String.format(this.getString(R.string.login_already_desc), getString(R.string.login_normal_account));
            loginText = String.format(this.getString(R.string.login_btn_login), getString(R.string.login_normal_account));
        }else if(mLoginType.equals("K")) {
            iconId = R.drawable.l_icon_kakao;
            desc = String.format(this.getString(R.string.login_already_desc), getString(R.string.login_kakao));
            loginText = String.format(this.getString(R.string.login_btn_login), getString(R.string.login_kakao));
        }else if(mLoginType.equals("N")) {
            iconId = R.drawable.l_icon_naver;
            desc = String.format(this.getString(R.string.login_already_desc), getString(R.string.login_naver));
            loginText = String.format(this.getString(R.string.login_btn_login), getString(R.string.login_naver));
        }else if(mLoginType.equals("F")) {
            iconId = R.drawable.l_icon_facebook;
            desc = String.format(this.getString(R.string.login_already_desc), getString(R.string.login_facebook));
            loginText = String.format(this.getString(R.string.login_btn_login), getString(R.string.login_facebook));
        }else if(mLoginType.equals("G")) {
            iconId = R.drawable.icon_google_large;
            desc = String.format(this.getString(R.string.login_already_desc), getString(R.string.login_google));
            loginText = String.format(this.getString(R.string.login_btn_login), getString(R.string.login_google));
        }

        if(iconId != -1) {
            mBinding.imgAccount.setImageResource(iconId);
        }

        mBinding.textAccountDesc.setText(desc);
        mBinding.btnLogin.setText(loginText);
    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getLogin().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> resource) {
                // On success the user is saved, CommaApplication.clearActivity runs, MainActivity
                // opens and this screen closes.
                if(resource.status == Status.SUCCESS) {
                    Preferences.setLoginUserInfo(resource.data);
                    CommaApplication.clearActivity();
                    MainActivity.startActivity(LoginResultActivity.this);
                    finish();
                }else if(resource.status == Status.ERROR) {
                    // On error the authorization and login type written by requestLogin are reset,
                    // so a failed login leaves no stored credentials.
                    mBinding.layoutProgress.setVisibility(View.GONE);
                    Preferences.setAuthorization("");
                    Preferences.setLoginType("");
                    showAlertDialog(resource.message);
                }
            }
        });

        mUserViewModel.getSnsCheck().observe(this, new Observer<Resource<SnsCheck>>() {
            @Override
            public void onChanged(Resource<SnsCheck> resource) {
                if(resource.status == Status.SUCCESS) {
                    // regist_yn "N" sends the profile to registration. Any other value logs in
                    // with the provider id and an empty email. mSnsUserProfile is always set just
                    // before each SNS check is posted.
                    if(resource.data.regist_yn.equals("N")) {
                        Navigator.goRegister(LoginResultActivity.this, mSnsUserProfile);
                        finish();
                    }else {
                        requestLogin(mSnsUserProfile.getId(), "");
                    }
                }else if(resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                    mBinding.layoutProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    private void requestFacebooke() {
        // 9001 is the request code that onActivityResult matches for Facebook.
        FacebookLoginActivity.startActivity(this, 9001);
    }

    private void requestGoogle() {
        // Signs out of Firebase before starting Google sign-in; the result returns to
        // onActivityResult under request code 9003.
        FirebaseAuth.getInstance().signOut();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, 9003);
    }

    private void requestKakao() {
        SnsKakaoLoginActivity.startActvity(this, 9002);
    }

    private void requestNaver() {
        // Clicking the embedded Naver button starts its OAuth flow, which reports back to
        // mOAuthLoginHandler.
        mBinding.comNaverLogin.performClick();
    }

    private void requestSnsCheck(String type, String id, String email) {
        // Shows the progress overlay, which stays up until an observer hides it on error or the
        // screen finishes; the phone number comes from the launching intent.
        mBinding.layoutProgress.setVisibility(View.VISIBLE);
        mUserViewModel.setSnsCheckValue(type, id, email, mPhoneNumber);
    }

    private void requestLogin(String id, String email) {
        mBinding.layoutProgress.setVisibility(View.VISIBLE);
        // The authorization value and the provider letter are stored before setLoginValue is
        // called; the error branch of the login observer clears both again.
        Preferences.setAuthorization(CommonUtils.makeAuthorization(id, email));
        Preferences.setLoginType(mSnsUserProfile.getProvider());
        mUserViewModel.setLoginValue("A", Preferences.getPushToken(), CommaApplication.LAT, CommaApplication.LNG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Kakao and Facebook return the same extra keys and differ only in the provider letter;
        // results that are not RESULT_OK are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9002 && resultCode == RESULT_OK) {
            String userName = data.getExtras().getString("arg_sns_user_name");
            String userEmail = data.getExtras().getString("arg_sns_user_email");
            String userId = data.getExtras().getString("arg_sns_id");
            String userProfileUrl = data.getExtras().getString("arg_sns_userr_profile_img");
            Log.e("@@@TAG", "userName : " + userName);
            Log.e("@@@TAG", "userEmail : " + userEmail);
            Log.e("@@@TAG", "snsId : " + userId);
            Log.e("@@@TAG", "userProfileUrl : " + userProfileUrl);

            // The provider letter set here is reused as the SNS check type and later as the stored
            // login type.
            mSnsUserProfile = new SnsUserProfile("K", userId, userName, userProfileUrl, userEmail);
            requestSnsCheck(mSnsUserProfile.getProvider(), mSnsUserProfile.getId(), userEmail);
        }else if (requestCode == 9001 && resultCode == RESULT_OK) {
            String userName = data.getExtras().getString("arg_sns_user_name");
            String userEmail = data.getExtras().getString("arg_sns_user_email");
            String userId = data.getExtras().getString("arg_sns_id");
            String userProfileUrl = data.getExtras().getString("arg_sns_userr_profile_img");
            Log.e("@@@TAG", "userName : " + userName);
            Log.e("@@@TAG", "userEmail : " + userEmail);
            Log.e("@@@TAG", "snsId : " + userId);
            Log.e("@@@TAG", "userProfileUrl : " + userProfileUrl);

            mSnsUserProfile = new SnsUserProfile("F", userId, userName, userProfileUrl, userEmail);
            requestSnsCheck(mSnsUserProfile.getProvider(), mSnsUserProfile.getId(), userEmail);
        }else if (requestCode == 9003 && resultCode == RESULT_OK) {
            // A Google result that is not a success is dropped with no message.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if(result.isSuccess()) {
                String userId = result.getSignInAccount().getId();
                String userName = result.getSignInAccount().getDisplayName();
                String userEmail = result.getSignInAccount().getEmail();
                // Accounts without a profile photo have no photo URL
                String userProfileUrl = result.getSignInAccount().getPhotoUrl() != null
                        ? result.getSignInAccount().getPhotoUrl().toString() : "";
                Log.e("@@@TAG", "userName : " + userName);
                Log.e("@@@TAG", "userEmail : " + userEmail);
                Log.e("@@@TAG", "snsId : " + userId);
                Log.e("@@@TAG", "userProfileUrl : " + userProfileUrl);

                mSnsUserProfile = new SnsUserProfile("G", userId, userName, userProfileUrl, userEmail);
                requestSnsCheck(mSnsUserProfile.getProvider(), mSnsUserProfile.getId(), userEmail);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_result;
    }

    /**
     * Leaving out super makes the back key do nothing, so the screen closes only through the
     * button or a finished login.
     */
    @Override
    public void onBackPressed() {

    }

    NaverLogin.OnNaverVerifierListener onVerifierListener = new NaverLogin.OnNaverVerifierListener() {
        @Override
        public void verifier(boolean success, JSONObject result) {
            // Email and profile image may be missing and then stay "", but a missing id or
            // nickname throws to the outer catch and skips the SNS check.
            String userId = "";
            String userName = "";
            String userEmail = "";
            String userProfileUrl = "";
            Log.e("@@@TAG", "verifier >>" + result.toString());
            try {
                userId = result.getString("id");
                userName = result.getString("nickname");

                try {
                    userEmail = result.getString("email");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                try {
                    userProfileUrl = result.getString("profile_image");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                mSnsUserProfile = new SnsUserProfile("N", userId, userName, userProfileUrl, userEmail);
                requestSnsCheck(mSnsUserProfile.getProvider(), mSnsUserProfile.getId(), userEmail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Token refresh and deletion callbacks are no-ops; only logout clears the stored Naver
        // token.
        @Override
        public void refreshToken(boolean success) {
        }

        @Override
        public void onCompleteLogout() {
            Preferences.setNaverToken("");
        }

        @Override
        public void delToken(boolean b) {

        }
    };

    /**
     * Uses the line number, falls back to the SIM serial, and gives "" if both are null or any
     * exception is thrown.
     */
    private String getMyPhoneNumber() {
        String plainPhoneNumber = "";

        try {
            TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telManager.getLine1Number() != null) {
                plainPhoneNumber = telManager.getLine1Number();
            }else if(telManager.getSimSerialNumber() != null) {
                plainPhoneNumber = telManager.getSimSerialNumber();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Replace the Korean country code with the domestic leading zero
        if(plainPhoneNumber.startsWith("+82")) {
            try {
                // For example "+821012345678" becomes "01012345678".
                plainPhoneNumber = plainPhoneNumber.replace("+82", "0");
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return plainPhoneNumber;
    }

    private void doNaverLogout() {
        // Delegates logout to the NaverLogin helper created in initializeUIComponent.
        naverLogin.doNaverLogout();
    }
}
