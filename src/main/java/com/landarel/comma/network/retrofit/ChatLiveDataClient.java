/*
 * Builds two Retrofit services from one interface, one on the main API server and one on the chat
 * REST endpoint. Emoji calls go to the first and the chat list goes to the second.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.CommaConst;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.network.RetrofitCreator;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.ChattingListResponse;
import com.landarel.comma.network.response.EmojiResponse;
import com.landarel.comma.network.service.ChatAPILiveDataService;

import retrofit2.Retrofit;

/**
 * chatting 관련 라이브 데이터 retrofit client
 */
public class ChatLiveDataClient {

    private ChatAPILiveDataService mService;
    /**
     * Same interface as mService but bound to the chat REST base URL; calling a method through the
     * wrong one sends it to the other host.
     */
    private ChatAPILiveDataService mMsgService;

    public ChatLiveDataClient() {
        Retrofit retrofit = RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl());
        mService = retrofit.create(ChatAPILiveDataService.class);
        retrofit = RetrofitCreator.createLiveDataRetrofit(MessageConst.getChatRestApi());
        mMsgService = retrofit.create(ChatAPILiveDataService.class);
    }

    public LiveData<ApiResponse<EmojiResponse>> chatMyEmoji() {
        return mService.chatMyEmoji();
    }

    public LiveData<ApiResponse<ChattingListResponse>> chattingList() {
        return mMsgService.chattingList();
    }
}
