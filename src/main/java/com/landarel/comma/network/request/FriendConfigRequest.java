/*
 * Request body with two flag strings, auto_sync and allow_yn, each shown as Y in the doc sample.
 * Nothing in this class limits them to particular letters.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class FriendConfigRequest {
    /**
     * auto_sync : Y
     * allow_yn : Y
     */

    @SerializedName("auto_sync")
    public String auto_sync;
    @SerializedName("allow_yn")
    public String allow_yn;

    @Override
    public String toString() {
        return "FriendConfigRequest{" +
                "auto_sync='" + auto_sync + '\'' +
                ", allow_yn='" + allow_yn + '\'' +
                '}';
    }
}
