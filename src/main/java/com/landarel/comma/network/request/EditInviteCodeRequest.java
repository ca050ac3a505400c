/*
 * Request body with the new invite code, which Gson keys as invite_code. A numeric code such as
 * 1232 travels as the string "1232".
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class EditInviteCodeRequest {
    /**
     * invite_code : 1232
     */

    @SerializedName("invite_code")
    public String invite_code;

    @Override
    public String toString() {
        return "EditInviteCodeRequest{" +
                "invite_code='" + invite_code + '\'' +
                '}';
    }
}
