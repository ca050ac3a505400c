/*
 * Request body holding one franchise id string, which Gson writes under the key franchise_xid.
 * toString prints an unset id as franchise_xid='null' because string concatenation turns null into
 * "null".
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class AddCommaFriendRequest {
    /**
     * franchise_xid : string
     */

    @SerializedName("franchise_xid")
    public String franchise_xid;

    @Override
    public String toString() {
        return "AddCommaFriendRequest{" +
                "franchise_xid='" + franchise_xid + '\'' +
                '}';
    }
}
