/*
 * Converts a FileCacheTask result path into a FileProvider content URI and passes it with the
 * stored file type to the activity's shareFile method.
 */
package com.landarel.comma.activity.openchat.chat;

import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.landarel.comma.service.FileCacheTask;

import java.io.File;

class OpenChattingDetailActivityClosure47 implements FileCacheTask.OnResultCallback
{
	final OpenChattingDetailActivity activity;

	final String fileType;

	OpenChattingDetailActivityClosure47(OpenChattingDetailActivity activity, String fileType) {
		this.activity = activity;
		this.fileType = fileType;
	}

	@Override
	public void onResult(String path) {
		// Nothing happens for a null or empty path; the authority string must match the
		// provider's, or getUriForFile throws IllegalArgumentException.
		if(!TextUtils.isEmpty(path)) {
			Uri contentUri = FileProvider.getUriForFile(activity, "com.landarel.comma.fileprovider", new File(path));

			activity.shareFile(contentUri, fileType);
		}
	}
}
