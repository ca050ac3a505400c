/*
 * Runs the login screen, which offers email and password login and social sign-in through Kakao,
 * Naver, Facebook and Google, and routes the result. Each social button first checks for
 * phone-state permission, reads the device number when it can, and then starts the provider flow.
 * Provider results come back through onActivityResult or the Naver callbacks. They are packed into
 * mSnsUserProfile, and an SNS check then decides whether to sign up or to log in. Login outcomes
 * arrive through UserViewModel LiveData observers, which store the user and pick the next screen
 * from user_status.
 */
package com.landarel.comma.activity.intro;

import android.Manifest;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.landarel.comma.custom.CommaDialog;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.SnsCheck;
import com.landarel.comma.data.SnsUserProfile;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityLoginCombineBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCombineActivity extends BaseActivity<ActivityLoginCombineBinding> {
    /**
     * Single permission requested before any social sign-in so the device number can be sent along
     * with the SNS check.
     */
    private static final String[] PHONE_STATE_PERMISSION = {Manifest.permission.READ_PHONE_STATE};


    /**
     * Sign-up request codes let onActivityResult tell an SNS-initiated sign-up from a plain one;
     * provider screens use the literal codes 9001 to 9003 instead.
     */
    private static final int REQUEST_SIGNUP_SNS = 1;
    private static final int REQUEST_SIGNUP_NORMAL = 2;
    /**
     * Permission request codes, one per provider, so onRequestPermissionsResult resumes the same
     * provider flow that asked for the permission.
     */
    private static final int FACEBOOK_PERMISSION_CODE = 2000;
    private static final int KAKAO_PERMISSION_CODE = 2001;
    private static final int NAVER_PERMISSION_CODE = 2002;
    private static final int GOOGLE_PERMISSION_CODE = 2003;

    private FirebaseAuth mAuth;
    private NaverLogin naverLogin= null;

    private UserViewModel mUserViewModel;

    /**
     * Starts empty and stays empty when permission is refused; whatever it holds at SNS-check time
     * is passed to setSnsCheckValue.
     */
    private String mMyPhoneNumber = "";
    /**
     * Shared across the asynchronous flow: set by the provider callbacks, read by the SNS-check
     * observer and by REQUEST_SIGNUP_SNS, so it must be set before either runs.
     */
    private SnsUserProfile mSnsUserProfile;

    private GoogleApiClient mGoogleApiClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_combine;
    }

    @Override
    protected void initView() {
        // Observers and UI objects are set up before the permission-notice check, so they exist
        // even if the activity is about to be closed.
        initObserve();
        initializeUIComponent();

        // When the permission notice has not been acknowledged, the user is sent to the permission
        // screen and this activity ends.
        if(!Preferences.getPermissionNotice()){
            Navigator.goCheckPermission(this);
            finish();
        }
    }

    private void doKakaoLogin(){
        // Asks for permission if needed and resumes from onRequestPermissionsResult; otherwise
        // reads the number and starts Kakao at once. The other three do* methods follow the same
        // pattern.
        if(PermissionUtils.haveToRequestPermission(this,PHONE_STATE_PERMISSION)) {
            ActivityCompat.requestPermissions(this, PHONE_STATE_PERMISSION, KAKAO_PERMISSION_CODE);
        }else{
            mMyPhoneNumber = getMyPhoneNumber();
            requestKakao();
        }
    }

    private void doNaverLogin(){
        if(PermissionUtils.haveToRequestPermission(this,PHONE_STATE_PERMISSION)) {
            ActivityCompat.requestPermissions(this, PHONE_STATE_PERMISSION, NAVER_PERMISSION_CODE);
        }else{
            mMyPhoneNumber = getMyPhoneNumber();
            requestNaver();
        }
    }

    private void doFacebookLogin(){


        if(PermissionUtils.haveToRequestPermission(this,PHONE_STATE_PERMISSION)) {
            ActivityCompat.requestPermissions(this, PHONE_STATE_PERMISSION, FACEBOOK_PERMISSION_CODE);
        }else{
            mMyPhoneNumber = getMyPhoneNumber();
            requestFacebooke();
        }
    }

    private void doGoogleLogin(){


        if(PermissionUtils.haveToRequestPermission(this,PHONE_STATE_PERMISSION)) {
            ActivityCompat.requestPermissions(this, PHONE_STATE_PERMISSION, GOOGLE_PERMISSION_CODE);
        }else{
            mMyPhoneNumber = getMyPhoneNumber();
            requestGoogle();
        }
    }

    /**
     * Plain sign-up skips the permission step and goes straight to the agreement screen; its
     * result comes back as REQUEST_SIGNUP_NORMAL.
     */
    private void doNormalJoin(){
        Navigator.goSignUpAgreement(this,REQUEST_SIGNUP_NORMAL);
    }

    @Override
    protected void setUIEventListener() {

        // The Naver component reports its OAuth outcome to mOAuthLoginHandler; requestNaver
        // triggers it by simulating a click.
        mBinding.comNaverLogin.setOAuthLoginHandler(mOAuthLoginHandler);

        mBinding.btnJoin.setOnClickListener(v -> doNormalJoin());
        mBinding.btnKakao.setOnClickListener(v -> doKakaoLogin());
        mBinding.btnNaver.setOnClickListener(v -> doNaverLogin());
        mBinding.btnFacebook.setOnClickListener(v -> doFacebookLogin());
        mBinding.btnGoogle.setOnClickListener(v -> doGoogleLogin());

        mBinding.btnLogin.setOnClickListener(v -> requestLogin());

        mBinding.textFindId.setOnClickListener(v -> Navigator.goFindId(this));
        mBinding.textFindPassword.setOnClickListener(v -> Navigator.goFindPassword(this));

    }

    @Override
    protected void initializeUIComponent() {

        // The verifier listener receives the Naver profile after doNaverVerifier runs in the OAuth
        // handler.
        naverLogin = new NaverLogin(this);
        naverLogin.setOnVerifierListener(onVerifierListener);


        // Asks for an ID token for the configured web client ID plus the email, so the Google
        // result carries the fields read in onActivityResult.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connection to this activity's lifecycle; the failure
        // listener is empty, so connection failures produce no visible effect here.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        mAuth = FirebaseAuth.getInstance();



    }

    private void initObserve(){
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        // Login result: on SUCCESS the user is saved and routed by user_status; on ERROR the
        // stored credentials are cleared and the server message is shown.
        mUserViewModel.getLogin().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> resource) {
                if(resource.status == Status.SUCCESS){
                    Preferences.setLoginUserInfo(resource.data);
                    String user_status = resource.data.user_status;

                    // "Y" or "C" opens the main screen after clearing the activity stack. "N"
                    // shows a non-cancelable alert and goes to personal authentication. Any other
                    // value, null included, goes to the account error screen with that status.
                    if("Y".equals(user_status) || "C".equals(user_status)) {
                        CommaApplication.clearActivity();
                        MainActivity.startActivity(LoginCombineActivity.this);
                        finish();
                    }else if("N".equals(user_status)){
                        showAlertDialog(getResources().getString(R.string.join_warring_1), new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                CommaApplication.clearActivity();
                                Navigator.goPersonalAuth(LoginCombineActivity.this);
                                finish();
                            }
                        },false);
                    }else{
                        CommaApplication.clearActivity();
                        Navigator.goAccountError(LoginCombineActivity.this,user_status);
                        finish();
                    }
                }else if(resource.status == Status.ERROR){
                    // Clearing the authorization and login type keeps a failed attempt's
                    // credentials from remaining in preferences.
                    Preferences.setAuthorization("");
                    Preferences.setLoginType("");
                    showAlertDialog(resource.message);
                }
            }
        });

        // SNS check result decides the next step for the profile held in mSnsUserProfile.
        mUserViewModel.getSnsCheck().observe(this, new Observer<Resource<SnsCheck>>() {
            @Override
            public void onChanged(Resource<SnsCheck> resource) {
                if(resource.status == Status.SUCCESS){

                    if(resource.data.regist_yn.equals("N")){ //회원가입이 안되어있기 때문에 회원가입으로 이동함
                        Navigator.goSignUpAgreement(LoginCombineActivity.this,REQUEST_SIGNUP_SNS);
                    }else{ //sns로 가입되어 있기 때문에 로그인 시도 함
                        // An already-registered SNS account logs in with its provider ID and an
                        // empty password.
                        requestLogin(mSnsUserProfile.getId(),"");
                    }
                }else if(resource.status == Status.ERROR){
                    showAlertDialog(resource.message);
                }
            }
        });
    }

    /**
     * Email login validates in order: an empty email stops before the password is checked, each
     * with its own alert.
     */
    private void requestLogin(){
        String email = mBinding.editEmail.getText().toString();
        String password = mBinding.editPassword.getText().toString();

        if (TextUtils.isEmpty(email)) {
            showAlertDialog(getString(R.string.validation_email));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showAlertDialog(getString(R.string.validation_password));
            return;
        }
        // Login type and authorization header are written to preferences before the view model is
        // asked to log in, together with the push token and the application's current latitude and
        // longitude.
        Preferences.setLoginType("A");
        Preferences.setAuthorization(CommonUtils.makeAuthorization(email, password));
        mUserViewModel.setLoginValue(
                "A",
                Preferences.getPushToken(),
                CommaApplication.LAT,
                CommaApplication.LNG);

    }

    private void requestFacebooke(){
        FacebookLoginActivity.startActivity(this,9001);
    }

    private void requestKakao(){
        SnsKakaoLoginActivity.startActvity(this,9002);
    }

    /**
     * Signing out of Firebase first starts Google sign-in from a clean session; the result returns
     * with request code 9003.
     */
    private void requestGoogle(){
        FirebaseAuth.getInstance().signOut();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, 9003);

    }

    private void requestNaver(){
       mBinding.comNaverLogin.performClick();
    }


    /**
     * Sends the provider code, provider ID, email and whatever phone number was captured to the
     * view model; the answer arrives in the getSnsCheck observer.
     */
    private void requestSnsCheck(String provider,String id,String email){
        mUserViewModel.setSnsCheckValue(provider,id,email,mMyPhoneNumber);
    }

    /**
     * Used only after a successful SNS check, so mSnsUserProfile is already set. The stored login
     * type takes the provider code while the view-model call still passes "A" without location.
     */
    private void requestLogin(String id,String pwd){
        Preferences.setAuthorization(CommonUtils.makeAuthorization(id, pwd));
        Preferences.setLoginType(mSnsUserProfile.getProvider());
        mUserViewModel.setLoginValue(
                "A",
                Preferences.getPushToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so a cancelled provider screen or sign-up
        // leaves the screen as it was.
        if (resultCode == RESULT_OK) {
            if(requestCode == REQUEST_SIGNUP_SNS){
                // After an SNS-initiated sign-up, phone authentication continues with the profile
                // collected from the provider.
                Navigator.goPhoneAuth(this,mSnsUserProfile);
            }else if( requestCode == REQUEST_SIGNUP_NORMAL){
                // Plain sign-up passes a profile with provider "A" and empty ID, name, image and
                // email.
                Navigator.goPhoneAuth(this , new SnsUserProfile("A","","","","" ));
            }else if( requestCode == 9002){
                // Kakao and Facebook return the same extra keys, so both branches build a profile
                // the same way and differ only in the provider code.
                String name = data.getExtras().getString("arg_sns_user_name");
                String email = data.getExtras().getString("arg_sns_user_email");
                String id = data.getExtras().getString("arg_sns_id");
                String img = data.getExtras().getString("arg_sns_userr_profile_img");

                mSnsUserProfile = new SnsUserProfile("K",id,name,img,email);

                requestSnsCheck(mSnsUserProfile.getProvider(),mSnsUserProfile.getId(),email);
            }else if( requestCode == 9001){
                String name = data.getExtras().getString("arg_sns_user_name");
                String email = data.getExtras().getString("arg_sns_user_email");
                String id = data.getExtras().getString("arg_sns_id");
                String img = data.getExtras().getString("arg_sns_userr_profile_img");

                mSnsUserProfile = new SnsUserProfile("F",id,name,img,email);


                requestSnsCheck(mSnsUserProfile.getProvider(),mSnsUserProfile.getId(),email);

            }else if(requestCode == 9003){
                // A failed or cancelled Google sign-in yields no profile and no SNS check.
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

                if(result.isSuccess()){

                    String id = result.getSignInAccount().getId();
                    String name = result.getSignInAccount().getDisplayName();
                    String email = result.getSignInAccount().getEmail();
                    // accounts without a profile photo have no photo URL
                    String img = result.getSignInAccount().getPhotoUrl() != null
                            ? result.getSignInAccount().getPhotoUrl().toString() : "";

                    mSnsUserProfile = new SnsUserProfile("G",id,name,img,email);
                    requestSnsCheck(mSnsUserProfile.getProvider(),mSnsUserProfile.getId(),email);

                }


            }
        }
    }

    /**
     * On Naver OAuth success, profile verification runs and its result reaches onVerifierListener;
     * on failure only a log line is written.
     */
    OAuthLoginHandler mOAuthLoginHandler = new OAuthLoginHandler() {
        @Override
        public void run(boolean success) {
            if (success) {
                Log.e("@@@TAG","Login Success");
                naverLogin.doNaverVerifier();
            } else {
                Log.e("@@@TAG","Login Failed");
            }
        }

    };

    NaverLogin.OnNaverVerifierListener onVerifierListener = new NaverLogin.OnNaverVerifierListener() {
        @Override
        public void verifier(boolean result, JSONObject json) {
            Log.e("@@@TAG","verifier >>"+json.toString());
            try {
                // The ID is required: if it is missing, the outer catch swallows the exception and
                // no SNS check is sent.
                String id = json.getString("id");
                // Nickname, email and profile image are optional and default to empty strings,
                // each through its own fallback, so one missing field does not block the others.
                String nickname = json.optString("nickname", "");

                String email = "";
                try {
                    email = json.getString("email");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String img = "";
                try {
                    img = json.getString("profile_image");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSnsUserProfile = new SnsUserProfile("N",id,nickname,img,email);

                requestSnsCheck(mSnsUserProfile.getProvider(),mSnsUserProfile.getId(),email);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCompleteLogout() {
            // Clearing the stored Naver token on logout keeps a stale token from being reused.
            Preferences.setNaverToken("");
        }

        @Override
        public void delToken(boolean b) {

        }

        @Override
        public void refreshToken(boolean b) {

        }
    };

    /**
     * Returns the line number, or failing that the SIM serial, or an empty string when neither is
     * available or the lookup throws.
     */
    private String getMyPhoneNumber(){
        String str = "";

        try{
            TelephonyManager telMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if(null != telMgr.getLine1Number()){
                str = telMgr.getLine1Number();
            }else if(null != telMgr.getSimSerialNumber()){
                str = telMgr.getSimSerialNumber();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        // convert the +82 country prefix to the domestic leading 0
        if(str.startsWith("+82")){
            try{
                // replace rewrites every occurrence, not just the leading one; for example
                // "+82101234" becomes "0101234".
                str = str.replace("+82","0");
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return str;
    }

    private void doNaverLogout(){

        // Delegates logout to the Naver helper; the token is cleared later in onCompleteLogout.
        naverLogin.doNaverLogout();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each case repeats its do* method's second half: if granted, read the number and start
        // the provider; otherwise show a dialog that can go on without a number.
        switch (requestCode) {

            case FACEBOOK_PERMISSION_CODE: {
                if (PermissionUtils.haveGrantedPermission(this, PHONE_STATE_PERMISSION)) {
                    // permission granted
                    mMyPhoneNumber = getMyPhoneNumber();
                    requestFacebooke();

                } else {
                    // Non-cancelable, so the user must choose. Only a choice reported as 0 clears
                    // the number and continues the Facebook flow; any other choice ends it.
                    CommaDialog dlg = new CommaDialog(LoginCombineActivity.this,
                            getString(R.string.auth_setting_title),
                            getString(R.string.auth_setting_msg),
                            new CommaDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int which) {
                                    if(which == 0){
                                        mMyPhoneNumber = "";
                                        requestFacebooke();
                                    }
                                }
                            });
                    dlg.setCancelable(false);
                    dlg.show();
                }
                break;
            }
            case KAKAO_PERMISSION_CODE: {
                if (PermissionUtils.haveGrantedPermission(this, PHONE_STATE_PERMISSION)) {
                    // permission granted
                    mMyPhoneNumber = getMyPhoneNumber();
                    requestKakao();

                } else {
                    // Same handling as the Facebook case, but continuing with Kakao.
                    CommaDialog dlg = new CommaDialog(LoginCombineActivity.this,
                            getString(R.string.auth_setting_title),
                            getString(R.string.auth_setting_msg),
                            new CommaDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int which) {
                                    if(which == 0){
                                        mMyPhoneNumber = "";
                                        requestKakao();
                                    }
                                }
                            });
                    dlg.setCancelable(false);
                    dlg.show();
                }
                break;
            }
            case NAVER_PERMISSION_CODE: {
                if (PermissionUtils.haveGrantedPermission(this, PHONE_STATE_PERMISSION)) {
                    // permission granted
                    mMyPhoneNumber = getMyPhoneNumber();
                    requestNaver();

                } else {
                    // Same handling, continuing with Naver through the component's simulated
                    // click.
                    CommaDialog dlg = new CommaDialog(LoginCombineActivity.this,
                            getString(R.string.auth_setting_title),
                            getString(R.string.auth_setting_msg),
                            new CommaDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int which) {
                                    if(which == 0){
                                        mMyPhoneNumber = "";
                                        requestNaver();
                                    }
                                }
                            });
                    dlg.setCancelable(false);
                    dlg.show();
                }
                break;
            }
            case GOOGLE_PERMISSION_CODE: {
                if (PermissionUtils.haveGrantedPermission(this, PHONE_STATE_PERMISSION)) {
                    // permission granted
                    mMyPhoneNumber = getMyPhoneNumber();
                    requestGoogle();

                } else {
                    // Same handling, continuing with Google sign-in, which also signs out of
                    // Firebase first.
                    CommaDialog dlg = new CommaDialog(LoginCombineActivity.this,
                            getString(R.string.auth_setting_title),
                            getString(R.string.auth_setting_msg),
                            new CommaDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int which) {
                                    if(which == 0){
                                        mMyPhoneNumber = "";
                                        requestGoogle();
                                    }
                                }
                            });
                    dlg.setCancelable(false);
                    dlg.show();
                }
                break;
            }
        }
    }
}
