/*
 * Request body with only a language code, which Gson keys as lang_code. toString prints it quoted,
 * for example lang_code='KO'.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class CommaChannelRequest {

    /**
     * lang_code : KO
     */

    @SerializedName("lang_code")
    public String lang_code;

    @Override
    public String toString() {
        return "CommaChannelRequest{" +
                "lang_code='" + lang_code + '\'' +
                '}';
    }
}
