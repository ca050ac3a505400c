/*
 * Gson target for a gift box response: an int new-item count, a list of GiftBox entries and an
 * event type string.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListGiftBox {
    @SerializedName("new_count")
    public int new_count;
    @SerializedName("giftbox_list")
    public List<GiftBox> giftbox_list;
    /**
     * Starts as an empty string, so it stays non-null when the key is absent from the JSON.
     */
    @SerializedName("event_type")
    public String event_type = "";

    @Override
    public String toString() {
        return "ListGiftBox{" +
                "new_count=" + new_count +
                ", giftbox_list=" + giftbox_list +
                ", event_type='" + event_type + '\'' +
                '}';
    }
}
