/*
 * Receives the path of a cached file from FileCacheTask, turns it into a FileProvider content URI
 * under the app's authority and shares it through ChattingDetailActivity.shareFile with the given
 * file type.
 */
package com.landarel.comma.activity.chatting;

import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.landarel.comma.service.FileCacheTask;

import java.io.File;

class ChattingDetailActivityClosure35 implements FileCacheTask.OnResultCallback {

    final ChattingDetailActivity activity;
    final String fileType;

    ChattingDetailActivityClosure35(ChattingDetailActivity activity, String fileType) {
        this.activity = activity;
        this.fileType = fileType;
    }

    @Override
    public void onResult(String result) {
        // An empty or null result means no file is available, so nothing is shared.
        if (!TextUtils.isEmpty(result)) {

            File file = new File(result);
            Uri uri = FileProvider.getUriForFile(activity, "com.landarel.comma.fileprovider", file);

            activity.shareFile(uri, fileType);
        }
    }
}
