/*
 * Gson target for the point main screen. It carries comma_point and cm_coin balances as strings,
 * exchange and balance-confirm settings with their messages, and a banner list of BannerList rows.
 * toString is declared before the fields but prints every field, and prints each banner through
 * BannerList.toString.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 포인트 메인내용
 */
public class PointInfo {
    @Override
    public String toString() {
        return "PointInfo{" +
                "comma_point='" + comma_point + '\'' +
                ", cm_coin='" + cm_coin + '\'' +
                ", exchange_use_yn='" + exchange_use_yn + '\'' +
                ", exchange_toast_message='" + exchange_toast_message + '\'' +
                ", banner_list_count=" + banner_list_count +
                ", banner_list=" + banner_list +
                ", balance_confirm_yn='" + balance_confirm_yn + '\'' +
                ", balance_confirm_message='" + balance_confirm_message + '\'' +
                ", balance_confirm_simple_message='" + balance_confirm_simple_message + '\'' +
                '}';
    }

    @SerializedName("comma_point")
    public String comma_point;
    @SerializedName("cm_coin")
    public String cm_coin;
    /**
     * A _yn string held unparsed; callers compare the text themselves, as with balance_confirm_yn.
     */
    @SerializedName("exchange_use_yn")
    public String exchange_use_yn;
    @SerializedName("exchange_toast_message")
    public String exchange_toast_message;
    /**
     * Read as its own key, apart from banner_list; nothing here checks it against the list's size.
     */
    @SerializedName("banner_list_count")
    public int banner_list_count;
    @SerializedName("banner_list")
    public ArrayList<BannerList> banner_list;
    @SerializedName("balance_confirm_yn")
    public String balance_confirm_yn;
    @SerializedName("balance_confirm_message")
    public String balance_confirm_message;
    @SerializedName("balance_confirm_simple_message")
    public String balance_confirm_simple_message;

    /**
     * Static nested, so Gson builds each banner row straight from the banner_list array.
     */
    public static class BannerList {
        @SerializedName("banner_title")
        public String banner_title;
        @SerializedName("banner_image_url")
        public String banner_image_url;
        @SerializedName("banner_url")
        public String banner_url;
        /**
         * Starts as an empty string, so a missing key leaves it non-null, unlike the other banner
         * fields.
         */
        @SerializedName("view_type")
        public String view_type = "";

        @Override
        public String toString() {
            return "BannerList{" +
                    "banner_title='" + banner_title + '\'' +
                    ", banner_image_url='" + banner_image_url + '\'' +
                    ", banner_url='" + banner_url + '\'' +
                    ", view_type='" + view_type + '\'' +
                    '}';
        }
    }
}
