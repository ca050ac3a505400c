/*
 * Gson-mapped update notice with a title, contents, a registration date, a version and an
 * updateUrl, each read from the JSON key in its annotation.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class UpdateBox {

    @SerializedName("message_title")
    public String title;
    @SerializedName("message_contents")
    public String contents;
    /**
     * Filled from the message_idx key, so this Java name differs from the JSON name it maps to.
     */
    @SerializedName("message_idx")
    public String updateUrl;
    @SerializedName("reg_date")
    public String regDate;
    @SerializedName("version")
    public String version;

    @Override
    public String toString() {
        return "UpdateBox{" +
                "title='" + title + '\'' +
                ", contents='" + contents + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", regDate='" + regDate + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
