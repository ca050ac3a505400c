/*
 * Request body with a franchise id and an int page, keyed franchise_xid and page. page defaults to
 * 0 when the caller does not set it.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class FranchiseNewsRequest {
    /**
     * franchise_xid : string
     * page : 0
     */

    @SerializedName("franchise_xid")
    public String franchise_xid;
    @SerializedName("page")
    public int page;

    @Override
    public String toString() {
        return "FranchiseNewsRequest{" +
                "franchise_xid='" + franchise_xid + '\'' +
                ", page=" + page +
                '}';
    }
}
