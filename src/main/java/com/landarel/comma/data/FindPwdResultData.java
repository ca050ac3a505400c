/*
 * A Gson model for a result with a title, message, message_red text and next_time, shaped like
 * EmailResultData.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class FindPwdResultData {
    /**
     * Starts at -1, meaning no next time per its comment, and stays -1 when the key is missing.
     */
    @SerializedName("next_time")
    public int next_time = -1;       // -1일때 다음시간이 없다.
    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    @SerializedName("message_red")
    public String message_red;

    @Override
    public String toString() {
        return "FindPwdResultData{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", message_red='" + message_red + '\'' +
                ", next_time=" + next_time +
                '}';
    }
}
