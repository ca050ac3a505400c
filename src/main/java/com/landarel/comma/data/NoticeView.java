/*
 * Gson target for one notice's detail: its index, title, body contents and registration date, all
 * as strings, with no toString.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class NoticeView {
    @SerializedName("notice_idx")
    public String notice_idx;
    @SerializedName("notice_contents")
    public String notice_contents;
    @SerializedName("reg_date")
    public String reg_date;
    @SerializedName("notice_title")
    public String notice_title;
}
