/*
 * Request body with a language code and a code value, which Gson keys as lang_code and code_value.
 * Both are free strings, and nothing here restricts them to known codes.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class CommaChannelCategoryRequest {
    /**
     * lang_code : string
     * code_value : string
     */

    @SerializedName("lang_code")
    public String lang_code;
    @SerializedName("code_value")
    public String code_value;

    @Override
    public String toString() {
        return "CommaChannelCategoryRequest{" +
                "lang_code='" + lang_code + '\'' +
                ", code_value='" + code_value + '\'' +
                '}';
    }
}
