/*
 * Receives the outcome of a media-list task and writes the count into the activity's side-menu
 * album counter. Whichever of the three callbacks fires, a number is shown: the list size when it
 * has items, otherwise "0".
 */
package com.landarel.comma.activity.openchat.chat;

import com.landarel.comma.activity.openchat.task.OnDataMakeTaskListener;
import com.landarel.comma.data.openchat.MediaInfoItem;

import java.util.List;

class OpenChattingDetailActivityClosure13 implements OnDataMakeTaskListener
{
	final OpenChattingDetailActivity activity;

	OpenChattingDetailActivityClosure13(OpenChattingDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMakeResult(List<MediaInfoItem> items) {
		// A null or empty list is shown as "0", the same as onMakeEmpty; a list of three items
		// shows "3".
		if(items != null && items.size() > 0) {
			activity.mBinding.sideMenu.textAlbumCount.setText(String.valueOf(items.size()));
		} else {
			activity.mBinding.sideMenu.textAlbumCount.setText("0");
		}
	}

	@Override
	public void onMakeEmpty() {
		activity.mBinding.sideMenu.textAlbumCount.setText("0");
	}

	@Override
	public void onMakeError() {
		activity.mBinding.sideMenu.textAlbumCount.setText("0");
	}
}
