/*
 * Hosts the app's main screen: a view pager whose pages come from MainTabPagerAdapter, tied to a
 * tab strip whose tabs each get a custom icon-and-title view. initView wires pager and tabs, then
 * loads parallel string and resource arrays and builds one custom tab view per index through
 * setupTabView, which reads both arrays by position.
 */
package com.landarel.comma.activity.main;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityMainTabBinding;

public class MainTabActivity extends BaseActivity<ActivityMainTabBinding> {
    TypedArray mainTabRes;
    String[] mainTabText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        MainTabPagerAdapter adapter = new MainTabPagerAdapter(getSupportFragmentManager());

        mBinding.viewPager.setAdapter(adapter);
        // Creates one tab per adapter page, so this must run before getTabAt below can return
        // tabs.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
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

        // Both arrays are read by the same index, so entry i of the text array and entry i of the
        // resource array describe tab i.
        mainTabText = getResources().getStringArray(R.array.main_tab_text);
        mainTabRes = getResources().obtainTypedArray(R.array.main_tab_resource);

        // Only indexes present in both the text array and the pager get a custom view; with 4
        // titles and 3 pages, tabs 0 to 2 are customised and the fourth title is ignored.
        int count = Math.min(mainTabText.length, adapter.getCount());
        for (int index = 0; index < count; ++index) {
            mBinding.tabLayout.getTabAt(index).setCustomView(setupTabView(index));
        }
    }


    /**
     * Reads mainTabText and mainTabRes, so it may only be called after initView has loaded them.
     */
    private View setupTabView(int position) {
        View v = getLayoutInflater().inflate(R.layout.view_main_tab_item, null);

        TextView tvTitle = (TextView)v.findViewById(R.id.tv_title);
        tvTitle.setText(mainTabText[position]);

        ImageView ivThumb = (ImageView)v.findViewById(R.id.iv_thumb);
        // An entry that is not a resource reference yields the default -1.
        ivThumb.setImageResource(mainTabRes.getResourceId(position, -1));

        return v;
    }

    @Override
    protected void setUIEventListener() {

    }
}
