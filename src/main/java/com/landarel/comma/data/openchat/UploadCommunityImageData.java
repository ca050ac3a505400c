/*
 * Result of an image upload as mapped by Gson: name, type, extension, size, full and thumbnail
 * addresses, and an image type, each a nullable string.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class UploadCommunityImageData {

    @Nullable
    @SerializedName("file_name")
    public String file_name;

    @Nullable
    @SerializedName("file_type")
    public String file_type;

    @Nullable
    @SerializedName("file_ext")
    public String file_ext;

    /**
     * The size arrives as text; Long.parseLong throws NumberFormatException on null or non-numeric
     * input, so check it before parsing.
     */
    @Nullable
    @SerializedName("file_size")
    public String file_size;

    @Nullable
    @SerializedName("url")
    public String url;

    @Nullable
    @SerializedName("thumb_url")
    public String thumb_url;


    /**
     * Also stored as a string; toString prints url and thumb_url first rather than following the
     * field order.
     */
    @Nullable
    @SerializedName("image_type")
    public String image_type;


    @Override
    public String toString() {
        return "UploadCommunityImageData{" +
                "url='" + url + '\'' +
                ", thumb_url='" + thumb_url + '\'' +
                ", file_name='" + file_name + '\'' +
                ", file_type='" + file_type + '\'' +
                ", file_ext='" + file_ext + '\'' +
                ", file_size='" + file_size + '\'' +
                ", image_type='" + image_type + '\'' +
                '}';
    }
}
