/*
 * Receives voice chat thread events from ThreadController and turns them into state changes and UI
 * updates on VoiceChattingDetailActivity, reading and writing its fields directly. Connection
 * events set isConnected or ask the activity to reconnect. Appended messages feed the preview
 * strip, speech and translation. Speaker events form a talk-turn flow: reserved records the next
 * speaker, startToSpeaking gives someone the floor, and endOfSpeaking clears it or disconnects.
 * Widget changes are posted through runOnUiThread, while shared speaker and scroll fields are
 * written on the calling thread.
 */
package com.landarel.comma.activity.chatting;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityVoiceChattingDetailBinding;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.MessageBodyController;

import java.util.ArrayList;

class VoiceChatThreadEventListener implements ThreadController.ThreadEventListner {
    final VoiceChattingDetailActivity activity;

    VoiceChatThreadEventListener(VoiceChattingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectResult(boolean connected) {
        // The result is logged on the UI thread first. Success sets isConnected; failure leaves
        // isConnected as it was and asks the activity to reconnect.
        activity.runOnUiThread(new ConnectResultRunnable(this, connected));
        if (connected) {
            activity.isConnected = true;
        }

        if (!connected) {
            activity.reConnectChannel();
        }
    }

    @Override
    public void onConnected() {
        // This also sets the isConnected flag that refreshChatList checks, then asks the activity
        // for the current status.
        activity.isConnected = true;
        activity.getStatus();
    }

    @Override
    public void onDisconnected() {
        // When mIsFinishiAction is set, a disconnect closes the screen instead of reconnecting.
        if (activity.mIsFinishiAction) {
            activity.finish();
            return;
        }
        activity.reConnectChannel();
    }

    @Override
    public void onErrorOccur(Exception e) {

    }

    @Override
    public void refreshChatList() {
        // No refresh reaches the adapter until a connect callback has set isConnected.
        if (!activity.isConnected) {
            return;
        }

        activity.mThreadController.getMessageModelsCount();
        activity.runOnUiThread(new RefreshChatListRunnable(this));
    }

    @Override
    public void setScrollLastposition(int position) {

    }

    @Override
    public void showMoreButton(boolean show) {

    }

    @Override
    public void onAppendMessage(MessageData messageData) {
        // Only user messages are handled. A message from another member updates the scroll flag
        // and builds a preview text by category, and may speak or translate the message. A message
        // carrying this user's own xid calls sendEndOfSpeaker instead.
        String xid = messageData.getXid();
        if (messageData.getType() == MessageConst.MSG_TYPE_USER_MESSAGE) {
            int msgCategory = messageData.getCategory();

            if (!xid.equals(activity.mMyXid)) {
                // RefreshChatListRunnable reads this flag. False scrolls the list to the newest
                // item, which happens when the last row was already visible; true leaves the
                // scroll position where it is.
                if (activity.mIsLastChatVisible) {
                    activity.mIsListDown = false;
                } else {
                    activity.mIsListDown = true;
                }

                // The name from the local friend list is preferred; the sender's nickname is used
                // when that lookup gives nothing.
                String userName = FriendManager.getInstance().searchUserName(messageData.getXid());
                if (TextUtils.isEmpty(userName)) {
                    userName = messageData.getNickName();
                }

                // Preview text by category: 1 is text, or a contact label when msgType is "1"; 2
                // is image; 3 is video; 5 is file; 4 is audio. Category 6 leaves it empty, and
                // category 7 goes to speech and translation instead.
                String message = "";
                if (msgCategory == 1) {
                    JMessage jsonMessage = MessageBodyController.parseStringMessage(messageData.getMessage());
                    if (jsonMessage != null) {
                        if (jsonMessage.getMsgType() != null && jsonMessage.getMsgType().equals("1")) {
                            message = activity.getResources().getString(R.string.chat_contact_text);
                        } else {
                            message = jsonMessage.getText();
                            // For plain text, getTranText goes straight to the TTS service unless
                            // mChatPause is set.
                            if (!CommaApplication.mChatPause) {
                                activity.mTtsService.speak(jsonMessage.getTranText(), 0, null);
                            }
                        }
                    }
                } else if (msgCategory == 2) {
                    message = activity.getResources().getString(R.string.chat_image_text);
                } else if (msgCategory == 3) {
                    message = activity.getResources().getString(R.string.chat_video_text);
                } else if (msgCategory == 5) {
                    message = "(FILE)";
                } else if (msgCategory == 4) {
                    message = "(AUDIO)";
                } else if (msgCategory == 6) {
                } else if (msgCategory == 7) {

                    JMessage message1 = MessageBodyController.parseStringMessage(messageData.getMessage());
                    // Category 7 forces mIsListDown to false, so the next refresh scrolls to the
                    // end. A body that fails to parse returns here with no preview.
                    activity.mIsListDown = false;
                    if (message1 == null) {
                        return;
                    }
                    final JMessage tempMsg = message1;
                    ArrayList<String> langs = new ArrayList<>();
                    langs.add(message1.getSenderLangCode());
                    langs.add(activity.mTargetLangCode);

                    activity.runOnUiThread(() -> {

                        // Text in a language other than mTargetLangCode is sent for translation
                        // together with the message. Same-language text is spoken and stored as
                        // its own translation, with empty source fields, through
                        // TranslationUpdateRunnable. This happens only while soundBtn is not
                        // selected and chat is not paused.
                        if (!tempMsg.getSenderLangCode().equals(activity.mTargetLangCode)) {
                            activity.requestTranslationAndUpdateMsg(tempMsg.getText(), tempMsg.getSenderLangCode(), messageData);
                        } else {
                            if (!((ActivityVoiceChattingDetailBinding) activity.mBinding).soundBtn.isSelected() && !CommaApplication.mChatPause) {
                                activity.speechMessage(tempMsg.getText(), activity.mTargetLangCode);
                                String transJson = MessageBodyController.makeTranslationJSONString("", "", tempMsg.getText(), activity.mTargetLangCode);
                                activity.runOnUiThread(new TranslationUpdateRunnable(this, messageData, transJson, tempMsg));
                            }
                        }
                    });
                }

                // The preview appears only when both a name and a text exist. So categories 6 and
                // 7, unknown categories and unparsable text bodies show none.
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(message)) {
                    final String tempUserName = userName;
                    final String tempMsg = message;
                    activity.runOnUiThread(new PreviewMessageRunnable(this, tempUserName, tempMsg));
                }
            } else {
                // Reaching this branch with the local user's own message calls sendEndOfSpeaker.
                activity.sendEndOfSpeaker();
            }
        }
    }

