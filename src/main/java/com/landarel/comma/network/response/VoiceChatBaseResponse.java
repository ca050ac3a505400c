/*
 * Status-only response with a numeric code and a message, checked against fixed code constants;
 * unlike the other responses here, it extends no base class.
 */
package com.landarel.comma.network.response;

public class VoiceChatBaseResponse {
    public static final int SUCCESS = 200;
    public static final int UNKNOWN = 500;
    public static final int DATA_NOT_FOUND = 1000;
    public static final int ALREADY_RESERVE_EXIST = 1001;
    public static final int OVER_50 = 5000;

    public int code;
    public String message;

    /**
     * True only for code 200; every other value, including the other constants here, counts as not
     * successful.
     */
    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public boolean isAlreadyReserveExist() {
        return code == ALREADY_RESERVE_EXIST;
    }

    @Override
    public String toString() {
        return "VoiceChatBaseResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
