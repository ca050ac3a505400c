/*
 * Settings screen that shows the app version state and the chosen push sound, links each settings
 * row to its screen, and lets the user log out or delete the account. initView runs first: it
 * registers the logout and delete observers and fills the labels. setUIEventListener then wires
 * the rows. The logout and delete rows each open a confirm dialog that calls a request method. The
 * observers react to the request's result by clearing stored login data and local caches, then
 * returning to the intro screen. The alarm toggle and the sound picker write their choice straight
 * to preferences.
 */
package com.landarel.comma.activity.setting;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.common.PushSoundManager;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.custom.CommaTwoButtonDialog;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.SoundInfoData;
import com.landarel.comma.data.Status;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivitySettingMainBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.message.manager.MessageThreadManager;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;

public class SettingMainActivity extends BaseActivity<ActivitySettingMainBinding> {

    /**
     * Set in initObserve; requestLogout and requestUserDelete use it, so initObserve must run
     * before either dialog can confirm.
     */
    private UserViewModel mUserViewModel;
    /**
     * Shared by the logout and quit dialogs and holds whichever was opened last; the request
     * methods dismiss this instance.
     */
    CommaTwoButtonDialog mDialog;




    /**
     * Initialize UI Data
     */
    @Override
    protected void initView() {
        // Observers are registered before any click can start a logout or delete request, so each
        // result reaches a handler.
        initObserve();

        String curAppVersion = Preferences.getAppVersion();
        String newAppVersion = "4.7.9";
        // Dots are removed and the digits read as one integer, e.g. "4.8.0" becomes 480 and
        // "4.7.9" becomes 479.
        int curVersionVal = Integer.parseInt(curAppVersion.replace(".", ""));
        int newVersionVal = Integer.parseInt(newAppVersion.replace(".", ""));
        // With a stored version of "4.8.0", 480 <= 479 is false, so the label shows the new-update
        // string in red; "4.7.9" or lower shows the fixed version text instead.
        if(curVersionVal <= newVersionVal) {
            mBinding.textAppVersion.setText("4.7.9");
            mBinding.textAppVersion.setTextColor(Color.parseColor("#1bb1ee"));
        } else {
            String newVersionInfo = getString(R.string.version_info_new_update);
            mBinding.textAppVersion.setText(newVersionInfo);
            mBinding.textAppVersion.setTextColor(Color.RED);
        }

        // The label shows the display name of the sound whose stored key matches the saved
        // push-sound preference.
        String pushSoundName = Preferences.getPushSound();
        SoundInfoData soundData = PushSoundManager.getInstance(this).findSoundData(pushSoundName);
        mBinding.textPushSound.setText(soundData.getSoundName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the toggle reflects the preference after returning from
        // other screens.
        initDefaultData();
    }

    private void initDefaultData() {
        mBinding.btnAlarm.setSelected(Preferences.getGlobalAlarm());
    }

    @Override
    protected void initializeUIComponent() {

    }

    /**
     * Set UI event listener
     */
    @Override
    protected void setUIEventListener() {
        mBinding.textNotice.setOnClickListener(view -> Navigator.geNoticeList(this));
        mBinding.layoutVersion.setOnClickListener(view -> Navigator.goVersion(this));
        mBinding.textAccountSetting.setOnClickListener(view -> AccountSettingActivity.startActivity(this));
        mBinding.textFriend.setOnClickListener(view -> Navigator.goFriendSetting(this));
        mBinding.textProfile.setOnClickListener(view -> Navigator.goSettingProfile(this));
        mBinding.textLogout.setOnClickListener(view -> {
            // The callback gets the pressed button's index, and only index 0 confirms the logout.
            mDialog = new CommaTwoButtonDialog(SettingMainActivity.this, getString(R.string.dialog_title),
                    getString(R.string.confirm_logout),
                    which -> {
                        if(which == 0) {
                            requestLogout();
                        }
                    });
            mDialog.show();
        });
        mBinding.textAddInfo.setOnClickListener(view -> Navigator.goAdditionalInfo(this));
        mBinding.textPassword.setOnClickListener(view -> Navigator.goSettingPassword(this));
        // Same confirm flow as logout, but index 0 triggers account deletion.
        mBinding.textQuit.setOnClickListener(view -> {
            mDialog = new CommaTwoButtonDialog(SettingMainActivity.this, getString(R.string.dialog_title),
                    getString(R.string.message_leave_comma_message),
                    which -> {
                        if(which == 0) {
                            requestUserDelete();
                        }
                    });
            mDialog.show();
        });
        mBinding.textChatBackground.setOnClickListener(view -> {
            Navigator.goChattingBackground(this);
        });

        mBinding.textAppLanguage.setOnClickListener(view -> Navigator.goSettingAppLanguage(this));
        mBinding.textTerms.setOnClickListener(view -> Navigator.goTextWebviewActivity(this, "http://app.service-host.example/api/etc/terms", getString(R.string.setting_terms_of_service)));
        mBinding.textTermsInfo.setOnClickListener(view -> Navigator.goTextWebviewActivity(this, "http://app.service-host.example/api/etc/privacy", getString(R.string.setting_terms_of_info)));
        mBinding.textTermsLocation.setOnClickListener(view -> Navigator.goTextWebviewActivity(this, "http://app.service-host.example/api/etc/location", getString(R.string.setting_terms_of_location)));
        mBinding.textLock.setOnClickListener(view -> SettingLockActivity.startActivity(this));

        mBinding.btnAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state is the inverse of the current one; it updates both the view and
                // the stored global alarm flag, and onResume reads it back.
                boolean isSelected = !view.isSelected();
                view.setSelected(isSelected);
                Preferences.setGlobalAlarm(isSelected);
            }
        });
        mBinding.btnPushSound.setOnClickListener(view -> showSettingDialog(getString(R.string.setting_noti_sound)));
    }

    /**
     * Builds the list dialog from the sound list, whose positions line up with the items array, so
     * the picked index maps back to its entry.
     */
    private void showSettingDialog(String title) {
        ArrayList<SoundInfoData> soundList = PushSoundManager.getInstance(this).getSoundList();
        // A null list or an empty one (checked below) opens no dialog.
        if(soundList != null ) {
            String[] items = new String[soundList.size()];
            for (int i=0; i< soundList.size(); i++) {
                items[i] = soundList.get(i).getSoundName();
            }

            if (items.length > 0) {
                CommaListDialog dialog = new CommaListDialog(this, title, items, which -> {
                    // The sound's file name is what gets saved, while its display name goes on the
                    // label, matching how initView looks the sound up again.
                    PushSoundManager.getInstance(this).saveSoundInfo(soundList.get(which).getSoundFileName());
                    mBinding.textPushSound.setText(soundList.get(which).getSoundName());
                });
                dialog.show();
            }
        }
    }

    /**
     * Both LiveData observers are bound to this activity's lifecycle and react only to SUCCESS and
     * ERROR; any other status is ignored.
     */
    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getLogout().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                // On success, the stored login user, auth values, login type and several per-user
                // settings are reset.
                if (resource.status == Status.SUCCESS) {
                    Preferences.setLoginUserInfo(null);
                    Preferences.setAuthorization("");
                    Preferences.setLoginType("");
                    Preferences.setApiToken("");
                    Preferences.setCommaPayChargeAlert(false);
                    Preferences.setNoticeVisibleTime(0L);
                    Preferences.setCmcoinLastSendDateTime(null);
                    // The in-memory friend and message-thread caches are emptied so the next login
                    // starts without the previous user's data.
                    FriendManager.getInstance().removeFriendAll();
                    MessageThreadManager.getInstance().removeThreadAll();
                    // Other open activities are cleared before opening the intro, and this one
                    // finishes itself, so Back cannot return to settings.
                    CommaApplication.clearActivity();

                    Navigator.goIntro(SettingMainActivity.this);
                    finish();
                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });

        // The account-delete result goes through the same clean-up and navigation as logout; an
        // error shows the server message in an alert.
        mUserViewModel.getUserDelete().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    Preferences.setLoginUserInfo(null);
                    Preferences.setAuthorization("");
                    Preferences.setLoginType("");
                    Preferences.setApiToken("");
                    Preferences.setCommaPayChargeAlert(false);
                    Preferences.setNoticeVisibleTime(0L);
                    Preferences.setCmcoinLastSendDateTime(null);
                    FriendManager.getInstance().removeFriendAll();
                    MessageThreadManager.getInstance().removeThreadAll();
                    CommaApplication.clearActivity();

                    Navigator.goIntro(SettingMainActivity.this);
                    finish();
                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });
    }

    /**
     * Closes the confirm dialog, then starts the logout request; its result arrives through the
     * observer registered in initObserve.
     */
    private void requestLogout() {
        mDialog.dismiss();
        mUserViewModel.setLogoutValue();
    }

    /**
     * Same order as requestLogout, but for account deletion.
     */
    private void requestUserDelete() {
        mDialog.dismiss();
        mUserViewModel.setUserDelete();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_main;
    }
}
