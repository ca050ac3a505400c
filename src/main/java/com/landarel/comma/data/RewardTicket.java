/*
 * Gson target holding an int ticket count and an int next_reward_time; both stay 0 when their keys
 * are missing.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class RewardTicket {
    @SerializedName("ticket_count")
    public int ticket_count;
    @SerializedName("next_reward_time")
    public int next_reward_time;

    @Override
    public String toString() {
        return "RewardTicket{" +
                "ticket_count=" + ticket_count +
                ", next_reward_time=" + next_reward_time +
                '}';
    }
}
