/*
 * Reloads the adapter from the thread controller's messages on the UI thread. It then schedules
 * the delayed photo upload check and offers a call that was held back behind mCallLock.
 */
package com.landarel.comma.activity.chatting;

import android.os.Handler;

import com.landarel.comma.databinding.ActivityVoiceChattingDetailBinding;

class RefreshChatListRunnable implements Runnable {
    final VoiceChatThreadEventListener listener;

    RefreshChatListRunnable(VoiceChatThreadEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.mAdapter.setData(listener.activity.mThreadController.getMessages());
        // onAppendMessage sets mIsListDown false when the last row was visible, so the list jumps
        // to the newest item only in that case.
        if (!listener.activity.mIsListDown) {
            ((ActivityVoiceChattingDetailBinding) listener.activity.mBinding).recyclerView
                    .scrollToPosition(listener.activity.mAdapter.getItemCount() - 1);
        }
        new Handler().postDelayed(new DelayedScrollRunnable(this), 600);

        // The lock is cleared before onOfferCall, so a held call is offered once per time the lock
        // is set.
        if (listener.activity.mCallLock) {
            listener.activity.mCallLock = false;
            listener.activity.onOfferCall(listener.activity.mCaller, listener.activity.mCallee);
        }
    }
}
