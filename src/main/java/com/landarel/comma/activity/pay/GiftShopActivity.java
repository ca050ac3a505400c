/*
 * Hosts the gift shop as a two-page ViewPager, popular items on page 0 and brands on page 1, with
 * two tab text views kept in step with the current page. On entry it also refreshes the logged-in
 * user's info. initView runs initObserve before requestUserInfo, because initObserve assigns the
 * mUserViewModel that the request uses. Tab state is updated from two directions. Tab clicks set
 * the pager item and the selected flags directly, and the page-change listener added in
 * setUIEventListener sets the same flags when the user swipes. A successful user fetch stores the
 * user in Preferences and runs the email check; an error shows its message in an alert.
 */
package com.landarel.comma.activity.pay;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityGiftshopBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.Preferences;

public class GiftShopActivity extends BaseActivity<ActivityGiftshopBinding> {
    private UserViewModel mUserViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_giftshop;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        initObserve();
        GiftShopPagerAdapter giftShopPagerAdapter = new GiftShopPagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(giftShopPagerAdapter); //Setup adapter

        // Page 0 is the pager's starting page, so its tab begins selected.
        mBinding.textFavoriteItem.setSelected(true);
        // When a click actually changes the page, ViewPager also calls onPageSelected, which sets
        // the same flags again, so the click path and the swipe path agree.
        mBinding.textFavoriteItem.setOnClickListener(v -> {
            mBinding.viewPager.setCurrentItem(0);
            mBinding.textFavoriteItem.setSelected(true);
            mBinding.textShowBrand.setSelected(false);
        });

        mBinding.textShowBrand.setOnClickListener(v -> {
            mBinding.viewPager.setCurrentItem(1);
            mBinding.textFavoriteItem.setSelected(false);
            mBinding.textShowBrand.setSelected(true);
        });

        requestUserInfo();
    }

    /**
     * Observe
     */
    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getUserInfo().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> resource) {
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

    @Override
    protected void setUIEventListener() {
        // Only onPageSelected acts. Scroll progress and scroll-state changes are ignored, so the
        // tabs switch once a page is settled as selected.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, because getCount returns 2. The else-if leaves the
                // tabs untouched for any other value.
                if(position == 0) {
                    mBinding.textFavoriteItem.setSelected(true);
                    mBinding.textShowBrand.setSelected(false);
                } else if(position == 1) {
                    mBinding.textFavoriteItem.setSelected(false);
                    mBinding.textShowBrand.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //Pager adapter sub class
    public class GiftShopPagerAdapter extends FragmentStatePagerAdapter {

        public GiftShopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions beyond 1 return null, but the pager never asks for them since getCount is
            // 2.
            switch (position) {
                case 0:
                    return new GiftShopPopularFragment();
                case 1:
                    return new GiftShopBrandFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
