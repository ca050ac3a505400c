/*
 * Binds the token calls to the API server. The constructor asks RetrofitCreator for a
 * LiveData-capable Retrofit pointed at CommaConst.getApiServerUrl() and creates a
 * TokenAPILiveDataService from it. Each method then forwards to the same-named service method.
 * Results come back as LiveData holding an ApiResponse, so callers observe them instead of waiting
 * on the call.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.CommaConst;
import com.landarel.comma.network.RetrofitCreator;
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
import com.landarel.comma.network.service.TokenAPILiveDataService;

public class TokenLiveDataClient {

    /**
     * Service proxy created once per client; all six methods share it, and with it the same server
     * URL.
     */
    private TokenAPILiveDataService mService;

    /**
     * TokenLiveDataClient
     */
    public TokenLiveDataClient() {
        // The server URL is read only here, so a client keeps the URL in effect at construction
        // even if CommaConst later reports a different one.
        mService = RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl()).create(TokenAPILiveDataService.class);
    }

    public LiveData<ApiResponse<GetQuoteResponse>> getQuote() {
        return mService.getQuote();
    }

    public LiveData<ApiResponse<ListTransactionResponse>> listTransaction() {
        return mService.listTransaction();
    }

    public LiveData<ApiResponse<TranslateCmcoinResponse>> translateCmcoin(
            TranslateCmcoinRequest request) {
        return mService.translateCmcoin(request);
    }

    public LiveData<ApiResponse<ChargeCommaPointResponse>> chargeCommaPoint(
            ChargeCommaPointRequest request) {
        return mService.chargeCommaPoint(request);
    }

    public LiveData<ApiResponse<SendCmcoinResponse>> sendCmcoin(
            SendCmcoinRequest request) {
        return mService.sendCmcoin(request);
    }

    public LiveData<ApiResponse<ListTransactionStatusResponse>> listTransactionStatus() {
        return mService.listTransactionStatus();
    }
}
