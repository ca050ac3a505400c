/*
 * Request body naming a thread and a file inside it, keyed thread_key and community_file_idx. The
 * file index is a string, so a numeric index must be converted to text before it is assigned.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class DeleteCommunityFileRequest {
    /**
     * thread_key : string
     * community_file_idx : string
     */

    @SerializedName("thread_key")
    public String thread_key;
    @SerializedName("community_file_idx")
    public String community_file_idx;

    @Override
    public String toString() {
        return "DeleteCommunityFileRequest{" +
                "thread_key='" + thread_key + '\'' +
                ", community_file_idx='" + community_file_idx + '\'' +
                '}';
    }
}
