/*
 * Shows one open-chat member's profile and lets the viewer act on that member: grant or revoke
 * manager rights, kick, block or report, return the member's id so the caller can open a
 * one-to-one chat, or send a friend request. All inputs arrive as intent extras that initView
 * reads once, before initObserve and initializeUIComponent use them. Most actions are sent to a
 * view model, and an observer on its LiveData result shows a message, moves to the next step or
 * closes the screen. Manager changes also call HTTP APIs directly, whose callbacks move UI work
 * onto the main thread. A kick runs in two steps: the community kick must report success in its
 * observer before the thread kick API is called.
 */
package com.landarel.comma.activity.openchat.menu;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.SelectAlertDialog;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityOpenChatUserSettingBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.KickThreadApi;
import com.landarel.comma.message.api.chat.ThreadAddManagerApi;
import com.landarel.comma.message.api.chat.ThreadRemoveManagerApi;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

public class OpenChatUserSettingActivity extends BaseActivity<ActivityOpenChatUserSettingBinding> {

    /**
     * Intent extra keys a caller sets when starting this screen. A missing string extra is read as
     * "" and a missing flag as false.
     */
    public static final String ARG_TARGET_XID = "arg_target_xid";
    public static final String ARG_USER_NAME = "arg_user_name";
    public static final String ARG_USER_AUTH = "arg_user_auth";
    public static final String ARG_THREAD_KEY = "arg_thread_key";
    public static final String ARG_USER_THUMB_URL = "arg_user_thumb_url";
    public static final String ARG_IS_ADMIN = "arg_is_admin";
    public static final String ARG_MY_USER_AUTH = "arg_my_user_auth";
    public static final String ARG_IS_BLOCK_USER = "arg_is_block_user";

    String mThreadKey;
    String mTargetXid;
    String mUserName;
    /**
     * Role of the displayed member. The UI treats "master" and "manager" specially and every other
     * value as a plain member.
     */
    private String mUserAuth;
    private String mUserProfileUrl;

    private OpenCommunityViewModel mOpenCommunityViewModel;
    private FriendViewModel mFriendViewModel;

    /**
     * When false, the role and kick buttons are hidden whatever the roles are. It is also passed
     * on to the blacklist screen after a kick.
     */
    private boolean mIsAdmin = false;
    private boolean mIsBlockUser = false;
    /**
     * The viewer's own role. Only the value "master" makes the role button and, for managers, the
     * kick button visible.
     */
    String mMyUserAuth = "";

