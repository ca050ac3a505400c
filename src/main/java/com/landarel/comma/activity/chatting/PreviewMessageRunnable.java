/*
 * Shows one incoming message as a preview strip on the voice chat screen. It runs on the UI thread
 * after onAppendMessage has chosen a sender name and a short text.
 */
package com.landarel.comma.activity.chatting;

import android.view.View;

import com.landarel.comma.databinding.ActivityVoiceChattingDetailBinding;

class PreviewMessageRunnable implements Runnable {
    final VoiceChatThreadEventListener listener;
    final String userName;
    final String msg;

    PreviewMessageRunnable(VoiceChatThreadEventListener listener, String userName, String msg) {
        this.listener = listener;
        this.userName = userName;
        this.msg = msg;
    }

    /**
     * Both texts are set before the layout is made visible, all in the same UI-thread pass.
     */
    @Override
    public void run() {
        ((ActivityVoiceChattingDetailBinding) listener.activity.mBinding).textSimpleUserName.setText(userName);
        ((ActivityVoiceChattingDetailBinding) listener.activity.mBinding).textSimpleMsg.setText(msg);
        ((ActivityVoiceChattingDetailBinding) listener.activity.mBinding).layoutPreviewMsg.setVisibility(View.VISIBLE);
    }
}
