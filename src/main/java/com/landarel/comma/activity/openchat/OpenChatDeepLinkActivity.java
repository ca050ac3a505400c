/*
 * Opens an open chat thread from a link whose URI carries a thread_key query parameter. It fetches
 * the thread with TalkThreadInfoApi, works out whether the thread is a voice chat and whether the
 * user may enter it, then hands off through moveToThread. The activity shows nothing of its own
 * and finishes after the hand-off, after a refusal or after a failed request.
 */
package com.landarel.comma.activity.openchat;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.intro.SplashActivity;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityOpenChatDeepLinkBinding;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.TalkThreadInfoApi;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

public class OpenChatDeepLinkActivity extends BaseActivity<ActivityOpenChatDeepLinkBinding> {

    @Override
    protected void initView() {
        Uri uri = getIntent().getData();
        // Only the thread_key parameter is read from the link.
        String threadKey = uri.getQueryParameter("thread_key");
        getThreadInfo(threadKey);
    }

    @Override
    protected void setUIEventListener() {

    }

    private void getThreadInfo(String threadKey) {

        TalkThreadInfoApi api = new TalkThreadInfoApi(this, threadKey);
        api.request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData responseData) {
                // A null response does nothing, so the activity stays open without navigating.
                if (responseData != null) {
                    boolean isVoiceChat = false;
                    // thread type 4 is a voice chat
                    if (responseData.getThreadType() == 4) {
                        isVoiceChat = true;
                    }

                    int memberCount = responseData.getMembers().size();
                    // With no members, the login and capacity checks are skipped and the thread
                    // opens directly.
                    if (memberCount > 0) {
                        User loginUserInfo = Preferences.getLoginUserInfo();
                        // Without stored login info, it returns without navigating or finishing.
                        if (loginUserInfo == null) return;

                        boolean joined = false;
                        // Sets joined when any member's xid equals the logged-in user's xid.
                        for (ThreadMember member : responseData.getMembers()) {
                            if (member.getXid().equals(loginUserInfo.user_xid)) {
                                joined = true;
                            }
                        }


                        // Only a voice chat the user has not joined is capped. With 50 members a
                        // new user gets the toast and the activity closes, while a user already
                        // among them, or anyone opening a non-voice thread, goes through.
                        if (isVoiceChat && !joined && memberCount >= 50) {
                            Toast.makeText(OpenChatDeepLinkActivity.this, R.string.can_not_make_room_more_than_50,
                                    Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            moveToThread(threadKey, isVoiceChat);
                        }
                    } else {
                        moveToThread(threadKey, isVoiceChat);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Toast.makeText(OpenChatDeepLinkActivity.this, com.landarel.comma.R.string.generic_error,
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void moveToThread(String threadKey, boolean isVoiceChat) {
        // When CommaApplication.IS_LOAD_MAIN is true, voice chats go through SplashActivity with
        // push_thread_key as an extra, and other threads open community info directly.
        if (CommaApplication.IS_LOAD_MAIN) {

            if (isVoiceChat) {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.putExtra("push_thread_key", threadKey);
                startActivity(intent);
            } else {
                Navigator.goCommunityInfo(this, threadKey);
            }
        } else {
            // Otherwise the key is stored in a static CommaApplication field, with separate fields
            // for voice and other threads. SplashActivity then starts without extras, so the key
            // travels only through that field.
            if (isVoiceChat) {
                CommaApplication.DEEP_LINK_VOICE_CHAT_THREAD_KEY = threadKey;
            } else {
                CommaApplication.DEEP_LINK_THREAD_KEY = threadKey;
            }

            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
        }

        // Finishes in every branch, so the link activity does not stay on the back stack.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_chat_deep_link;
    }

    @Override
    protected void initializeUIComponent() {

    }
}
