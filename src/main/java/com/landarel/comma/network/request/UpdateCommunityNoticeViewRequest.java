/*
 * Names one notice within a community thread by its thread key and notice index, and sets a
 * notice_yn flag for it, all three as Strings.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class UpdateCommunityNoticeViewRequest {

    @SerializedName("thread_key")
    public String thread_key;
    @SerializedName("notice_idx")
    public String notice_idx;
    @SerializedName("notice_yn")
    public String notice_yn;

    /**
     * Every value is quoted in the output, e.g. notice_yn='null' when the flag was never set.
     */
    @Override
    public String toString() {
        return "UpdateCommunityNoticeViewRequest{" +
                "thread_key='" + thread_key + '\'' +
                ", notice_idx='" + notice_idx + '\'' +
                ", notice_yn='" + notice_yn + '\'' +
                '}';
    }
}
