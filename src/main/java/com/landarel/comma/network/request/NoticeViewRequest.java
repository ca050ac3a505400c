/*
 * Names one notice by its index, sent as a String under notice_idx, so that notice can be viewed.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class NoticeViewRequest {

    @SerializedName("notice_idx")
    public String notice_idx;

    @Override
    public String toString() {
        return "NoticeViewRequest{" +
                "notice_idx='" + notice_idx + '\'' +
                '}';
    }
}
