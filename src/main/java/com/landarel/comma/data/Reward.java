/*
 * Gson target for one reward record: an achievement title, toktok and ticket reward amounts, and a
 * reward date, all kept as strings.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class Reward {
    @SerializedName("achievements_title")
    public String achievements_title;
    @SerializedName("reward_toktok")
    public String reward_toktok;
    @SerializedName("reward_ticket")
    public String reward_ticket;
    @SerializedName("reward_date")
    public String reward_date;
    /**
     * Every value is printed quoted, so a missing key shows as 'null'.
     */
    @Override
    public String toString() {
        return "Reward{" +
                "achievements_title='" + achievements_title + '\'' +
                ", reward_toktok='" + reward_toktok + '\'' +
                ", reward_ticket='" + reward_ticket + '\'' +
                ", reward_date='" + reward_date + '\'' +
                '}';
    }
}
