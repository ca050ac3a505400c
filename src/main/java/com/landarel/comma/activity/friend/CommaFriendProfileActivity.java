/*
 * Shows the profile of the franchise whose id arrives in the intent extra, and lets the user add
 * or remove it as a friend, open its photos, or start a one-to-one chat. initObserve must run
 * before the first request, because it assigns the FriendViewModel that every request method uses.
 * Friend data flows only through the view model: a friend-info result fills the views and installs
 * the click handlers. Add and delete results do not change the views themselves; on success they
 * fetch the friend info again, and the views update from that. The chat button goes around the
 * view model and calls ThreadsDirectApi directly.
 */
package com.landarel.comma.activity.friend;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.landarel.comma.ChatManager;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityCommaFriendProfileBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ThreadsDirectApi;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.util.List;

public class CommaFriendProfileActivity extends BaseActivity<ActivityCommaFriendProfileBinding> {

    /**
     * Intent extra key for the franchise id; when the key is absent the id falls back to an empty
     * string, which is still sent as a request.
     */
    public static final String ARG_FRANCHISE_XID = "arg_franchise_xid";

    private FriendViewModel mFriendViewModel;
    /**
     * Kept so the add and delete observers can fetch the same profile again after they succeed.
     */
    private String mFranchiseXid;
    private String mFranchiseName;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_comma_friend_profile;
    }

    @Override
    protected void setUIEventListener() {
    }

    @Override
    protected void initView() {
        // Must come first: requestFriendInfo below dereferences mFriendViewModel, which only
        // initObserve assigns.
        initObserve();
        mFranchiseXid = getIntent().getExtras().getString(ARG_FRANCHISE_XID, "");
        requestFriendInfo(mFranchiseXid);
    }

    @Override
    protected void initializeUIComponent() {

    }

    private void initObserve() {
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);

        // Runs on each friend-info result, and click listeners are set again every time, so each
        // lambda captures the latest Friend data.
        mFriendViewModel.getCommaFriendInfo().observe(this, new Observer<Resource<Friend>>() {
            @Override
            public void onChanged(Resource<Friend> resource) {
                if (resource == null) return;

                if (resource.status == Status.SUCCESS) {
                    final Friend data = resource.data;


                    final String user_profile_img_url = data.user_profile_img_url;
                    // A null or empty URL shows the bundled user icon instead.
                    if (TextUtils.isEmpty(user_profile_img_url))
                        AppContext.setImageWithGlide(R.drawable.icon_user, mBinding.imgProfile);
                    else
                        AppContext.setImageWithGlide(user_profile_img_url, mBinding.imgProfile);


                    final String user_background_img_url = data.user_background_img_url;

                    // With no background URL the background view is left as it is.
                    if (!TextUtils.isEmpty(user_background_img_url))
                        AppContext.setImageWithGlide(user_background_img_url, mBinding.imgProfileBack);


                    // The selected state records whether the franchise is already a friend; the
                    // toggle listener below reads it to choose between add and delete.
                    if (data.friend_yn.equals("Y"))
                        mBinding.textFriend.setSelected(true);
                    else
                        mBinding.textFriend.setSelected(false);


                    mBinding.textName.setText(data.friend_name);
                    mBinding.textFriendInfo.setText(data.user_status_msg);
                    mBinding.webView.loadUrl(data.franchise_news_url);

                    mBinding.imgClose.setOnClickListener(v -> finish());
                    // Passes the friend's user_xid, not the franchise id, to the thread request.
                    mBinding.textFriend1on1.setOnClickListener(v -> requestDirectThread(data.user_xid));
                    // The selection is not flipped here; it changes only when the add or delete
                    // result triggers a new friend-info load.
                    mBinding.textFriend.setOnClickListener(v -> {
                        if (!v.isSelected())
                            requestAddCommaFriend(data.franchise_xid);
                        else
                            requestDeleteCommandFriend(data.franchise_xid);


                    });

                    mBinding.textFriendCall.setOnClickListener(v -> {
                    });

                    mBinding.imgProfile.setOnClickListener(v -> {

                        PhotoViewerActivity.startActivity(CommaFriendProfileActivity.this, user_profile_img_url);
                    });

                    mBinding.imgProfileBack.setOnClickListener(v -> {

                        PhotoViewerActivity.startActivity(CommaFriendProfileActivity.this, user_background_img_url);
                    });

                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });


        // Void payload, so only the status matters; on success the profile is reloaded so that
        // friend_yn and the toggle reflect the server.
        mFriendViewModel.getAddCommaFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {

                if (resource.status == Status.SUCCESS) {
                    requestFriendInfo(mFranchiseXid);
                } else if (resource.status == Status.ERROR) {
                    Toast.makeText(CommaFriendProfileActivity.this, resource.message, Toast.LENGTH_SHORT).show();
                }

            }
        });

        mFriendViewModel.getDeleteCommaFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {

                if (resource.status == Status.SUCCESS) {
                    requestFriendInfo(mFranchiseXid);
                } else if (resource.status == Status.ERROR) {
                    Toast.makeText(CommaFriendProfileActivity.this, resource.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void requestFriendInfo(String franchise_xid) {
        mFriendViewModel.setCommaFriendInfoValue(franchise_xid);
    }

    private void requestAddCommaFriend(String franchise_xid) {
        mFriendViewModel.setAddCommaFriendValue(franchise_xid);
    }

    public void requestDeleteCommandFriend(String franchise_xid) {

        mFriendViewModel.setDeleteCommaFriendValue(franchise_xid);
    }

    private void requestDirectThread(String friend_xid) {

        // The logged-in user's id forms the other side of the direct thread.
        String xid = Preferences.getLoginUserInfo().user_xid;

        new ThreadsDirectApi(this, xid, friend_xid, "1").request(
                new BaseHttpRequest.APICallbackListener<ThreadData>() {

                    @Override
                    public void onSuccess(ThreadData result) {

                        // The title comes from the thread key, its members and the current user
                        // id; the thread is stored as the selected thread before opening the chat
                        // screen.
                        String threadname = ChatManager.getChatting1To1Name(result.getThreadKey(), result.getMembers(), Preferences.getLoginUserInfo().user_xid);
                        ChatManager.getInstance().setSelectThreadData(result);
                        Navigator.goChattingDetail(CommaFriendProfileActivity.this, result.getThreadKey(), threadname, false);

                    }

                    @Override
                    public void onFailure(final int statusCode, byte[] responseBody, Throwable error) {
                        // Shows fixed text; the status code, body and error are not used.
                        Toast.makeText(CommaFriendProfileActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Joins nicknames with commas and no spaces, for example A, B, C gives "A,B,C"; an empty list
     * returns "".
     */
    private String getMembersName(List<ThreadMember> members) {
        String memberNames = "";

        for (int i = 0; i < members.size(); i++) {

            if (i == 0)
                memberNames = members.get(i).getNickName();
            else
                memberNames += "," + members.get(i).getNickName();
        }
        return memberNames;
    }
}
