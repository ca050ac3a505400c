/*
 * Shows one user's profile screen for an id taken from the launching intent, and handles the
 * actions offered from it. initView reads the id, registers observers on a FriendViewModel and
 * starts two independent loads. The first is the profile itself, delivered through the view
 * model's LiveData. The second is a wallet chain that fetches the signed-in user's wallet and then
 * looks the friend up in a wallet friend list. The profile result decides which button group is
 * shown, and the wallet flags decide whether the gift button opens a dialog or the remit screen.
 * The chat and call buttons get a direct thread from the server before navigating, and call
 * buttons first require camera and microphone permission.
 */
package com.landarel.comma.activity.friend;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.landarel.comma.ChatManager;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityFriendProfileBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ThreadsDirectApi;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.network.response.GetFriendListResponse;
import com.landarel.comma.network.response.WalletResponse;
import com.landarel.comma.network.serverinterface.query.WalletQuery;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.view.dialog.FriendNoWalletDialog;
import com.landarel.comma.view.dialog.NoWalletDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendProfileActivity extends BaseActivity<ActivityFriendProfileBinding> {

    /**
     * Intent extra key for the profile's user id; initView falls back to an empty string when the
     * key is absent.
     */
    public static final String ARG_FRIEND_ID = "arg_friend_id";
    /**
     * Intent extra key; when true, the 1:1 button returns the id to the caller as a result instead
     * of opening a chat.
     */
    public static final String ARG_IS_ENTER_CHAT = "arg_is_enter_chat";

    private String mFriendId;

    private boolean mIsEnterChat = false;

    private FriendViewModel mFriendViewModel;
    /**
     * Profile and background URLs opened in the photo viewer, plus the name, id and image URL
     * captured from the last successful profile load.
     */
    private String mUserProfileImageUrl, mBackgrounUrl, mSelectUserName, mSelectUserXid, mSelectUserProfileUrl;

    /**
     * Set only by loadWalletInfo: true when the signed-in user's wallet has a non-empty pay
     * address, and false until that response arrives.
     */
    private boolean mIsWalletExist = false;
    /**
     * True only when the friend appears in the wallet friend list; the gift button checks it after
     * mIsWalletExist.
     */
    private boolean mIsFriendWalletExist = false;

    /**
     * Friend entry from the wallet friend list that is handed to the remit screen; null when the
     * friend was not found.
     */
    private GetFriendListResponse.ResponseFriend mFriendInfo;

    /**
     * Set once an add-friend request succeeds; after that, profile reloads no longer switch the
     * button layout from the is_friend field.
     */
    private boolean isCallRequestAddFriend = false;

    private static final int AUDIO_PERMISSION_REQUEST_CODE = 2000;
    private static final int VIDEO_PERMISSION_REQUEST_CODE = 2001;

    /**
     * Both call types ask for camera and microphone together, so an audio call also needs camera
     * permission.
     */
    private static final String[] CALL_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_profile;
    }

    @Override
    protected void initializeUIComponent() {
    }

    @Override
    protected void initView() {
        mFriendId = getIntent().getExtras().getString(ARG_FRIEND_ID, "");
        mIsEnterChat = getIntent().getExtras().getBoolean(ARG_IS_ENTER_CHAT, false);
        // initObserve must run first because it assigns mFriendViewModel, which requestFriendInfo
        // dereferences.
        initObserve();
        requestFriendInfo(mFriendId);
        // Runs alongside the profile load; until this chain finishes, the gift button sees both
        // wallet flags as false.
        loadWalletInfo();
    }

    @Override
    protected void setUIEventListener() {
        // Retry shows the spinner and hides the failure panel; the profile observer hides the
        // spinner again on either SUCCESS or ERROR.
        mBinding.btnRetry.setOnClickListener(view -> {
            mBinding.progress.setVisibility(View.VISIBLE);
            mBinding.layoutFailData.setVisibility(View.GONE);
            requestFriendInfo(mFriendId);
        });

        mBinding.imgProfileBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the raw background URL, which stays null until a profile load succeeds.
                PhotoViewerActivity.startActivity(FriendProfileActivity.this, mBackgrounUrl);
            }
        });

        mBinding.imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the prefixed detail URL built in the profile observer, not the URL used
                // for the thumbnail.
                PhotoViewerActivity.startActivity(FriendProfileActivity.this, mUserProfileImageUrl);
            }
        });

        mBinding.textAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAddFriend(mFriendId);
            }
        });

        mBinding.textFriend1on1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When opened from a chat flow, hands the id back under result_arg_friend_xid and
                // closes instead of creating a thread.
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

        mBinding.imgFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is applied to the view before the request is sent, and the favorite
                // observer leaves the view alone on ERROR. Example: clicking a selected star
                // unselects it and sends N.
                boolean favorite = !v.isSelected();
                v.setSelected(favorite);
                requestFavoriteFriend(mFriendId, favorite ? "Y" : "N");
            }
        });

        mBinding.textVideoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for both permissions when either is missing; the request code tells
                // onRequestPermissionsResult which call mode to resume.
                if (PermissionUtils.haveToRequestPermission(FriendProfileActivity.this, CALL_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(FriendProfileActivity.this, CALL_PERMISSIONS, VIDEO_PERMISSION_REQUEST_CODE);
                } else {
                    requestDirectCallThread(mFriendId, "Video");
                }
            }
        });

        mBinding.textVoiceCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils.haveToRequestPermission(FriendProfileActivity.this, CALL_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(FriendProfileActivity.this, CALL_PERMISSIONS, AUDIO_PERMISSION_REQUEST_CODE);
                } else {
                    requestDirectCallThread(mFriendId, "Audio");
                }
            }
        });

        mBinding.textGift.setOnClickListener(view -> {
            // The user's own wallet is checked first, so a user without a wallet sees
            // NoWalletDialog even when the friend also has none.
            if (!mIsWalletExist) {
                NoWalletDialog dialog = new NoWalletDialog(this);
                dialog.show();
                return;
            }

            if (!mIsFriendWalletExist) {
                FriendNoWalletDialog dialog = new FriendNoWalletDialog(this);
                dialog.show();
                return;
            }

            // Reached only with both flags true, so mFriendInfo is non-null here.
            Navigator.goRemitFriend(this, mFriendInfo);
        });
    }

    private void requestAddFriend(String friendXid) {
        // The result arrives through the getAddFriend observer registered in initObserve.
        mFriendViewModel.setAddFriend(friendXid);
    }

    private void requestFriendInfo(String friendXid) {
        // The result arrives through the getFriendInfo observer registered in initObserve.
        mFriendViewModel.setFriendInfoValue(friendXid);
    }

    private void initObserve() {
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);
        mFriendViewModel.getFriendInfo().observe(this, new Observer<Resource<Friend>>() {
            @Override
            public void onChanged(Resource<Friend> friendResource) {
                // LOADING and any other status fall through without touching the views, so the
                // spinner stays as it is.
                if (friendResource.status == Status.SUCCESS) {
                    mBinding.layoutFailData.setVisibility(View.GONE);
                    mBinding.progress.setVisibility(View.GONE);
                    if(friendResource.data != null) {
                        String profileImgUrl = friendResource.data.user_profile_img_url;
                        // The viewer URL joins the detail prefix with the bare image name, while
                        // the thumbnail below uses the full user_profile_img_url.
                        mUserProfileImageUrl = CommaConst.getProfileUrlDetailPrefix() + friendResource.data.user_profile_img;
                        if (!TextUtils.isEmpty(profileImgUrl)) {
                            Glide.with(FriendProfileActivity.this)
                                .load(profileImgUrl)
                                .placeholder(R.drawable.icon_user)
                                .centerCrop()
                                .into(mBinding.imgProfile);
                        } else {
                            // With no URL, the default icon is loaded explicitly so that any
                            // earlier image in the view is replaced.
                            Glide.with(FriendProfileActivity.this)
                                .load(R.drawable.icon_user)
                                .placeholder(R.drawable.icon_user)
                                .centerCrop()
                                .into(mBinding.imgProfile);
                        }

                        String userBackgroundUrl = friendResource.data.user_background_img_url;
                        mBackgrounUrl = friendResource.data.user_background_img_url;
                        // With no background URL, the background view is left untouched.
                        if (!TextUtils.isEmpty(userBackgroundUrl)) {
                            AppContext.getInstance().setImageWithGlide(userBackgroundUrl, mBinding.imgProfileBack);
                        }

                        // Only an exact Y selects the star; N, null or any other value clears it.
                        if ("Y".equals(friendResource.data.favorite_flag)) {
                            mBinding.imgFavorite.setSelected(true);
                        } else {
                            mBinding.imgFavorite.setSelected(false);
                        }

                        // Prefer the locally stored friend name over the server-provided one
                        String UserName = FriendManager.getInstance().searchUserName(friendResource.data.user_xid);
                        // An empty or null local name falls back to the server's user_name.
                        if(!TextUtils.isEmpty(UserName)) {
                            mSelectUserName = UserName;
                        } else {
                            mSelectUserName = friendResource.data.user_name;
                        }
                        mSelectUserXid = friendResource.data.user_xid;
                        mSelectUserProfileUrl = friendResource.data.user_profile_img_url;
                        mBinding.textName.setText(mSelectUserName);

                        // Skipped after a successful add so that a reload cannot flip the layout
                        // back to the not-friend group.
                        if (!isCallRequestAddFriend) {
                            showFriendLayout(friendResource.data.is_friend.equals("Y"));
                        }
                    }
                } else if(friendResource.status == Status.ERROR) {
                    mBinding.progress.setVisibility(View.GONE);
                    mBinding.layoutFailData.setVisibility(View.VISIBLE);
                }
            }
        });

        mFriendViewModel.getFavoriteFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> friendResource) {
                if(friendResource.status == Status.SUCCESS) {
                    // Starts the app's background service once the favorite change is accepted,
                    // with the same argument the add-friend observer passes.
                    CommaApplication.startBackgroundService(FriendProfileActivity.this, 10);
                } else if (friendResource.status == Status.ERROR) {

                }
            }
        });

        mFriendViewModel.getAddFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> addResource) {
                if(addResource.status == Status.SUCCESS) {
                    CommaApplication.startBackgroundService(FriendProfileActivity.this, 10);
                    // Reloads the profile and shows the friend layout at once; the flag set next
                    // keeps later profile results from changing the layout.
                    requestFriendInfo(mFriendId);
                    showFriendLayout(true);
                    isCallRequestAddFriend = true;
                } else if (addResource.status == Status.ERROR) {
                    // Shows the server's error message and leaves the layout unchanged.
                    Toast.makeText(FriendProfileActivity.this, addResource.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void requestFavoriteFriend(String friendXid, String favoriteFlag) {
        // favoriteFlag is Y or N, as chosen by the star click.
        mFriendViewModel.setFavoriteFriendValue(friendXid, favoriteFlag);
    }

    private void requestDirectThread(String friendId) {
        // The signed-in user's id is read from Preferences on each request.
        String userId = Preferences.getLoginUserInfo().user_xid;
        ThreadsDirectApi api = new ThreadsDirectApi(this, userId, friendId, "1");
        api.request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData data) {
                // The chat title is derived from the thread's members relative to the signed-in
                // user.
                String chattingName = ChatManager.getChatting1To1Name(data.getThreadKey(), data.getMembers(), Preferences.getLoginUserInfo().user_xid);
                ChatManager.getInstance().setSelectThreadData(data);
                Navigator.goChattingDetail(FriendProfileActivity.this, data.getThreadKey(), chattingName, false);

                // Closes the activity held in mPrevisuActivity and clears the reference so it is
                // finished at most once, then closes this profile as well.
                if(CommaApplication.mPrevisuActivity != null) {
                    CommaApplication.mPrevisuActivity.finish();
                    CommaApplication.mPrevisuActivity = null;
                }

                FriendProfileActivity.this.finish();
            }

            @Override
            public void onFailure(int code, byte[] errorResponse, Throwable error) {
                // Failure only reveals the failure panel, whose retry button reloads the profile
                // rather than the thread.
                mBinding.layoutFailData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Makes the same thread request as requestDirectThread, but passes the caller id, callee id
     * and call mode to the chat screen and keeps this activity open.
     */
    private void requestDirectCallThread(String friendId, String callMode) {
        String userId = Preferences.getLoginUserInfo().user_xid;
        ThreadsDirectApi api = new ThreadsDirectApi(this, userId, friendId, "1");
        api.request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData data) {
                // Uses getChattingName over the members, unlike the 1:1 title used in
                // requestDirectThread.
                String chattingName = ChatManager.getChattingName(data.getThreadKey(), data.getMembers());
                ChatManager.getInstance().setSelectThreadData(data);
                Navigator.goChattingDetail(FriendProfileActivity.this, data.getThreadKey(), chattingName, false, userId, friendId, callMode);
            }

            @Override
            public void onFailure(int code, byte[] errorResponse, Throwable error) {
                mBinding.layoutFailData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Joins member nicknames with commas and no spaces; an empty list gives an empty string.
     * Example: members A, B, C give A,B,C.
     */
    private String getMembersName(List<ThreadMember> members) {
        String name = "";
        for (int i = 0; i < members.size(); i++) {
            if (i == 0) {
                name = members.get(i).getNickName();
            } else {
                name += "," + members.get(i).getNickName();
            }
        }

        return name;
    }

    private void loadWalletInfo() {
        WalletQuery.getWallet(new Callback<WalletResponse>() {
            @Override
            public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                // Non-2xx responses clear the flag and toast the parsed server error.
                if (response.isSuccessful()) {
                    WalletResponse data = response.body();
                    // Stores the pay address in Preferences even when it is empty.
                    Preferences.setWalletAddress(data.getResponse().getPayAddress());
                    mIsWalletExist = !TextUtils.isEmpty(data.getResponse().getPayAddress());
                } else {
                    mIsWalletExist = false;
                    Toast.makeText(FriendProfileActivity.this, WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }

                // The friend lookup runs after either response branch but not after onFailure, so
                // a network failure leaves both wallet flags false.
                requestFriendInfoForRemit(mFriendId);
            }

            @Override
            public void onFailure(Call<WalletResponse> call, Throwable t) {
                Toast.makeText(FriendProfileActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void requestFriendInfoForRemit(String xid) {
        WalletQuery.getFriendList(new Callback<GetFriendListResponse>() {
            @Override
            public void onResponse(Call<GetFriendListResponse> call, Response<GetFriendListResponse> response) {
                if (response.isSuccessful()) {
                    GetFriendListResponse data = response.body();

                    // Looks the friend up by id in the returned list; null means the friend has no
                    // entry.
                    GetFriendListResponse.ResponseFriend friend = data.getFriend(xid);

                    // Both fields are set together, so a true mIsFriendWalletExist implies a
                    // non-null mFriendInfo.
                    mIsFriendWalletExist = friend != null;
                    mFriendInfo = friend;
                } else {
                    // On an error response, the previous flag and friend info are kept.
                    Toast.makeText(FriendProfileActivity.this, WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<GetFriendListResponse> call, Throwable t) {
                Toast.makeText(FriendProfileActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses INVISIBLE rather than GONE so both groups keep their space, and the screen does not
     * shift when they swap.
     */
    private void showFriendLayout(boolean isFriend) {
        if (isFriend) {
            mBinding.layoutIsFriend.setVisibility(View.VISIBLE);
            mBinding.imgFavorite.setVisibility(View.VISIBLE);
            mBinding.layoutIsNotFriend.setVisibility(View.INVISIBLE);
        } else {
            mBinding.layoutIsFriend.setVisibility(View.INVISIBLE);
            mBinding.imgFavorite.setVisibility(View.INVISIBLE);
            mBinding.layoutIsNotFriend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when the friend button group is currently shown.
     */
    private boolean isShowFriendLayout() {
        return mBinding.layoutIsFriend.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case AUDIO_PERMISSION_REQUEST_CODE:
                // Re-checks every permission in CALL_PERMISSIONS instead of reading grantResults;
                // if any is denied, nothing happens.
                if (PermissionUtils.haveGrantedPermission(FriendProfileActivity.this, CALL_PERMISSIONS)) {
                    requestDirectCallThread(mFriendId, "Audio");
                }
                break;
            case VIDEO_PERMISSION_REQUEST_CODE:
                if (PermissionUtils.haveGrantedPermission(FriendProfileActivity.this, CALL_PERMISSIONS)) {
                    requestDirectCallThread(mFriendId, "Video");
                }
                break;
        }
    }
}
