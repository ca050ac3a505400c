/*
 * Shows one franchise's profile: header images, name, status message, a tab with a paged news list
 * and a tab with franchise details. The activity reads the franchise xid from its intent extras
 * and requests the profile through FriendViewModel. Each LiveData observer set up in initObserve
 * then fills the views and wires the buttons. The buttons add or remove registration, open a
 * direct chat or an audio call thread, or view photos. Paging state lives in activity fields
 * shared by the scroll listener, onResume, the tab handler and the news observer. onDestroy sends
 * a local broadcast when the two registration flags disagree.
 */
package com.landarel.comma.activity.friend;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.appbar.AppBarLayout;
import com.landarel.comma.ChatManager;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.channel.ChannelRegisterListener;
import com.landarel.comma.custom.CustomNestScrollView;
import com.landarel.comma.custom.dialog.CommaChannelRegisterDialog;
import com.landarel.comma.custom.dialog.OneButtonDialog;
import com.landarel.comma.data.FranchiseNews;
import com.landarel.comma.data.FranchiseNewsData;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityCommaProfileBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ThreadsDirectApi;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.PixelUtil;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.view.NewItemLayout;

import java.util.ArrayList;
import java.util.List;

public class CommaProfileActivity extends BaseActivity<ActivityCommaProfileBinding> {
    /**
     * Selects which content pane is shown; only NEWS mode requests and fills the news list.
     */
    private enum TabMode {
        NEWS, INFO
    }
    public static final String ARG_FRANCHISE_XID = "arg_franchise_xid";
    public static final String ARG_IS_CHANNEL_PROFILE = "arg_is_channel_profile";
    /**
     * Builds the intent with both extras that initView reads back, so callers should launch the
     * screen through this method.
     */
    public static void startActivity(Context context, String franchiseXid, boolean isChannelProfile) {
        Intent intent = new Intent(context, CommaProfileActivity.class);
        intent.putExtra(ARG_FRANCHISE_XID, franchiseXid);
        intent.putExtra(ARG_IS_CHANNEL_PROFILE, isChannelProfile);
        context.startActivity(intent);
    }

    /**
     * Obtained in initObserve; every request method below assumes it is already set.
     */
    private FriendViewModel mFriendViewModel;

    /**
     * Tracks whether the collapsed-toolbar views are showing, so the offset listener changes
     * visibility only when the state flips.
     */
    private boolean isScrimsShown;
    private String mFranchiseXid;
    private String mFranchiseName;
    /**
     * Filled from the profile response; the call button and the permission result use it as the
     * callee, so it is null until the profile arrives.
     */
    String mFranchiseUserXid;
    private TabMode mTabMode = TabMode.NEWS;

    /**
     * Next news page to request, 1-based; reset to 1 whenever the list is rebuilt.
     */
    private int mPage = 1;
    /**
     * total_count from the last news response; 0 stops paging in the scroll listener.
     */
    private int mTotalCount = 0;
    /**
     * True while a next-page request is in flight, so the news observer appends instead of
     * clearing the list.
     */
    private boolean mIsMore = false;
    /**
     * Stops repeated page requests while the view stays scrolled to the bottom; cleared when a
     * response arrives.
     */
    private boolean mLockScrollView = false;
    /**
     * Running count of news items added since the last reset, compared with mTotalCount to decide
     * whether more pages exist.
     */
    private int mDataCount = 0;

    private ArrayList<FranchiseNews> mNewsList = new ArrayList<>();

