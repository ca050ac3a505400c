/*
 * Builds a tabbed pager of web pages. One tab is added per entry of the contents title array, and
 * each page is a CommaWebViewFragment for the URL at that index. Tab selection sets the pager
 * page, and a page change moves the tab indicator, so the two stay in step in both directions.
 */
package com.landarel.comma.activity.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.activity.webview.CommaWebViewFragment;
import com.landarel.comma.databinding.FragmentMainContentsBinding;

public class MainContentsFragment extends BaseFragment<FragmentMainContentsBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_contents;
    }

    @Override
    protected void initView() {
        // The length of this array sets both the number of tabs and the pager's page count.
        String[] titles = getContext().getResources().getStringArray(R.array.contents_title_list);
        for (String title : titles) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setCustomView(createTabView(title)));
        }
        // The count must not exceed the positions getItem handles, which are 0 to 3.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), titles.length);
        mBinding.viewPager.setAdapter(adapter);
        // Swipes on the pager update the selected tab; the listener below handles the opposite
        // direction.
        mBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout));
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {

    }

    private View createTabView(String tabName) {
        // Each tab uses a custom layout with its title shown in text_name.
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.custom_contents_tab, null);
        TextView txt_name = (TextView) tabView.findViewById(R.id.text_name);
        txt_name.setText(tabName);

        return tabView;
    }

    /**
     * Uses the child fragment manager passed in initView. Being a FragmentStatePagerAdapter, it
     * may destroy off-screen pages and save their state.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Number of pages reported to the ViewPager; it is set once in the constructor.
         */
        int mTabSize;

        public TabPagerAdapter(FragmentManager fm, int t) {
            super(fm);

            mTabSize = t;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 call the two-argument newInstance with true, while position 3 uses
            // the one-argument form. Each URL is looked up by position.
            switch (position) {
                case 0:
                    return CommaWebViewFragment.newInstance(CommaConst.getContentsUrl(position), true);
                case 1:
                    return CommaWebViewFragment.newInstance(CommaConst.getContentsUrl(position), true);
                case 2:
                    return CommaWebViewFragment.newInstance(CommaConst.getContentsUrl(position), true);
                case 3:
                    return CommaWebViewFragment.newInstance(CommaConst.getContentsUrl(position));
                default:
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            return mTabSize;
        }
    }
}
