/*
 * Exposes the reward-list endpoint as a plain Retrofit Call, for callers that do not use LiveData.
 */
package com.landarel.comma.network.service;

import com.landarel.comma.network.response.ListUserRewardResponse;

import retrofit2.Call;
import retrofit2.http.POST;

public interface UserAPIRewardService {

    @POST("/api/user/list_user_reward")
    Call<ListUserRewardResponse> listUserReward();
}
