/*
 * Carries one achievements id, sent as a String under achievements_id, for the reward request.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class RewardAdmobRequest {
    @SerializedName("achievements_id")
    public String achievements_id;

    @Override
    public String toString() {
        return "RewardAdmobRequest{" +
                "achievements_id='" + achievements_id + '\'' +
                '}';
    }
}
