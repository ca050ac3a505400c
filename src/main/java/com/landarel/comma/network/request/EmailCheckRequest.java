/*
 * Request body with one email, which Gson keys as user_email. This is the same key that
 * EditUserEmailRequest uses.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class EmailCheckRequest {
    @SerializedName("user_email")
    public String user_email;


    @Override
    public String toString() {
        return "EmailCheckRequest{" +
                "user_email='" + user_email + '\'' +
                '}';
    }
}
