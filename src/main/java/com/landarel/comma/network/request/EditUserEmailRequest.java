/*
 * Request body with a new email, which Gson keys as user_email. This class does no format check on
 * the address.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class EditUserEmailRequest {
    /**
     * user_email : string
     */

    @SerializedName("user_email")
    public String user_email;

    @Override
    public String toString() {
        return "EditUserEmailRequest{" +
                "user_email='" + user_email + '\'' +
                '}';
    }
}
