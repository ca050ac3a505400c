/*
 * A Gson model pairing a type code with its display text, both strings.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class FaqType {

    @SerializedName("type")
    public String type;
    @SerializedName("text")
    public String text;

    @Override
    public String toString() {
        return "FaqType{" +
                "type='" + type + '\'' +
                ", text='" + text + '\'' +
                '}';
    }
}
