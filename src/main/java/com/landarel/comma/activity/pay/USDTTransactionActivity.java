/*
 * Shows three transaction tabs titled All, Send and Receive in a ViewPager tied to a TabLayout.
 * Each tab is backed by its own TransactionViewPagerFragment, created once when the adapter is
 * built. Icons are set on the second and third tabs only.
 */
package com.landarel.comma.activity.pay;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.pay.transactions.TransactionViewPagerFragment;
import com.landarel.comma.databinding.ActivityUsdtTransactionsBinding;
import com.landarel.comma.lifecycle.TokenViewModel;

public class USDTTransactionActivity extends BaseActivity<ActivityUsdtTransactionsBinding> {
    private TokenViewModel mTokenViewModel;
    private TransactionPagerAdapter mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usdt_transactions;
    }

    @Override
    protected void initView() {
        mPagerAdapter = new TransactionPagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(mPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's page titles, so the icons can
        // only be set after this call.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        setTabLayoutIcons();
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {
    }

    private void initObserve() {
    }

    private void requestListTransaction() {
        mTokenViewModel.setListTransactionValue();
    }


    private void setTabLayoutIcons() {
        mBinding.tabLayout.getTabAt(1).setIcon(R.drawable.ic_send);
        mBinding.tabLayout.getTabAt(2).setIcon(R.drawable.ic_receive);
    }

    /**
     * Titles and fragments are indexed by the same position, so both arrays must keep the same
     * length and order.
     */
    private static class TransactionPagerAdapter extends FragmentStatePagerAdapter {
        private final Fragment[] mFragments;
        private static final String[] mTitles;

        static {
            mTitles = new String[]{"All", "Send", "Receive"};
        }

        public TransactionPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragments = new Fragment[]{
                    TransactionViewPagerFragment.newInstance(),
                    TransactionViewPagerFragment.newInstance(),
                    TransactionViewPagerFragment.newInstance()
            };
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance for a given position each time rather than creating a new
            // one.
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
