/*
 * Account settings screen: its rows open the profile, additional-info, password and service-quit
 * screens, and its logout row asks for confirmation first. Observers on the UserViewModel's logout
 * and user-delete results run the same cleanup on success. That cleanup clears stored credentials
 * and session flags, removes all friends and message threads, calls
 * CommaApplication.clearActivity, opens the intro screen and finishes this activity. On error,
 * each observer shows the message in an alert dialog.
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
import com.landarel.comma.databinding.ActivityAccountSettingBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.message.manager.MessageThreadManager;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

public class AccountSettingActivity extends BaseActivity<ActivityAccountSettingBinding> {

    private UserViewModel mUserViewModel;
    /**
     * The dialog is kept in a field so that requestLogout can dismiss it after the user confirms.
     */
    CommaTwoButtonDialog mDialog;

    public AccountSettingActivity() {
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AccountSettingActivity.class));
    }

    @Override
    protected void initView() {
        initObserve();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.textProfile.setOnClickListener(v-> Navigator.goSettingProfile(this));
        mBinding.textLogout.setOnClickListener(v-> {
            mDialog = new CommaTwoButtonDialog(this, getString(R.string.dialog_title), getString(R.string.confirm_logout),
                    which -> {
                        // The button index 0 is treated as confirmation. Any other index closes
                        // nothing and sends no request.
                        if(which == 0){
                            requestLogout();
                        }
                    });
            mDialog.show();
        });

        mBinding.textAddInfo.setOnClickListener(v-> Navigator.goAdditionalInfo(this));
        mBinding.textPassword.setOnClickListener(v-> Navigator.goSettingPassword(this));
        mBinding.textQuit.setOnClickListener(v-> ServiceQuitActivity.startActivity(this));
    }

    @Override
    protected void initializeUIComponent() {
    }

    private void initObserve(){
        // Both observers are tied to this activity's lifecycle, so results are delivered only
        // while it is active.
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getLogout().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> rx) {
                // Only SUCCESS and ERROR are handled, so any other status (for example a loading
                // state) is ignored.
                if(rx.status == Status.SUCCESS){

                    // 인증 정보를 삭제한다.
                    Preferences.setLoginUserInfo(null);
                    // The token-like preferences are reset to empty strings, while the login user
                    // info is reset to null.
                    Preferences.setAuthorization("");
                    Preferences.setLoginType("");
                    Preferences.setApiToken("");
                    Preferences.setCommaPayChargeAlert(false);
                    Preferences.setNoticeVisibleTime(0);

                    //Comma Pay 복수충전 방지 시간 삭제
                    Preferences.setCmcoinLastSendDateTime(null);

                    //친구 관련 목록 데이터 삭제
                    FriendManager.getInstance().removeFriendAll();

                    //메세지 DB 삭제
                    MessageThreadManager.getInstance().removeThreadAll();

                    // The application's activity list is cleared before the intro screen is
                    // opened, and this activity then finishes itself.
                    CommaApplication.clearActivity();
                    Navigator.goIntro(AccountSettingActivity.this);

                    finish();
                }else if(rx.status == Status.ERROR){
                    showAlertDialog(rx.message);
                }
            }
        });

        // A successful account deletion runs exactly the same local cleanup as a logout.
        mUserViewModel.getUserDelete().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> rx) {
                if(rx.status == Status.SUCCESS){

                    // 인증 정보를 삭제한다.
                    Preferences.setLoginUserInfo(null);
                    Preferences.setAuthorization("");
                    Preferences.setLoginType("");
                    Preferences.setApiToken("");
                    Preferences.setCommaPayChargeAlert(false);
                    Preferences.setNoticeVisibleTime(0);

                    //Comma Pay 복수충전 방지 시간 삭제
                    Preferences.setCmcoinLastSendDateTime(null);

                    //친구 관련 목록 데이터 삭제
                    FriendManager.getInstance().removeFriendAll();

                    //메세지 DB 삭제
                    MessageThreadManager.getInstance().removeThreadAll();

                    CommaApplication.clearActivity();
                    Navigator.goIntro(AccountSettingActivity.this);

                    finish();
                }else if(rx.status == Status.ERROR){
                    showAlertDialog(rx.message);
                }
            }
        });
    }

    private void requestLogout(){
        // The confirmation dialog is dismissed before the request is issued. The outcome comes
        // back later through the getLogout observer.
        mDialog.dismiss();
        // Setting the logout value starts the request inside the view model, and its Resource
        // result is delivered to the observer registered in initObserve.
        mUserViewModel.setLogoutValue();
    }

    private void requestUserDelete(){
        mDialog.dismiss();
        // This follows the same pattern as logout: the dialog is dismissed, then the view model is
        // triggered, and the result arrives through the getUserDelete observer.
        mUserViewModel.setUserDelete();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setting;
    }
}
