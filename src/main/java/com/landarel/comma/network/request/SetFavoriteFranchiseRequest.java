/*
 * Sets a franchise's favorite state, naming the franchise by franchise_xid and sending the flag as
 * a String under favorite_yn.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class SetFavoriteFranchiseRequest {

    @SerializedName("franchise_xid")
    public String franchise_xid;
    @SerializedName("favorite_yn")
    public String favorite_yn;

    @Override
    public String toString() {
        return "SetFavoriteFranchiseRequest{" +
                "franchise_xid='" + franchise_xid + '\'' +
                ", favorite_yn='" + favorite_yn + '\'' +
                '}';
    }
}
