/*
 * Runs 600 ms after a chat list refresh, and only posts the photo upload check onto the activity's
 * UI thread.
 */
package com.landarel.comma.activity.chatting;

class DelayedScrollRunnable implements Runnable {
    final RefreshChatListRunnable parent;

    DelayedScrollRunnable(RefreshChatListRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.listener.activity.runOnUiThread(new PhotoUploadRunnable(this));
    }
}
