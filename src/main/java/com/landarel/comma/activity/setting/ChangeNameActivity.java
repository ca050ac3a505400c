/*
 * Lets the user edit their display name. The field starts with user_name from the stored login
 * user, and the OK button rejects an empty value with an alert or otherwise hands the name to
 * UserViewModel. The observer registered in initObserve handles the request result: on SUCCESS it
 * updates the stored login user and closes the screen, and on ERROR it shows the resource message.
 */
package com.landarel.comma.activity.setting;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityChangeNameBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.Preferences;

public class ChangeNameActivity extends BaseActivity<ActivityChangeNameBinding> {

    private UserViewModel mUserViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initView() {

        // The observer is registered before the OK button can send any request.
        initObserve();

        User data = Preferences.getLoginUserInfo();
        mBinding.editUserName.setText(data.user_name);
    }

    @Override
    protected void setUIEventListener() {
        mBinding.textOk.setOnClickListener(v -> {
            String userName = mBinding.editUserName.getText().toString();
            if(TextUtils.isEmpty(userName)) {
                showAlertDialog(getString(R.string.validation_nickname));
                return;
            }

            requestEditUserName(userName);
        });
    }

    @Override
    protected void initializeUIComponent() {

    }

    /**
     * view model initialize
     */
    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getEditUserName().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {

                if(resource == null) return;

                if (resource.status == Status.SUCCESS) {
                    User data = Preferences.getLoginUserInfo();
                    // Stores the field's text as it is when the result arrives, which is the
                    // submitted name unless it was edited while the request ran.
                    data.user_name = mBinding.editUserName.getText().toString();
                    Preferences.setLoginUserInfo(data);

                    finish();

                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });
    }

    private void requestEditUserName(String userName) {
        mUserViewModel.setEditUserNameValue(userName);
    }
}
