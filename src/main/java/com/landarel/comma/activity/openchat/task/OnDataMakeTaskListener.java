/*
 * Callbacks through which DataMakeTask delivers its items, an error or no data.
 */
package com.landarel.comma.activity.openchat.task;

import com.landarel.comma.data.openchat.MediaInfoItem;

import java.util.List;

public interface OnDataMakeTaskListener {
    void onMakeResult(List<MediaInfoItem> items);

    void onMakeError();

    void onMakeEmpty();
}