    // Channel profile
    boolean mIsChannelProfile;
    /**
     * Registration state as reported by the server in the profile response.
     */
    boolean isFriend = false;
    /**
     * Registration state as changed on this screen; compared with isFriend in onDestroy.
     */
    boolean isFriendRecently = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comma_profile;
    }

    @Override
    protected void initView() {
        // A missing xid becomes an empty string rather than null.
        mFranchiseXid = getIntent().getExtras().getString(ARG_FRANCHISE_XID, "");
        mIsChannelProfile = getIntent().getExtras().getBoolean(ARG_IS_CHANNEL_PROFILE, false);
        // Channel profiles reuse the call and friend buttons as voice-chat and register buttons,
        // so only their labels and icon change here.
        if (mIsChannelProfile) {
            mBinding.textFriendCall.setText(R.string.comma_channel_voicechat);
            mBinding.textFriendCall.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.ic_voicechat), null, null);
            mBinding.textFriend.setText(R.string.comma_channel_register);
        }
        // Observers must be registered before requestFriendInfo, so the profile result reaches the
        // observer.
        initObserve();
        initializeUIComponent();
        requestFriendInfo(mFranchiseXid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first news page each time the screen resumes in NEWS mode, discarding the
        // items loaded earlier.
        if ( mTabMode == TabMode.NEWS ) {
            mPage = 1;
            mDataCount = 0;
            mBinding.listContaincer.removeAllViews();
            requestCommaFriendNewsList(mFranchiseXid, mPage);
        }
    }

    /**
     * Sends a global broadcast with a fixed action after a registration change succeeds.
     */
    private void commaFriendRefresh() {
        Intent intent = new Intent();
        intent.setAction("com.landarel.comma.comma_friend_refresh");
        sendBroadcast(intent);
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(v -> finish());

        // Switching to NEWS resets paging and reloads from page 1, because the INFO handler
        // emptied the list container.
        mBinding.tab1.setOnClickListener(v -> {
            v.setSelected(true);
            mBinding.tab2.setSelected(false);
            mTabMode = TabMode.NEWS;

            mPage = 1;
            mDataCount = 0;
            mBinding.listContaincer.removeAllViews();
            mBinding.listContaincer.setVisibility(View.VISIBLE);
            mBinding.infoContainer.setVisibility(View.GONE);
            requestCommaFriendNewsList(mFranchiseXid, mPage);
        });

        mBinding.tab2.setOnClickListener(v -> {
            v.setSelected(true);
            mBinding.tab1.setSelected(false);
            mBinding.listContaincer.setVisibility(View.GONE);
            mBinding.listContaincer.removeAllViews();
            mBinding.infoContainer.setVisibility(View.VISIBLE);
            mTabMode = TabMode.INFO;
        });

        // Infinite scroll: when the content bottom is reached and items remain, ask for the next
        // page.
        mBinding.scrollView.setScrollViewListener(new CustomNestScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(CustomNestScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The last child's bottom edge marks the end of the scrollable content.
                View view = scrollView.getChildAt(scrollView.getChildCount()-1);
                // Distance from the visible bottom to the content bottom; 0 means the view is
                // scrolled fully down.
                int diff = view.getBottom()-(scrollView.getHeight()+scrollView.getScrollY());

                // Example with total_count 25 and 10 items per page: after pages 1 and 2
                // mDataCount is 20, so page 3 is requested; after it mDataCount is 25 and paging
                // stops.
                if ( mTotalCount == 0 || mDataCount >= mTotalCount ) {
                    mLockScrollView = false;
                    mIsMore = false;
                }
                else {
                    // The lock is set before the request and cleared by the news observer, so only
                    // one page request is pending at a time.
                    if( diff == 0 && !mLockScrollView ) {
                        mLockScrollView = true;
                        mIsMore = true;
                        mPage++;
                        requestCommaFriendNewsList(mFranchiseXid, mPage);
                    }
                }
            }
        });
    }

    @Override
    protected void initializeUIComponent() {
        // Syncs the tab selection state with mTabMode, which starts as NEWS.
        if ( mTabMode == TabMode.NEWS ) {
            mBinding.tab1.setSelected(true);
            mBinding.tab2.setSelected(false);
        }
        else if ( mTabMode == TabMode.INFO ) {
            mBinding.tab1.setSelected(false);
            mBinding.tab2.setSelected(true);
        }

        // Shows the compact toolbar once the collapsing header has almost shrunk to its minimum
        // height, and hides it again when expanded.
        AppBarLayout.OnOffsetChangedListener listener = (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when expanded and negative when collapsing. Example: height
            // 600px, offset -400, minimum 150px, 24dp = 72px at 3x density; 200 < 222, so the
            // toolbar shows.
            if ((mBinding.collapsingToolbar.getHeight() + verticalOffset) < (ViewCompat.getMinimumHeight(mBinding.collapsingToolbar) + PixelUtil.dpToPx(24))) {
                if (!isScrimsShown) {
                    mBinding.appToolbar.setVisibility(View.VISIBLE);
                    mBinding.imgCloseToolBar.setVisibility(View.VISIBLE);
                    mBinding.toolbarTitle.setVisibility(View.VISIBLE);
                    isScrimsShown = true;
                }
            } else if (isScrimsShown) {
                mBinding.appToolbar.setVisibility(View.GONE);
                mBinding.imgCloseToolBar.setVisibility(View.GONE);
                mBinding.toolbarTitle.setVisibility(View.GONE);
                isScrimsShown = false;
            }
        };

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        // The listener runs on every offset change of the app bar, including the initial layout.
        mBinding.appBarLayout.addOnOffsetChangedListener(listener);
    }

    private void initObserve() {
        ///////////////////////////////////////////////////////////////////////
        // ViewModel
        ///////////////////////////////////////////////////////////////////////
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);
        // Fills the header, the info tab and every button handler from the profile response; the
        // handlers capture this friend object.
        mFriendViewModel.getCommaFriendInfo().observe(this, new Observer<Resource<Friend>>() {
            @Override
            public void onChanged(Resource<Friend> resource) {
                // A null emission is ignored; only SUCCESS and ERROR are acted on, so loading
                // states leave the views unchanged.
                if ( resource == null ) return;
                if (resource.status == Status.SUCCESS) {
                    Friend friend = resource.data;
                    mFranchiseUserXid = friend.user_xid;
                    String url = friend.user_profile_img_url;
                    // An empty avatar URL falls back to the default user icon; an empty background
                    // URL leaves the background unchanged.
                    if ( TextUtils.isEmpty(url) ) {
                        AppContext.setImageWithGlide(R.drawable.icon_user, mBinding.imgProfile);
                    }
                    else {
                        AppContext.setImageWithGlide(url, mBinding.imgProfile);
                    }
                    String urlBack = friend.user_background_img_url;
                    if (!TextUtils.isEmpty(urlBack)) {
                        AppContext.setImageWithGlide(urlBack, mBinding.imgProfileBack);
                    }

                    // friend_yn must be exactly "Y" to count as registered; the selected state of
                    // textFriend then stands for registration, and its click handler reads that
                    // state.
                    if (friend.friend_yn.equals("Y")) {
                        // 등록 상태
                        isFriend = true;
                        mBinding.textFriend.setSelected(true);
                        if (mIsChannelProfile) {
                            mBinding.textFriend.setText(R.string.comma_channel_register_done);
                        }
                    }
                    else {
                        // 비등록 상태
                        isFriend = false;
                        mBinding.textFriend.setSelected(false);
                        if (mIsChannelProfile) {
                            mBinding.textFriend.setText(R.string.comma_channel_register);
                        }
                    }
                    mBinding.toolbarTitle.setText(friend.friend_name);
                    mBinding.textName.setText(friend.friend_name);
                    mBinding.textFriendInfo.setText(friend.user_status_msg);
                    // Handlers are set here rather than in setUIEventListener because they need
                    // the loaded friend.
                    mBinding.imgCloseToolBar.setOnClickListener(v -> finish());
                    mBinding.textFriend1on1.setOnClickListener(view -> {
                        if (mIsChannelProfile) {
                            // is_use is compared case-insensitively; any value other than "y" or
                            // "Y" shows the service-not-ready dialog instead of opening chat.
                            if (friend.is_use.toUpperCase().equals("Y")) {
                                // Channel 사용 상태
                                requestDirectThread(friend.user_xid);
                            }
                            else {
                                // Channel 미사용 상태
                                OneButtonDialog dialog = new OneButtonDialog(
                                        CommaProfileActivity.this,
                                        getString(R.string.dialog_title),
                                        getString(R.string.comma_channel_service_ready_content)
                                );
                                dialog.show();
                            }
                        }
                        else {
                            // Comma Friend Direct Talk
                            requestDirectThread(friend.user_xid);
                        }
                    });

                    mBinding.imgBack.setOnClickListener(view -> {
                        finish();
                    });
                    // The selected state decides the action: unselected registers, selected
                    // unregisters.
                    mBinding.textFriend.setOnClickListener(view -> {
                        if (!view.isSelected()) {
                            if (mIsChannelProfile) {
                                // For channels, registration goes through the dialog, which
                                // reports success through forceUpdate instead of the add-friend
                                // observer.
                                CommaChannelRegisterDialog dialog = new CommaChannelRegisterDialog(view.getContext(), friend, new ChannelRegisterListener() {
                                    @Override
                                    public void forceUpdate() {
                                        // Mirrors the add-friend success path so the button and
                                        // isFriendRecently match a completed registration.
                                        mBinding.textFriend.setSelected(true);
                                        if (mIsChannelProfile) {
                                            mBinding.textFriend.setText(R.string.comma_channel_register_done);
                                        }
                                        isFriendRecently = true;
                                    }
                                });
                                dialog.show();
                            }
                            else requestAddCommaFriend(friend.franchise_xid);
                        }
                        else {
                            // Unregistering is requested without confirmation for both friends and
                            // channels.
                            requestDeleteCommandFriend(friend.franchise_xid);
                        }
                    });
                    // Channel profiles have no call feature yet and only show the
                    // service-not-ready dialog.
                    mBinding.textFriendCall.setOnClickListener(view -> {
                        if (mIsChannelProfile) {
                            OneButtonDialog dialog = new OneButtonDialog(
                                    CommaProfileActivity.this,
                                    getString(R.string.dialog_title),
                                    getString(R.string.comma_channel_service_ready_content)
                            );
                            dialog.show();
                        }
                        else {
                            // Check permission
                            if ( PermissionUtils.haveToRequestPermission(CommaProfileActivity.this, CALL_PERMISSIONS) ) {
                                // The result arrives in onRequestPermissionsResult, which starts
                                // the call if both permissions were granted.
                                ActivityCompat.requestPermissions(CommaProfileActivity.this, CALL_PERMISSIONS, CALL_PERMISSION_REQUEST_CODE);
                            }
                            else {
                                // Audio calls go through the same direct-thread API as chat, with
                                // the call type passed on to the chat screen.
                                requestDirectCallThread(mFranchiseUserXid, "Audio");
                            }
                        }
                    });
                    // Opens the viewer with the raw URL even when it is empty and the default icon
                    // is shown.
                    mBinding.imgProfile.setOnClickListener(view -> {
                        PhotoViewerActivity.startActivity(CommaProfileActivity.this, url);
                    });

                    mBinding.imgProfileBack.setOnClickListener(view -> {
                        PhotoViewerActivity.startActivity(CommaProfileActivity.this, urlBack);
                    });

                    // Franchise info
                    mBinding.infoFranchiseName.setText(friend.friend_name);
                    // These info-tab fields are filled once per profile response, whichever tab is
                    // selected.
                    mBinding.infoFranchiseOwner.setText(friend.franchise_owner_name);
                    mBinding.infoFranchiseTel.setText(friend.franchise_tel);
                    mBinding.infoFranchiseAddress.setText(friend.address);

                } else if (resource.status == Status.ERROR) {
                    CommaProfileActivity.this.showAlertDialog(resource.message);
                }
            }
        });

        // On success, the refresh broadcast is sent and the button is marked registered;
        // isFriendRecently changes only in channel mode.
        mFriendViewModel.getAddCommaFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    commaFriendRefresh();
                    mBinding.textFriend.setSelected(true);
                    if (mIsChannelProfile) {
                        mBinding.textFriend.setText(R.string.comma_channel_register_done);
                        isFriendRecently = true;
                    }

                } else if (resource.status == Status.ERROR) {
                    Toast.makeText(CommaProfileActivity.this, resource.message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // On success, the button is reset and isFriendRecently cleared in both modes; the
        // confirmation toast shows only for channels.
        mFriendViewModel.getDeleteCommaFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    commaFriendRefresh();
                    isFriendRecently = false;
                    mBinding.textFriend.setSelected(false);
                    if (mIsChannelProfile) {
                        mBinding.textFriend.setText(R.string.comma_channel_register);
                        Toast.makeText(CommaProfileActivity.this, "登録が解除されました。", Toast.LENGTH_SHORT).show();
                    }
                } else if (resource.status == Status.ERROR) {
                    Toast.makeText(CommaProfileActivity.this, resource.message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Handles both a first-page load and a next-page append, depending on mIsMore.
        mFriendViewModel.getListCommaFriendNews().observe(this, new Observer<Resource<FranchiseNewsData>>() {
            @Override
            public void onChanged(Resource<FranchiseNewsData> resource) {
                if (resource.status == Status.SUCCESS) {
                    FranchiseNewsData newsData = resource.data;

                    if ( newsData != null ) {
                        // The total is updated on every page so paging reacts to server-side
                        // changes.
                        mTotalCount = newsData.total_count;

                        if (newsData.list != null ) {
                            // A fresh load clears the container so items from an earlier load are
                            // not duplicated.
                            if ( !mIsMore ) mBinding.listContaincer.removeAllViews();
                            // Counts items as received, not pages; a short page stops paging once
                            // the count reaches the total.
                            mDataCount += newsData.list.size();
                            for(int i = 0; i < newsData.list.size(); i++) {
                                NewItemLayout newsItem = new NewItemLayout(CommaProfileActivity.this);
                                newsItem.setData(newsData.list.get(i));
                                newsItem.setEventListener(new NewItemLayout.OnEventListener() {
                                    @Override
                                    public void onFavoite(String newsXid, String commentXid) {
                                        requestInsertFavorite(newsXid, commentXid);
                                    }
                                });
                                mBinding.listContaincer.addView(newsItem);
                            }
                        }
                    }

                    // Releasing the lock re-enables the scroll listener for the next page.
                    mIsMore = false;
                    mLockScrollView = false;
                }
                else if (resource.status == Status.ERROR) {
                    // Rolls back the page increment so the failed page is requested again on the
                    // next scroll; page 1 is never decremented.
                    if (mPage > 1) mPage--;
                    mIsMore = false;
                    mLockScrollView = false;
                }
            }
        });

        // Success needs no UI change here; only errors are reported.
        mFriendViewModel.getInsertNewsCommentFavorite().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                }
                else if (resource.status == Status.ERROR) {
                    Toast.makeText(CommaProfileActivity.this, resource.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A local broadcast carries the franchise xid whenever the server-reported and locally
        // tracked registration flags differ.
        if (isFriend != isFriendRecently) LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("updateCommaChannelList").putExtra("RegisterXid", mFranchiseXid));
        super.onDestroy();
    }

    /**
     * Each request method only sets a ViewModel value; the matching observer in initObserve
     * handles the result.
     */
    private void requestInsertFavorite(String newsXid, String commentXid) {
        mFriendViewModel.setInsertNewsFavoriteValue(newsXid, commentXid);
    }

    private void requestFriendInfo(String frinshiseXid) {
        mFriendViewModel.setCommaFriendInfoValue(frinshiseXid);
    }

    final void requestAddCommaFriend(String frinshiseXid) {
        mFriendViewModel.setAddCommaFriendValue(frinshiseXid);
    }

    public void requestDeleteCommandFriend(String frinshiseXid) {
        mFriendViewModel.setDeleteCommaFriendValue(frinshiseXid);
    }

    public void requestCommaFriendNewsList(String frinshiseXid, int page) {
        mFriendViewModel.setListCommaFriendNewsValue(frinshiseXid, page);
    }

    // Direct Chat Thread
    final void requestDirectThread(String yourXid) {
        // Requires a logged-in user, because the user info from Preferences is read without a
        // check.
        String myXid = Preferences.getLoginUserInfo().user_xid;
        // Asks the server for the direct thread between the current user and the target user.
        new ThreadsDirectApi(CommaProfileActivity.this, myXid, yourXid, "1").request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData item) {
                // The chat title comes from the thread members, excluding the current user, and
                // the thread is stored in ChatManager before navigation.
                String name = ChatManager.getChatting1To1Name(item.getThreadKey(), item.getMembers(), Preferences.getLoginUserInfo().user_xid);
                ChatManager.getInstance().setSelectThreadData(item);
                Navigator.goChattingDetail(CommaProfileActivity.this, item.getThreadKey(), name, false);
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // Failures show only a generic toast; the status code and body are ignored.
                Toast.makeText(CommaProfileActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Joins member nicknames with commas and no spaces, e.g. two members A and B give "A,B"; an
     * empty list gives "".
     */
    private String getMembersName(List<ThreadMember> members) {
        String names = "";
        for(int i = 0; i < members.size(); i++) {
            if ( i == 0 ) {
                names = members.get(i).getNickName();
            }
            else {
                names += ","+members.get(i).getNickName();
            }
        }
        return names;
    }

    // Voice/Video Call Direct Chat Thread
    static final String[] CALL_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Matched in onRequestPermissionsResult to spot the call-permission request.
     */
    private static final int CALL_PERMISSION_REQUEST_CODE = 2000;
    /**
     * Same thread lookup as requestDirectThread, but the chat screen gets both xids and the call
     * type so it can start the call.
     */
    final void requestDirectCallThread(String yourXid, String callType) {
        String myXid = Preferences.getLoginUserInfo().user_xid;
        new ThreadsDirectApi(CommaProfileActivity.this, myXid, yourXid, "1").request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData item) {
                // The title is taken from the displayed name rather than from the thread members.
                String name = mBinding.textName.getText().toString();
                ChatManager.getInstance().setSelectThreadData(item);
                Navigator.goChattingDetail(CommaProfileActivity.this, item.getThreadKey(), name, false, myXid, yourXid, callType);
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Toast.makeText(CommaProfileActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass.
        if ( requestCode == CALL_PERMISSION_REQUEST_CODE ) {
            // Rechecks actual grant state instead of reading grantResults; if either permission is
            // denied, nothing happens.
            if (PermissionUtils.haveGrantedPermission(CommaProfileActivity.this, CALL_PERMISSIONS)) {
                requestDirectCallThread(mFranchiseUserXid, "Audio");
            }
        }
    }
}
