/*
 * Shows the logged-in user's stored profile image and name. The back image closes the screen, one
 * button opens the open-profile input screen, and the other opens the open-chatting detail screen.
 */
package com.landarel.comma.activity.openchat;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityOpenProfileSettingBinding;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

public class OpenProfileSettingActivity extends BaseActivity<ActivityOpenProfileSettingBinding> {

    @Override
    protected void initView() {
        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(v -> finish());

        mBinding.btnNewProfile.setOnClickListener(v -> {
            Navigator.goOpenProfileInput(this);
        });

        mBinding.btnCurrentProfile.setOnClickListener(v -> {
            // The second argument is always an empty string from this screen.
            Navigator.goOpenChattingDetail(this, "");
        });
    }

    @Override
    protected void initializeUIComponent() {
        // The saved login user supplies both the image URL and the name, so this screen shows
        // whatever was last stored at login.
        User user = Preferences.getLoginUserInfo();
        AppContext.setImageWithGlide(user.user_profile_img_url, mBinding.ivUserImage);

        mBinding.textUserName.setText(user.user_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_profile_setting;
    }

}
