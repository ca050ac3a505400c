/*
 * A Gson model for a single affiliate entry holding a name and an image URL; despite its name, it
 * holds one entry, not a list.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class AffiliateList {

    @SerializedName("name")
    public String name;
    @SerializedName("image_url")
    public String image_url;

    @Override
    public String toString() {
        return "AffiliateList{" +
                "name='" + name + '\'' +
                ", image_url='" + image_url + '\'' +
                '}';
    }
}
