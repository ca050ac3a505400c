package com.landarel.comma.activity.setting;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityStateMessageBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.Preferences;

/**
 * Edits the status message shown on the profile (/api/user/edit_user_status_msg).
 */
public class StateMessageActivity extends BaseActivity<ActivityStateMessageBinding> {

    private UserViewModel mUserViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_state_message;
    }

    @Override
    protected void initView() {
        // The observer is registered before any tap can send a request.
        initObserve();

        User data = Preferences.getLoginUserInfo();
        // The field starts from the cached login user, not from the server.
        mBinding.editStateMessage.setText(data.user_status_msg);
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(v -> finish());

        // The text is sent as typed; an empty message is sent too.
        mBinding.textOk.setOnClickListener(v ->
                mUserViewModel.setEditUserStatusMsgValue(mBinding.editStateMessage.getText().toString()));
    }

    @Override
    protected void initializeUIComponent() {

    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getEditUserStatusMsg().observe(this, resource -> {
            if (resource == null) return;

            if (resource.status == Status.SUCCESS) {
                // On success the cached login user takes the field's current text, so other
                // screens show the new message without fetching it again.
                User data = Preferences.getLoginUserInfo();
                data.user_status_msg = mBinding.editStateMessage.getText().toString();
                Preferences.setLoginUserInfo(data);

                finish();
            } else if (resource.status == Status.ERROR) {
                showAlertDialog(resource.message);
            }
        });
    }
}
