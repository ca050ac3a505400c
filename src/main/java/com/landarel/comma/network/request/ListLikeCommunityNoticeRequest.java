/*
 * Holds one notice index, sent as a String under notice_idx, for the request that lists likes on a
 * community notice.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class ListLikeCommunityNoticeRequest {

    @SerializedName("notice_idx")
    public String notice_idx;

    @Override
    public String toString() {
        return "ListLikeCommunityNoticeRequest{" +
                "notice_idx='" + notice_idx + '\'' +
                '}';
    }
}
