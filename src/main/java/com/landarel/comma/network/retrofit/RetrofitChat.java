/*
 * Lazily creates one shared RetrofitChat that owns a ChatLiveDataClient and passes the emoji and
 * chatting-list calls through to it; neither call takes an argument.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.ChattingListResponse;
import com.landarel.comma.network.response.EmojiResponse;

public class RetrofitChat {
    private ChatLiveDataClient mChatClient;
    private static RetrofitChat mInstance = null;
    /**
     * The outer null check avoids locking on every call once the instance exists; the inner check
     * under the class lock stops a second construction.
     */
    public static RetrofitChat getInstance() {
        if(mInstance == null) {
            synchronized (RetrofitChat.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitChat();
                }
            }
        }

        return mInstance;
    }
    public RetrofitChat(){
        this.mChatClient = new ChatLiveDataClient();
    }

    public LiveData<ApiResponse<EmojiResponse>> chatMyEmoji () {
        return this.mChatClient.chatMyEmoji();
    }
    public LiveData<ApiResponse<ChattingListResponse>> chattingList (){
        return this.mChatClient.chattingList();
    }
}
