/*
 * Declares the token endpoints under /api/token for Retrofit. Each method is a POST whose result
 * arrives as LiveData<ApiResponse<T>> through a call adapter factory that the Retrofit instance
 * must have.
 */
package com.landarel.comma.network.service;

import androidx.lifecycle.LiveData;

import com.landarel.comma.network.request.ChargeCommaPointRequest;
import com.landarel.comma.network.request.SendCmcoinRequest;
import com.landarel.comma.network.request.TranslateCmcoinRequest;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.ChargeCommaPointResponse;
import com.landarel.comma.network.response.GetQuoteResponse;
import com.landarel.comma.network.response.ListTransactionResponse;
import com.landarel.comma.network.response.ListTransactionStatusResponse;
import com.landarel.comma.network.response.SendCmcoinResponse;
import com.landarel.comma.network.response.TranslateCmcoinResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getQuote, listTransaction and listTransactionStatus take no argument and send an empty body. The
 * other three serialize their request object, which must not be null or Retrofit throws before
 * sending.
 */
public interface TokenAPILiveDataService {
    //quote(가격)
    @POST("/api/token/get_quote")
    LiveData<ApiResponse<GetQuoteResponse>> getQuote();

    //토큰 전송
    @POST("/api/token/send_cmcoin")
    LiveData<ApiResponse<SendCmcoinResponse>> sendCmcoin(@Body SendCmcoinRequest sendCmcoinRequest);

    //충전
    @POST("/api/token/charge_comma_point")
    LiveData<ApiResponse<ChargeCommaPointResponse>> chargeCommaPoint(@Body ChargeCommaPointRequest chargeCommaPointRequest);

    //cmcoin 차감
    @POST("/api/token/translate_cmcoin")
    LiveData<ApiResponse<TranslateCmcoinResponse>> translateCmcoin(@Body TranslateCmcoinRequest translateCmcoinRequest);

    //이력
    @POST("/api/token/list_transaction")
    LiveData<ApiResponse<ListTransactionResponse>> listTransaction();

    //전환 상태 이력
    @POST("/api/token/list_translate_status")
    LiveData<ApiResponse<ListTransactionStatusResponse>> listTransactionStatus();

}
