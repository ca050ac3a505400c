/*
 * Gson-mapped pair of a target xid and a point amount, both strings, read from the target_xid and
 * point_amount keys.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

// 포인트 선물...
public class PointGift {
    @SerializedName("target_xid")
    public String targetXid;

    @SerializedName("point_amount")
    public String pointAmount;

    @Override
    public String toString() {
        return "PointGift{" +
                "targetXid='" + targetXid + '\'' +
                ", pointAmount='" + pointAmount + '\'' +
                '}';
    }
}
