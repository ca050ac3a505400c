/*
 * Declares the voice-chat and translation HTTP endpoints as a Retrofit interface. Each method maps
 * to one request and returns a Call that the caller must execute or enqueue. Every path starts
 * with a slash, so Retrofit resolves it against the host root of the base URL and drops any path
 * segment the base URL carries.
 */
package com.landarel.comma.network.serverinterface.api;

import com.landarel.comma.network.request.ChatJoinRequest;
import com.landarel.comma.network.request.GoogleTranslateRequest;
import com.landarel.comma.network.request.SettingLanguageRequest;
import com.landarel.comma.network.request.VoiceChatCreateRequest;
import com.landarel.comma.network.request.VoiceChatInviteRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.GoogleTranslateResponse;
import com.landarel.comma.network.response.LanguageSettingResponse;
import com.landarel.comma.network.response.VoiceChatBaseResponse;
import com.landarel.comma.network.response.VoiceChatCreateResponse;
import com.landarel.comma.network.response.VoiceChatLinkResponse;
import com.landarel.comma.network.response.VoiceChatStatusResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VoiceChatServerApi {
    @POST("/talk/threads/voice/group")
    Call<VoiceChatCreateResponse> createVoiceChat(@Body final VoiceChatCreateRequest req);

    @GET("/talk/threads/{threadKey}/link")
    Call<VoiceChatLinkResponse> getLink(@Path("threadKey") final String threadKey);

    @POST("/talk/threads/voice/invite")
    Call<VoiceChatBaseResponse> inviteFriends(@Body final VoiceChatInviteRequest req);

    /**
     * Call<Void> discards the response body, so the caller can inspect only the HTTP status; the
     * threadKey value is URL-encoded into the path.
     */
    @POST("/talk/threads/{threadKey}/join")
    Call<Void> join(@Path("threadKey") final String threadKey,
                              @Body final ChatJoinRequest req);

    @GET("/talk/threads/{threadKey}/speaking/status")
    Call<VoiceChatStatusResponse> getStatus(@Path("threadKey") final String threadKey);

    /**
     * threadKey and xid both fill path segments; cancel below targets the same path plus /cancel,
     * so a matching cancel passes the same threadKey and xid.
     */
    @POST("/talk/threads/{threadKey}/speaking/{xid}/reserve")
    Call<VoiceChatBaseResponse> reserve(@Path("threadKey") final String threadKey,
                                        @Path("xid") final String xid);

    @POST("/talk/threads/{threadKey}/speaking/{xid}/reserve/cancel")
    Call<VoiceChatBaseResponse> cancel(@Path("threadKey") final String threadKey,
                                @Path("xid") final String xid);

    @POST("/api/translate/google_translate")
    Call<GoogleTranslateResponse> requestTranslation(@Body GoogleTranslateRequest request);

    /**
     * Reads from the same path that setLanguageSetting posts to, told apart only by the HTTP
     * method.
     */
    @GET("/api/user/translate_language")
    Call<LanguageSettingResponse> getLanguageSetting();

    @POST("/api/user/translate_language")
    Call<APIBaseResponse> setLanguageSetting(@Body SettingLanguageRequest request);
}
