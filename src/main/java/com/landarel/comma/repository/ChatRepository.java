/*
 * A single shared repository that exposes two parameterless chat endpoints, the user's emoji set
 * and the chat thread list, as LiveData<Resource> streams built on BoundNetworkResult. Each call
 * starts a new one-shot request, and nothing is cached between calls.
 */
package com.landarel.comma.repository;

import androidx.lifecycle.LiveData;

import com.landarel.comma.AppExecutors;
import com.landarel.comma.data.Emoji;
import com.landarel.comma.data.Resource;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.ChattingListResponse;
import com.landarel.comma.network.response.EmojiResponse;
import com.landarel.comma.network.retrofit.RetrofitChat;

import java.util.ArrayList;
import java.util.List;

public class ChatRepository {

    /**
     * This is read without locking in getInstance; volatile makes sure a thread that sees it
     * non-null also sees a fully built repository.
     */
    private static volatile ChatRepository sInstance = null;
    private final AppExecutors mAppExecutors;
    private final RetrofitChat mRetrofitChat;

    public ChatRepository() {
        mAppExecutors = AppExecutors.getInstance();
        mRetrofitChat = RetrofitChat.getInstance();
    }

    /**
     * Double-checked locking creates at most one instance even when first called from several
     * threads at once.
     */
    public static ChatRepository getInstance() {
        if(null == sInstance) {
            synchronized (ChatRepository.class) {
                if(null == sInstance) {
                    sInstance = new ChatRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * The emoji request sends no parameters; the user is not named in this call.
     */
    public LiveData<Resource<ArrayList<Emoji>>> emoji() {
        return new BoundNetworkResult<ArrayList<Emoji>, EmojiResponse>(mAppExecutors) {
            @Override
            protected ArrayList<Emoji> processResponse(ApiResponse<EmojiResponse> response) {
                // Only the data field of the response is kept. On a failed response, an exception
                // from this line becomes a plain error in BoundNetworkResult.
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<EmojiResponse>> createCall() {
                return mRetrofitChat.chatMyEmoji();
            }
        }.asLiveData();
    }

    /**
     * Each call gives a fresh LiveData, so observers of an earlier call do not see the reloaded
     * list.
     */
    public LiveData<Resource<List<ThreadData>>> chattingList() {
        return new BoundNetworkResult<List<ThreadData>, ChattingListResponse>(mAppExecutors) {
            @Override
            protected List<ThreadData> processResponse(ApiResponse<ChattingListResponse> response) {
                // The thread list is passed on as the response gives it, with no sorting or
                // filtering here.
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<ChattingListResponse>> createCall() {
                return mRetrofitChat.chattingList();
            }
        }.asLiveData();
    }
}
