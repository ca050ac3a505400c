/*
 * Hosts a two-page charge screen whose pages are switched by two tab text views, and refreshes the
 * logged-in user's info on entry. initView runs initObserve first, because initObserve assigns the
 * mUserViewModel that requestUserInfo later uses. It then attaches a CommaPayChargePagerAdapter,
 * which builds the friend-recommendation fragment for page 0 and the free-charge fragment for page
 * 1. Next it wires the tab clicks, and it calls requestUserInfo last. When the user fetch
 * succeeds, the user is saved to Preferences and the email check runs; when it fails, an alert
 * shows the message.
 */
package com.landarel.comma.activity.pay;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityCommapayChargeBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.Preferences;

public class FreeCommaPayChargeActivity extends BaseActivity<ActivityCommapayChargeBinding> {
    private UserViewModel mUserViewModel;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_commapay_charge;
    }

    @Override
    protected void initializeUIComponent() {
    }

    @Override
    protected void initView() {
        initObserve();
        CommaPayChargePagerAdapter commaPayChargePagerAdapter = new CommaPayChargePagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(commaPayChargePagerAdapter); //Setup adapter

        // Page 0 is the pager's starting page, so its tab begins selected.
        mBinding.textRecmFriend.setSelected(true);
        // Each tab click moves the pager and then marks exactly one of the two tabs as selected.
        mBinding.textRecmFriend.setOnClickListener(v -> {
            mBinding.viewPager.setCurrentItem(0);
            mBinding.textRecmFriend.setSelected(true);
            mBinding.textFreeCharge.setSelected(false);
        });

        mBinding.textFreeCharge.setOnClickListener(v -> {
            mBinding.viewPager.setCurrentItem(1);
            mBinding.textRecmFriend.setSelected(false);
            mBinding.textFreeCharge.setSelected(true);
        });

        requestUserInfo();
    }

    @Override
    protected void setUIEventListener() {
    }

    /**
     * Observe
     */
    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        // The observer is tied to this activity's lifecycle. It reads resource.status directly, so
        // it expects a non-null Resource.
        mUserViewModel.getUserInfo().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> resource) {
                // Any status other than SUCCESS or ERROR falls through with no action.
                if(resource.status == Status.SUCCESS) {
                    Preferences.setLoginUserInfo(resource.data);
                    checkUserEmailPopup();
                } else if(resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });
    }
    private void requestUserInfo() {
        mUserViewModel.setUserInfoValue();
    }

    //Pager adapter sub class
    public class CommaPayChargePagerAdapter extends FragmentStatePagerAdapter {

        public CommaPayChargePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 maps to the recommend-friend page and 1 to free-charge, matching the tab
            // clicks. Any other position returns null, but with getCount at 2 the pager never asks
            // for one.
            switch (position) {
                case 0:
                    return new CommaPayRecmFriendFragment();
                case 1:
                    return new CommaPayFreeFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
