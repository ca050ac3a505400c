/*
 * Shows another member's profile inside an open chat community and carries out what the viewer can
 * do to that member: add as friend, block or report, open a 1:1 chat, and for admins kick the
 * member or change their manager grade. Loading is a chain of view model observers: initView
 * requests the first page of blocked users, that observer then requests the friend info, and for
 * admins the friend info observer requests the community member list, whose observer sets the
 * grade button and kick button. User actions go out through the same view models or direct thread
 * APIs, and their observers trigger follow-up requests that redraw the profile or close the
 * screen. The observers share the block set, grade map, the master and blocked flags, and the
 * selected user's xid and name.
 */
package com.landarel.comma.activity.openchat;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.landarel.comma.ChatManager;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.friend.PhotoViewerActivity;
import com.landarel.comma.custom.SelectAlertDialog;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.ListRejectFriend;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.CommunityMemberListData;
import com.landarel.comma.data.openchat.OpenChatMemberInfo;
import com.landarel.comma.databinding.ActivityOpenChatFriendProfileBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.KickThreadApi;
import com.landarel.comma.message.api.chat.ThreadAddManagerApi;
import com.landarel.comma.message.api.chat.ThreadRemoveManagerApi;
import com.landarel.comma.message.api.chat.ThreadsDirectApi;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Launched with intent extras carrying the friend xid, thread key and the admin and enter-chat
 * flags; these are read once in initView.
 */
public class OpenChatFriendProfileActivity extends BaseActivity<ActivityOpenChatFriendProfileBinding> {
    /**
     * Xid of the profile's user; it drives the friend info, add, block and 1:1 requests.
     */
    public static final String ARG_FRIEND_ID = "arg_friend_id";
    public static final String ARG_IS_ENTER_CHAT = "arg_is_enter_chat"; // 프로필창이 채팅방에 의해서 열렸을 경우
    /**
     * When true the kick button is shown and the community member list is fetched to decide the
     * grade controls.
     */
    public static final String ARG_IS_ADMIN = "arg_is_admin";
    /**
     * Community thread key used for kicking, grade changes, manager APIs, the member list and the
     * report screen; it defaults to an empty string.
     */
    public static final String ARG_THREAD_KEY = "arg_thread_key";

