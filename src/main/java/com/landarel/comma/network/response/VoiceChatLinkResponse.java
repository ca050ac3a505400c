/*
 * Returns a link string beside a code and message; isSuccess is true only when code equals 200.
 */
package com.landarel.comma.network.response;

public class VoiceChatLinkResponse {
    public static final int SUCCESS = 200;
    public static final int LINK_IS_NOT_EXIST = 1002;

    public int code;
    public String message;
    public String link;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    /**
     * Returns the field as stored; it stays null unless something assigns it, so check isSuccess
     * or null before use.
     */
    public String getLink() {
        return link;
    }

    @Override
    public String toString() {
        return "VoiceChatStatusResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