    /**
     * Layout inflated by BaseActivity into mBinding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_chat_user_setting;
    }

    @Override
    protected void initView() {
        // Without extras every string field except mMyUserAuth stays null. initializeUIComponent
        // then calls mUserAuth.equals, so callers are expected to pass the extras.
        if(getIntent() != null && getIntent().getExtras() != null){
            mTargetXid = getIntent().getExtras().getString(ARG_TARGET_XID, "");
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
            mUserName = getIntent().getExtras().getString(ARG_USER_NAME, "");
            mUserAuth = getIntent().getExtras().getString(ARG_USER_AUTH, "");
            mUserProfileUrl = getIntent().getExtras().getString(ARG_USER_THUMB_URL, "");
            mIsAdmin = getIntent().getExtras().getBoolean(ARG_IS_ADMIN, false);
            mMyUserAuth = getIntent().getExtras().getString(ARG_MY_USER_AUTH, "");
            mIsBlockUser = getIntent().getExtras().getBoolean(ARG_IS_BLOCK_USER, false);
        }

        // The view models must exist before any click handler sends a request, so observers are
        // set up before the UI is built.
        initObserve();
        initializeUIComponent();
    }

    @Override
    protected void initializeUIComponent() {
        AppContext.setImageWithGlide(mUserProfileUrl, mBinding.ivUserImage);
        mBinding.textUserName.setText(mUserName);

        // Looks the member up among saved friends. Either way, the add-friend button ends up
        // hidden.
        String userName = FriendManager.getInstance().searchUserName(mTargetXid);
        if (!TextUtils.isEmpty(userName)) {
            mBinding.btnAddFriend.setVisibility(View.GONE);
        } else {
            mBinding.btnAddFriend.setVisibility(View.GONE);
        }

        // The role branches set a first visibility. The blocked-user and admin checks below may
        // override it. For example, a master viewer looking at a manager gets a selected "clear
        // manager" button and a visible kick button.
        if(mUserAuth.equals("master")){
            mBinding.btnUserAuth.setText("");
            mBinding.btnUserAuth.setVisibility(View.GONE);
            mBinding.textUserAuth.setText(getString(R.string.user_master));
            mBinding.textUserAuth.setVisibility(View.VISIBLE);

            mBinding.btnDepurgee.setVisibility(View.GONE);
        }else if(mUserAuth.equals("manager")){
            // The selected state means "this member is a manager". The click handler inverts it to
            // decide whether to promote or demote.
            mBinding.btnUserAuth.setText(getString(R.string.open_view_member_clear_manager));
            mBinding.btnUserAuth.setSelected(true);
            if("master".equals(mMyUserAuth)){
                mBinding.btnUserAuth.setVisibility(View.VISIBLE);
                mBinding.btnDepurgee.setVisibility(View.VISIBLE);
            }else{
                mBinding.btnUserAuth.setVisibility(View.GONE);
                mBinding.btnDepurgee.setVisibility(View.GONE);
            }
            mBinding.textUserAuth.setText(getString(R.string.user_manager));
        }else{
            mBinding.btnUserAuth.setText(getString(R.string.open_view_member_add_manager));
            mBinding.btnUserAuth.setSelected(false);
            if("master".equals(mMyUserAuth)){
                mBinding.btnUserAuth.setVisibility(View.VISIBLE);
            }else{
                mBinding.btnUserAuth.setVisibility(View.GONE);
            }

            mBinding.textUserAuth.setText("");
            mBinding.textUserAuth.setVisibility(View.GONE);

            mBinding.btnDepurgee.setVisibility(View.VISIBLE);
        }

        // Visibility is set in three passes, each able to override the last: role, then block
        // flag, then admin flag. For example, with a master viewer, a plain member who is blocked
        // and mIsAdmin true, the role pass shows the role and kick buttons. The block pass hides
        // the role button again, so only the kick button and the block icon remain.
        if(mIsBlockUser){
            mBinding.btnUserAuth.setVisibility(View.GONE);
            mBinding.ivBlockUser.setVisibility(View.VISIBLE);
        }else{
            // Brings back the role button for a master viewer looking at any non-master member. A
            // blocked member never gets it back here.
            if("master".equals(mMyUserAuth) && !mUserAuth.equals("master")){
                mBinding.btnUserAuth.setVisibility(View.VISIBLE);
            }
            mBinding.ivBlockUser.setVisibility(View.GONE);
        }

        // This runs last, so a non-admin never sees the role or kick button, whatever the two
        // roles are.
        if(!mIsAdmin){
            mBinding.btnUserAuth.setVisibility(View.GONE);
            mBinding.btnDepurgee.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setUIEventListener() {
        // isSelected is the target state. An unselected button (plain member) yields true and
        // promotes after a confirmation dialog. A selected button (manager) yields false and
        // demotes at once, with no dialog.
        mBinding.btnUserAuth.setOnClickListener((View v) -> {
            boolean isSelected = !v.isSelected();

            if(isSelected) {
                String title = getString(R.string.open_view_member_add_manager);
                String message = getString(R.string.open_view_member_add_manager_msg);
                SelectAlertDialog dialog = new SelectAlertDialog(OpenChatUserSettingActivity.this, title, message,
                        new SelectAlertDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int index) {
                                switch (index) {
                                    case 0: // 취소
                                        break;

                                    // On confirm, both the view-model auth update and the
                                    // add-manager API call are sent. When the auth update
                                    // succeeds, its observer shows a toast and finishes the
                                    // activity, so the button changes below only last until that
                                    // result arrives.
                                    case 1:
                                        //오픈채널 유저의 auth 업데이트
                                        requestUpldateCommunityUserAuth(mThreadKey, mTargetXid, "manager");
                                        requestAddManager(mThreadKey, mTargetXid, mUserName);

                                        if("master".equals(mMyUserAuth)){
                                            mBinding.btnUserAuth.setVisibility(View.VISIBLE);
                                            mBinding.btnDepurgee.setVisibility(View.VISIBLE);
                                        }else{
                                            mBinding.btnUserAuth.setVisibility(View.GONE);
                                            mBinding.btnDepurgee.setVisibility(View.GONE);
                                        }

                                        // The selected state changes only on confirm, so
                                        // cancelling leaves the button as it was.
                                        v.setSelected(isSelected);
                                        ((TextView)v).setText(getString(R.string.open_view_member_clear_manager));
                                        break;
                                }
                            }
                        });
                dialog.setLeftButtonText(getString(R.string.common_cancel));
                dialog.setRightButtonText(getString(R.string.common_ok));
                dialog.show();
            }else{
                //오픈채널 유저의 auth 업데이트
                requestUpldateCommunityUserAuth(mThreadKey, mTargetXid, "member");
                // Demotion sends the "member" auth update together with the remove-manager API
                // call. Both go out in the same click, with no ordering between them.
                requestRemoveManager(mThreadKey, mTargetXid, mUserName);

                if("master".equals(mMyUserAuth)){
                    mBinding.btnUserAuth.setVisibility(View.VISIBLE);
                    mBinding.btnDepurgee.setVisibility(View.VISIBLE);
                }else{
                    mBinding.btnUserAuth.setVisibility(View.GONE);
                    mBinding.btnDepurgee.setVisibility(View.GONE);
                }

                v.setSelected(isSelected);
                ((TextView)v).setText(getString(R.string.open_view_member_add_manager));
            }
        });

        // Closes without a result, so the caller receives RESULT_CANCELED.
        mBinding.btnClose.setOnClickListener(view -> finish());

        // The false flag marks a plain report. The block-and-report path passes true.
        mBinding.btnDeclare.setOnClickListener(view -> {
           Navigator.goOpenChatDeclare(OpenChatUserSettingActivity.this, false, mThreadKey, mTargetXid);
        });

        mBinding.btnAddBlock.setOnClickListener(view -> showAddBlockDialog());

        // Returns the member's id under "result_arg_friend_xid" with RESULT_OK and closes, so the
        // caller can read it from the result.
        mBinding.btn1To1Chat.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("result_arg_friend_xid", mTargetXid);
            setResult(RESULT_OK, intent);
            finish();
        });

        mBinding.btnAddFriend.setOnClickListener(view -> requestAddFriend(mTargetXid));

        mBinding.btnDepurgee.setOnClickListener(view -> showKickUserAlert());
    }

    /**
     * Both view models come from ViewModelProvider for this activity. The observers are bound to
     * its lifecycle, so results that arrive after it is destroyed are not delivered.
     */
    private void initObserve() {
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);

        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);
        // Result of a role change. Success shows a toast and finishes. An error shows a dialog
        // with the server message. Other statuses are ignored.
        mOpenCommunityViewModel.getUpdateCommunityUserAuth().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> result) {
                if (result.status == Status.SUCCESS) {
                    Toast.makeText(OpenChatUserSettingActivity.this, getString(R.string.open_view_s_message_1), Toast.LENGTH_SHORT).show();
                    finish();
                } else if (result.status == Status.ERROR) {
                    showAlertDialog(result.message);
                }
            }
        });

        // Only a successful community kick goes on to the thread kick API, so a failure here stops
        // the kick and only shows the error.
        mOpenCommunityViewModel.getKickCommunity().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> result) {
                if (result.status == Status.SUCCESS) {
                    requestKickUser(mThreadKey, mTargetXid);
                } else if (result.status == Status.ERROR) {
                    showAlertDialog(result.message);
                }
            }
        });

        mFriendViewModel.getRejectFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> result) {
                if (result.status == Status.SUCCESS) {
                    // After a successful block, starts the background service with code 10 and
                    // stays on this screen. Add-friend below does the same but finishes.
                    CommaApplication.startBackgroundService(OpenChatUserSettingActivity.this, 10);
                    Toast.makeText(OpenChatUserSettingActivity.this, getString(R.string.open_view_s_message_2), Toast.LENGTH_SHORT).show();
                } else if (result.status == Status.ERROR) {
                    showAlertDialog(result.message);
                }
            }
        });

        mFriendViewModel.getAddFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> result) {
                if (result.status == Status.SUCCESS) {
                    CommaApplication.startBackgroundService(OpenChatUserSettingActivity.this, 10);
                    Toast.makeText(OpenChatUserSettingActivity.this, getString(R.string.open_view_s_message_3), Toast.LENGTH_SHORT).show();
                    finish();
                } else if (result.status == Status.ERROR) {
                    // Add-friend errors appear as a toast, while the other observers use an alert
                    // dialog.
                    Toast.makeText(OpenChatUserSettingActivity.this, result.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Dialog for blocking the member: one button only blocks, the other blocks and then opens the
     * report screen.
     */
    private void showAddBlockDialog() {
        String title = getString(R.string.open_view_member_blocking);
        String message = getString(R.string.open_view_member_block_msg);
        SelectAlertDialog dialog = new SelectAlertDialog(OpenChatUserSettingActivity.this, title, message,
                new SelectAlertDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        // Both buttons send a block request with "Y". Index 1 also opens the
                        // report screen straight away, without waiting for the block result.
                        switch (index) {
                            case 0: // 차단 및 채팅 x
                                requestRejectFriend(mTargetXid, "Y");
                                break;

                            case 1:
                                requestRejectFriend(mTargetXid, "Y");

                                Navigator.goOpenChatDeclare(OpenChatUserSettingActivity.this, true, mThreadKey, mTargetXid);
                                break;
                        }
                    }
                });
        dialog.isHtml(true);
        dialog.setLeftButtonText(getString(R.string.open_view_member_blocking));
        dialog.setRightButtonText(getString(R.string.open_view_member_block_report));
        // The block dialog shows a cancel button, unlike the kick dialog.
        dialog.setIsVisibleCancel(true);
        dialog.show();
    }

    /**
     * Only forwards to the view model. The result arrives through the getUpdateCommunityUserAuth
     * observer.
     */
    final void requestUpldateCommunityUserAuth(String threadKey, String targetXid, String auth){
        mOpenCommunityViewModel.setUpdateCommunityUserAuthValue(threadKey, targetXid, auth);
    }

    /**
     * The result arrives through the getRejectFriend observer.
     */
    private void requestRejectFriend(final String targetXid, final String rejectYn) {
        mFriendViewModel.setRejectFriendValue(targetXid, rejectYn);
    }

    /**
     * The result arrives through the getAddFriend observer.
     */
    private void requestAddFriend(String targetXid) {
        mFriendViewModel.setAddFriend(targetXid);
    }

    /**
     * Index 1, the right button, starts the two-step kick. The separate cancel button is hidden
     * here.
     */
    private void showKickUserAlert(){
        String title = getString(R.string.open_view_member_user_out);
        String message = getString(R.string.open_view_member_user_out_msg);
        SelectAlertDialog dialog = new SelectAlertDialog(OpenChatUserSettingActivity.this, title, message,
                    new SelectAlertDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            switch (index) {
                                case 0: // 취소
                                    break;

                                case 1:
                                    requestKickCommunity(mThreadKey, mTargetXid);
                                    break;
                            }
                        }
                    });
        dialog.isHtml(true);
        dialog.setLeftButtonText(getString(R.string.common_cancel));
        dialog.setRightButtonText(getString(R.string.open_view_member_user_out));
        dialog.setIsVisibleCancel(false);
        dialog.show();
    }

    private void requestKickCommunity(String threadKey, String targetXid){

        // The view model takes a list of ids, so the single member is wrapped in a one-element
        // list.
        List<String> targetUserXids = new ArrayList<>();
        targetUserXids.add(targetXid);
        mOpenCommunityViewModel.setKickCommunityValue(threadKey, targetUserXids);
    }

    private void requestKickUser(String threadKey, String targetXid){
        // Reads the logged-in user's id from Preferences on each call, which assumes a login
        // exists.
        String myUserXid = Preferences.getLoginUserInfo().user_xid;
        new KickThreadApi(this, myUserXid, targetXid, threadKey).request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                // The API callback may run off the main thread, so the work is posted with
                // runOnUiThread. Success opens the blacklist for the same thread with the admin
                // flag, then finishes.
                OpenChatUserSettingActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Navigator.goBlackList(OpenChatUserSettingActivity.this, mThreadKey, mIsAdmin);
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // A failure shows a generic toast. The community kick has already succeeded by
                // this point.
                OpenChatUserSettingActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(OpenChatUserSettingActivity.this, "Error", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Sends both the acting user's id and name and the target's id and name, along with the thread
     * key.
     */
    final void requestAddManager(String threadKey, String targetUserXid, String targetUserName){
        String activeUserXid = Preferences.getLoginUserInfo().user_xid;
        String activeUserName = Preferences.getLoginUserInfo().user_name;
        new ThreadAddManagerApi(this, threadKey, activeUserXid, activeUserName, targetUserXid, targetUserName).request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                // On success nothing more happens here. The screen reacts to the view-model auth
                // result instead.
                OpenChatUserSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                OpenChatUserSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failures only show a generic toast and do not undo the button state
                        // already changed in the click handler.
                        Toast.makeText(OpenChatUserSettingActivity.this, "Error", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Mirrors requestAddManager for demotion, with the same argument order and callback handling.
     */
    private void requestRemoveManager(String threadKey, String targetUserXid, String targetUserName){
        String activeUserXid = Preferences.getLoginUserInfo().user_xid;
        String activeUserName = Preferences.getLoginUserInfo().user_name;
        new ThreadRemoveManagerApi(this, threadKey, activeUserXid, activeUserName, targetUserXid, targetUserName).request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                OpenChatUserSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                OpenChatUserSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // As with adding, a failure only shows a generic toast, and the button has
                        // already flipped back to "add manager".
                        Toast.makeText(OpenChatUserSettingActivity.this, "Error", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
