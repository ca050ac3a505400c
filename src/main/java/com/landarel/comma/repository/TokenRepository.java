/*
 * Wraps the coin and token server calls, each returned as a LiveData of Resource. Every method
 * builds an anonymous BoundNetworkResult. Its createCall fills a request from the arguments when
 * there are any and calls RetrofitToken, and its processResponse returns the data field of the
 * response body. Every method here returns a typed payload taken from the response. One
 * AppExecutors and one RetrofitToken, set in the constructor, serve all calls, and no other state
 * is held.
 */
package com.landarel.comma.repository;

import androidx.lifecycle.LiveData;

import com.landarel.comma.AppExecutors;
import com.landarel.comma.data.ChargeCommaPoint;
import com.landarel.comma.data.GetQuote;
import com.landarel.comma.data.ListTransaction;
import com.landarel.comma.data.ListTransactionStatusData;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.SendCmcoin;
import com.landarel.comma.data.TranslateCmcoin;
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
import com.landarel.comma.network.retrofit.RetrofitToken;

/**
 * CoMMA Token
 */
public class TokenRepository {
    /**
     * Volatile is what lets the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    private static volatile TokenRepository sInstance = null;

    /**
     * The outer check skips the lock once the instance exists; the inner one keeps two racing
     * first callers from each creating one.
     */
    public static TokenRepository getInstance() {
        if (sInstance == null) {
            synchronized ((TokenRepository.class)) {
                if (sInstance == null) {
                    sInstance = new TokenRepository();
                }
            }
        }

        return sInstance;
    }

    // 데이터를 처리하는 부분이며, Executor에서 처리를 한다.
    private final AppExecutors mAppExecutors;
    // 쿼리를 처리하는 부분
    private final RetrofitToken mRetrofitToken;

    /**
     * Public, so instances besides the shared one can be built; each still reaches the network
     * through RetrofitToken.getInstance().
     */
    public TokenRepository() {
        mAppExecutors = AppExecutors.getInstance();
        mRetrofitToken = RetrofitToken.getInstance();
    }

    /**
     * 견적문의 하기
     */
    public LiveData<Resource<GetQuote>> getQuote() {
        // Takes no arguments and returns the quote data from the response body; processResponse
        // reads post.body.data without a null check.
        return new BoundNetworkResult<GetQuote, GetQuoteResponse>(mAppExecutors) {
            @Override
            protected GetQuote processResponse(ApiResponse<GetQuoteResponse> post) {
                return post.body.data;
            }

            @Override
            protected LiveData<ApiResponse<GetQuoteResponse>> createCall() {
                LiveData<ApiResponse<GetQuoteResponse>> response
                        = mRetrofitToken.getQuote();
                return response;
            }
        }.asLiveData();
    }

    /**
     * 코인내역 리스트
     */
    public LiveData<Resource<ListTransaction>> listTransaction() {
        // Lists coin transactions with no paging or filter arguments, so whatever one response
        // holds is the whole result.
        return new BoundNetworkResult<ListTransaction, ListTransactionResponse>(mAppExecutors) {
            @Override
            protected ListTransaction processResponse(ApiResponse<ListTransactionResponse> post) {
                return post.body.data;
            }

            @Override
            protected LiveData<ApiResponse<ListTransactionResponse>> createCall() {
                LiveData<ApiResponse<ListTransactionResponse>> response
                        = mRetrofitToken.listTransaction();
                return response;
            }
        }.asLiveData();
    }

    /**
     * 코인 번역하기
     */
    public LiveData<Resource<TranslateCmcoin>> translateCmcoin(String cmCoin) {
        // The coin amount is passed as an unparsed String into cm_coin, and the TranslateCmcoin
        // data the server sends back is returned.
        return new BoundNetworkResult<TranslateCmcoin, TranslateCmcoinResponse>(mAppExecutors) {
            @Override
            protected TranslateCmcoin processResponse(ApiResponse<TranslateCmcoinResponse> post) {
                return post.body.data;
            }

            @Override
            protected LiveData<ApiResponse<TranslateCmcoinResponse>> createCall() {
                TranslateCmcoinRequest request = new TranslateCmcoinRequest();
                request.cm_coin = cmCoin;
                LiveData<ApiResponse<TranslateCmcoinResponse>> response
                        = mRetrofitToken.translateCmcoin(request);
                return response;
            }
        }.asLiveData();
    }

    /**
     * 코마포인트 충전하기
     */
    public LiveData<Resource<ChargeCommaPoint>> chargeCommaPoint(String commaPoint) {
        // The charge amount is sent as a String in comma_point, and the charge result from the
        // response body is returned.
        return new BoundNetworkResult<ChargeCommaPoint, ChargeCommaPointResponse>(mAppExecutors) {
            @Override
            protected ChargeCommaPoint processResponse(ApiResponse<ChargeCommaPointResponse> post) {
                return post.body.data;
            }

            @Override
            protected LiveData<ApiResponse<ChargeCommaPointResponse>> createCall() {
                ChargeCommaPointRequest request = new ChargeCommaPointRequest();
                request.comma_point = commaPoint;
                LiveData<ApiResponse<ChargeCommaPointResponse>> response
                        = mRetrofitToken.chargeCommaPoint(request);
                return response;
            }
        }.asLiveData();
    }

    /**
     * 코인 전송하기
     */
    public LiveData<Resource<SendCmcoin>> sendCmcoin(String targetWalletAddr, String cmCoin, String memo) {
        // All three arguments go into the request unchanged; the anonymous class captures them
        // when sendCmcoin is called.
        return new BoundNetworkResult<SendCmcoin, SendCmcoinResponse>(mAppExecutors) {
            @Override
            protected SendCmcoin processResponse(ApiResponse<SendCmcoinResponse> post) {
                return post.body.data;
            }

            @Override
            protected LiveData<ApiResponse<SendCmcoinResponse>> createCall() {
                SendCmcoinRequest request = new SendCmcoinRequest();
                request.target_wallet_addr = targetWalletAddr;
                request.cm_coin = cmCoin;
                request.memo = memo;
                LiveData<ApiResponse<SendCmcoinResponse>> response
                        = mRetrofitToken.sendCmcoin(request);
                return response;
            }
        }.asLiveData();
    }

    /**
     * 코인내역 상태 리스트
     */
    public LiveData<Resource<ListTransactionStatusData>> listTransactionStatus() {
        // The ListTransactionStatusData payload is taken straight from the body of
        // ListTransactionStatusResponse.
        return new BoundNetworkResult<ListTransactionStatusData, ListTransactionStatusResponse>(mAppExecutors) {
            @Override
            protected ListTransactionStatusData processResponse(ApiResponse<ListTransactionStatusResponse> post) {
                return post.body.data;
            }

            @Override
            protected LiveData<ApiResponse<ListTransactionStatusResponse>> createCall() {
                LiveData<ApiResponse<ListTransactionStatusResponse>> response
                        = mRetrofitToken.listTransactionStatus();
                return response;
            }
        }.asLiveData();
    }
}
