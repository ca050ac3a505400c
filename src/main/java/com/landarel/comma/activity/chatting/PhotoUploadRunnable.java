/*
 * This is the end of the refresh chain. On the UI thread, it uploads the selected photo only while
 * the activity's mIsPhotoUpload flag is set.
 */
package com.landarel.comma.activity.chatting;

class PhotoUploadRunnable implements Runnable {
    final DelayedScrollRunnable parent;

    PhotoUploadRunnable(DelayedScrollRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.parent.listener.activity.mIsPhotoUpload) {
            parent.parent.listener.activity.uploadSelectPhoto();
        }
    }
}
