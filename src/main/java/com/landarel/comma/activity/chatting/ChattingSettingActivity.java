/*
 * Settings screen for one chat thread, opened with the thread key and the room's current name and
 * image as intent extras. Each resume, unless an invite is pending, reloads the per-thread toggles
 * and stored name from Preferences, then fetches the members to recompute the name. Buttons open
 * sub-screens with request codes; onActivityResult takes a new name or handles invited friends,
 * either handing them to ChatController for a direct thread or sending a group invite to the
 * server. Every exit finishes with RESULT_CANCELED carrying either "outThread" or the latest
 * "chatName", except the direct-thread invite path, which returns RESULT_OK.
 */
package com.landarel.comma.activity.chatting;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.landarel.comma.ChatController;
import com.landarel.comma.ChatManager;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Friend;
import com.landarel.comma.databinding.ActivityChattingSettingBinding;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ThreadMembersApi;
import com.landarel.comma.message.api.chat.ThreadsInviteGroupApi;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 채팅방 설정 Activity
 */
public class ChattingSettingActivity extends BaseActivity<ActivityChattingSettingBinding> {
    /**
     * Extra keys; ARG_CHAT_NAME is read from the result of the rename screen, the others from this
     * screen's launch intent.
     */
    public static final String ARG_THREAD_KEY = "arg_thread_key";
    public static final String ARG_BEFORE_CHAT_NAME = "arg_before_chat_name";
    public static final String ARG_BEFORE_CHAT_IMAGE = "arg_before_chat_image";
    public static final String ARG_CHAT_NAME = "arg_chat_name";

    /**
     * Each read of an absent extra falls back to "", but the fields keep their defaults when the
     * intent has no extras bundle at all.
     */
    private String mThreadKey;
    private String mChattingName;
    private String mChattingImage;
    private boolean mAlarmOnOff = false;

