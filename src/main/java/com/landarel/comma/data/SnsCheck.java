/*
 * Gson-mapped holder for a single regist_yn string read from the JSON key of the same name,
 * printed by toString.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class SnsCheck {
    @SerializedName("regist_yn")
    public String regist_yn;

    @Override
    public String toString() {
        return "SnsCheck{" +
                "regist_yn='" + regist_yn + '\'' +
                '}';
    }
}
