/*
 * Gson target for a point history page: an int total_count, and a "list" array read into
 * historyList as ListItem rows. Each row holds a target name and thumbnail URL, a point text and
 * amount, a registration date, and a cancel flag with its cancel date, all as strings.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PointHistory {
    @SerializedName("total_count")
    public int total_count;
    @SerializedName("list")
    public ArrayList<ListItem> historyList;

    @Override
    public String toString() {
        return "PointHistory{" +
                "total_count=" + total_count +
                ", historyList=" + historyList +
                '}';
    }

    /**
     * Static nested, so Gson creates rows without a PointHistory instance. Notice's rows also
     * print as ListItem, so a log line needs its enclosing class printed to tell the two apart.
     */
    public static class ListItem{
        @SerializedName("target_name")
        public String target_name;
        @SerializedName("point_text")
        public String point_text;
        @SerializedName("comma_point")
        public String comma_point;
        @SerializedName("thumb_img_url")
        public String thumb_img_url;
        @SerializedName("reg_date")
        public String reg_date;
        /**
         * The flag is raw text; this class does not interpret it, and cancel_date sits beside it
         * in the same row.
         */
        @SerializedName("cancel_flag")
        public String cancel_flag;
        @SerializedName("cancel_date")
        public String cancel_date;
        @Override
        public String toString() {
            return "ListItem{" +
                    "target_name='" + target_name + '\'' +
                    ", point_text='" + point_text + '\'' +
                    ", comma_point='" + comma_point + '\'' +
                    ", thumb_img_url='" + thumb_img_url + '\'' +
                    ", reg_date='" + reg_date + '\'' +
                    ", cancel_flag='" + cancel_flag + '\'' +
                    ", cancel_date='" + cancel_date + '\'' +
                    '}';
        }
    }
}
