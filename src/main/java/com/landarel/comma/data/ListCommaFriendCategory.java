/*
 * Gson target for one category entry: a code value, a display text and an icon image value, each
 * read from its snake_case JSON key through @SerializedName.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class ListCommaFriendCategory {
    @SerializedName("code_value")
    public String code_value;
    @SerializedName("text_value")
    public String text_value;
    @SerializedName("icon_img")
    public String icon_img;
    /**
     * Every value is printed in quotes, so a field whose key was missing prints as 'null'.
     */
    @Override
    public String toString() {
        return "ListCommaFriendCategory{" +
                "code_value='" + code_value + '\'' +
                ", text_value='" + text_value + '\'' +
                ", icon_img='" + icon_img + '\'' +
                '}';
    }

}
