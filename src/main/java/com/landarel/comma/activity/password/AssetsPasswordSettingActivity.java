/*
 * Intro screen for the asset password: Back cancels and closes it, and the start button opens
 * AssetsEmailAuthActivity, where the email check runs.
 */
package com.landarel.comma.activity.password;

import android.content.Intent;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityAssetsPasswordSettingBinding;

public class AssetsPasswordSettingActivity extends BaseActivity<ActivityAssetsPasswordSettingBinding> {
    @Override
    protected void initView() {
        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        mBinding.btnStart.setOnClickListener(v -> {
            // Started without a request code and without finishing, so Back from the email step
            // returns here.
            Intent intent = new Intent(AssetsPasswordSettingActivity.this, AssetsEmailAuthActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assets_password_setting;
    }
}
