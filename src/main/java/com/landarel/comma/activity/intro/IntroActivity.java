/*
 * Runs the intro screen's sign-in choices. Basic sign-up and login go straight to their screens,
 * while each of the three social buttons first makes sure the phone-state permission is held,
 * reads the device number into mMyPhoneNumber and starts a provider flow. Results come back
 * through onActivityResult (request codes 9001 and 9002) or through the Naver OAuth handler and
 * verifier listener, and each result builds mSnsUserProfile before asking the view model whether
 * that account is registered. The snsCheck observer then opens registration with that profile or
 * calls requestLogin, and the login observer stores the user and moves to MainActivity.
 */
package com.landarel.comma.activity.intro;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.nhn.android.naverlogin.OAuthLoginHandler;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.MainActivity;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.sns.FacebookLoginActivity;
import com.landarel.comma.activity.sns.NaverLogin;
import com.landarel.comma.activity.sns.SnsKakaoLoginActivity;
import com.landarel.comma.custom.CommaDialog;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.SnsCheck;
import com.landarel.comma.data.SnsUserProfile;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityIntroBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

public class IntroActivity extends BaseActivity<ActivityIntroBinding> {

    private UserViewModel mUserViewModel;
    private NaverLogin naverLogin = null;
    /**
     * Starts empty and is reset to empty when the permission is refused but the user continues
     * from the dialog; it is sent with every SNS check.
     */
    private String mMyPhoneNumber = "";
    /**
     * Profile from the latest provider callback; both branches of the snsCheck observer read it,
     * so it has to be set before a check is requested.
     */
    private SnsUserProfile mSnsUserProfile;

    /**
     * One request code per provider lets onRequestPermissionsResult know which flow to resume
     * after the permission prompt is answered.
     */
    private static final String[] PHONE_STATE_PERMISSION = { Manifest.permission.READ_PHONE_STATE };
    private static final int FACEBOOK_PERMISSION_CODE = 2000;
    private static final int KAKAO_PERMISSION_CODE = 2001;
    private static final int NAVER_PERMISSION_CODE = 2002;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    protected void initView() {
        // initObserve creates mUserViewModel, which requestSnsCheck and requestLogin both depend
        // on.
        initObserve();
        initializeUIComponent();
    }

