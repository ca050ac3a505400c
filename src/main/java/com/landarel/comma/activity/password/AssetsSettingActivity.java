/*
 * Settings screen for the asset password and fingerprint sign-in. Tapping the password row, or
 * turning the fingerprint switch on, first asks the server whether an asset password exists.
 * mEventType records which of the two asked, so the shared result observer knows what to do.
 * Without a password, a change opens password creation and fingerprint is refused; with one, a
 * change opens password change and fingerprint leads to a setup dialog, password entry and a
 * biometric check. The switch's selected state is kept in line with the stored fingerprint
 * preference.
 */
package com.landarel.comma.activity.password;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.FingerPrintSettingDialog;
import com.landarel.comma.data.GetUserAuthPwdData;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityAssetsSettingBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.Preferences;

public class AssetsSettingActivity extends BaseActivity<ActivityAssetsSettingBinding> {

    private static final int REQUEST_CODE_PASSWORD = 1001;
    private static final int REQUEST_CODE_FINGER_PRINT_SET = 1002;

    private enum EventType {
        CHANGE, FINGER_PRINT
    }

    /**
     * Set just before each auth-password request; it is null until the first tap, and for a null
     * type the observer takes no action.
     */
    private EventType mEventType;
    private UserViewModel mUserViewModel;

    @Override
    protected void initView() {
        // initObserve must run first because it assigns mUserViewModel, which requestUserInfo
        // uses.
        initObserve();
        initializeUIComponent();
        requestUserInfo();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        mBinding.layoutAssetsPassword.setOnClickListener(v -> {
            mEventType = EventType.CHANGE;
            requestGetUserAuthPwd();
        });

        mBinding.ivSwitch.setOnClickListener(v -> {
            boolean isSelected = v.isSelected();
            // Turning the switch off needs no server call. Turning it on leaves it unselected
            // until the password check and biometric flow succeed.
            if (isSelected) {

                v.setSelected(!isSelected);

                Preferences.setUseFingerPrintAuth(false);
            } else {
                mEventType = EventType.FINGER_PRINT;
                requestGetUserAuthPwd();
            }
        });

        mBinding.textGuide.setOnClickListener(v -> {
            Intent intent = new Intent(AssetsSettingActivity.this, AssetsPasswordSettingActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void initializeUIComponent() {
        String guide = mBinding.textGuide.getText().toString();
        SpannableString sString = new SpannableString(guide);
        sString.setSpan(new UnderlineSpan(), 0, sString.length(), 0);
        mBinding.textGuide.setText(sString);

        // The switch starts from the stored preference, not from any server value.
        mBinding.ivSwitch.setSelected(Preferences.getUseFingerPrintAuth());
    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getGetUserAuthPwd().observe(this, new Observer<Resource<GetUserAuthPwdData>>() {
            @Override
            public void onChanged(Resource<GetUserAuthPwdData> resource) {
                if (resource.status == Status.SUCCESS) {
                    if (resource != null) {
                        // Any value other than "Y", including null, is treated as no asset
                        // password set.
                        if (!"Y".equals(resource.data.user_auth_pwd_yn)) {
                            if (mEventType == EventType.CHANGE) {
                                // Mode 0 is used when no password exists and mode 2 when one does,
                                // both under REQUEST_CODE_PASSWORD.
                                PasswordInputActivity.startActivity(AssetsSettingActivity.this, 0, false, REQUEST_CODE_PASSWORD);
                            } else if (mEventType == EventType.FINGER_PRINT) {
                                mBinding.ivSwitch.setSelected(false);
                                showAlertDialog("자산 거래 비밀번호 설정 후 사용가능합니다.");
                            }
                        } else {
                            if (mEventType == EventType.CHANGE) {
                                PasswordInputActivity.startActivity(AssetsSettingActivity.this, 2, false, REQUEST_CODE_PASSWORD);
                            } else if (mEventType == EventType.FINGER_PRINT) {
                                // The switch is normally unselected here, because the tap that
                                // asked did not toggle it, so this usually opens the fingerprint
                                // setup dialog.
                                if (mBinding.ivSwitch.isSelected()) {
                                    Preferences.setUseFingerPrintAuth(false);
                                } else {
                                    showFingerPrintSetting();
                                }
                            }
                        }
                    }
                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                    // An error clears the switch even when the request came from the password row,
                    // so a failed check never leaves fingerprint looking enabled.
                    mBinding.ivSwitch.setSelected(false);
                }
            }
        });

        mUserViewModel.getUserInfo().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> resource) {
                if (resource.status == Status.SUCCESS) {
                    // The refreshed user is stored first, so later reads of
                    // Preferences.getLoginUserInfo, as in AssetsEmailAuthActivity, get the current
                    // email.
                    Preferences.setLoginUserInfo(resource.data);

                    checkUserEmailPopup();

                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });
    }

    private void requestUserInfo() {
        mUserViewModel.setUserInfoValue();
    }

    private void requestGetUserAuthPwd() {
        mUserViewModel.setGetUserAuthPwdValue();
    }


    private void showFingerPrintSetting() {

        FingerPrintSettingDialog dialog = new FingerPrintSettingDialog(this, new FingerPrintSettingDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 declines and turns fingerprint off; position 1 asks for the password
                // first, under REQUEST_CODE_FINGER_PRINT_SET.
                if (position == 0) {
                    mBinding.ivSwitch.setSelected(false);
                    Preferences.setUseFingerPrintAuth(false);
                } else if (position == 1) {
                    // Android's fingerprint support begins at API level 23, so older devices are
                    // refused here and again in onActivityResult.
                    if (android.os.Build.VERSION.SDK_INT >= 23) {
                        PasswordInputActivity.startActivity(AssetsSettingActivity.this, 1, true, REQUEST_CODE_FINGER_PRINT_SET);
                    } else {
                        showAlertDialog("지문을 사용할 수 없는 단말입니다.");
                        mBinding.ivSwitch.setSelected(false);
                    }
                }
            }
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_FINGER_PRINT_SET) {
            // Only RESULT_OK continues; any other result leaves the switch unselected and the
            // preference unchanged.
            if (resultCode == RESULT_OK) {
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    // The listener is installed before the biometric calls so that their result
                    // reaches it.
                    setOnFingerPrintListener();
                    initBiometric();
                    checkBiometric();
                } else {
                    showAlertDialog("지문을 사용할 수 없는 단말입니다.");
                    mBinding.ivSwitch.setSelected(false);
                }
            }
        }
    }

    private void setOnFingerPrintListener() {
        mFingerResultListener = new OnFingerPrintResultListener() {
            @Override
            public void onResult(FingerResult result) {
                // Any result other than SUCCESS turns fingerprint off, keeping the preference and
                // the switch in agreement.
                if (result == FingerResult.SUCCESS) {
                    Preferences.setUseFingerPrintAuth(true);
                    mBinding.ivSwitch.setSelected(true);
                } else {
                    Preferences.setUseFingerPrintAuth(false);
                    mBinding.ivSwitch.setSelected(false);
                }
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assets_setting;
    }
}
