/*
 * Shows the logged-in user's header and several friend sections, read from the local FriendManager
 * store and Preferences. onResume and refresh rebuild the header and all sections. Long-pressing a
 * friend opens a manage dialog that first changes the local store, redraws the sections, and then
 * sends the same change through FriendViewModel. Observers on the hide, reject and favorite
 * results start the background service with 10 on success. Scrolling to the very bottom asks the
 * contact list for more rows.
 */
package com.landarel.comma.activity.main;

import android.text.TextUtils;
import android.view.View;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.activity.friend.FriendSearchActivity;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.FragmentMainFriendBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.view.CustomNestedScrollView;

public class MainFriendFragment extends BaseFragment<FragmentMainFriendBinding> {

    private FriendViewModel mFriendViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_friend;
    }

    @Override
    protected void initView() {
        // initObserve runs first so the view model exists before any dialog action can call it.
        initObserve();
        initializeUIComponent();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The header and sections are rebuilt on every resume, so data changed while away is shown
        // on return.
        setupLoginUserInfo();
        setupAllFriendData();
    }

    /**
     * Does the same as onResume for callers outside the lifecycle.
     */
    public void refresh() {
        setupLoginUserInfo();
        setupAllFriendData();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnTopAdd.setOnClickListener(v -> Navigator.goInviteFriend(getContext()));
        mBinding.btnTopSet.setOnClickListener(v -> Navigator.goFriendSetting(getContext()));
        mBinding.btnTopSearch.setOnClickListener(v -> FriendSearchActivity.startActivity(getContext()));
        mBinding.layoutMyInfo.setOnClickListener(v -> Navigator.goSettingProfile(getContext()));


        mBinding.scrollView.setScrollViewListener(new CustomNestedScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(CustomNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                // We take the last son in the scrollview
                View view = (View) scrollView.getChildAt(scrollView.getChildCount() - 1);
                // Worked case: last child bottom 2000, view height 800, scrollY 1200 gives a
                // distance of 0, so more contacts load. Only exactly zero triggers the load.
                int distance = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

                // if diff is zero, then the bottom has been reached
                if (distance == 0) {
                    // Can fire again each time a scroll ends exactly at the bottom.
                    mBinding.contactList.moreData();
                }
            }
        });
    }

    /**
     * The five friend sections share one long-click handler. The recommend and comma sections
     * instead get a data label and a type string, and the contact section gets only a title.
     */
    @Override
    protected void initializeUIComponent() {
        mBinding.friendList.setTitle("국내 친구");
        mBinding.friendList.setPossibleLongPress(true);
        mBinding.friendList.setFriendLongClickListener(mFriendLongClickListener);

        mBinding.foreignerList.setPossibleLongPress(true);
        mBinding.foreignerList.setTitle("외국인친구");
        mBinding.foreignerList.setFriendLongClickListener(mFriendLongClickListener);

        mBinding.newFriendList.setPossibleLongPress(true);
        mBinding.newFriendList.setTitle("새로 추가된 친구");
        mBinding.newFriendList.setFriendLongClickListener(mFriendLongClickListener);

        mBinding.birthDayFriendList.setPossibleLongPress(true);
        mBinding.birthDayFriendList.setTitle("생일인 친구");
        mBinding.birthDayFriendList.setFriendLongClickListener(mFriendLongClickListener);

        mBinding.favoriteFriendList.setTitle("즐겨찾기");
        mBinding.favoriteFriendList.setPossibleLongPress(true);
        mBinding.favoriteFriendList.setFriendLongClickListener(mFriendLongClickListener);

        mBinding.recommendFriendList.setTitle("추천친구");
        mBinding.recommendFriendList.setData("새로운 친구를 만나요");
        mBinding.recommendFriendList.setType("recommendFriend");

        mBinding.commaFriendList.setTitle("콤마친구");
        mBinding.commaFriendList.setData("콤마친구");
        mBinding.commaFriendList.setType("commaFriend");

        mBinding.contactList.setTitle("연락처");
    }

    private View.OnLongClickListener mFriendLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            // Rows carry their Friend as the view tag. An untagged view is skipped, but the event
            // is still consumed because true is returned.
            Friend friend = (Friend) view.getTag();
            if (friend != null) {
                showManageDialog(friend.user_name, friend);
            }
            return true;
        }
    };

    private void initObserve() {
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(getActivity());

        // Only SUCCESS acts; the ERROR branch is empty and other statuses are ignored. The same
        // holds for the two observers below.
        mFriendViewModel.getHideFriend().observe(getViewLifecycleOwner(), resource -> {
            if (resource.status == Status.SUCCESS) {
                CommaApplication.startBackgroundService(getActivity(), 10);
            } else if (resource.status == Status.ERROR) {

            }
        });

        mFriendViewModel.getRejectFriend().observe(getViewLifecycleOwner(), resource -> {
            if (resource.status == Status.SUCCESS) {
                CommaApplication.startBackgroundService(getActivity(), 10);
            } else if (resource.status == Status.ERROR) {

            }
        });

        mFriendViewModel.getFavoriteFriend().observe(getViewLifecycleOwner(), resource -> {
            if (resource.status == Status.SUCCESS) {
                CommaApplication.startBackgroundService(getActivity(), 10);
            } else if (resource.status == Status.ERROR) {

            }
        });
    }


    /**
     * With no stored user the header is left untouched. An empty status message hides and clears
     * the text, and a missing image URL falls back to icon_user.
     */
    public void setupLoginUserInfo() {
        User user = Preferences.getLoginUserInfo();
        if (user != null) {
            mBinding.textUserName.setText(user.user_name);
            if (TextUtils.isEmpty(user.user_status_msg)) {
                mBinding.textUserMsg.setVisibility(View.GONE);
                mBinding.textUserMsg.setText("");
            } else {
                mBinding.textUserMsg.setVisibility(View.VISIBLE);
                mBinding.textUserMsg.setText(user.user_status_msg);
            }
            if (!TextUtils.isEmpty(user.user_profile_img_url)) {
                AppContext.getInstance().setImageWithGlide(user.user_profile_img_url, mBinding.imgUser);
            } else {
                AppContext.getInstance().setImageWithGlide(R.drawable.icon_user, mBinding.imgUser);
            }
        }
    }

    private void showManageDialog(String friendName, Friend friend) {
        int listDialogRes;
        // Friends already marked favorite get a different item array, so the dialog indices map to
        // that array's entries.
        if ("Y".equals(friend.favorite_flag)) {
            listDialogRes = R.array.friend_manage_dialog_list2;
        } else {
            listDialogRes = R.array.friend_manage_dialog_list;
        }

        if (listDialogRes == -1)
            return;

        new CommaListDialog(getActivity(), friendName, getResources().getStringArray(listDialogRes), index -> {
            // Index 0 toggles the favorite flag: "Y" becomes "N", and any other value, including
            // null, becomes "Y". The local store and sections change before the request is sent,
            // so the screen updates without waiting for the server.
            if (index == 0) {
                String favoriteFlag = "Y";
                if ("Y".equals(friend.favorite_flag)) {
                    favoriteFlag = "N";
                }
                FriendManager.getInstance().updateFavorite(friend.user_xid, favoriteFlag);
                refreshFriendData();
                requestFavoriteFriend(friend.user_xid, favoriteFlag);

            } else if (index == 1) {
                // no action
            } else if (index == 2) {
                // Indices 2 and 3 both remove the friend locally and send "Y". Index 2 goes
                // through the hide request and index 3 through the reject request.
                String hideFlag = "Y";
                FriendManager.getInstance().removeFriend(friend.user_xid);
                refreshFriendData();
                requestHideFriend(friend.user_xid, hideFlag);

            } else if (index == 3) {
                String hideFlag = "Y";
                FriendManager.getInstance().removeFriend(friend.user_xid);
                refreshFriendData();
                requestRejectFriend(friend.user_xid, hideFlag);
            }
        }).show();
    }

    /**
     * Unlike refreshFriendData, this also reloads the contact list.
     */
    public void setupAllFriendData() {
        // 새로 추가된 친구
        setupNewFriend();
        setupBirthDayFriend();
        setupFavoriteFriend();
        setupForeignerFriend();
        setupNationalFriend();

        mBinding.contactList.setData(CommaApplication.getContactList());

        // Invalidating the scroll view redraws it after the section sizes and visibility change.
        mBinding.scrollView.invalidate();
    }

    /**
     * Leaves the contact list alone, so contacts already paged in by scrolling are kept after a
     * dialog action.
     */
    public void refreshFriendData() {
        setupNewFriend();
        setupBirthDayFriend();
        setupFavoriteFriend();
        setupForeignerFriend();
        setupNationalFriend();
        mBinding.scrollView.invalidate();
    }

    private void setupNewFriend() {

    }

    private void setupFavoriteFriend() {
        // Both branches set the data, so an emptied favorites list clears its old rows before the
        // section is hidden.
        if (FriendManager.getInstance().loadFavoriteFriendList().size() > 0) {
            mBinding.favoriteFriendList.setData(FriendManager.getInstance().loadFavoriteFriendList());
            mBinding.favoriteFriendList.setVisibility(View.VISIBLE);
        } else {
            mBinding.favoriteFriendList.setData(FriendManager.getInstance().loadFavoriteFriendList());
            mBinding.favoriteFriendList.setVisibility(View.GONE);
        }
    }

    private void setupBirthDayFriend() {
        // The birthday section is always hidden here, whatever data exists.
        mBinding.birthDayFriendList.setVisibility(View.GONE);

    }

    public void setupNationalFriend() {
        String longPhoneNumber = Preferences.getLoginUserInfo().nation_number;
    }

    public void setupForeignerFriend() {
        String longPhoneNumber = Preferences.getLoginUserInfo().nation_number;
        // The login user's nation_number is passed to the foreign-friend query.
        mBinding.foreignerList.setData(FriendManager.getInstance().loadForeignerFriendList(longPhoneNumber));
    }

    private void requestHideFriend(String user_xid, String show_flag) {
        // Setting the value triggers the request, and the getHideFriend observer reacts to its
        // result.
        mFriendViewModel.setHideFriendValue(user_xid, show_flag);
    }

    private void requestRejectFriend(String user_xid, String reject_flag) {
        // The result arrives through the getRejectFriend observer in initObserve.
        mFriendViewModel.setRejectFriendValue(user_xid, reject_flag);
    }

    private void requestFavoriteFriend(String user_xid, String favorite_flag) {
        // The result arrives through the getFavoriteFriend observer in initObserve.
        mFriendViewModel.setFavoriteFriendValue(user_xid, favorite_flag);
    }
}
