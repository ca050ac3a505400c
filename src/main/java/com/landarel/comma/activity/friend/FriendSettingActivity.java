/*
 * Shows the user's friend settings and lets them change two yes/no options and resync contacts.
 * Each request goes through a view model, and its result arrives in one of the three LiveData
 * observers that initObserve registers. The config fetch fills the toggles, the sync time and the
 * hidden and blocked counts. A successful settings save or contact upload triggers a new fetch, so
 * the screen is then redrawn from the server's values. While contacts upload, a full-screen
 * progress overlay blocks taps and the back key.
 */
package com.landarel.comma.activity.friend;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.ContactTestActivity;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.FriendConfig;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityFriendSettingBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

public class FriendSettingActivity extends BaseActivity<ActivityFriendSettingBinding> {
    private FriendViewModel mFriendViewModel;
    private UserViewModel mUserViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_setting;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        initObserve();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, not only at creation. requestGetFriendConfig dereferences
        // mFriendViewModel, so initObserve must already have run.
        requestGetFriendConfig();
    }

    @Override
    protected void setUIEventListener() {
        // 0: hidden friends tab, 1: blocked friends tab
        mBinding.btnManageHideFriend.setOnClickListener(v -> Navigator.goManageFriend(FriendSettingActivity.this, 0));
        mBinding.btnManageBlockFriend.setOnClickListener(v -> Navigator.goManageFriend(FriendSettingActivity.this, 1));

        mBinding.btnSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUploadContact();
            }
        });

        mBinding.btnAddFriendAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is flipped locally first because requestSetFriendConfig builds its
                // request from both buttons' selected states; the next successful fetch then sets
                // them from the server's values.
                v.setSelected(!v.isSelected());
                requestSetFriendConfig();
            }
        });

        mBinding.btnAcceptAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                requestSetFriendConfig();
            }
        });

        // The empty click listener makes the overlay consume taps, so the buttons beneath cannot
        // be pressed while it is shown.
        mBinding.rlProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });

        mBinding.btnTest.setOnClickListener(v -> {
            ContactTestActivity.startActivity(this);
        });
    }

    private void initObserve() {
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);

        mFriendViewModel.getFrinedConfig().observe(FriendSettingActivity.this, new Observer<Resource<FriendConfig>>() {
            @Override
            public void onChanged(Resource<FriendConfig> kk) {
                if (kk.status == Status.SUCCESS) {
                    // Only the exact string "Y" selects a toggle; any other value leaves it
                    // unselected.
                    boolean bAuto = kk.data.auto_sync.equals("Y") ? true : false;
                    mBinding.btnAddFriendAuto.setSelected(bAuto);

                    boolean bAccept = kk.data.allow_yn.equals("Y") ? true : false;
                    mBinding.btnAcceptAddFriend.setSelected(bAccept);

                    String syncTime = kk.data.sync_date;
                    mBinding.textSyncTime.setText(syncTime);

                    // The counts arrive as strings and must parse as integers: "3" becomes 3 and
                    // is then placed into the friend_count format.
                    int hideFriendCount = Integer.parseInt(kk.data.hide_friends_count);
                    int blockFriendCount = Integer.parseInt((kk.data.reject_friends_count));
                    String hideCountText = String.format(getString(R.string.friend_count), hideFriendCount);
                    String rejectCountText = String.format(getString(R.string.friend_count), blockFriendCount);

                    mBinding.textHideFriendCnt.setText(hideCountText);
                    mBinding.textBlockFriendCnt.setText(rejectCountText);
                } else if (kk.status == Status.ERROR) {
                    Toast.makeText(FriendSettingActivity.this, kk.message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        mFriendViewModel.getSetFrindConfig().observe(FriendSettingActivity.this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> kk) {
                if (kk.status == Status.SUCCESS) {
                    requestGetFriendConfig();
                } else if (kk.status == Status.ERROR) {
                }
            }
        });

        mUserViewModel.getUploadContact().observe(FriendSettingActivity.this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> kk) {
                // Both outcomes hide the overlay so taps and back work again. On success the local
                // sync time is recorded, and a refetch brings the server's sync date and counts
                // onto the screen.
                if (kk.status == Status.SUCCESS) {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    Preferences.setContactLastSyncTime(System.currentTimeMillis());
                    CommaApplication.startBackgroundService(FriendSettingActivity.this, 10);
                    requestGetFriendConfig();
                } else if (kk.status == Status.ERROR) {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    Toast.makeText(FriendSettingActivity.this, kk.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void requestUploadContact() {
        mBinding.rlProgress.setVisibility(View.VISIBLE);
        mUserViewModel.setUploadContactValue();
    }

    private void requestGetFriendConfig() {
        mFriendViewModel.setGetFrinedConfigValue();
    }

    private void requestSetFriendConfig() {
        // Both flags are always sent together as "Y" or "N" from the buttons' current selection,
        // so tapping one toggle also resends the other's value.
        String autoSync = mBinding.btnAddFriendAuto.isSelected() ? "Y": "N";
        String acceptYn = mBinding.btnAcceptAddFriend.isSelected() ? "Y": "N";
        mFriendViewModel.setFriendConfigValue(autoSync, acceptYn);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the upload overlay is visible; otherwise the activity finishes
        // directly without calling the superclass handler.
        int visible = mBinding.rlProgress.getVisibility();
        if (visible == View.VISIBLE) {
            return;
        }
        finish();
    }
}
