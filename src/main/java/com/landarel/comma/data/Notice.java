/*
 * Gson target for a notice list response. Its "list" array becomes NoticeListItem rows carrying an
 * index, a title, a date, and thumbnail and detail URLs, all as strings.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Notice {
    @SerializedName("list")
    public ArrayList<NoticeListItem> noticeList;

    @Override
    public String toString() {
        return "Notice{" +
                "noticeList=" + noticeList +
                '}';
    }

    /**
     * Static nested, so Gson can create it on its own for each array element.
     */
    public static class NoticeListItem {
        @SerializedName("notice_idx")
        public String notice_idx;
        @SerializedName("notice_title")
        public String notice_title;
        @SerializedName("reg_date")
        public String reg_date;
        @SerializedName("notice_thumb_url")
        public String notice_thumb_url;
        @SerializedName("notice_detail_url")
        public String notice_detail_url;

        /**
         * These two fields have no annotation, so Gson binds them only if the JSON carries keys
         * with these exact names; otherwise they stay empty strings. toString leaves both out.
         */
        public String transLangCode = "";
        public String transTitle = "";
        @Override
        public String toString() {
            // Labels itself ListItem, as PointHistory's rows also do.
            return "ListItem{" +
                    "notice_idx='" + notice_idx + '\'' +
                    ", notice_title='" + notice_title + '\'' +
                    ", reg_date='" + reg_date + '\'' +
                    ", notice_thumb_url='" + notice_thumb_url + '\'' +
                    ", notice_detail_url='" + notice_detail_url + '\'' +
                    '}';
        }
    }
}
