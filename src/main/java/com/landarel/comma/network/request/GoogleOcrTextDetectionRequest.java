/*
 * Request body holding one image as a base64 string, which Gson keys as base64_image. toString
 * embeds the whole string, so its output grows with the size of the image.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class GoogleOcrTextDetectionRequest {
    /**
     * base64_image : string
     */

    @SerializedName("base64_image")
    public String base64_image;

    @Override
    public String toString() {
        return "GoogleOcrTextDetectionRequest{" +
                "base64_image='" + base64_image + '\'' +
                '}';
    }

}
