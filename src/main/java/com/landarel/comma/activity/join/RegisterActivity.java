/*
 * Collects a nickname, an email, an optional password and three agreement toggles for a join
 * profile passed in through the intent. It validates them in a fixed order and then submits a
 * registration request through UserViewModel. For provider "A" the email is checked first, and
 * that check's success observer triggers the registration; other providers register directly. The
 * registration observer saves the returned user and an authorization value in Preferences, then
 * routes by the user's status. While a request is in flight, a progress layout blocks touches and
 * back presses until an error response hides it.
 */
package com.landarel.comma.activity.join;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.SnsUserProfile;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityRegisterBinding;
import com.landarel.comma.lifecycle.CommonViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.network.request.UserRegistRequest;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Regex;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    /**
     * Profile read from the intent extra "arg_join_user_info"; initView dereferences it directly,
     * so the extra must be present. The register button writes name, email and password into it,
     * and requestRegist and the observers read them back.
     */
    private SnsUserProfile mJoinUserInfo;
    /**
     * These three flags mirror the selected state of the agreement images, and all must be true
     * before any request is sent.
     */
    private boolean mAgreeService = false;
    private boolean mAgreeInfo = false;
    private boolean mAgreeLocation = false;
    private boolean mEmailValidation = false;
    /**
     * Referral code prefilled from Preferences; a successful registration clears the stored value.
     */
    private String mRecommendUserCode = "";

    private CommonViewModel mCommonViewModel;
    private UserViewModel mUserViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        mJoinUserInfo = getIntent().getParcelableExtra("arg_join_user_info");

        // Observers are attached before any request can be made, so that every response reaches
        // this activity.
        initObserve();
        initializeUIComponent();

        mRecommendUserCode = Preferences.getRecommendUserCode();
        mBinding.editRecmCode.setText(mRecommendUserCode);

        // Only provider "A" shows the password fields, and the register button validates passwords
        // only for this provider.
        if("A".equals(mJoinUserInfo.getProvider())){
            mBinding.layoutPassword.setVisibility(View.VISIBLE);
        }else{
            mBinding.layoutPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed(){
        // While the progress layout is visible, back presses are ignored; only an ERROR response
        // from registration hides it again.
        if(mBinding.layoutProgress.getVisibility() == View.GONE) {
            finish();
        }
    }

    @Override
    protected void setUIEventListener() {
        // 진행 중 하단 뷰 클릭 방지
        mBinding.layoutProgress.setOnClickListener(v -> {});

        // 서비스 이용약관 동의
        mBinding.imgAgreeService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new flag is the inverse of the view's current selection and is then stored
                // back as the selection, so the flag and the image stay in step.
                mAgreeService = !v.isSelected();
                v.setSelected(mAgreeService);
            }
        });

        // 개인정보 정책 동의
        mBinding.imgAgreeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAgreeInfo = !v.isSelected();
                v.setSelected(mAgreeInfo);
            }
        });

        // 위치정보 동의
        mBinding.imgAgreeLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAgreeLocation = !v.isSelected();
                v.setSelected(mAgreeLocation);
            }
        });

        // 등록버튼
        mBinding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and the first failure shows its alert and stops. Values that
                // pass are written into mJoinUserInfo as they go, so a later failure leaves
                // earlier fields already updated.
                String nickname = mBinding.editNickname.getText().toString();
                if(TextUtils.isEmpty(nickname)) {
                    showAlertDialog(getString(R.string.validation_nickname));
                    return;
                }else{
                    mJoinUserInfo.setName(nickname);
                }

                String email = mBinding.editEmail.getText().toString();
                if(TextUtils.isEmpty(email)) {
                    showAlertDialog(getString(R.string.validation_email));
                    return;
                }else if(!Regex.validateEmail(email)) {
                    showAlertDialog(getResources().getString(R.string.validation_email_regx));
                    return;
                }else{
                    mJoinUserInfo.setEmail(email);
                }

                if(mJoinUserInfo.getProvider().equals("A") ){
                    // 비밀번호
                    String password = mBinding.editPassword.getText().toString();
                    if(TextUtils.isEmpty(password)) {
                        showAlertDialog(getResources().getString(R.string.validation_password));
                        return;
                    }

                    // 비밀번호 재확인
                    String passwordCheck = mBinding.editPasswordCheck.getText().toString();
                    // An empty confirmation and a mismatch get the same message; for example
                    // "abc1" against "abc2" fails here. The password is stored only when both
                    // entries match.
                    if(TextUtils.isEmpty(passwordCheck) || !password.equals(passwordCheck)) {
                        showAlertDialog(getResources().getString(R.string.validation_password));
                        return;
                    }else{
                        mJoinUserInfo.setPassword(password);
                    }
                }

                // Agreements are checked only after all text fields pass, each with its own
                // message.
                if(!mAgreeService){
                    showAlertDialog(getString(R.string.validation_agree_1));
                    return;
                }

                if(!mAgreeInfo) {
                    showAlertDialog(getString(R.string.validation_agree_2));
                    return;
                }

                if(!mAgreeLocation) {
                    showAlertDialog(getString(R.string.validation_agree_3));
                    return;
                }

                // Provider "A" goes through the email check first, and its success observer calls
                // requestRegist; other providers register immediately using the click-time
                // nickname.
                if(mJoinUserInfo.getProvider().equals("A") ){
                    requestCheckEmail(mBinding.editEmail.getText().toString());
                }else {
                    requestRegist(mJoinUserInfo.getPhoneNumber(), nickname, mBinding.editRecmCode.getText().toString());
                }
            }
        });

        mBinding.textAgreeService.setOnClickListener(v -> Navigator.goTextWebviewActivity(this, "http://app.terms-host.example/api/etc/terms", getString(R.string.setting_terms_of_service)));
        mBinding.textAgreeInfo.setOnClickListener(v -> Navigator.goTextWebviewActivity(this, "http://app.terms-host.example/api/etc/privacy", getString(R.string.setting_terms_of_info)));
        mBinding.textAgreeLocation.setOnClickListener(v -> Navigator.goTextWebviewActivity(this, "http://app.terms-host.example/api/etc/location", getString(R.string.setting_terms_of_location)));
    }

    @Override
    protected void initializeUIComponent() {
        // For providers other than "A", the nickname and email fields are prefilled from the SNS
        // profile.
        if(mJoinUserInfo != null) {
            if(!mJoinUserInfo.getProvider().equals("A")){
                mBinding.editNickname.setText(mJoinUserInfo.getName());
                mBinding.editEmail.setText(mJoinUserInfo.getSnsEmail());
            }
        }
        mBinding.editNickname.setText(mJoinUserInfo.getName());
        if(mJoinUserInfo.getProvider().equals("A")) {
            mBinding.layoutEmailInfo.setVisibility(View.VISIBLE);
        }else{
            mBinding.layoutEmailInfo.setVisibility(View.VISIBLE);
        }
    }

    private void initObserve() {
        mCommonViewModel = ViewModelProvider.obtainCommonViewModel(this);

        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getUserRegist().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> resource) {
                if(resource.status == Status.SUCCESS) {
                    // The referral code is consumed by this registration, so it is cleared to
                    // avoid prefilling it next time.
                    Preferences.setRecommendUserCode("");
                    Preferences.setLoginUserInfo(resource.data);

                    // For provider "A" the authorization is built from email and password; for
                    // other providers it uses the SNS id with an empty password. The provider is
                    // saved as the login type in both cases.
                    if(mJoinUserInfo.getProvider().equals("A")) {
                        // 인증키 셋팅
                        Preferences.setAuthorization(CommonUtils.makeAuthorization(mJoinUserInfo.getEmail(), mJoinUserInfo.getPassword()));
                        Preferences.setLoginType(mJoinUserInfo.getProvider());
                    }else{
                        // 인증키 셋팅
                        Preferences.setAuthorization(CommonUtils.makeAuthorization(mJoinUserInfo.getId(), ""));
                        Preferences.setLoginType(mJoinUserInfo.getProvider());
                    }

                    // 회원상태에 따른 분기처리 필요. (Y)는 정상
                    final String status = Preferences.getLoginUserInfo().user_status;
                    if("Y".equals(status) || "C".equals(status)) {
                        // 정상계좌이면 메인으로..
                        CommaApplication.clearActivity();
                        Navigator.goMain(RegisterActivity.this);
                        finish();
                    }else if("N".equals(status)) {
                        // 본인인증 대기이면 본인인증 페이지로..
                        showAlertDialog(getResources().getString(R.string.join_warring_1), new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                CommaApplication.clearActivity();
                                Navigator.goPersonalAuth(RegisterActivity.this);
                                finish();
                            }
                        }, false);
                    }else {
                        CommaApplication.clearActivity();
                        Navigator.goAccountError(RegisterActivity.this, status);
                        finish();
                    }
                }else if(resource.status == Status.ERROR) {
                    // Hiding the progress layout re-enables touches and the back button, so the
                    // user can correct the input and retry.
                    mBinding.layoutProgress.setVisibility(View.GONE);
                    showAlertDialog(resource.message);
                }
            }
        });

        mUserViewModel.getCheckEmail().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if(resource.status == Status.SUCCESS) {
                    // The email check passed, and registration now reads the nickname and referral
                    // code from the fields again rather than using the values from the click.
                    requestRegist(mJoinUserInfo.getPhoneNumber(), mBinding.editNickname.getText().toString(), mBinding.editRecmCode.getText().toString());
                }else if(resource.status == Status.ERROR) {
                    // The progress layout is not shown during the email check, so an error here
                    // has nothing to hide.
                    showAlertDialog(resource.message);
                }
            }
        });
    }

    // 인증번호 요청
    private void requestSmsNumber(String nationCode, String phoneNumber) {
        mCommonViewModel.setRequestSmsNumberValue(nationCode, phoneNumber);
    }

    // 인증번호 확인
    private void requestCheckSmsAuth(String nationCode, String phoneNumber, String password) {
        mCommonViewModel.setCheckSmsNumberValue(nationCode, phoneNumber, password);
    }

    // 아이디 중복체크
    private void requestCheckEmail(String id) {
        // The result is delivered to the getCheckEmail observer set up in initObserve.
        mUserViewModel.setCheckEmailValue(id);
    }

    // 사용자 등록
    private void requestRegist(String user_phone, String user_name, String invite_code) {
        // Combines profile fields, the passed-in phone, name and invite code, and device values
        // from Preferences. Birthday and gender are always sent empty, and platform and use_app
        // are fixed codes.
        UserRegistRequest request = new UserRegistRequest();

        request.user_pwd = mJoinUserInfo.getPassword(); // 패스워드
        request.user_email = mJoinUserInfo.getEmail(); // 이메일
        request.nation_number = mJoinUserInfo.getNationCode(); // 국가코드
        request.user_sns_id = mJoinUserInfo.getId(); // sns id
        request.user_phone = user_phone;
        request.user_profile_img = mJoinUserInfo.getPhotoUrl(); // 프로필 이미지
        request.user_name = user_name;
        request.user_birthday = "";
        request.user_gender = "";
        request.user_join = mJoinUserInfo.getProvider(); // 가입경로
        request.user_platform = "A";
        request.user_registration_id = Preferences.getPushToken();  // 푸시식별코드
        request.lang_code = Preferences.getLanguageCode();  // 사용언어
        request.invite_code = invite_code;  // 추천인 코드
        request.use_app = "S";
        request.user_sns_email = mJoinUserInfo.getSnsEmail(); // SNS 이메일 주소
        request.ad_id = Preferences.getAdid();

        // The overlay is shown before the request is posted. On success the activity navigates
        // away; on error the observer hides the overlay.
        mBinding.layoutProgress.setVisibility(View.VISIBLE);
        mUserViewModel.setUserRegistValue(request);
    }
}