    private FriendViewModel mFriendViewModel;
    private OpenCommunityViewModel mOpenCommunityViewModel;
    private String    mFriendId;
    private boolean   mIsEnterChat = false;
    private boolean   mIsAdmin     = false;
    String            mThreadKey   = "";
    private String    mUserProfileImageUrl;
    private String    mBackgrounUrl;
    /**
     * Filled from the friend info response, not from the intent; kick and grade requests use this
     * value.
     */
    String            mSelectUserXid;
    /**
     * Sent as the target's nick when a manager is removed.
     */
    String            mSelectUserName;
    private String    mSelectUserProfileUrl;
    private String    mCommaPay;
    /**
     * Maps each community member's xid to its user_auth value ("master", "manager" or "member")
     * from the member list response.
     */
    private HashMap<String, String>  mMemberGradeMap = new HashMap<>();
    /**
     * Used as a set of blocked xids (key and value are the same xid), filled from the reject list
     * response.
     */
    private HashMap<String, String>  mBlockMemberList = new HashMap<>();
    /**
     * Set to true only when the logged-in user's member entry is "master"; nothing in this class
     * sets it back to false.
     */
    private boolean                  mIsMaster = false;
    /**
     * Set to true when the profile user is in the block set; like mIsMaster it is only ever set to
     * true here.
     */
    private boolean                  mIsBlockUser = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_chat_friend_profile;
    }

    @Override
    protected void initView() {

        // getExtras() returns null when the intent has no extras, so every launch must supply
        // extras or this line throws.
        mFriendId = getIntent().getExtras().getString(ARG_FRIEND_ID, "");
        mIsEnterChat = getIntent().getExtras().getBoolean(ARG_IS_ENTER_CHAT, false);
        mIsAdmin = getIntent().getExtras().getBoolean(ARG_IS_ADMIN, false);
        mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");

        // Must run before any request helper, because it is where both view models are obtained.
        initObserve();

        initializeUIComponent();

        // The block set is rebuilt from scratch; its observer then requests the friend info, so
        // the profile is laid out only after the block state is known or has failed to load.
        mBlockMemberList.clear();
        requestListRejectFriend(1);

    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgProfileBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mBackgrounUrl stays null until the friend info arrives, so a tap before then
                // opens the viewer with null.
                PhotoViewerActivity.startActivity(OpenChatFriendProfileActivity.this,  mBackgrounUrl);
            }
        });

        mBinding.imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail image URL built in the friend info observer, not the URL loaded
                // into imgProfile.
                PhotoViewerActivity.startActivity(OpenChatFriendProfileActivity.this,  mUserProfileImageUrl);
            }
        });

        mBinding.textAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On success the add-friend observer restarts the background service and fetches
                // the friend info again to redraw the profile.
                requestAddFriend(mFriendId);
            }
        });

        mBinding.textBlockDeclaration.setOnClickListener( view -> {
            showAddBlockDialog();;
        });

        mBinding.textFriend1on1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When opened from a chat room, the friend xid goes back to the caller as
                // "result_arg_friend_xid" with RESULT_OK instead of a new thread being opened.
                if (mIsEnterChat) {
                    Intent intent = new Intent();
                    intent.putExtra("result_arg_friend_xid", mFriendId);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    requestDirectThread(mFriendId);
                }
            }
        });

        mBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.textUserExit.setOnClickListener( view -> {
            showKickUserAlert();;
        });

        mBinding.btnUserAuth.setOnClickListener( view -> {
            // The member list observer marks the button selected when the target is already a
            // manager, so the inverted value is the wanted new state: unselected means promote,
            // selected means demote.
            boolean isSelectButton = !view.isSelected();

            if(isSelectButton == true) {
                String title = getString(R.string.open_view_member_user_out);
                String msg  = getString(R.string.open_view_member_add_manager_msg);

                // Promotion goes through a confirmation dialog; AddManagerClickListener receives
                // the button and the new state.
                SelectAlertDialog selectAlertDialog = new SelectAlertDialog(OpenChatFriendProfileActivity.this, title, msg,
                        new AddManagerClickListener(OpenChatFriendProfileActivity.this, view, isSelectButton));
                selectAlertDialog.setLeftButtonText(getString(R.string.common_cancel));
                selectAlertDialog.setRightButtonText(getString(R.string.common_ok));
                selectAlertDialog.show();

            } else {
                // Demotion needs no confirmation: the grade is set to "member" through the view
                // model (whose success fetches the friend info again), the thread manager is
                // removed through a separate API, and the button is flipped before either result
                // arrives.
                requestUpldateCommunityUserAuth(mThreadKey, mSelectUserXid, "member");
                requestRemoveManager(mThreadKey, mSelectUserXid, mSelectUserName);
                view.setSelected(isSelectButton);
                ((TextView)view).setText(getString(R.string.open_view_member_add_manager));
            }

        });
    }

    @Override
    protected void initializeUIComponent() {
        // Called from initView after the observers exist, so no stale grades from an earlier load
        // are left in the map.
        mMemberGradeMap.clear();
    }


    private void requestAddFriend(String friendXid) {
        mFriendViewModel.setAddFriend(friendXid);
    }

    private void requestFriendInfo(String friendXid) {
        mFriendViewModel.setFriendInfoValue(friendXid);
    }


    /**
     * Only page 1 is requested in this class, and the observer does not ask for more pages.
     */
    private void requestListRejectFriend(int page) {
        mFriendViewModel.setListRejectFriendValue(page);
    }

    private void initObserve() {
        // Every request helper below depends on these two view models.
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);
        mFriendViewModel.getFriendInfo().observe(OpenChatFriendProfileActivity.this, new androidx.lifecycle.Observer<Resource<Friend>>() {
            @Override
            public void onChanged(Resource<Friend> resource) {
                if (resource.status == Status.SUCCESS) {
                    if(resource.data != null) {
                        // Two URLs are kept: user_profile_img_url is shown in the small view,
                        // while the photo viewer gets the detail prefix joined to
                        // user_profile_img.
                        String profileImgUrl = resource.data.user_profile_img_url;
                        mUserProfileImageUrl = CommaConst.getProfileUrlDetailPrefix() + resource.data.user_profile_img;
                        if (!TextUtils.isEmpty(profileImgUrl)) {
                            Glide.with(OpenChatFriendProfileActivity.this)
                                    .load(profileImgUrl)
                                    .placeholder(R.drawable.icon_user)
                                    .centerCrop()
                                    .into(mBinding.imgProfile);
                        }else {
                            // An empty profile URL falls back to the default user icon.
                            Glide.with(OpenChatFriendProfileActivity.this)
                                    .load(R.drawable.icon_user)
                                    .placeholder(R.drawable.icon_user)
                                    .centerCrop()
                                    .into(mBinding.imgProfile);
                        }

                        String backgroundImgUrl = resource.data.user_background_img_url;
                        // Stored even when empty; the background tap passes it to the viewer as
                        // is.
                        mBackgrounUrl  = resource.data.user_background_img_url;
                        if (!TextUtils.isEmpty(backgroundImgUrl)) {
                            AppContext.getInstance().setImageWithGlide(backgroundImgUrl, mBinding.imgProfileBack);
                        }

                        mSelectUserXid = resource.data.user_xid;

                        AssetManager am = getResources().getAssets() ;
                        try {
                            // The asset name comes from the nation number, for example a
                            // nation_number of 1 opens "flag/1.jpg"; a missing file throws, is
                            // caught and printed, and the flag view keeps its layout visibility.
                            InputStream is = am.open("flag/"+resource.data.nation_number+".jpg");
                            mBinding.imgNationFlag.setImageDrawable(Drawable.createFromStream(is, null));
                            mBinding.imgNationFlag.setVisibility(View.VISIBLE);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        mSelectUserName = resource.data.user_name;
                        // Assigned again with the same value already set above.
                        mSelectUserXid = resource.data.user_xid;
                        mSelectUserProfileUrl = resource.data.user_profile_img_url;

                        mBinding.textName.setText(mSelectUserName);

                        // Either value of is_friend gives the same result here: add-friend hidden,
                        // 1:1 button shown.
                        if (resource.data.is_friend.equals("Y")) {
                            mBinding.textAddFriend.setVisibility(View.GONE);
                            mBinding.textFriend1on1.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.textAddFriend.setVisibility(View.GONE);
                            mBinding.textFriend1on1.setVisibility(View.VISIBLE);
                        }

                        if(mIsAdmin == true) {
                            mBinding.textUserExit.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.textUserExit.setVisibility(View.GONE);
                        }

                        // For a blocked user an admin keeps the action row but loses the 1:1 and
                        // block buttons, keeps the kick button, and the grade button is made
                        // INVISIBLE (its space kept); a non-admin sees only the block message with
                        // the whole action row hidden.
                        if (mBlockMemberList.containsKey(mSelectUserXid)) {
                            mIsBlockUser = true;
                            if(mIsAdmin == true) {
                                mBinding.textUserBlockMsg.setVisibility(View.VISIBLE);
                                mBinding.layoutIsFriend.setVisibility(View.VISIBLE);

                                mBinding.textFriend1on1.setVisibility(View.GONE);
                                mBinding.textBlockDeclaration.setVisibility(View.GONE);

                                mBinding.textUserExit.setVisibility(View.VISIBLE);
                                mBinding.btnUserAuth.setVisibility(View.INVISIBLE);
                            }else {
                                mBinding.textUserBlockMsg.setVisibility(View.VISIBLE);
                                mBinding.layoutIsFriend.setVisibility(View.GONE);

                            }
                        }else {
                            mBinding.textUserBlockMsg.setVisibility(View.GONE);
                            mBinding.layoutIsFriend.setVisibility(View.VISIBLE);

                        }

                        // Only admins fetch the member list, so only admins ever have the grade
                        // button and kick visibility set by the member list observer.
                        if(mIsAdmin == true){
                            requestListCommunityMember(mThreadKey);
                        }
                    }else {
                        mBinding.textUserExit.setVisibility(View.GONE);
                        showAlertDialog(getString(R.string.service_exit_user), new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                finish();
                            }
                        });
                    }
                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });

        mFriendViewModel.getFavoriteFriend().observe(OpenChatFriendProfileActivity.this, new androidx.lifecycle.Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    CommaApplication.startBackgroundService(OpenChatFriendProfileActivity.this, 10);
                } else if (resource.status == Status.ERROR) {
                    // ignore
                }
            }
        });

        mFriendViewModel.getAddFriend().observe(OpenChatFriendProfileActivity.this, new androidx.lifecycle.Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    CommaApplication.startBackgroundService(OpenChatFriendProfileActivity.this, 10);
                    // Fetch again so the profile redraws with the new friend state.
                    requestFriendInfo(mFriendId);
                } else if (resource.status == Status.ERROR) {
                    Toast.makeText(OpenChatFriendProfileActivity.this, resource.message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        mFriendViewModel.getListRejectFriend().observe(OpenChatFriendProfileActivity.this, new androidx.lifecycle.Observer<Resource<ListRejectFriend>>() {
            @Override
            public void onChanged(Resource<ListRejectFriend> resource) {
                if (resource.status == Status.SUCCESS) {
                    // Entries are added without clearing, so callers that want a fresh set clear
                    // it before the request, as initView and the reject observer do.
                    if(resource.data.list != null && resource.data.list.size() > 0) {
                        for(Friend friend:resource.data.list) {
                            mBlockMemberList.put(friend.user_xid, friend.user_xid);
                        }
                    }

                    requestFriendInfo(mFriendId);
                } else if (resource.status == Status.ERROR) {
                    // The profile still loads when the block list fails; the block set then stays
                    // as it was before the request.
                    requestFriendInfo(mFriendId);
                }
            }
        });


        mFriendViewModel.getRejectFriend().observe(OpenChatFriendProfileActivity.this, new androidx.lifecycle.Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    CommaApplication.startBackgroundService(OpenChatFriendProfileActivity.this, 10);
                    Toast.makeText(OpenChatFriendProfileActivity.this, getString(R.string.open_view_s_message_2), Toast.LENGTH_SHORT).show();
                    // After blocking, the set is rebuilt from page 1, which in turn fetches the
                    // friend info so the profile redraws in its blocked state.
                    mBlockMemberList.clear();
                    requestListRejectFriend(1);
                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });

        mOpenCommunityViewModel.getKickCommunity().observe(OpenChatFriendProfileActivity.this, new androidx.lifecycle.Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    // Kicking is two steps: the community removal through the view model first,
                    // and only on its success the thread kick through KickThreadApi, which closes
                    // this screen when it succeeds.
                    requestKickUser(mThreadKey, mSelectUserXid);
                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });

        mOpenCommunityViewModel.getUpdateCommunityUserAuth().observe(OpenChatFriendProfileActivity.this, new androidx.lifecycle.Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    // The friend info fetch also fetches the member list again for admins, so the
                    // grade button redraws from the server's new grade.
                    requestFriendInfo(mFriendId);
                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });

        mOpenCommunityViewModel.getListCommunityMember().observe(OpenChatFriendProfileActivity.this, new androidx.lifecycle.Observer<Resource<CommunityMemberListData>>() {
            @Override
            public void onChanged(Resource<CommunityMemberListData> resource) {
                if (resource.status == Status.SUCCESS) {

                    if(resource.data != null && resource.data.community_member_list != null && resource.data.community_member_list.size() > 0) {
                        // The map is not cleared before this loop, so entries from an earlier load
                        // stay and are overwritten per xid.
                        String myUserXid = Preferences.getLoginUserInfo().user_xid;

                        for(OpenChatMemberInfo memberInfo : resource.data.community_member_list) {
                            mMemberGradeMap.put(memberInfo.user_xid, memberInfo.user_auth);
                            // mIsMaster depends on the viewer's own entry in this list; if the
                            // viewer is missing, it keeps its previous value.
                            if(myUserXid.equals(memberInfo.user_xid)) {
                                if("master".equals(memberInfo.user_auth)) {
                                    mIsMaster = true;
                                }
                            }
                        }

                        // A target that is not in the community, or is blocked, gets no grade
                        // button.
                        if(!mMemberGradeMap.containsKey(mSelectUserXid) || mIsBlockUser == true ) {
                            mBinding.btnUserAuth.setVisibility(View.INVISIBLE);

                        }else {
                        String userAuth =  mMemberGradeMap.get(mSelectUserXid);
                        // A master target cannot be promoted, demoted or kicked from this screen.
                        if ("master".equals(userAuth)) {
                            mBinding.btnUserAuth.setVisibility(View.INVISIBLE);
                            mBinding.textUserExit.setVisibility(View.GONE);

                        } else if ("manager".equals(userAuth)) {
                            // Selected state marks the target as a manager; the click handler
                            // reads it to decide to demote.
                            mBinding.btnUserAuth.setText(getString(R.string.open_view_member_clear_manager));
                            mBinding.btnUserAuth.setSelected(true);
                            // Only a master viewer may demote or kick a manager; other admins lose
                            // both buttons.
                            if(mIsMaster)
                            {
                                mBinding.btnUserAuth.setVisibility(View.VISIBLE);
                                mBinding.textUserExit.setVisibility(View.VISIBLE);
                            }else {
                                mBinding.btnUserAuth.setVisibility(View.INVISIBLE);
                                mBinding.textUserExit.setVisibility(View.GONE);
                            }


                        } else if ("member".equals(userAuth)) {
                            // Unselected state marks the target as a plain member, so a click
                            // leads to promotion.
                            mBinding.btnUserAuth.setText(getString(R.string.open_view_member_add_manager));
                            mBinding.btnUserAuth.setSelected(false);
                            if(mIsMaster)
                            {
                                mBinding.btnUserAuth.setVisibility(View.VISIBLE);
                            }else {
                                mBinding.btnUserAuth.setVisibility(View.INVISIBLE);
                            }

                            // Any admin may kick a plain member, but only a master sees the
                            // promote button.
                            mBinding.textUserExit.setVisibility(View.VISIBLE);
                        }
                    }
                    }else {
                        // With an empty list the grade map is cleared and the button visibility
                        // set by the friend info observer is left as is.
                        mMemberGradeMap.clear();
                    }

                } else if (resource.status == Status.ERROR) {
                    mMemberGradeMap.clear();
                }
            }
        });
    }

    private void requestDirectThread(String friendXid) {
        final String loginUserXid = Preferences.getLoginUserInfo().user_xid;

        // Opens or gets the direct thread between the logged-in user and the friend.
        ThreadsDirectApi api = new ThreadsDirectApi(OpenChatFriendProfileActivity.this, loginUserXid, friendXid, "1");
        api.request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData threadData) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("@@@OPEN_CHAT", "5");
                    }
                });

                // The room title is built from the thread members and the logged-in xid.
                String chatRoomName = ChatManager.getChatting1To1Name(threadData.getThreadKey(), threadData.getMembers(), Preferences.getLoginUserInfo().user_xid);
                ChatManager.getInstance().setSelectThreadData(threadData);
                Navigator.goChattingDetail(OpenChatFriendProfileActivity.this, threadData.getThreadKey(), chatRoomName, false);
                // The activity held in CommaApplication.mPrevisuActivity is closed and its
                // reference cleared, and this screen finishes too, so going back from the chat
                // skips both.
                if (CommaApplication.mPrevisuActivity != null) {
                    CommaApplication.mPrevisuActivity.finish();
                    CommaApplication.mPrevisuActivity = null;
                }
                finish();
            }

            @Override
            public void onFailure(final int statusCode, final byte[] responseBody, final Throwable error) {
                Toast.makeText(OpenChatFriendProfileActivity.this, "ERROR" , Toast.LENGTH_SHORT).show();
            }

        });
    }


    private void showKickUserAlert() {
        String title = getString(R.string.open_view_member_user_out);
        String msg  = getString(R.string.open_view_member_user_out_msg);

        // Only position 1 (the right "user out" button) starts the kick; other positions do
        // nothing.
        SelectAlertDialog selectAlertDialog = new SelectAlertDialog(OpenChatFriendProfileActivity.this, title, msg, new SelectAlertDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 1:
                        requestKickCommunity(mThreadKey, mSelectUserXid);
                        break;
                }
            }
        });

        selectAlertDialog.isHtml(true);
        selectAlertDialog.setLeftButtonText(getString(R.string.common_cancel));
        selectAlertDialog.setRightButtonText(getString(R.string.open_view_member_user_out));

        // The dialog's cancel control is hidden here, unlike the block dialog.
        selectAlertDialog.setIsVisibleCancel(false);
        selectAlertDialog.show();

    }



    private void requestKickCommunity(String threadKey, String kickXid) {
        // The view model takes a list of xids, so the single target is wrapped in a one-item list.
        List<String> kickXidlist = new ArrayList<String>();
        kickXidlist.add(kickXid);

        mOpenCommunityViewModel.setKickCommunityValue(threadKey, kickXidlist);
    }


    private void requestKickUser(String threadKey, String kickXid) {
        String loginUserXid = Preferences.getLoginUserInfo().user_xid;
        // The logged-in user's xid is sent as the one doing the kick; finish on success and the
        // toast on failure are both posted with runOnUiThread.
        KickThreadApi kickThreadApi = new KickThreadApi(OpenChatFriendProfileActivity.this, loginUserXid, kickXid, threadKey);
        kickThreadApi.request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(final Void nullValue) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(OpenChatFriendProfileActivity.this, "Error" , Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Not private, so code in the same package can call it; the observer for this request fetches
     * the friend info on success.
     */
    final void requestUpldateCommunityUserAuth(String threadKey, String userXid, String userAuth) {
        mOpenCommunityViewModel.setUpdateCommunityUserAuthValue(threadKey, userXid, userAuth);
    }

    private void requestListCommunityMember(String threadKey) {
        mOpenCommunityViewModel.setListCommunityMemberValue(threadKey);
    }


    /**
     * Sends the acting user's xid and name with the target's xid and nick; success does nothing
     * visible and failure shows a toast.
     */
    final void requestAddManager(String threadKey, String userXid, String userNick) {
        String loginUserXid = Preferences.getLoginUserInfo().user_xid;
        String loginUserName = Preferences.getLoginUserInfo().user_name;

        ThreadAddManagerApi api = new ThreadAddManagerApi(this, threadKey, loginUserXid, loginUserName, userXid, userNick);
        api.request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void nullValue) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onFailure(final int statusCode, final byte[] responseBody, final Throwable error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(OpenChatFriendProfileActivity.this, "Error" , Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    /**
     * Mirror of requestAddManager for demotion; success does nothing visible and failure shows a
     * toast.
     */
    private void requestRemoveManager(String threadKey, String userXid, String userNick) {
        String loginUserXid = Preferences.getLoginUserInfo().user_xid;
        String loginUserName = Preferences.getLoginUserInfo().user_name;

        ThreadRemoveManagerApi api = new ThreadRemoveManagerApi(this, threadKey, loginUserXid, loginUserName, userXid, userNick);
        api.request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void nullValue) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onFailure(final int statusCode, final byte[] responseBody, final Throwable error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(OpenChatFriendProfileActivity.this, "Error" , Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }



    private void showAddBlockDialog() {
        String title = getString(R.string.open_chat_profile_block_report);
        String msg  = getString(R.string.open_view_member_block_msg);
        SelectAlertDialog selectAlertDialog = new SelectAlertDialog(OpenChatFriendProfileActivity.this, title, msg, new SelectAlertDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Both buttons block with "Y"; position 1 also opens the report screen with the
                // thread key and friend xid.
                switch (position) {
                    case 0:
                        requestRejectFriend(mFriendId, "Y");
                        break;
                    case 1:
                        requestRejectFriend(mFriendId, "Y");
                        Navigator.goOpenChatDeclare(OpenChatFriendProfileActivity.this, true, mThreadKey, mFriendId);
                        break;
                }
            }
        });

        selectAlertDialog.isHtml(true);
        selectAlertDialog.setLeftButtonText(getString(R.string.open_view_member_blocking));
        selectAlertDialog.setRightButtonText(getString(R.string.open_view_member_block_report));
        // The block dialog shows its cancel control, so the user can leave without blocking.
        selectAlertDialog.setIsVisibleCancel(true);
        selectAlertDialog.show();
    }


    /**
     * isReject is passed to the view model unchanged; this class only ever passes "Y".
     */
    private void requestRejectFriend(String friendXid, String isReject) {
        mFriendViewModel.setRejectFriendValue(friendXid, isReject);
    }

}
