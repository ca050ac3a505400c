/*
 * Request body with one profile image value, which Gson keys as user_profile_img. This class
 * passes the string through unchanged and does not check its format.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class EditUserProfileImgRequest {

    /**
     * user_profile_img : string
     */

    @SerializedName("user_profile_img")
    public String user_profile_img;

    @Override
    public String toString() {
        return "EditUserProfileImgRequest{" +
                "user_profile_img='" + user_profile_img + '\'' +
                '}';
    }
}
