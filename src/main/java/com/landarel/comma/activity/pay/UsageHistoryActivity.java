/*
 * Shows three history lists (RemitHistoryViewPagerFragment, CMPayHistoryViewPagerFragment,
 * UsdtHistoryViewPagerFragment) in a ViewPager, with three tab text views above it that stay in
 * step with the current page. Tapping a tab calls a select method that marks the tab selected and
 * moves the pager. Swiping the pager marks the tab through onPageSelected. An int intent extra
 * picks the starting page. Page indexes 0, 1 and 2 are shared by the adapter's fragment array, the
 * select methods, onPageSelected and the HISTORY_OPEN_TYPE constants, so all of them must change
 * together.
 */
package com.landarel.comma.activity.pay;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.pay.usagehistory.CMPayHistoryViewPagerFragment;
import com.landarel.comma.activity.pay.usagehistory.RemitHistoryViewPagerFragment;
import com.landarel.comma.activity.pay.usagehistory.UsdtHistoryViewPagerFragment;
import com.landarel.comma.databinding.ActivityUsageHistoryBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UsageHistoryActivity extends BaseActivity<ActivityUsageHistoryBinding> implements View.OnClickListener {
    /**
     * Key of the int extra read in initView. Its value should be a HISTORY_OPEN_TYPE constant; if
     * the extra is absent, the page falls back to REMIT.
     */
    public static final String INTENT_HISTORY_OPEN_TYPE = "history_open_type";

    private UsageHistoryPagerAdapter mPagerAdapter;

    /**
     * Source retention means this annotation only guides lint and does no runtime checking. The
     * constants also serve as page indexes: REMIT 0, COMP 1, USDT 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HISTORY_OPEN_TYPE {
        int REMIT = 0;
        int COMP = 1;
        int USDT = 2;
    }

    /**
     * Holds REMIT until initView replaces it with the intent value.
     */
    @HISTORY_OPEN_TYPE
    int mOpenType = HISTORY_OPEN_TYPE.REMIT;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usage_history;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        // The listener is attached before the starting page is chosen, so any page change made by
        // the select methods also reaches onPageSelected.
        mPagerAdapter = new UsageHistoryPagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(mPagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The index-to-tab mapping mirrors selectRemit, selectCmPay and selectUsdt. An
                // index outside 0 to 2 leaves the tabs unchanged.
                switch (i) {
                    case 0:
                        mBinding.textRemit.setSelected(true);
                        mBinding.textCmPay.setSelected(false);
                        mBinding.textUsdt.setSelected(false);
                        break;
                    case 1:
                        mBinding.textRemit.setSelected(false);
                        mBinding.textCmPay.setSelected(true);
                        mBinding.textUsdt.setSelected(false);
                        break;
                    case 2:
                        mBinding.textRemit.setSelected(false);
                        mBinding.textCmPay.setSelected(false);
                        mBinding.textUsdt.setSelected(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // A value that matches no case leaves the pager on page 0 with no tab marked selected by
        // this code.
        mOpenType = getIntent().getIntExtra(INTENT_HISTORY_OPEN_TYPE, HISTORY_OPEN_TYPE.REMIT);
        switch (mOpenType) {
            case HISTORY_OPEN_TYPE.REMIT:
                selectRemit();
                break;
            case HISTORY_OPEN_TYPE.COMP:
                selectCmPay();
                break;
            case HISTORY_OPEN_TYPE.USDT:
                selectUsdt();
                break;
        }
    }

    @Override
    protected void setUIEventListener() {
        // All three tabs share onClick, which tells them apart by view id.
        mBinding.textCmPay.setOnClickListener(this);
        mBinding.textUsdt.setOnClickListener(this);
        mBinding.textRemit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three tabs are ignored.
        switch (v.getId()) {
            case R.id.text_remit:
                selectRemit();
                break;
            case R.id.text_cm_pay:
                selectCmPay();
                break;
            case R.id.text_usdt:
                selectUsdt();
                break;
        }
    }

    /**
     * The tab states are set here directly as well as in onPageSelected. Moving to the page that
     * is already current fires no page-selected event, for example REMIT at start-up when the
     * pager is already on page 0.
     */
    private void selectRemit() {
        mBinding.textRemit.setSelected(true);
        mBinding.textCmPay.setSelected(false);
        mBinding.textUsdt.setSelected(false);
        mBinding.viewPager.setCurrentItem(0);
    }

    private void selectCmPay() {
        mBinding.textRemit.setSelected(false);
        mBinding.textCmPay.setSelected(true);
        mBinding.textUsdt.setSelected(false);
        mBinding.viewPager.setCurrentItem(1);
    }

    private void selectUsdt() {
        mBinding.textRemit.setSelected(false);
        mBinding.textCmPay.setSelected(false);
        mBinding.textUsdt.setSelected(true);
        mBinding.viewPager.setCurrentItem(2);
    }

    /**
     * The fragments are created once per adapter instance. Their array order fixes the page
     * indexes used throughout the activity.
     */
    private static class UsageHistoryPagerAdapter extends FragmentStatePagerAdapter {
        private final Fragment[] mFragments = {
                RemitHistoryViewPagerFragment.newInstance(),
                CMPayHistoryViewPagerFragment.newInstance(),
                UsdtHistoryViewPagerFragment.newInstance()
        };

        public UsageHistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // The pager only asks for indexes from 0 to getCount() - 1, which is 0 to 2 here.
            return mFragments[i];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }
    }
}
