/*
 * Retrofit interface for notices, FAQ and customer Q&A: list and detail reads, submitting a
 * question, and recording whether an FAQ entry helped. All seven methods are POST and return
 * LiveData of ApiResponse; the ones without @Body still post, with an empty body.
 */
package com.landarel.comma.network.service;

import androidx.lifecycle.LiveData;

import com.landarel.comma.network.request.NoticeViewRequest;
import com.landarel.comma.network.request.RegistQnaRequest;
import com.landarel.comma.network.request.UpdateFaqHelpYnRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.ListFaqResponse;
import com.landarel.comma.network.response.ListQnaResponse;
import com.landarel.comma.network.response.NoticeResponse;
import com.landarel.comma.network.response.NoticeViewResponse;
import com.landarel.comma.network.response.QnaCategoryResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EtcAPILiveDataService {
    @POST("/api/etc/notice")
    LiveData<ApiResponse<NoticeResponse>> noticeList();

    /**
     * The path carries no id, so which notice is returned depends only on the NoticeViewRequest
     * body.
     */
    @POST("/api/etc/notice_view")
    LiveData<ApiResponse<NoticeViewResponse>> noticeView(@Body NoticeViewRequest noticeViewRequest);

    @POST("/api/etc/list_faq")
    LiveData<ApiResponse<ListFaqResponse>> listFaq();

    @POST("/api/etc/list_qna_category")
    LiveData<ApiResponse<QnaCategoryResponse>> listQnaCategory();

    @POST("/api/etc/insert_qna")
    LiveData<ApiResponse<APIBaseResponse>> insertQna(@Body RegistQnaRequest registQnaRequest);

    @POST("/api/etc/list_qna")
    LiveData<ApiResponse<ListQnaResponse>> listQna();

    /**
     * The FAQ entry and its help flag travel in the request body, and only an APIBaseResponse
     * comes back.
     */
    @POST("/api/etc/update_faq_help_yn")
    LiveData<ApiResponse<APIBaseResponse>> updateFaqHelpYn(@Body UpdateFaqHelpYnRequest updateFaqHelpYnRequest);
}
