/*
 * Request body with one background image value, which Gson keys as user_background_img. This class
 * passes the string through unchanged and does not check its format.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class EditUserBackgroundImgRequest {
    /**
     * user_background_img : string
     */

    @SerializedName("user_background_img")
    public String user_background_img;

    @Override
    public String toString() {
        return "EditUserBackgroundImgRequest{" +
                "user_background_img='" + user_background_img + '\'' +
                '}';
    }
}
