package com.landarel.comma.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.landarel.comma.BuildConfig;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityVersionBinding;
import com.landarel.comma.lifecycle.CommonViewModel;

/**
 * Shows the installed and the latest app version; when the store has a newer one, the update button opens the store page.
 */
public class VersionActivity extends BaseActivity<ActivityVersionBinding> {

    private CommonViewModel mCommonViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    protected void initView() {
        // Until the server answers, "latest" shows the installed version and the update button
        // stays hidden. A failed request leaves it that way.
        mBinding.textCurrentVersion.setText(BuildConfig.VERSION_NAME);
        mBinding.textLatestVersion.setText(BuildConfig.VERSION_NAME);
        mBinding.btnUpdate.setVisibility(View.GONE);

        mCommonViewModel = ViewModelProvider.obtainCommonViewModel(this);
        mCommonViewModel.getVersion().observe(this, resource -> {
            if (resource == null || resource.status != Status.SUCCESS || resource.data == null) return;

            String latest = resource.data.version;
            mBinding.textLatestVersion.setText(latest);
            // Versions compare as integers with the dots removed; for example "1.2.3" becomes 123.
            // Both strings must hold only digits and dots for parseInt.
            if (Integer.parseInt(latest.replace(".", "")) > Integer.parseInt(BuildConfig.VERSION_NAME.replace(".", ""))) {
                mBinding.btnUpdate.setText(R.string.version_info_new_update);
                mBinding.btnUpdate.setVisibility(View.VISIBLE);
            }
        });
        // This is requested after the observer is attached, so the reply reaches it.
        mCommonViewModel.setVersionValue("A");
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(v -> finish());

        mBinding.btnUpdate.setOnClickListener(v -> {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            // The market: scheme opens the store page for this app's own package.
            marketIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
            startActivity(marketIntent);
        });
    }

    @Override
    protected void initializeUIComponent() {

    }
}
