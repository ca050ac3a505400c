/*
 * Registers a file against a community thread, giving the file type, the file path and the path of
 * its thumbnail.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class RegistCommunityFileRequest {

    @SerializedName("thread_key")
    @Nullable
    public String thread_key;
    @SerializedName("file_type")
    @Nullable
    public String file_type;
    @SerializedName("file_path")
    @Nullable
    public String file_path;
    @SerializedName("file_thumb_path")
    @Nullable
    public String file_thumb_path;

    @Override
    public String toString() {
        return "RegistCommunityFileRequest{" +
                "thread_key='" + thread_key + '\'' +
                ", file_type='" + file_type + '\'' +
                ", file_path='" + file_path + '\'' +
                ", file_thumb_path='" + file_thumb_path + '\'' +
                '}';
    }
}
