/*
 * Event details for a community, each kept as a raw string from the JSON, including the reward
 * total and the start and end values.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

public class CommunityEventInfo {

    @SerializedName("community_event_idx")
    public String community_event_idx;

    /**
     * A string, not a number; parse it before doing arithmetic, and expect parsing to fail on null
     * when the key is missing.
     */
    @SerializedName("total_reward")
    public String total_reward;

    @SerializedName("event_start")
    public String event_start;

    @SerializedName("event_end")
    public String event_end;


    @Override
    public String toString() {
        return "CommunityEventInfo{" +
                "community_event_idx='" + community_event_idx + '\'' +
                ", total_reward='" + total_reward + '\'' +
                ", event_start='" + event_start + '\'' +
                ", event_end='" + event_end + '\'' +
                '}';
    }
}
