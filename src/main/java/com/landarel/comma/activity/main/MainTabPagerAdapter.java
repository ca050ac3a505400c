package com.landarel.comma.activity.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pages of the legacy tab shell (MainTabActivity): friends, chats, translation, contents, CommaPay.
 */
public class MainTabPagerAdapter extends FragmentStatePagerAdapter {

    public MainTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 are fixed; every other position, including 4, returns the CommaPay
        // page.
        switch (position) {
            case 0:
                return new MainFriendFragment();
            case 1:
                return new MainChattingFragment();
            case 2:
                return new MainTranslateFragment();
            case 3:
                return new MainContentsFragment();
            default:
                return new MainCommaPayFragment();
        }
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; adding a tab needs both changed.
        return 5;
    }
}
