/*
 * Creates a community notice, giving the thread key of the community plus the notice title and
 * contents, each a String under its annotated key.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class RegistCommunityNoticeRequest {
    @SerializedName("thread_key")
    public String thread_key;
    @SerializedName("notice_title")
    public String notice_title;
    @SerializedName("notice_contents")
    public String notice_contents;

    @Override
    public String toString() {
        return "RegistCommunityNoticeRequest{" +
                "thread_key='" + thread_key + '\'' +
                ", notice_title='" + notice_title + '\'' +
                ", notice_contents='" + notice_contents + '\'' +
                '}';
    }
}
