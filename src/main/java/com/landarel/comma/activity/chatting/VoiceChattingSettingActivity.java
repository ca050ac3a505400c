/*
 * Settings screen for one chat thread, keyed by the thread key in the launching intent. initView
 * reads the key, name and image, and onResume fills the alarm, translation and invite controls
 * from Preferences. Click handlers toggle those preferences or open other screens, and
 * onActivityResult takes back a new name, image or invited friends. For a direct chat, invites are
 * handed back to ChatController; for other chats they go to the invite API. Leaving and going back
 * finish with RESULT_CANCELED, with an extra that tells the caller which action ended the screen.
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
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.network.request.VoiceChatInviteRequest;
import com.landarel.comma.network.response.VoiceChatBaseResponse;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity Chatting Setting
 */
public class VoiceChattingSettingActivity extends BaseActivity<ActivityChattingSettingBinding> {

    /**
     * Of these keys, only ARG_THREAD_KEY and the two ARG_BEFORE_* keys are read here. Results are
     * read through literals equal to the ARG_CHAT_* values.
     */
    public static final String ARG_THREAD_KEY = "arg_thread_key";

    public static final String ARG_BEFORE_CHAT_NAME = "arg_before_chat_name";

    public static final String ARG_BEFORE_CHAT_IMAGE = "arg_before_chat_image";

    public static final String ARG_CHAT_NAME = "arg_chat_name";

    public static final String ARG_CHAT_IMAGE = "arg_chat_image";

    /**
     * Request codes that onActivityResult matches to tell which child screen returned.
     */
    public static final int REQUEST_INVITE_FRIEND = 2001;

    public static final int REQUEST_CHANGE_NAME = 2002;

    public static final int REQUEST_CHANGE_IMAGE = 2003;


    /**
     * The thread key defaults to empty when the extra is absent, and it keys every preference this
     * screen reads or writes.
     */
    private String mThreadKey;

    /**
     * Updated from rename results and passed back to the caller under chatName on back.
     */
    private String mChattingName;

    private String mChattingImage;

    private boolean mAlarmOnOff = false;

