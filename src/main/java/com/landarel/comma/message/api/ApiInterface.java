/*
 * Retrofit service with two calls, both returning the raw body: a GET of server info JSON and a
 * multipart POST that uploads message attachment files.
 */
package com.landarel.comma.message.api;

import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.util.Map;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;

public interface ApiInterface {
	@GET("/app/new_server.json")
	Call<ResponseBody> serverLiveCheck ();


	// 메시지에 사진 및 동영상 및 음성파일을 추가하기 위해 업로드
	@Multipart
	@POST("/api/upload/message_file")
	Call<ResponseBody> messageImage(@PartMap Map<String, RequestBody> params);

}