    public static final int REQUEST_INVITE_FRIEND = 2001;
    public static final int REQUEST_CHANGE_NAME = 2002;
    /**
     * While false, onResume skips the reload; it is cleared just before the invite screen opens
     * and set again only by the rename, translation-language and background buttons, so later
     * resumes also skip until one of those is tapped.
     */
    private boolean mIsResume = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatting_setting;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        if (null != getIntent() && null != getIntent().getExtras()) {
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
            mChattingName = getIntent().getExtras().getString(ARG_BEFORE_CHAT_NAME, "");
            mChattingImage = getIntent().getExtras().getString(ARG_BEFORE_CHAT_IMAGE, "");
        }
        
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipping here keeps the invite flow's return from refetching members before
        // onActivityResult sends the invite.
        if(!mIsResume){
            return;
        }
        // Order matters: the stored name is applied first, then the member request may overwrite
        // mChattingName asynchronously when it returns.
        initDefaultData();
        requestThreadMembers(mThreadKey);

    }

    @Override
    protected void setUIEventListener() {
        mBinding.textChatMember.setOnClickListener(v -> {
            ChatMemberListActivity.startActivity(ChattingSettingActivity.this, mThreadKey);
        });

        mBinding.textInviteFriend.setOnClickListener(v -> {
            mIsResume = false;
            Navigator.goChatInviteFriend(ChattingSettingActivity.this, REQUEST_INVITE_FRIEND);
        });

        mBinding.btnChangeRoomName.setOnClickListener(v->{
            mIsResume = true;
            Navigator.goChangeChatName(ChattingSettingActivity.this, mThreadKey, mChattingName, mChattingImage, REQUEST_CHANGE_NAME);
        });

        mBinding.textSettingTransLang.setOnClickListener(v -> {
            mIsResume = true;
            Navigator.goChatSettingTranslateLang(ChattingSettingActivity.this, mThreadKey);
        });

        mBinding.textBackground.setOnClickListener(v -> {
            mIsResume = true;
            Navigator.goChattingBackground(ChattingSettingActivity.this);
        });

        // The button's selected state is the toggle itself: it is flipped, then the new value is
        // saved for this thread only.
        mBinding.btnAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelected = !v.isSelected();
                v.setSelected(isSelected);
                Preferences.setChatAlarm(mThreadKey, isSelected);
            }
        });

        mBinding.btnTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelected = !v.isSelected();
                v.setSelected(isSelected);
                Preferences.setChatRoomUseTranslation(mThreadKey, isSelected);
            }
        });

        // Leaving reports the thread key under "outThread"; if this room is the stored personal
        // chat, that stored id is cleared so it is no longer treated as one.
        mBinding.textLeaveChatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("outThread", mThreadKey);
                setResult(RESULT_CANCELED, intent);

                String chatId = Preferences.getMyChat();
                if(mThreadKey.equals(chatId)){
                    Preferences.setMyChat("");
                }
                finish();
            }
        });

        // Same result as onBackPressed, so the caller receives the possibly renamed room name
        // either way.
        mBinding.imgBack.setOnClickListener(v->{
            Intent intent = new Intent();
            intent.putExtra("chatName", mChattingName);
            setResult(RESULT_CANCELED, intent);
            finish();
        });
    }

    private void initDefaultData() {
        boolean is = Preferences.getChatRoomUseTranslation(mThreadKey);
        mBinding.btnTrans.setSelected(is);

        // An empty stored name keeps whatever name came from the intent or an earlier result.
        if (!Preferences.getChattingRoomName(mThreadKey).equals("")) {
            mChattingName = Preferences.getChattingRoomName(mThreadKey);
        }

        boolean isChatAlarm = Preferences.getChatAlarm(mThreadKey);
        mBinding.btnAlarm.setSelected(isChatAlarm);

        // 내 채팅방일 경우 친구초대 보이지 않도록
        String d = Preferences.getMyChat();
        if(mThreadKey.equals(d)){
            mBinding.textInviteFriend.setVisibility(View.GONE);
        } else {
            mBinding.textInviteFriend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces mChattingName with the name ChatManager derives from the member list; a null list
     * or a failed request leaves the current name unchanged.
     */
    private void requestThreadMembers(String threadKey) {
        new ThreadMembersApi(this, threadKey).request(new BaseHttpRequest.APICallbackListener<List<ThreadMember>>() {
            @Override
            public void onSuccess(List<ThreadMember> list) {
                if (null != list) {
                    // The assignment is posted to the UI thread so it runs in order with the click
                    // handlers that read mChattingName.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mChattingName = ChatManager.getChattingName(mThreadKey,list);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int httpCode, byte[] responseBody, Throwable error) {

            }
        });
    }

    /**
     * 메시지 그룹 초대
     * @param threadKey 초대할 채팅방 키
     * @param myXid 로그인 사용자 xid
     * @param friendXids 초대할 친구 xid 목록
     */
    private void requestInviteMember(String threadKey, String myXid, String[] friendXids) {
        // Both outcomes re-initialize ChatController; success also shows a toast and refetches
        // members so the name reflects the new group.
        new ThreadsInviteGroupApi(this, myXid, friendXids, threadKey).request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ChattingSettingActivity.this, "초대 완료", Toast.LENGTH_SHORT).show();
                        requestThreadMembers(threadKey);
                        ChatController.getInstance().initialize();
                    }
                });
            }

            @Override
            public void onFailure(int httpCode, byte[] responseBody, Throwable error) {
                Log.e("@@@INVITE", "invite fialed");
                ChatController.getInstance().initialize();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The rename screen returns the new name under ARG_CHAT_NAME; it is only kept in memory
        // and sent back on exit.
        if (requestCode == REQUEST_CHANGE_NAME && resultCode == RESULT_OK) {
            mChattingName = data.getStringExtra(ARG_CHAT_NAME);
        }

        if (requestCode == REQUEST_INVITE_FRIEND && resultCode == RESULT_OK ) {
            // When the selected thread's isDirect is "Y", no server call is made here: the other
            // member is added to ChatController's invite list next to the chosen friends, and
            // RESULT_OK tells the caller to handle them.
            if ("Y".equals(ChatManager.getInstance().getSelectThreadData().getIsDirect())) {
                setResult(RESULT_OK);
                String otherXid = getOtherMemberXid();
                Friend friend = new Friend();
                friend.user_xid = otherXid;
                ChatController.getInstance().addInviteFriendData(friend);

                finish();

            } else {
                // Copies the friends chosen on the invite screen into an array of xids in list
                // order, e.g. three friends A, B, C give {A, B, C}.
                ArrayList<Friend> friendIds = new ArrayList<>();
                friendIds.addAll(ChatController.getInstance().getInviteFriendData());
                String[] xids = new String[friendIds.size()];
                for (int i = 0; i < friendIds.size(); i++) {
                    Log.e("@@@DEV8022", "" + friendIds.get(i).user_xid);
                    xids[i] = friendIds.get(i).user_xid;
                }

                // The target thread comes from ChatManager's selected thread, not from mThreadKey.
                String chatId = ChatManager.getInstance().getSelectThreadData().getThreadKey();
                String myXid = Preferences.getLoginUserInfo().user_xid;
                requestInviteMember(chatId, myXid, xids);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("chatName", mChattingName);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Returns the xid of the first member whose xid differs from the logged-in user's, e.g.
     * members [me, A] give A; returns "" if the list is empty or holds only the user.
     */
    private String getOtherMemberXid() {
        List<ThreadMember> members = ChatManager.getInstance().getSelectThreadData().getMembers();
        String myXid = Preferences.getLoginUserInfo().user_xid;
        for(int i = 0; i < members.size(); i++){
            if(!myXid.equals(members.get(i).getXid())){
                return members.get(i).getXid();
            }
        }
        return "";
    }
}
