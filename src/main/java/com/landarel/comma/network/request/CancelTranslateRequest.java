/*
 * Request body holding a translation history index as a string under the JSON key
 * translate_history_idx. This class does not parse or check the value.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class CancelTranslateRequest {
    /**
     * translate_history_idx : string
     */

    @SerializedName("translate_history_idx")
    public String translate_history_idx;

    @Override
    public String toString() {
        return "CancelTranslateRequest{" +
                "translate_history_idx='" + translate_history_idx + '\'' +
                '}';
    }
}
