/*
 * Request body with nation_number, search_text and type strings. type is free text, and nothing
 * restricts it to the PHONE value shown in the sample. The nation_number sample here is 82, while
 * FindIdRequest's is +82; neither class normalizes the value.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class FindPwdRequest {

    /**
     * nation_number : 82
     * search_text : string
     * type : PHONE
     */

    @SerializedName("nation_number")
    public String nation_number;
    @SerializedName("search_text")
    public String search_text;
    @SerializedName("type")
    public String type;

    @Override
    public String toString() {
        return "FindPwdRequest{" +
                "nation_number='" + nation_number + '\'' +
                ", search_text='" + search_text + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