    @Override
    public void startToSpeaking(String xid) {
        // An empty xid is ignored. Otherwise the xid becomes the current speaker. If this user was
        // the reserved next speaker, a my-turn toast is shown. If the reserved speaker now has the
        // floor, the reservation UI is cleared.
        if (TextUtils.isEmpty(xid)) {
            return;
        }
        activity.mSpeakerXid = xid;
        if (activity.mMyXid.equals(activity.mNextSpeakerXid)) {
            activity.runOnUiThread(() -> Toast.makeText(activity, R.string.my_turn, Toast.LENGTH_SHORT).show());
        }

        if (activity.mSpeakerXid.equals(activity.mNextSpeakerXid)) {
            activity.removeReservedPersonUi();
        }

        // The recognition timing depends on who speaks. Another member clears mAmISpeaking. For
        // this user, mDelayRecognitionRunnable is posted after 1000 ms when mAmISpeaking is false,
        // or at once when it is true.
        if (!activity.mSpeakerXid.equals(activity.mMyXid)) {
            activity.mAmISpeaking = false;
        } else if (!activity.mAmISpeaking) {
            activity.mHandler.postDelayed(activity.mDelayRecognitionRunnable, 1000);
        } else {
            activity.mHandler.postDelayed(activity.mDelayRecognitionRunnable, 0);
        }
        // Without member data the avatar and name stay unchanged, although mSpeakerXid and the
        // recognition post above have already happened.
        ThreadMember threadMember = activity.mThreadController.getMemberByXid(activity.mSpeakerXid);
        if (threadMember == null) {
            return;
        }
        String profile_pic = threadMember.getProfileImageUrl();
        String nickName = threadMember.getNickName();

        activity.runOnUiThread(() -> {
            AppContext.getInstance().setImageWithGlide(profile_pic, ((ActivityVoiceChattingDetailBinding) activity.mBinding).record);
            ((ActivityVoiceChattingDetailBinding) activity.mBinding).speakerUsername.setText(nickName);
            // When another member has the floor, a now-speaking entry goes into the adapter and
            // the list scrolls to the end so it shows.
            if (!activity.mSpeakerXid.equals(activity.mMyXid)) {
                MessageData data = new MessageData();
                data.setType(MessageConst.MSG_TYPE_NOW_SPEAKING);
                data.setXid(activity.mSpeakerXid);
                activity.mAdapter.setSpeakingMsg(data);
                ((ActivityVoiceChattingDetailBinding) activity.mBinding).recyclerView.scrollToPosition(activity.mAdapter.getItemCount() - 1);
            }
        });
    }

