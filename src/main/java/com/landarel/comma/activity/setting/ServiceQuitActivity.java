/*
 * Lets a signed-in user request deletion of their account, then wipes the local session and
 * returns to the intro screen. The check button toggles its own selected state and copies it onto
 * the request button, and the request button only sends the deletion request while it is selected.
 * initObserve gets the UserViewModel and subscribes to both its logout and user-delete results. On
 * success, either observer clears stored credentials, cached friends and message threads and the
 * activity stack, then opens the intro. On error it shows the server message. mUserViewModel is
 * only assigned in initObserve, so both request methods depend on initView having run.
 */
package com.landarel.comma.activity.setting;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.CommaTwoButtonDialog;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityServiceQuitBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.message.manager.MessageThreadManager;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

public class ServiceQuitActivity extends BaseActivity<ActivityServiceQuitBinding> {

    /**
     * Assigned in initObserve; requestLogout and requestUserDelete both call into it.
     */
    private UserViewModel mUserViewModel;
    CommaTwoButtonDialog mDialog;

    /**
     * Plain launcher with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ServiceQuitActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_quit;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        initObserve();
    }

    @Override
    protected void setUIEventListener() {
        // The selected state serves as the enabled flag: clicks are ignored until the check button
        // has been toggled on.
        mBinding.btnRequest.setOnClickListener(view -> {
            if (view.isSelected()) {
                requestUserDelete();
            }
        });
        // Flipping the check button flips the request button to the same value, so the two always
        // share one selected state.
        mBinding.btnCheck.setOnClickListener(view -> {
            boolean selected = !view.isSelected();
            view.setSelected(selected);
            mBinding.btnRequest.setSelected(selected);
        });
    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);

        // Logout and deletion end the session the same way, so both observers run identical
        // cleanup.
        mUserViewModel.getLogout().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                // Stored credentials, login type, token and alert flags are reset before
                // clearActivity and goIntro, so the next screen reads empty login data.
                if (voidResource.status == Status.SUCCESS) {
                    Preferences.setLoginUserInfo(null);
                    Preferences.setAuthorization("");
                    Preferences.setLoginType("");
                    Preferences.setApiToken("");
                    Preferences.setCommaPayChargeAlert(false);
                    Preferences.setNoticeVisibleTime(0);
                    Preferences.setCmcoinLastSendDateTime(null);

                    FriendManager.getInstance().removeFriendAll();
                    MessageThreadManager.getInstance().removeThreadAll();
                    CommaApplication.clearActivity();
                    Navigator.goIntro(ServiceQuitActivity.this);
                    finish();
                } else if (voidResource.status == Status.ERROR) {
                    showAlertDialog(voidResource.message);
                }
            }
        });

        // Result of requestUserDelete; handled exactly like a successful logout.
        mUserViewModel.getUserDelete().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                if (voidResource.status == Status.SUCCESS) {
                    Preferences.setLoginUserInfo(null);
                    Preferences.setAuthorization("");
                    Preferences.setLoginType("");
                    Preferences.setApiToken("");
                    Preferences.setCommaPayChargeAlert(false);
                    Preferences.setNoticeVisibleTime(0);
                    Preferences.setCmcoinLastSendDateTime(null);

                    FriendManager.getInstance().removeFriendAll();
                    MessageThreadManager.getInstance().removeThreadAll();
                    CommaApplication.clearActivity();
                    Navigator.goIntro(ServiceQuitActivity.this);
                    finish();
                } else if (voidResource.status == Status.ERROR) {
                    showAlertDialog(voidResource.message);
                }
            }
        });
    }

    /**
     * The logout result arrives through the getLogout observer, not here.
     */
    private void requestLogout() {
        mDialog.dismiss();
        mUserViewModel.setLogoutValue();
    }

    /**
     * Only triggers the request; success and failure are handled by the getUserDelete observer.
     */
    private void requestUserDelete() {
        mUserViewModel.setUserDelete();
    }
}
