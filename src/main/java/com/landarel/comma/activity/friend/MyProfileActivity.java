/*
 * Displays the signed-in user's profile and background images from the stored login user and opens
 * them full screen on tap. It also routes to profile settings, free charge, or a chat with
 * oneself. initView only calls initializeUIComponent, which fills the two URL fields the tap
 * handlers later pass to PhotoViewerActivity. The chat action asks the server for a direct thread
 * whose two ends are both the user's own xid. It then records that thread as the selected and "my
 * chat" thread before opening the chat detail screen.
 */
package com.landarel.comma.activity.friend;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.landarel.comma.ChatManager;
import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityMyProfileBinding;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ThreadsDirectApi;
import com.landarel.comma.message.api.chat.ThreadsGroupApi;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

/**
 * 나의 프로필 액티비티
 */
public class MyProfileActivity extends BaseActivity<ActivityMyProfileBinding> {

    // Member variables.
    private String mUserProfileImageUrl;
    /**
     * Background URL handed to the viewer as stored. It stays null when no login user is saved.
     */
    private String mBackgrounUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profile;
    }

    @Override
    protected void initView() {
        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        // 닫기
        mBinding.imgClose.setOnClickListener((v) -> {
            finish();
        });

        // 배경 이미지 뷰
        mBinding.imgProfileBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoViewerActivity.startActivity(MyProfileActivity.this, mBackgrounUrl);
            }
        });

        // 프로필 이미지 뷰
        mBinding.imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoViewerActivity.startActivity(MyProfileActivity.this, mUserProfileImageUrl);
            }
        });

        // 프로필 관리하기
        mBinding.textManageProfile.setOnClickListener((view) -> {
            // The settings and free-charge screens replace this one, since finish() follows each
            // navigation.
            Navigator.goSettingProfile(this);
            finish();
        });

        // 무료 코마페이 충전
        mBinding.textFreeCharge.setOnClickListener((view) -> {
            Navigator.goFreeCommaPayCharge(this);
            finish();
        });
        // 내 자신과 채팅
        mBinding.textChatMe.setOnClickListener((view) -> {
            // 나의 정보를 가져온다.
            User user = Preferences.getLoginUserInfo();
            // This null check guards requestDirectThread, which reads user_xid from the stored
            // user without checking it.
            if (user!= null) {
                requestDirectThread();
            }
        });
    }

    /**
     * UI Component Init.
     */
    @Override
    protected void initializeUIComponent() {

        // 내 정보를 가져온다.
        User user = Preferences.getLoginUserInfo();
        if (user != null) {
            String userProfileImageUrl = user.user_profile_img_url;
            // The viewer URL is built from the detail prefix plus user_profile_img. It is kept
            // apart from user_profile_img_url, which feeds the thumbnail below.
            mUserProfileImageUrl = CommaConst.getProfileUrlDetailPrefix() + user.user_profile_img;
            mBackgrounUrl = user.user_background_img_url;

            // User 프로필 이미지 설정
            if(!TextUtils.isEmpty(userProfileImageUrl)){
                Glide.with(this)
                        .load(userProfileImageUrl)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(mBinding.imgProfile);
            } else {
                // With no URL, the same icon used as the placeholder is loaded as the image
                // itself.
                Glide.with(this)
                        .load(R.drawable.icon_user)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(mBinding.imgProfile);
            }

            // 프로필 배경 이미지 설정
            String url = user.user_background_img_url;
            // The background view is set only when a URL exists; otherwise it is left untouched.
            if (!TextUtils.isEmpty(url)) {
                AppContext.getInstance().setImageWithGlide(url, mBinding.imgProfileBack);
            }
        }
    }

    /**
     * Requests a group thread from the login user and the given xids, then handles success the
     * same way as requestDirectThread. Callers must ensure a login user is stored, because
     * user_xid is read without a null check.
     */
    private void requestCreateGroupThread(String[] xids) {
        User user = Preferences.getLoginUserInfo();
        String myXid = user.user_xid;

        ThreadsGroupApi api = new ThreadsGroupApi(this, myXid, xids, 2);
        api.request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData threadData) {
                if (threadData != null) {
                    String title = getResources().getString(R.string.chatting_to_me);
                    ChatManager.getInstance().setSelectThreadData(threadData);
                    Preferences.setMyChat(threadData.getThreadKey());
                    Navigator.goChattingDetail(MyProfileActivity.this, threadData.getThreadKey(), title, false);
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
            }
        });
    }

    // 내 자신과 채팅 스레드 생성
    private void requestDirectThread() {
        User user = Preferences.getLoginUserInfo();
        String myXid = user.user_xid;


        // Passing myXid as both participants requests a thread with oneself.
        ThreadsDirectApi api = new ThreadsDirectApi(this, myXid, myXid, "1");
        api.request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData threadData) {
                if (threadData != null) {
                    String title = getResources().getString(R.string.chatting_to_me);
                    // The thread becomes the selected one, and its key is saved as the user's own
                    // chat. Only then does the detail screen open under the chatting_to_me title.
                    // A null result opens nothing.
                    ChatManager.getInstance().setSelectThreadData(threadData);
                    Preferences.setMyChat(threadData.getThreadKey());
                    Navigator.goChattingDetail(MyProfileActivity.this, threadData.getThreadKey(), title, false);
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
            }
        });
    }
}
