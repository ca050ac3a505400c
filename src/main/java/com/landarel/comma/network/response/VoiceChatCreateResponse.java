/*
 * Pairs a ThreadData info payload with a code and message; isSuccess tests for 200, and getCode
 * exposes the raw code to compare other values.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.message.model.ThreadData;

public class VoiceChatCreateResponse {
    public static final int SUCCESS = 200;
    public static final int OVER_50 = 5000;

    public int code;
    public String message;
    public ThreadData info;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }
}
