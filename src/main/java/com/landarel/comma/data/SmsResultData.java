/*
 * Gson-mapped result of an SMS request: a title, a message, a message_red text and a next_time
 * number, each read from the JSON key in its annotation.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class SmsResultData {
    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    @SerializedName("message_red")
    public String message_red;
    @SerializedName("next_time")
    public int next_time = -1;

    @Override
    public String toString() {
        return "SmsResultData{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", message_red='" + message_red + '\'' +
                ", next_time=" + next_time +
                '}';
    }
}
