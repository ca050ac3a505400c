// Stand-in for IGAWorks AdPopcorn SDK's APVideoError: why a video ad did not load or show.
package com.igaworks.adpopcorn.cores.common;

public class APVideoError {

    private final int errorCode;
    private final String errorMessage;

    public APVideoError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
