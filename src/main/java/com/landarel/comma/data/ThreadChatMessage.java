package com.landarel.comma.data;

import com.landarel.comma.data.openchat.MediaInfoItem;

// 대화방 미디어/링크 목록의 한 항목
public class ThreadChatMessage {
    public final MediaInfoItem item;

    public ThreadChatMessage(MediaInfoItem item) {
        this.item = item;
    }

    /**
     * The link contents are the item's file_path; item must not be null.
     */
    public String getLink_contents() {
        return item.file_path;
    }
}
