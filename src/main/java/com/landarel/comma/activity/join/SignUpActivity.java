/*
 * First step of email sign-up. It validates the email and a password entered twice, builds a join
 * profile with provider "A", and asks UserViewModel to check whether the email can be used. When
 * the check succeeds, the observer opens the register screen with that profile; on error it shows
 * the returned message.
 */
package com.landarel.comma.activity.join;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.SnsUserProfile;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivitySignUpStep1Binding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Regex;

public class SignUpActivity extends BaseActivity<ActivitySignUpStep1Binding> {

    private UserViewModel mUserViewModel;
    /**
     * Set on each valid click just before the email check, so that the check's observer can hand
     * it to the register screen.
     */
    private SnsUserProfile mSnsUserProfile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_step1;
    }

    @Override
    protected void initView() {
        initObserve();
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and the first failure shows its alert and returns, so no
                // request is sent.
                String email = mBinding.editEmail.getText().toString();
                if(TextUtils.isEmpty(email)) {
                    showAlertDialog(getResources().getString(R.string.validation_email));
                    return;
                }else if(!Regex.validateEmail(email)) {
                    showAlertDialog(getResources().getString(R.string.validation_email_regx));
                    return;
                }

                String password = mBinding.editPassword.getText().toString();
                if(TextUtils.isEmpty(password)) {
                    showAlertDialog(getResources().getString(R.string.validation_password));
                    return;
                }

                String passwordCheck = mBinding.editPasswordCheck.getText().toString();
                // An empty or mismatched confirmation shows the same password message as an empty
                // password.
                if(TextUtils.isEmpty(passwordCheck) || !passwordCheck.equals(password)) {
                    showAlertDialog(getResources().getString(R.string.validation_password));
                    return;
                }

                // Provider "A" plus the email, with the other constructor arguments empty. The
                // password is attached separately so that RegisterActivity can send it and build
                // the authorization from it.
                mSnsUserProfile = new SnsUserProfile("A", "", "", "", email);
                mSnsUserProfile.setPassword(password);

                requestCheckEmail(email);
            }
        });
    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getCheckEmail().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if(resource.status == Status.SUCCESS) {
                    // Passes the profile built on the last valid click; this activity is not
                    // finished, so back returns to this form.
                    Navigator.goRegister(SignUpActivity.this, mSnsUserProfile);
                }else if(resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });
    }

    // 아이디 중복체크
    private void requestCheckEmail(String id) {
        mUserViewModel.setCheckEmailValue(id);
    }

}
