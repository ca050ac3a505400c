/*
 * Wrapper whose single event key holds a CommunityEventInfo; the field stays null when the
 * response lacks that key.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

public class CommunityEventData {

    @SerializedName("event")
    public CommunityEventInfo event;


    @Override
    public String toString() {
        return "CommunityEventData{" +
                "event=" + event +
                '}';
    }
}
