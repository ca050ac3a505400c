/*
 * Shows an account-status screen whose message, button label and visible sections depend on a
 * one-letter status code passed in the launching intent. initView reads that code before
 * initializeUIComponent runs, so the layout branch and the button handler in setUIEventListener
 * see the same value. For "R" and "D" the button clears the stored session and returns to the
 * intro screen. For "F" it opens personal authentication. Back always clears the session and
 * leaves the whole task.
 */
package com.landarel.comma.activity.join;

import android.os.Bundle;
import android.view.View;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityAccountErrorBinding;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

public class AccountErrorActivity extends BaseActivity<ActivityAccountErrorBinding> {

    public static final String ARG_USER_STATUS = "arg_user_status";

    private String mUserStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_error;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // Assumes the launching intent carries extras. A missing or unrecognised status falls
        // through every branch below, which leaves the message empty and the button with no
        // action.
        mUserStatus = bundle.getString(ARG_USER_STATUS, "");

        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnReqeust.setOnClickListener(v -> {
            // These three branches must stay in step with the ones in initializeUIComponent, so
            // that the button does what its label says.
            if ("R".equals(mUserStatus)) {
                goLogin();
            } else if ("F".equals(mUserStatus)) {
                Navigator.goPersonalAuth(AccountErrorActivity.this);
            } else if ("D".equals(mUserStatus)) {
                goLogin();
            }
        });
    }

    @Override
    protected void initializeUIComponent() {
        String errorMsg = "";
        String btnTxt = "";

        if ("R".equals(mUserStatus)) {
            mBinding.layoutDesc.setVisibility(View.VISIBLE);
            mBinding.textDeleteDesc.setVisibility(View.GONE);
            mBinding.layoutReason.setVisibility(View.GONE);
            mBinding.textError2.setVisibility(View.VISIBLE);

            errorMsg = getResources().getString(R.string.account_auth_waitting);
            btnTxt = getResources().getString(R.string.ok);

            mBinding.btnReqeust.setText(btnTxt);
        } else if ("F".equals(mUserStatus)) {
            mBinding.layoutDesc.setVisibility(View.VISIBLE);
            mBinding.textDeleteDesc.setVisibility(View.GONE);

            errorMsg = getResources().getString(R.string.account_error_text_title);
            btnTxt = getResources().getString(R.string.account_error_text_request);

            mBinding.btnReqeust.setText(btnTxt);
            mBinding.layoutReason.setVisibility(View.VISIBLE);
            // Reads the question and answer from the stored login user info, so that info must
            // still be present when this status is shown.
            mBinding.textQuestion.setText(Preferences.getLoginUserInfo().question);
            mBinding.textAnwser.setText(Preferences.getLoginUserInfo().answer);

            mBinding.textError2.setVisibility(View.GONE);

        } else if ("D".equals(mUserStatus)) {
            mBinding.layoutDesc.setVisibility(View.GONE);
            mBinding.textDeleteDesc.setVisibility(View.VISIBLE);

            errorMsg = getResources().getString(R.string.account_auth_delete_title);
            btnTxt = getResources().getString(R.string.ok);

            mBinding.btnReqeust.setText(btnTxt);
        }

        mBinding.textErrorMsg.setText(errorMsg);

    }

    /**
     * Clears the same session values as goLogin, but finishAffinity closes every activity in this
     * task instead of only this one.
     */
    @Override
    public void onBackPressed() {

            Preferences.setLoginUserInfo(null);
            Preferences.setAuthorization("");
            Preferences.setLoginType("");
        Preferences.setApiToken("");

            Preferences.setCommaPayChargeAlert(false);
            Preferences.setNoticeVisibleTime(0);
        Preferences.setCmcoinLastSendDateTime(null);

            CommaApplication.clearActivity();
            Navigator.goIntro(this);
            finishAffinity();
    }

    /**
     * The cached login, token and notice values are reset before clearActivity and the intro
     * navigation, so the intro screen starts without a logged-in user.
     */
    private void goLogin() {
        Preferences.setLoginUserInfo(null);
        Preferences.setAuthorization("");
        Preferences.setLoginType("");
        Preferences.setApiToken("");

        Preferences.setCommaPayChargeAlert(false);
        Preferences.setNoticeVisibleTime(0);
        Preferences.setCmcoinLastSendDateTime(null);

        CommaApplication.clearActivity();
        Navigator.goIntro(this);
        finish();
    }
}
