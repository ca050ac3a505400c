/*
 * Reports status as two strings, speaker and reserve, next to code and message; success means code
 * 200, and toString quotes every field.
 */
package com.landarel.comma.network.response;

public class VoiceChatStatusResponse {
    public static final int SUCCESS = 200;

    public int code;
    public String message;
    public String speaker;
    public String reserve;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    @Override
    public String toString() {
        return "VoiceChatStatusResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", speaker='" + speaker + '\'' +
                ", reserve='" + reserve + '\'' +
                '}';
    }
}
