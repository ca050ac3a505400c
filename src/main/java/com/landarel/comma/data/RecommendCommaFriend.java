/*
 * Gson target for one entry in ListRecommendCommaFriend's recommend or rising lists. It carries
 * franchise and user xids, an email, a nation number and a phone, raw profile and background image
 * values beside their _url forms, a franchise news URL, a friend name and a status message, all
 * strings. toString prints every field, quoting each value.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

/**
 * 추천 및 급상승 코마 친구
 */
public class RecommendCommaFriend {

        /**
         * These fields are indented one level deeper than usual, but they are plain members of
         * this class, not of a nested type.
         */
        @SerializedName("franchise_xid")
        public String franchise_xid;
        @SerializedName("user_xid")
        public String user_xid;
        @SerializedName("user_email")
        public String user_email;
        @SerializedName("nation_number")
        public String nation_number;
        @SerializedName("user_phone")
        public String user_phone;
        @SerializedName("user_profile_img")
        public String user_profile_img;
        @SerializedName("user_background_img")
        public String user_background_img;
        /**
         * Kept alongside user_profile_img; nothing here builds the URL from the raw value.
         */
        @SerializedName("user_profile_img_url")
        public String user_profile_img_url;
        @SerializedName("user_background_img_url")
        public String user_background_img_url;
        @SerializedName("franchise_news_url")
        public String franchise_news_url;
        /**
         * The JSON key is friend_name, where PointNRecmFriendList.RecommendList uses user_name, so
         * the two row types do not share a name field.
         */
        @SerializedName("friend_name")
        public String friend_name;
        @SerializedName("user_status_msg")
        public String user_status_msg;
        @Override
        public String toString() {
                return "RecommendCommaFriend{" +
                        "franchise_xid='" + franchise_xid + '\'' +
                        ", user_xid='" + user_xid + '\'' +
                        ", user_email='" + user_email + '\'' +
                        ", nation_number='" + nation_number + '\'' +
                        ", user_phone='" + user_phone + '\'' +
                        ", user_profile_img='" + user_profile_img + '\'' +
                        ", user_background_img='" + user_background_img + '\'' +
                        ", user_profile_img_url='" + user_profile_img_url + '\'' +
                        ", user_background_img_url='" + user_background_img_url + '\'' +
                        ", franchise_news_url='" + franchise_news_url + '\'' +
                        ", friend_name='" + friend_name + '\'' +
                        ", user_status_msg='" + user_status_msg + '\'' +
                        '}';
        }
}
