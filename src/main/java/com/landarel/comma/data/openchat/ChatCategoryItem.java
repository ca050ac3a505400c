/*
 * Category entry mapped by Gson from the server, with a code, two text labels and a background
 * image address, plus a local selection flag.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

public class ChatCategoryItem {

    @SerializedName("code_value")
    public String code_value;

    @SerializedName("text_value")
    public String text_value;

    @SerializedName("text_value_en")
    public String text_value_en;

    @SerializedName("background_image_url")
    public String background_image_url;

    /**
     * Not annotated, so it starts false and is changed in code rather than filled from a key in
     * this list; toString includes it so logs show the selection.
     */
    public boolean is_select = false;

    @Override
    public String toString() {
        return "ChatCategoryItem{" +
                "code_value='" + code_value + '\'' +
                ", text_value='" + text_value + '\'' +
                ", text_value_en='" + text_value_en + '\'' +
                ", background_image_url='" + background_image_url + '\'' +
                ", is_select=" + is_select +
                '}';
    }
}
