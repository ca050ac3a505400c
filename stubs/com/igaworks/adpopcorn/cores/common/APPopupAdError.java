// Stand-in for IGAWorks AdPopcorn SDK's APPopupAdError: why a pop-up ad did not load or show.
package com.igaworks.adpopcorn.cores.common;

public class APPopupAdError {

    private final int errorCode;
    private final String errorMessage;

    public APPopupAdError(int errorCode, String errorMessage) {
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
