/*
 * Controls the app-lock switch and the fingerprint switch, both backed by Preferences.
 * initializeUIComponent, called from initView, mirrors the stored flags. It shows the
 * change-password and fingerprint rows only while the lock is enabled. Turning the lock on with no
 * stored password launches AppPasswordActivity for a result. onActivityResult then enables the
 * lock on RESULT_OK, or reverts the switch and hides the rows otherwise. Fingerprint unlock cannot
 * be turned on while no password is stored.
 */
package com.landarel.comma.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivitySettingLockBinding;
import com.landarel.comma.utils.Preferences;

public class SettingLockActivity extends BaseActivity<ActivitySettingLockBinding> {
    /**
     * Request code whose result onActivityResult turns into the lock's on or off state.
     */
    private static final int REQUEST_PASSWORD = 1001;
    /**
     * Request code for changing the password; onActivityResult has no case for it, so that result
     * changes nothing here.
     */
    private static final int REQUEST_PASSWORD_CHANGE = 1002;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingLockActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_lock;
    }

    @Override
    protected void initView() {
        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(view -> finish());
        // The switch flips and the rows show immediately. When no password exists yet, the lock
        // preference is left for onActivityResult to decide.
        mBinding.ivAppPassSwitch.setOnClickListener(view -> {
            boolean selected = !view.isSelected();
            view.setSelected(selected);
            if (selected) {
                mBinding.layoutAppFinger.setVisibility(View.VISIBLE);
                mBinding.layoutChagePassword.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(Preferences.getAppLockPassword())) {
                    // Launched with mode argument 0; the outcome returns under REQUEST_PASSWORD.
                    AppPasswordActivity.startActivity(this, 0, REQUEST_PASSWORD);
                } else {
                    view.setSelected(selected);
                    Preferences.setAppLockUse(true);
                }
            } else {
                // Turning the lock off hides the rows and also clears the fingerprint preference,
                // so fingerprint unlock cannot stay on without the lock.
                mBinding.layoutAppFinger.setVisibility(View.INVISIBLE);
                mBinding.layoutChagePassword.setVisibility(View.INVISIBLE);
                Preferences.setAppLockUse(false);
                Preferences.setAppLockUseFinger(false);
            }
        });
        mBinding.layoutChagePassword.setOnClickListener(view -> {
            AppPasswordActivity.startActivity(this, 2, REQUEST_PASSWORD_CHANGE);
        });
        // Enabling requires a stored password; without one, a guide toast is shown and the switch
        // stays off.
        mBinding.ivAppFingerSwitch.setOnClickListener(view -> {
            boolean selected = !view.isSelected();
            if (selected) {
                if (TextUtils.isEmpty(Preferences.getAppLockPassword())) {
                    Toast.makeText(this, getString(R.string.app_lock_finger_guide_msg), Toast.LENGTH_SHORT).show();
                    return;
                }
                view.setSelected(selected);
                Preferences.setAppLockUseFinger(true);
            } else {
                // Disabling stores false for fingerprint use.
                view.setSelected(selected);
                Preferences.setAppLockUseFinger(selected);
                Preferences.setAppLockUseFinger(false);
            }
        });
    }

    @Override
    protected void initializeUIComponent() {
        mBinding.ivAppFingerSwitch.setSelected(Preferences.getAppLockUseFinger());
        mBinding.ivAppPassSwitch.setSelected(Preferences.getAppLockUse());
        // Rows are made INVISIBLE rather than GONE, so the layout keeps their space while the lock
        // is off.
        if (Preferences.getAppLockUse()) {
            mBinding.layoutChagePassword.setVisibility(View.VISIBLE);
            mBinding.layoutAppFinger.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutChagePassword.setVisibility(View.INVISIBLE);
            mBinding.layoutAppFinger.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PASSWORD:
                // Any result other than RESULT_OK, such as a cancel, reverts the switch, clears
                // the lock flag and hides both rows.
                if (resultCode == RESULT_OK) {
                    Preferences.setAppLockUse(true);
                    mBinding.ivAppPassSwitch.setSelected(true);
                } else {
                    Preferences.setAppLockUse(false);
                    mBinding.ivAppPassSwitch.setSelected(false);
                    mBinding.layoutAppFinger.setVisibility(View.INVISIBLE);
                    mBinding.layoutChagePassword.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }
}
