/*
 * Carries one person entry from friend-related responses, mapped by Gson through @SerializedName,
 * plus three unannotated fields that Gson binds by their own names: localName, localPhoneNumber
 * and isSelect. Implementing Serializable lets a Friend be written with Java serialization, which
 * works because every field is a String or a boolean. The same shape also holds franchise fields
 * such as franchise_xid and franchise_tel, and these stay null when a response omits them.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Friend implements Serializable {

    @SerializedName("user_xid")
    public String user_xid;

    @SerializedName("user_name")
    public String user_name;

    @SerializedName("nation_number")
    public String nation_number;

    @SerializedName("user_phone")
    public String user_phone;

    @SerializedName("user_profile_img")
    public String user_profile_img;

    @SerializedName("user_background_img")
    public String user_background_img;

    @SerializedName("user_profile_img_url")
    public String user_profile_img_url;

    @SerializedName("user_background_img_url")
    public String user_background_img_url;

    @SerializedName("user_status_msg")
    public String user_status_msg;

    @SerializedName("favorite_flag")
    public String favorite_flag;

    @SerializedName("friend_yn")
    public String friend_yn;

    @SerializedName("franchise_xid")
    public String franchise_xid;

    @SerializedName("franchise_news_url")
    public String franchise_news_url;

    @SerializedName("friend_name")
    public String friend_name;

    @SerializedName("is_friend")
    public String is_friend;

    public String localName;

    public String localPhoneNumber;

    /**
     * Starts false for each new object, and Gson changes it only if the JSON carries an isSelect
     * key.
     */
    public boolean isSelect = false;

    @SerializedName("franchise_owner_name")
    public String franchise_owner_name;

    @SerializedName("franchise_tel")
    public String franchise_tel;

    @SerializedName("address")
    public String address;

    @SerializedName("wallet_addr")
    public String wallet_addr;

    /**
     * Renaming this field leaves JSON binding unchanged, because the annotation fixes the key as
     * c_code.
     */
    @SerializedName("c_code")
    public String cCode;

    @SerializedName("is_use")
    public String is_use;

    /**
     * Prints fields in an order that differs from the declaration order, and shows cCode under its
     * JSON name c_code.
     */
    @Override
    public String toString() {
        return "Friend{" +
                "user_xid='" + user_xid + '\'' +
                ", user_name='" + user_name + '\'' +
                ", nation_number='" + nation_number + '\'' +
                ", user_phone='" + user_phone + '\'' +
                ", user_profile_img='" + user_profile_img + '\'' +
                ", user_background_img='" + user_background_img + '\'' +
                ", user_profile_img_url='" + user_profile_img_url + '\'' +
                ", user_background_img_url='" + user_background_img_url + '\'' +
                ", user_status_msg='" + user_status_msg + '\'' +
                ", favorite_flag='" + favorite_flag + '\'' +
                ", franchise_xid='" + franchise_xid + '\'' +
                ", franchise_news_url='" + franchise_news_url + '\'' +
                ", friend_name='" + friend_name + '\'' +
                ", friend_yn='" + friend_yn + '\'' +
                ", is_friend='" + is_friend + '\'' +
                ", localName='" + localName + '\'' +
                ", localPhoneNumber='" + localPhoneNumber + '\'' +
                ", isSelect=" + isSelect +
                ", franchise_owner_name='" + franchise_owner_name + '\'' +
                ", franchise_tel='" + franchise_tel + '\'' +
                ", address='" + address + '\'' +
                ", wallet_addr='" + wallet_addr + '\'' +
                ", c_code='" + cCode + '\'' +
                ", is_use='" + is_use + '\'' +
                '}';
    }
}
