/*
 * Gson-mapped result of a file upload: a url, a thumb_url, a file name, type and extension, a
 * numeric file_size and an image_type, each read from the JSON key of the same name.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class UploadProfile {

    @SerializedName("url")
    public String url;
    @SerializedName("thumb_url")
    public String thumb_url;
    @SerializedName("file_name")
    public String file_name;
    @SerializedName("file_type")
    public String file_type;
    @SerializedName("file_ext")
    public String file_ext;
    /**
     * A double, so Gson reads a JSON number such as 2048 as 2048.0, leaves 0.0 when the key is
     * missing, and toString prints it in that decimal form.
     */
    @SerializedName("file_size")
    public double file_size;
    @SerializedName("image_type")
    public String image_type;


    @Override
    public String toString() {
        return "UploadProfile{" +
                "url='" + url + '\'' +
                ", thumb_url='" + thumb_url + '\'' +
                ", file_name='" + file_name + '\'' +
                ", file_type='" + file_type + '\'' +
                ", file_ext='" + file_ext + '\'' +
                ", file_size=" + file_size +
                ", image_type='" + image_type + '\'' +
                '}';
    }
}
