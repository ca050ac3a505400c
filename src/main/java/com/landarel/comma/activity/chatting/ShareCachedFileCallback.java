/*
 * Receives the path of a file cached by FileCacheTask. It turns the path into a content URI under
 * the app's FileProvider authority and passes it to the activity's share flow with the fileType
 * given at construction.
 */
package com.landarel.comma.activity.chatting;

import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.landarel.comma.service.FileCacheTask;

import java.io.File;

class ShareCachedFileCallback implements FileCacheTask.OnResultCallback {
    final VoiceChattingDetailActivity activity;
    final String fileType;

    ShareCachedFileCallback(VoiceChattingDetailActivity activity, String fileType) {
        this.activity = activity;
        this.fileType = fileType;
    }

    @Override
    public void onResult(String filePath) {
        // A null or empty path is ignored, and nothing is shared.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            Uri uri = FileProvider.getUriForFile(activity, "com.landarel.comma.fileprovider", file);
            activity.shareFile(uri, fileType);
        }
    }
}
