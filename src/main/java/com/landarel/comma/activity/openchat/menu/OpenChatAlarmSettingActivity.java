/*
 * Shows three alert toggles for one chat thread and keeps each one in step with a stored setting
 * keyed by the thread key from the launching intent. initView reads the key first and then loads
 * the three saved states into the buttons. Each tap flips a button and writes the new value
 * straight back, so no separate save step exists.
 */
package com.landarel.comma.activity.openchat.menu;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityOpenChatAlarmSettingBinding;
import com.landarel.comma.utils.Preferences;

public class OpenChatAlarmSettingActivity extends BaseActivity<ActivityOpenChatAlarmSettingBinding> {
    public static final String ARG_THREAD_KEY = "arg_thread_key";

    /**
     * Scopes every preference read and write to one thread; it stays null when the launching
     * intent carries no extras.
     */
    private String mThreadKey;

    @Override
    protected void initView() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
        }

        // Runs only after the key is read, so the stored states are loaded for the right thread.
        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(view -> finish());
        // The new state is applied to the view and then persisted with the same value, so the
        // button and the stored setting never drift apart; the other two toggles follow the same
        // pattern.
        mBinding.btnAlarmAll.setOnClickListener(view -> {
            boolean isSelect = !view.isSelected();
            view.setSelected(isSelect);
            Preferences.setOpenChatAlertAll(mThreadKey, isSelect);
        });

        mBinding.btnAlarmFriend.setOnClickListener(view -> {
            boolean isSelect = !view.isSelected();
            view.setSelected(isSelect);
            Preferences.setOpenChatAlertFriend(mThreadKey, isSelect);
        });

        mBinding.btnAlarmAdmin.setOnClickListener(view -> {
            boolean isSelect = !view.isSelected();
            view.setSelected(isSelect);
            Preferences.setOpenChatAlertAdmin(mThreadKey, isSelect);
        });
    }

    @Override
    protected void initializeUIComponent() {
        mBinding.btnAlarmAll.setSelected(Preferences.getOpenChatAlertAll(mThreadKey));
        mBinding.btnAlarmFriend.setSelected(Preferences.getOpenChatAlertFriend(mThreadKey));
        mBinding.btnAlarmAdmin.setSelected(Preferences.getOpenChatAlertAdmin(mThreadKey));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_chat_alarm_setting;
    }
}
