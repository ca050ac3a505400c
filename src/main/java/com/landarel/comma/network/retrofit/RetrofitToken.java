/*
 * Gives the app one shared entry point for the token calls. getInstance lazily builds a single
 * RetrofitToken, and its constructor creates one TokenLiveDataClient. Every call method hands its
 * argument straight to that client and returns the LiveData it produces, unchanged. Callers
 * observe that LiveData to get the ApiResponse wrapping each result.
 */
package com.landarel.comma.network.retrofit;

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

public class RetrofitToken {

    /**
     * Shared instance, null until the first getInstance call creates it.
     */
    private static RetrofitToken mInstance;

    /**
     * mTokenClient
     */
    private TokenLiveDataClient mTokenClient;

    public RetrofitToken() {
        mTokenClient = new TokenLiveDataClient();
    }

    /**
     * getInstance
     * @return RetrofitToken
     */
    public static RetrofitToken getInstance() {
        // The first null check skips the lock once the instance exists; the second check, inside
        // the lock, stops two threads that both saw null from each building an instance.
        if(mInstance == null) {
            synchronized (RetrofitToken.class) {
                if(mInstance == null) {
                    mInstance = new RetrofitToken();
                }
            }
        }
        return mInstance;
    }

    public LiveData<ApiResponse<GetQuoteResponse>> getQuote() {
        return mTokenClient.getQuote();
    }

    public LiveData<ApiResponse<ListTransactionResponse>> listTransaction() {
        return mTokenClient.listTransaction();
    }

    public LiveData<ApiResponse<TranslateCmcoinResponse>> translateCmcoin(
            TranslateCmcoinRequest request) {
        return mTokenClient.translateCmcoin(request);
    }

    public LiveData<ApiResponse<ChargeCommaPointResponse>> chargeCommaPoint(
            ChargeCommaPointRequest request) {
        return mTokenClient.chargeCommaPoint(request);
    }

    public LiveData<ApiResponse<SendCmcoinResponse>> sendCmcoin(
            SendCmcoinRequest request) {
        return mTokenClient.sendCmcoin(request);
    }


    public LiveData<ApiResponse<ListTransactionStatusResponse>> listTransactionStatus() {
        return mTokenClient.listTransactionStatus();
    }
}
