/*
 * Routes gift-box dialog events for a friend fragment. An ad event is passed to the hosting
 * MainActivity's popup, an update click opens the store page for this app's own package, and a
 * plain item click does nothing.
 */
package com.landarel.comma.activity.main;

import android.content.Intent;
import android.net.Uri;

import com.landarel.comma.activity.MainActivity;
import com.landarel.comma.custom.GiftBoxDialog;

class GiftBoxItemClickListener implements GiftBoxDialog.OnItemClickListener {

    final MainGroupFriendFragment fragment;

    GiftBoxItemClickListener(MainGroupFriendFragment mainGroupFriendFragment) {
        fragment = mainGroupFriendFragment;
    }

    @Override
    public void onAdaMobReceive(String contsIndex) {
        ((MainActivity) fragment.getActivity()).showAdmobPoup(contsIndex);
    }

    @Override
    public void onItemClick(int contsIndex) {
    }

    @Override
    public void onUpdateItemClick(int pos) {
        Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
        // The package name comes from the running context, so the listing opened is always for
        // this app.
        marketLaunch.setData(Uri.parse("market://details?id=" + fragment.getContext().getPackageName()));
        fragment.startActivity(marketLaunch);
    }
}
