/*
 * Declares the wallet server's HTTP endpoints as a Retrofit interface: inner login, wallet address
 * lookup, creation and merge, asset balance, transfers, charging, USDT exchange, email
 * verification and dated history queries. Each method returns an unexecuted Call. Several
 * resources share one path, with GET reading and POST writing, so the annotation rather than the
 * path tells those operations apart.
 */
package com.landarel.comma.network.serverinterface.api;

import com.landarel.comma.network.request.ChargeCommaPayRequest;
import com.landarel.comma.network.request.CheckWalletRequest;
import com.landarel.comma.network.request.CreateWalletRequest;
import com.landarel.comma.network.request.ExchangeUsdtRequest;
import com.landarel.comma.network.request.InnerLoginRequest;
import com.landarel.comma.network.request.TransferCommaPayRequest;
import com.landarel.comma.network.response.BaseResponse;
import com.landarel.comma.network.response.ChargeCommaPayResponse;
import com.landarel.comma.network.response.ChargeHistoryResponse;
import com.landarel.comma.network.response.CheckWalletResponse;
import com.landarel.comma.network.response.ExchangeUsdtResponse;
import com.landarel.comma.network.response.FindFriendByCCodeResponse;
import com.landarel.comma.network.response.GetFriendListResponse;
import com.landarel.comma.network.response.InnerLoginResponse;
import com.landarel.comma.network.response.TransferCommaPayResponse;
import com.landarel.comma.network.response.TransferHistoryResponse;
import com.landarel.comma.network.response.UsageHistoryResponse;
import com.landarel.comma.network.response.WalletAssetResponse;
import com.landarel.comma.network.response.WalletEmailCertResponse;
import com.landarel.comma.network.response.WalletEmailVerifiedResponse;
import com.landarel.comma.network.response.WalletMergeResponse;
import com.landarel.comma.network.response.WalletResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WalletServerApi {
    @POST("/api/auth/comma")
    Call<InnerLoginResponse> innerLogin(@Body final InnerLoginRequest req);

    @GET("/api/coin/address")
    Call<WalletResponse> getWallet();

    @POST("/api/coin/address/merge")
    Call<WalletMergeResponse> requestWalletMerge();

    @POST("/api/coin/address")
    Call<BaseResponse> createWallet(@Body final CreateWalletRequest req);

    @POST("/api/coin/auth/check")
    Call<CheckWalletResponse> getExchangeRegistered(@Body final CheckWalletRequest req);

    @GET("/api/coin/asset")
    Call<WalletAssetResponse> getWalletAsset();

    @POST("/api/coin/transfer")
    Call<TransferCommaPayResponse> transferCommaPay(@Body TransferCommaPayRequest req);

    @GET("/api/coin/friends")
    Call<GetFriendListResponse> getFriendList();

    @GET("/api/coin/transfer")
    Call<TransferHistoryResponse> getTransferHistory(@Query("startDate") final String startDate, @Query("endDate") final String endDate);

    @POST("/api/coin/charge")
    Call<ChargeCommaPayResponse> chargeCommaPay(@Body ChargeCommaPayRequest request);

    /**
     * Returns the same ChargeHistoryResponse type as getExchangeHistory, but unlike it takes no
     * date range, so the request carries no date bounds.
     */
    @GET("/api/coin/charge")
    Call<ChargeHistoryResponse> getChargeHistory();

    /**
     * The code string is URL-encoded as the code query parameter.
     */
    @GET("/api/coin/code")
    Call<FindFriendByCCodeResponse> findFriendByCCode(@Query("code") final String code);

    @GET("/api/coin/comp/history")
    Call<UsageHistoryResponse> getCompHistory(@Query("startDate") final String startDate, @Query("endDate") final String endDate);

    @POST("/api/verification/email")
    Call<WalletEmailCertResponse> requestEmailCode();

    /**
     * Uses the same path as requestEmailCode but with GET, passing the entered code and a uuid as
     * query parameters.
     */
    @GET("/api/verification/email")
    Call<WalletEmailVerifiedResponse> getEmailVerified(@Query("code") final String code, @Query("uuid") final String uuid);

    /**
     * Returns the same UsageHistoryResponse type as getCompHistory and takes the same date
     * parameters, so both histories can be requested and parsed alike.
     */
    @GET("/api/coin/usdt/history")
    Call<UsageHistoryResponse> getUsdtHistory(@Query("startDate") final String startDate, @Query("endDate") final String endDate);

    @POST("/api/coin/exchange")
    Call<ExchangeUsdtResponse> exchangeUsdt(@Body ExchangeUsdtRequest request);

    @GET("/api/coin/exchange")
    Call<ChargeHistoryResponse> getExchangeHistory(@Query("startDate") final String startDate, @Query("endDate") final String endDate);

}
