/*
 * Retrofit interface for chat data: a POST fetches the user's emoticons and a GET fetches chat
 * threads. Neither sends a request body, and both return LiveData of ApiResponse.
 */
package com.landarel.comma.network.service;

import androidx.lifecycle.LiveData;

import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.ChattingListResponse;
import com.landarel.comma.network.response.EmojiResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ChatAPILiveDataService {
    @POST("/api/chat/my_emoticon")
    LiveData<ApiResponse<EmojiResponse>> chatMyEmoji();

    @GET("/talk/threads")
    LiveData<ApiResponse<ChattingListResponse>> chattingList();
}
