/*
 * Request body naming a thread and a file type filter, keyed thread_key and file_type. Both are
 * strings; a null file_type is dropped by Gson's default null handling.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class ListCommunityFileRequest {
    /**
     * thread_key : string
     * file_type : string
     */

    @SerializedName("thread_key")
    public String thread_key;
    @SerializedName("file_type")
    public String file_type;

    @Override
    public String toString() {
        return "ListCommunityFileRequest{" +
                "thread_key='" + thread_key + '\'' +
                ", file_type='" + file_type + '\'' +
                '}';
    }
}
