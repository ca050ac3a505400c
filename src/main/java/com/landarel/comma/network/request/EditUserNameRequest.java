/*
 * Request body with a new user name, which Gson keys as user_name. This class applies no length or
 * character limits.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class EditUserNameRequest {

    /**
     * user_name : string
     */

    @SerializedName("user_name")
    public String user_name;

    @Override
    public String toString() {
        return "EditUserNameRequest{" +
                "user_name='" + user_name + '\'' +
                '}';
    }
}
