/*
 * Login screen that checks the typed email and password, stores a login type and an authorization
 * value built from them, and then asks the user view model to log in with the saved push token. An
 * observer on the view model's login result drives what happens next. On success it saves the
 * returned user, clears other activities and opens the main screen. On error it resets the stored
 * authorization and login type and shows the message.
 */
package com.landarel.comma.activity.join;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.MainActivity;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityLoginBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Set in initObserve, which runs from initView; requestLogin relies on it already being set.
     */
    private UserViewModel mUserViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        // The observer is attached here so that any later login result reaches onChanged.
        initObserve();

        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnLogin.setOnClickListener(v -> requestLogin());
        mBinding.textFindId.setOnClickListener(v -> Navigator.goFindId(LoginActivity.this));
        mBinding.textFindPassword.setOnClickListener(v -> Navigator.goFindPassword(LoginActivity.this));
    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getLogin().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> resource) {
                // Any status other than SUCCESS or ERROR is ignored.
                if(resource.status == Status.SUCCESS) {
                    Preferences.setLoginUserInfo(resource.data);

                    CommaApplication.clearActivity();
                    MainActivity.startActivity(LoginActivity.this);
                    finish();
                } else if(resource.status == Status.ERROR) {
                    // Undoes the values stored in requestLogin, so a failed attempt leaves no
                    // stored authorization or login type.
                    Preferences.setAuthorization("");
                    Preferences.setLoginType("");

                    showAlertDialog(resource.message);
                }
            }
        });
    }

    private void requestLogin() {
        String email = mBinding.editEmail.getText().toString();
        String password = mBinding.editPassword.getText().toString();

        // An empty email or password shows a validation dialog and sends no request.
        if(TextUtils.isEmpty(email)) {
            showAlertDialog(getString(R.string.validation_email));
            return;
        }

        if(TextUtils.isEmpty(password)) {
            showAlertDialog(getString(R.string.validation_password));
            return;
        }

        String type = "A";
        // Both values are stored before the request is sent.
        Preferences.setLoginType(type);
        Preferences.setAuthorization(CommonUtils.makeAuthorization(email, password));

        // The outcome arrives later through the observer set up in initObserve.
        mUserViewModel.setLoginValue(type, Preferences.getPushToken());
    }
}
