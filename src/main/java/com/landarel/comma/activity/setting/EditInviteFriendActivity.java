/*
 * Lets the user enter an invite code. The OK button rejects an empty code with an alert or
 * otherwise passes it to UserViewModel, and the observer set up in initObserve handles the
 * outcome. On SUCCESS the code is copied into the stored login user and the screen closes; on
 * ERROR the resource message is shown. The back image closes the screen with RESULT_CANCELED.
 */
package com.landarel.comma.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityEditInviteFriendBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.Preferences;

public class EditInviteFriendActivity extends BaseActivity<ActivityEditInviteFriendBinding> {

    private UserViewModel mUserViewModel;

    /**
     * Launches without a result, so the cancel result set by the back image is not delivered.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, EditInviteFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_invite_friend;
    }

    @Override
    protected void initializeUIComponent() {
    }

    @Override
    protected void initView() {

        // Only the result observer is set up here; the invite field is not filled from stored user
        // data.
        initObserve();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });

        mBinding.textOk.setOnClickListener(v -> {
            String inviteCode = mBinding.editInviteCode.getText().toString();
            if(TextUtils.isEmpty(inviteCode)) {
                showAlertDialog(getResources().getString(R.string.edit_invite_desc));
                return;
            }
            requestEditInviteCode(inviteCode);
        });
    }


    /**
     * view model initialize
     */
    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getEditInviteCode().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {

                if (resource.status == Status.SUCCESS) {

                    String inviteCode = mBinding.editInviteCode.getText().toString();
                    // The stored code is updated only when the field is non-empty when the result
                    // arrives, but the screen closes either way.
                    if(!TextUtils.isEmpty(inviteCode)) {
                        User data = Preferences.getLoginUserInfo();
                        data.invite_code = inviteCode;
                        Preferences.setLoginUserInfo(data);
                    }

                    finish();

                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });
    }

    private void requestEditInviteCode(String inviteCode) {
        mUserViewModel.setEditInviteCode(inviteCode);
    }
}
