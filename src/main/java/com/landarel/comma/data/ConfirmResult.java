/*
 * A Gson model holding one string flag, confirm_yn, taken as-is from the response.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class ConfirmResult {
    @SerializedName("confirm_yn")
    public String confirm_yn;

    @Override
    public String toString() {
        return "ConfirmResult{" +
                "confirm_yn='" + confirm_yn + '\'' +
                '}';
    }
}