    @Override
    public void endOfSpeaking() {
        // A set mIsSendingEndOfSpeaking marks this event as the end of the local user's own send.
        // The flag is cleared and the thread disconnected. Otherwise the speaker UI is reset: mic
        // icon, empty name, timer stopped, hidden and rebased to now, bottom bar animated down,
        // and any now-speaking entry removed.
        if (activity.mIsSendingEndOfSpeaking) {
            activity.mIsSendingEndOfSpeaking = false;
            activity.disconnectThread();
        } else {
            activity.runOnUiThread(() -> {
                ((ActivityVoiceChattingDetailBinding) activity.mBinding).record.setImageResource(R.drawable.btn_mic);
                ((ActivityVoiceChattingDetailBinding) activity.mBinding).speakerUsername.setText("");
                ((ActivityVoiceChattingDetailBinding) activity.mBinding).timer.setVisibility(View.INVISIBLE);
                ((ActivityVoiceChattingDetailBinding) activity.mBinding).timer.stop();
                ((ActivityVoiceChattingDetailBinding) activity.mBinding).timer.setBase(SystemClock.elapsedRealtime());

                activity.showBottomBarDownAnimation();

                if (activity.mAdapter.getSpeakingMsg() != null) {
                    activity.mAdapter.setSpeakingMsg(null);
                }
            });

            // mSpeakerXid is cleared on the calling thread, possibly before the posted UI reset
            // runs.
            activity.mSpeakerXid = "";
        }
    }

    @Override
    public void reserved(String xid) {
        // An empty xid is ignored. Any other xid is stored as mNextSpeakerXid even when no member
        // data exists; the avatar and name are shown only when the member is found.
        if (TextUtils.isEmpty(xid)) {
            return;
        }
        activity.mNextSpeakerXid = xid;
        ThreadMember threadMember = activity.mThreadController.getMemberByXid(activity.mNextSpeakerXid);
        if (threadMember == null) {
            return;
        }
        String profile_pic = threadMember.getProfileImageUrl();
        String nickName = threadMember.getNickName();

        activity.runOnUiThread(() -> {
            AppContext.getInstance().setImageWithGlide(profile_pic, ((ActivityVoiceChattingDetailBinding) activity.mBinding).nextPerson);
            ((ActivityVoiceChattingDetailBinding) activity.mBinding).reservedUsername.setText(nickName);
        });
    }

    @Override
    public void reservationCanceled(String xid) {
        // The xid is not checked, so any cancellation clears the reserved speaker UI.
        activity.removeReservedPersonUi();
    }
}
