/*
 * Applies a translation result to one message on the UI thread. It finds the message's position in
 * the activity's list, stores the translation JSON through the thread controller, refreshes the
 * list and may read the text aloud. The activity fields mSelectViewPosition and
 * mCurrentTransMsgIdx carry the target message between these steps.
 */
package com.landarel.comma.activity.chatting;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.databinding.ActivityVoiceChattingDetailBinding;
import com.landarel.comma.message.model.MessageData;

class TranslationUpdateRunnable implements Runnable {
    final VoiceChatThreadEventListener listener;
    final MessageData messageData;
    final String transJson;
    final JMessage jMessage;

    TranslationUpdateRunnable(VoiceChatThreadEventListener listener, MessageData messageData, String transJson, JMessage jMessage) {
        this.listener = listener;
        this.messageData = messageData;
        this.transJson = transJson;
        this.jMessage = jMessage;
    }

    @Override
    public void run() {
        listener.activity.mSelectViewPosition = listener.activity.getPosition(messageData);
        listener.activity.mCurrentTransMsgIdx = messageData.getSeq();
        // getPosition gives -1 when the message is not in the list. In that case nothing is stored
        // and mCurrentTransMsgIdx keeps the message's seq.
        if (listener.activity.mSelectViewPosition != -1) {
            listener.activity.mThreadController.updateTranslaitonMsg(listener.activity.mThreadKey,
                    listener.activity.mCurrentTransMsgIdx, transJson);
            // The index goes back to -1 only on this found path, after the update is stored.
            listener.activity.mCurrentTransMsgIdx = -1;
            listener.activity.threadEventListener.refreshChatList();
            // Speech is skipped while soundBtn is selected or while the app-wide mChatPause flag
            // is set.
            if (!((ActivityVoiceChattingDetailBinding) listener.activity.mBinding).soundBtn.isSelected() && !CommaApplication.mChatPause) {
                listener.activity.speechMessage(jMessage.getText(), listener.activity.mTargetLangCode);
            }
        }
    }
}