    /**
     * Prefers the line-1 number, falls back to the SIM serial, and returns an empty string when
     * both are null or the telephony call throws; callers only reach it once READ_PHONE_STATE is
     * granted.
     */
    private String getMyPhoneNumber() {
        String phNumber = "";
        try {
            TelephonyManager tManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
            if (tManager.getLine1Number() != null) {
                phNumber = tManager.getLine1Number();
            } else if (tManager.getSimSerialNumber() != null) {
                phNumber = tManager.getSimSerialNumber();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Convert the Korean international prefix to the domestic leading 0
        if (phNumber.startsWith("+82")) {
            try {
                // Every occurrence is replaced, so "+821012345678" becomes "01012345678".
                phNumber = phNumber.replace("+82", "0");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return phNumber;
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnBasic.setOnClickListener(view -> Navigator.goSignUp(IntroActivity.this));
        mBinding.textAlreadyReg.setOnClickListener(view -> Navigator.goLogin(IntroActivity.this));
        mBinding.btnFacebook.setOnClickListener(view -> {
            // Each social button follows the same pattern: if the permission still has to be
            // requested, the flow pauses and resumes in onRequestPermissionsResult under that
            // button's code; otherwise the number is read and the provider starts at once.
            if (PermissionUtils.haveToRequestPermission(IntroActivity.this, PHONE_STATE_PERMISSION)) {
                ActivityCompat.requestPermissions(IntroActivity.this, PHONE_STATE_PERMISSION, FACEBOOK_PERMISSION_CODE);
            } else {
                mMyPhoneNumber = getMyPhoneNumber();
                requestFacebooke();
            }
        });
        mBinding.btnKakao.setOnClickListener(view -> {
            if (PermissionUtils.haveToRequestPermission(IntroActivity.this, PHONE_STATE_PERMISSION)) {
                ActivityCompat.requestPermissions(IntroActivity.this, PHONE_STATE_PERMISSION, KAKAO_PERMISSION_CODE);
            } else {
                mMyPhoneNumber = getMyPhoneNumber();
                requestKakao();
            }
        });
        mBinding.btnNaver.setOnClickListener(view -> {
            if (PermissionUtils.haveToRequestPermission(IntroActivity.this, PHONE_STATE_PERMISSION)) {
                ActivityCompat.requestPermissions(IntroActivity.this, PHONE_STATE_PERMISSION, NAVER_PERMISSION_CODE);
            } else {
                mMyPhoneNumber = getMyPhoneNumber();
                requestNaver();
            }
        });

        mBinding.comNaverLogin.setOAuthLoginHandler(mOAuthLoginHandler);
    }

    @Override
    protected void initializeUIComponent() {
        // The verifier listener receives the profile after mOAuthLoginHandler calls
        // doNaverVerifier.
        naverLogin = new NaverLogin(IntroActivity.this);
        naverLogin.setOnVerifierListener(onVerifierListener);
    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(IntroActivity.this);
        mUserViewModel.getSnsCheck().observe(this, new Observer<Resource<SnsCheck>>() {
            @Override
            public void onChanged(Resource<SnsCheck> response) {
                // Statuses other than SUCCESS and ERROR are ignored. A regist_yn of "N" sends the
                // user to registration with the stored profile; any other value logs in with the
                // provider id and an empty registration code.
                if (response.status == Status.SUCCESS) {
                    if (response.data.regist_yn.equals("N")) {
                        Navigator.goRegister(IntroActivity.this, mSnsUserProfile);
                    } else {
                        requestLogin(mSnsUserProfile.getId(), "");
                    }
                } else if (response.status == Status.ERROR) {
                    showAlertDialog(response.message);
                }
            }
        });
        mUserViewModel.getLogin().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> resource) {
                if (resource.status == Status.SUCCESS) {
                    // The user is saved before MainActivity starts, and finish removes the intro
                    // screen from the back stack.
                    Preferences.setLoginUserInfo(resource.data);
                    MainActivity.startActivity(IntroActivity.this);
                    finish();
                } else if (resource.status == Status.ERROR) {
                    // Clears the authorization and login type that requestLogin wrote, so a failed
                    // login leaves neither value set.
                    Preferences.setAuthorization("");
                    Preferences.setLoginType("");
                    showAlertDialog(resource.message);
                }
            }
        });
    }

    private void requestFacebooke() {
        // 9001 is matched in onActivityResult to read this flow's result extras.
        FacebookLoginActivity.startActivity(this, 9001);
    }

    private void requestKakao() {
        // 9002 is matched in onActivityResult to read this flow's result extras.
        SnsKakaoLoginActivity.startActvity(IntroActivity.this, 9002);
    }

    private void requestNaver() {
        // No request code is used here: clicking the login view starts the library's flow, and the
        // outcome arrives in mOAuthLoginHandler.
        mBinding.comNaverLogin.performClick();
    }

    private void requestSnsCheck(String provider, String id, String email) {
        // The phone number captured before the provider flow started goes along with the check;
        // the reply arrives through the getSnsCheck observer.
        mUserViewModel.setSnsCheckValue(provider, id, email, mMyPhoneNumber);
    }


    private void requestLogin(String id, String registCode) {
        // Authorization is built from the SNS id and registration code and saved along with the
        // provider code as login type before setLoginValue runs; the login observer clears both
        // again on error.
        String authorization = CommonUtils.makeAuthorization(id, registCode);
        Preferences.setAuthorization(authorization);
        Preferences.setLoginType(mSnsUserProfile.getProvider());
        mUserViewModel.setLoginValue("A", Preferences.getPushToken());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with the two request codes are handled, so a cancelled flow returns
        // silently. Both branches read the same extra keys and differ only in the provider code
        // stored in the profile.
        if (requestCode == 9002 && resultCode == RESULT_OK) {
            String userName = data.getExtras().getString("arg_sns_user_name");
            String userEmail = data.getExtras().getString("arg_sns_user_email");
            String snsId = data.getExtras().getString("arg_sns_id");
            String userProfileUrl = data.getExtras().getString("arg_sns_userr_profile_img");

            Log.e("@@@TAG", "userName : " + userName);
            Log.e("@@@TAG", "userEmail : " + userEmail);
            Log.e("@@@TAG", "snsId : " + snsId);
            Log.e("@@@TAG", "userProfileUrl : " + userProfileUrl);
            mSnsUserProfile = new SnsUserProfile("K", snsId, userName, userProfileUrl, userEmail);
            requestSnsCheck(mSnsUserProfile.getProvider(), mSnsUserProfile.getId(), userEmail);
        } else if (requestCode == 9001 && resultCode == RESULT_OK) {
            String userName = data.getExtras().getString("arg_sns_user_name");
            String userEmail = data.getExtras().getString("arg_sns_user_email");
            String snsId = data.getExtras().getString("arg_sns_id");
            String userProfileUrl = data.getExtras().getString("arg_sns_userr_profile_img");

            Log.e("@@@TAG", "userName : " + userName);
            Log.e("@@@TAG", "userEmail : " + userEmail);
            Log.e("@@@TAG", "snsId : " + snsId);
            Log.e("@@@TAG", "userProfileUrl : " + userProfileUrl);
            mSnsUserProfile = new SnsUserProfile("F", snsId, userName, userProfileUrl, userEmail);
            requestSnsCheck(mSnsUserProfile.getProvider(), mSnsUserProfile.getId(), userEmail);
        }
    }

    OAuthLoginHandler mOAuthLoginHandler = new OAuthLoginHandler() {
        @Override
        public void run(boolean success) {
            // On success the verifier fetches the profile, which reaches
            // onVerifierListener.verifier; a failure is only logged.
            if (success) {
                Log.e("@@@TAG", "Login Success");
                naverLogin.doNaverVerifier();
            } else {
                Log.e("@@@TAG", "Login Failed");
            }
        }
    };

    /**
     * Completion is reported to onCompleteLogout, which clears the stored Naver token.
     */
    private void doNaverLogout() {
        naverLogin.doNaverLogout();
    }

    NaverLogin.OnNaverVerifierListener onVerifierListener = new NaverLogin.OnNaverVerifierListener() {
        @Override
        public void verifier(boolean isValid, JSONObject response) {
            Log.e("@@@TAG", "verifier >>" + response.toString());
            String id;
            String nickname = "";
            String profile_image = "";
            String m_email = "";
            // id is required: if it is missing, the outer catch drops the whole result and no SNS
            // check is sent. Email and profile image are optional and stay empty when absent, as
            // does nickname through optString's default.
            try {
                id = response.getString("id");
                nickname = response.optString("nickname", "");
                try {
                    m_email = response.getString("email");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    profile_image = response.getString("profile_image");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSnsUserProfile = new SnsUserProfile("N", id, nickname, profile_image, m_email);
                requestSnsCheck(mSnsUserProfile.getProvider(), mSnsUserProfile.getId(), m_email);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void refreshToken(boolean isValid) {

        }

        @Override
        public void onCompleteLogout() {
            Preferences.setNaverToken("");
        }

        @Override
        public void delToken(boolean isValid) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each case resumes the flow for the button that asked. When granted, the number is read
        // and that provider starts. Otherwise a dialog is shown, and choosing item 0 continues the
        // same flow with an empty phone number, while any other position does nothing here.
        switch (requestCode) {
            case FACEBOOK_PERMISSION_CODE:
                if (PermissionUtils.haveGrantedPermission(this, PHONE_STATE_PERMISSION)) {
                    mMyPhoneNumber = getMyPhoneNumber();
                    requestFacebooke();
                } else {
                    CommaDialog dialog = new CommaDialog(this, getString(R.string.auth_setting_title), getString(R.string.auth_setting_msg), new CommaDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (position == 0) {
                                mMyPhoneNumber = "";
                                requestFacebooke();
                            }
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show();
                }
                break;
            case KAKAO_PERMISSION_CODE:
                if (PermissionUtils.haveGrantedPermission(this, PHONE_STATE_PERMISSION)) {
                    mMyPhoneNumber = getMyPhoneNumber();
                    requestKakao();
                } else {
                    CommaDialog dialog = new CommaDialog(this, getString(R.string.auth_setting_title), getString(R.string.auth_setting_msg), new CommaDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (position == 0) {
                                mMyPhoneNumber = "";
                                requestKakao();
                            }
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show();
                }
                break;
            case NAVER_PERMISSION_CODE:
                if (PermissionUtils.haveGrantedPermission(this, PHONE_STATE_PERMISSION)) {
                    mMyPhoneNumber = getMyPhoneNumber();
                    requestNaver();
                } else {
                    CommaDialog dialog = new CommaDialog(this, getString(R.string.auth_setting_title), getString(R.string.auth_setting_msg), new CommaDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (position == 0) {
                                mMyPhoneNumber = "";
                                requestNaver();
                            }
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show();
                }
                break;
        }
    }
}