    /**
     * When false, onResume skips reloading preferences. The invite button clears it, and every
     * other screen-opening button sets it true again.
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
        // Without extras, all three fields stay null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
            mChattingName = getIntent().getExtras().getString(ARG_BEFORE_CHAT_NAME, "");
            mChattingImage = getIntent().getExtras().getString(ARG_BEFORE_CHAT_IMAGE, "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsResume) return;
        initDefaultData();
    }

    @Override
    protected void setUIEventListener() {
        ((ActivityChattingSettingBinding) mBinding).textChatMember.setOnClickListener((v) -> {
            ChatMemberListActivity.startActivity(this, mThreadKey);
        });

        ((ActivityChattingSettingBinding) mBinding).textInviteFriend.setOnClickListener((v) -> {
            mIsResume = false;
            Navigator.goChatInviteFriend(this, REQUEST_INVITE_FRIEND);
        });

        ((ActivityChattingSettingBinding) mBinding).btnChangeRoomName.setOnClickListener((v) -> {
            mIsResume = true;
            Navigator.goChangeChatName(this, mThreadKey, mChattingName, mChattingImage, REQUEST_CHANGE_NAME);
        });

        ((ActivityChattingSettingBinding) mBinding).btnChangeRoomImage.setOnClickListener((v) -> {
            mIsResume = true;
            Navigator.goChangeImageForActivityResult(this, mThreadKey, mChattingName, mChattingImage, REQUEST_CHANGE_IMAGE);
        });

        ((ActivityChattingSettingBinding) mBinding).textSettingTransLang.setOnClickListener((v) -> {
            mIsResume = true;
            Navigator.goChatSettingTranslateLang(this, mThreadKey);
        });

        ((ActivityChattingSettingBinding) mBinding).textBackground.setOnClickListener((v) -> {
            mIsResume = true;
            Navigator.goChattingBackground(this);
        });

        ((ActivityChattingSettingBinding) mBinding).btnAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle flips the view's selected state and writes it straight to
                // Preferences for this thread, so initDefaultData restores it on the next resume.
                boolean selected = !v.isSelected();
                v.setSelected(selected);
                Preferences.setChatAlarm(mThreadKey, selected);
            }
        });

        ((ActivityChattingSettingBinding) mBinding).btnTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !v.isSelected();
                v.setSelected(selected);
                Preferences.setChatRoomUseTranslation(mThreadKey, selected);
            }
        });

        ((ActivityChattingSettingBinding) mBinding).textLeaveChatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Leaving returns the thread key under outThread, and clears the stored my-chat
                // key when it names this thread.
                intent.putExtra("outThread", mThreadKey);
                setResult(RESULT_CANCELED, intent);

                String roomKey = Preferences.getMyChat();

                if (mThreadKey.equals(roomKey)) {
                    Preferences.setMyChat("");
                }
                finish();
            }
        });

        ((ActivityChattingSettingBinding) mBinding).imgBack.setOnClickListener((v) -> {
            // Back returns the current, possibly renamed, room name under chatName; onBackPressed
            // does the same.
            Intent intent = new Intent();
            intent.putExtra("chatName", mChattingName);
            setResult(RESULT_CANCELED, intent);
            finish();
        });
    }

    private void initDefaultData() {
        boolean selected = Preferences.getChatRoomUseTranslation(mThreadKey);
        ((ActivityChattingSettingBinding) mBinding).btnTrans.setSelected(selected);

        boolean selectedAlarmOnOff = Preferences.getChatAlarm(mThreadKey);
        ((ActivityChattingSettingBinding) mBinding).btnAlarm.setSelected(selectedAlarmOnOff);

        String roomKey = Preferences.getMyChat();

        // The invite entry is hidden for the thread stored as the user's own chat and shown for
        // any other.
        if (mThreadKey.equals(roomKey)) {
            ((ActivityChattingSettingBinding) mBinding).textInviteFriend.setVisibility(View.GONE);
        } else {
            ((ActivityChattingSettingBinding) mBinding).textInviteFriend.setVisibility(View.VISIBLE);
        }
    }

    private void requestInviteMember(String threadKey, String user_xid, String[] inviteXid) {
        // Invites the given xids into threadKey on behalf of user_xid. On a successful HTTP
        // response the body code decides the outcome: 200 shows a toast and reinitialises
        // ChatController, 5000 shows the can_not_make_room_more_than_50 message, and 500 or any
        // other code does nothing. A network failure also reinitialises ChatController.
        VoiceChatQuery.inviteFriends(new VoiceChatInviteRequest(user_xid, threadKey, inviteXid), new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    VoiceChatBaseResponse res = (VoiceChatBaseResponse) response.body();
                    switch (res.code) {
                        case 200: {
                            Toast.makeText(VoiceChattingSettingActivity.this, "초대 완료", Toast.LENGTH_SHORT).show();
                            ChatController.getInstance().initialize();
                            break;
                        }
                        case 500 : {
                            break;
                        }
                        case 5000 : {
                            Toast.makeText(VoiceChattingSettingActivity.this, R.string.can_not_make_room_more_than_50, Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ChatController.getInstance().initialize();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, or an unknown request code, changes nothing.
        if (requestCode == REQUEST_CHANGE_NAME && resultCode == RESULT_OK) {
            mChattingName = data.getStringExtra("arg_chat_name");
        } else if (requestCode == REQUEST_CHANGE_IMAGE && resultCode == RESULT_OK) {
            mChattingImage = data.getStringExtra("arg_chat_image");
        } else if (requestCode == REQUEST_INVITE_FRIEND && resultCode == RESULT_OK) {

            // For a direct chat no request is sent from here. The other member is added to
            // ChatController's invite list, and the screen finishes with RESULT_OK.
            String isDirectChat = ChatManager.getInstance().getSelectThreadData().getIsDirect();

            if ("Y".equals(isDirectChat)) {
                setResult(RESULT_OK);
                String otherXid = getOtherMemberXid();
                Friend user = new Friend();
                user.user_xid = otherXid;
                ChatController.getInstance().addInviteFriendData(user);
                finish();

            } else {
                String threadKey = "";
                // For other chats, every friend held in ChatController's invite list is sent by
                // xid, using the selected thread's key rather than mThreadKey.
                List<Friend> friends = new ArrayList<>();
                friends.addAll(ChatController.getInstance().getInviteFriendData());
                String[] inviteXid = new String[friends.size()];

                for (int i = 0; i < friends.size(); i++) {
                    Log.e("@@@KYD8022", "" + friends.get(i).user_xid);
                    inviteXid[i] = friends.get(i).user_xid;
                }
                threadKey = ChatManager.getInstance().getSelectThreadData().getThreadKey();
                String my_xid = Preferences.getLoginUserInfo().user_xid;

                requestInviteMember(threadKey, my_xid, inviteXid);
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
     * Returns the xid of the first member of the selected thread who is not the logged-in user, or
     * an empty string when there is none; for example, members [me, A, B] give A.
     */
    private String getOtherMemberXid() {

        List<ThreadMember> members = ChatManager.getInstance().getSelectThreadData().getMembers();
        String myXid = Preferences.getLoginUserInfo().user_xid;

        for (int i = 0; i < members.size(); i++) {
            if (!myXid.equals(members.get(i).getXid())) {
                return members.get(i).getXid();
            }
        }
        return "";
    }

}
