/*
 * Gson-mapped holder for a single terms_yn string read from the JSON key of the same name, printed
 * by toString.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class TermsResultData {
    @SerializedName("terms_yn")
    public String terms_yn;

    @Override
    public String toString() {
        return "TermsResultData{" +
                "terms_yn='" + terms_yn + '\'' +
                '}';
    }
}
