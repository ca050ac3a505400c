/*
 * Starts asynchronous voice-chat, language-setting and translation requests against three kinds of
 * server. Each static method builds a Retrofit instance through
 * RetrofitCreator.createLiveDataRetrofit for its base URL, takes a VoiceChatServerApi proxy from
 * it and enqueues the call. The method therefore returns at once, and the result or failure
 * reaches only the Callback that was passed in. No state is held between calls, and no call order
 * is enforced here.
 */
package com.landarel.comma.network.serverinterface.query;

import com.landarel.comma.CommaConst;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.network.RetrofitCreator;
import com.landarel.comma.network.request.ChatJoinRequest;
import com.landarel.comma.network.request.GoogleTranslateRequest;
import com.landarel.comma.network.request.SettingLanguageRequest;
import com.landarel.comma.network.request.VoiceChatCreateRequest;
import com.landarel.comma.network.request.VoiceChatInviteRequest;
import com.landarel.comma.network.serverinterface.api.VoiceChatServerApi;

import retrofit2.Callback;

public class VoiceChatQuery {


    /**
     * The room calls from reserve through join go to the host from MessageConst.getVoiceChatIp(),
     * which is read again on every call, so a changed value applies to the next request.
     */
    public static void reserve(String roomId, String uId, Callback callback){
        RetrofitCreator.createLiveDataRetrofit(MessageConst.getVoiceChatIp())
                .create(VoiceChatServerApi.class)
                .reserve(roomId, uId)
                .enqueue(callback);
    }
    public static void cancel(String roomId, String uId, Callback callback){
        RetrofitCreator.createLiveDataRetrofit(MessageConst.getVoiceChatIp())
                .create(VoiceChatServerApi.class)
                .cancel(roomId, uId)
                .enqueue(callback);
    }
    public static void getStatus(String roomId, Callback callback){
        RetrofitCreator.createLiveDataRetrofit(MessageConst.getVoiceChatIp())
                .create(VoiceChatServerApi.class)
                .getStatus(roomId)
                .enqueue(callback);
    }
    public static void getLink(String roomId, Callback callback){
        RetrofitCreator.createLiveDataRetrofit(MessageConst.getVoiceChatIp())
                .create(VoiceChatServerApi.class)
                .getLink(roomId)
                .enqueue(callback);
    }
    /**
     * The join body is forwarded untouched, and roomId is passed as a separate argument to the API
     * method.
     */
    public static void join(String roomId, ChatJoinRequest request, Callback callback){
        RetrofitCreator.createLiveDataRetrofit(MessageConst.getVoiceChatIp())
                .create(VoiceChatServerApi.class)
                .join(roomId, request)
                .enqueue(callback);
    }

    public static void getLanguageSetting(Callback callback){
        // The base URL is LOCAL_SERVER_URL whenever LOCAL_SERVER is non-null, and otherwise a
        // fixed literal address; the null test is on LOCAL_SERVER, not on the URL that gets
        // picked.
        RetrofitCreator.createLiveDataRetrofit(CommaConst.LOCAL_SERVER != null ? CommaConst.LOCAL_SERVER_URL : "http://203.0.113.10")
                .create(VoiceChatServerApi.class)
                .getLanguageSetting()
                .enqueue(callback);
    }
    public static void setLanguageSetting(SettingLanguageRequest request, Callback callback){
        // This uses the same host choice as getLanguageSetting, so reading and writing the setting
        // reach the same server.
        RetrofitCreator.createLiveDataRetrofit(CommaConst.LOCAL_SERVER != null ? CommaConst.LOCAL_SERVER_URL : "http://203.0.113.10")
                .create(VoiceChatServerApi.class)
                .setLanguageSetting(request)
                .enqueue(callback);
    }
    public static void requestTranslation(GoogleTranslateRequest request, Callback callback){
        // Translation goes to the general API server from CommaConst.getApiServerUrl(), not to the
        // voice-chat host.
        RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl())
                .create(VoiceChatServerApi.class)
                .requestTranslation(request)
                .enqueue(callback);
    }
    public static void createVoiceChat(VoiceChatCreateRequest data, Callback callback) {
        // Creating a chat and inviting friends both use the chat REST host from
        // MessageConst.getChatRestApi().
        RetrofitCreator.createLiveDataRetrofit(MessageConst.getChatRestApi())
                .create(VoiceChatServerApi.class)
                .createVoiceChat(data)
                .enqueue(callback);
    }

    public static void inviteFriends(VoiceChatInviteRequest data, Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(MessageConst.getChatRestApi())
                .create(VoiceChatServerApi.class)
                .inviteFriends(data)
                .enqueue(callback);
    }


}
