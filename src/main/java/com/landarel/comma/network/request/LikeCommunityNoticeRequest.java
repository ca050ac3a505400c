/*
 * Request body with a notice index and a like flag, keyed notice_idx and like_yn. Both are
 * strings, and this class puts no limits on the flag's values.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class LikeCommunityNoticeRequest {
    /**
     * notice_idx : string
     * like_yn : string
     */

    @SerializedName("notice_idx")
    public String notice_idx;
    @SerializedName("like_yn")
    public String like_yn;

    @Override
    public String toString() {
        return "LikeCommunityNoticeRequest{" +
                "notice_idx='" + notice_idx + '\'' +
                ", like_yn='" + like_yn + '\'' +
                '}';
    }
}
