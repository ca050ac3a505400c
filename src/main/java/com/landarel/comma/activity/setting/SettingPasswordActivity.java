package com.landarel.comma.activity.setting;

import android.text.TextUtils;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivitySettingPasswordBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Preferences;

/**
 * Changes the login password: current password, new password and its confirmation go to /api/user/edit_user_pwd.
 */
public class SettingPasswordActivity extends BaseActivity<ActivitySettingPasswordBinding> {

    private UserViewModel mUserViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    @Override
    protected void initView() {
        initObserve();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(v -> finish());

        mBinding.textOk.setOnClickListener(v -> {
            String userPwd = mBinding.editCurrentPassword.getText().toString();
            String newUserPwd = mBinding.editNewPassword.getText().toString();
            String checkUserPwd = mBinding.editCheckPassword.getText().toString();
            // Only emptiness is checked here. Whether the new password matches its confirmation,
            // and whether the current one is right, are left to the server, which gets all three.
            if (TextUtils.isEmpty(userPwd) || TextUtils.isEmpty(newUserPwd) || TextUtils.isEmpty(checkUserPwd)) {
                showAlertDialog(getString(R.string.validation_password));
                return;
            }

            mUserViewModel.setEditUserPwdValue(userPwd, newUserPwd, checkUserPwd);
        });
    }

    @Override
    protected void initializeUIComponent() {

    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getEditUserPwd().observe(this, resource -> {
            if (resource == null) return;

            // The new password is read from the field again when the response arrives, so the
            // field must keep its text until then. The authorization is rebuilt with the email of
            // the cached login user.
            if (resource.status == Status.SUCCESS) {
                // later calls authenticate with the new password
                Preferences.setAuthorization(CommonUtils.makeAuthorization(Preferences.getLoginUserInfo().user_email, mBinding.editNewPassword.getText().toString()));
                finish();
            } else if (resource.status == Status.ERROR) {
                showAlertDialog(resource.message);
            }
        });
    }
}
