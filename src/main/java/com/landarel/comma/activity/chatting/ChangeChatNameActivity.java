/*
 * Lets the user edit a chat room's name and saves it to the server as the thread alias, keeping
 * the previous image. initView reads the thread key, old name and old image from the extras, and
 * the edit field starts with the old name. The OK button sends the edited text and the old image
 * through ThreadAliasUpdateApi. Success updates the selected thread's alias in ChatManager and
 * returns the new name under arg_chat_name, and the back button returns the old name under the
 * same key.
 */
package com.landarel.comma.activity.chatting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.landarel.comma.ChatManager;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.databinding.ActivityChangeChatNameBinding;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ThreadAliasUpdateApi;

public class ChangeChatNameActivity extends BaseActivity<ActivityChangeChatNameBinding> {

    public static final String ARG_THREAD_KEY = "arg_thread_key";
    public static final String ARG_BEFORE_CHAT_NAME = "arg_before_chat_name";
    public static final String ARG_BEFORE_CHAT_IMAGE = "arg_before_chat_image";

    private String mThreadKey = "";
    private String mBeforeChatName = "";
    private String mBeforeChatImage = "";

    /**
     * Launches without extras, so the key, name and image stay empty strings.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ChangeChatNameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // 진입 패러미터 처리
        if (getIntent() != null && getIntent().getExtras() != null) {
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
            mBeforeChatName = getIntent().getExtras().getString(ARG_BEFORE_CHAT_NAME, "");
            mBeforeChatImage = getIntent().getExtras().getString(ARG_BEFORE_CHAT_IMAGE, "");
        }

        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.settingOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is sent as typed, even when it is empty. The image part keeps the value
                // passed in, so only the name changes.
                String name = mBinding.editChatName.getText().toString();
                updateThreadAlias(name, mBeforeChatImage);
            }
        });
    }

    @Override
    protected void initializeUIComponent() {
        String name = mBeforeChatName;
        mBinding.editChatName.setText(name);
    }

    private void updateThreadAlias(String chatName, String chatImage) {
        String alias = OpenChatRepository.makeOpenCommunityInfo(chatName, chatImage, "");

        // On failure, the toast goes through runOnUiThread so it appears on the main thread, and
        // the screen stays open so the user can try again.
        new ThreadAliasUpdateApi(ChangeChatNameActivity.this, mThreadKey, alias).request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void data) {

                // 채팅방 이름 변경 성공
                ChatManager.getInstance().getSelectThreadData().setAlias(alias);
                Intent intent = new Intent();
                intent.putExtra("arg_chat_name", chatName);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(int status, byte[] errorResponse, Throwable throwable) {

                // 채팅방 이름 변경 실패

                ChangeChatNameActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ChangeChatNameActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back still reports RESULT_OK with the name from entry, so the caller always receives a
        // name and sees it unchanged.
        Intent intent = new Intent();
        intent.putExtra("arg_chat_name", mBeforeChatName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_chat_name;
    }
}
