/*
 * Gson target for the reward screen: a reward_list of Reward rows, an AdMob reward _yn flag and
 * ticket amount, and an achievements_id, the last three as strings. toString sits above the fields
 * but covers all four.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RewardData {
    @Override
    public String toString() {
        return "RewardData{" +
                "reward_list=" + reward_list +
                ", admob_reward_yn='" + admob_reward_yn + '\'' +
                ", admob_reward_ticket='" + admob_reward_ticket + '\'' +
                ", achievements_id='" + achievements_id + '\'' +
                '}';
    }
    @SerializedName("reward_list")
    public ArrayList<Reward> reward_list;
    @SerializedName("admob_reward_yn")
    public String admob_reward_yn;
    @SerializedName("admob_reward_ticket")
    public String admob_reward_ticket;
    @SerializedName("achievements_id")
    public String achievements_id;
}
