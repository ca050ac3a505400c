/*
 * Shows one channel category as a title plus two swipeable pages, a "New" tab and a recommendation
 * tab, each a fragment built for the category code from the launching intent. initView reads the
 * intent extras before it creates the pager adapter, because the adapter's field initializer
 * builds both fragments from categoryCode when it is constructed. TabLayoutMediator then labels
 * each tab from getTitle.
 */
package com.landarel.comma.activity.channel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityCommaChannelCategoryBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommaChannelCategoryActivity extends BaseActivity<ActivityCommaChannelCategoryBinding> {
    public static final String ARG_COMMA_CHANNEL_NAME = "arg_comma_channel_name";
    public static final String ARG_COMMA_CHANNEL_CODE = "arg_comma_channel_code";
    private String categoryCode;
    private String categoryName;

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        // A missing extra yields null, which flows into the title text and into both fragments'
        // arguments.
        categoryName = getIntent().getStringExtra(ARG_COMMA_CHANNEL_NAME);
        categoryCode = getIntent().getStringExtra(ARG_COMMA_CHANNEL_CODE);
        mBinding.textTitle.setText(categoryName);

        ChannelListAdapter adapter = new ChannelListAdapter(this);
        mBinding.viewPager.setAdapter(adapter);

        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, (tab, position) -> tab.setText(adapter.getTitle(position))).attach();
    }

    @Override
    protected void setUIEventListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comma_channel_category;
    }

    /**
     * Holds two fragment instances created once with the adapter, so createFragment hands back
     * those same objects for positions 0 and 1.
     */
    private class ChannelListAdapter extends FragmentStateAdapter {
        public static final int CHANNEL_IDX = 0;
        public static final int RECOMMEND_IDX = 1;

        private List<Fragment> fragments = new ArrayList<>(Arrays.asList(CommaChannelListFragment.newInstance(categoryCode), CommaRecommendChannelListFragment.newInstance(categoryCode)));

        public ChannelListAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        /**
         * Position 0 gets the fixed label "New"; every other position gets the recommend string
         * resource.
         */
        public String getTitle(int pos) {
            if (pos == CHANNEL_IDX) {
                return "New";
            } else {
                return getString(R.string.recommend);
            }
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
