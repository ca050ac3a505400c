/*
 * A Gson model for two reward amounts, both ints that default to 0 when their keys are absent.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class AdmobReward {
    @SerializedName("reward_toktok")
    public int reward_toktok;
    @SerializedName("reward_ticket")
    public int reward_ticket;

    @Override
    public String toString() {
        // toString prints reward_ticket before reward_toktok, the reverse of their field order.
        return "AdmobReward{" +
                "reward_ticket=" + reward_ticket +
                ", reward_toktok=" + reward_toktok +
                '}';
    }
}
