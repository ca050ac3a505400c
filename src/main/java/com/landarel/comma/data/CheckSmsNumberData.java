/*
 * A Gson model for an SMS number check response: whether the user has joined, the registered
 * email, and a title and message with a separate message_red text.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class CheckSmsNumberData {
    /**
     * Kept as the raw string from the response, not converted to a boolean.
     */
    @SerializedName("user_join")
    public String user_join; // 가입여부
    @SerializedName("user_email")
    public String user_email; // 등록된 이메일
    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    @SerializedName("message_red")
    public String message_red;

    @Override
    public String toString() {
        return "CheckSmsNumberData{" +
                "user_join='" + user_join + '\'' +
                ", user_email='" + user_email + '\'' +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", message_red='" + message_red + '\'' +
                '}';
    }
}
