/*
 * Sends wallet, payment, exchange and history requests to the pay API server, and decodes that
 * server's error bodies. Every request method builds a Retrofit instance for the URL from
 * getApiUrl, takes a WalletServerApi proxy and enqueues the call, so results arrive only through
 * the given Callback after the method has returned. Afterwards, parseError turns the error body of
 * a failed Response into a BaseResponse, using a Retrofit instance built for the same URL. The
 * class holds no fields, so calls share no state here.
 */
package com.landarel.comma.network.serverinterface.query;

import com.landarel.comma.CommaConst;
import com.landarel.comma.network.RetrofitCreator;
import com.landarel.comma.network.request.ChargeCommaPayRequest;
import com.landarel.comma.network.request.CheckWalletRequest;
import com.landarel.comma.network.request.CreateWalletRequest;
import com.landarel.comma.network.request.ExchangeUsdtRequest;
import com.landarel.comma.network.request.InnerLoginRequest;
import com.landarel.comma.network.request.TransferCommaPayRequest;
import com.landarel.comma.network.response.BaseResponse;
import com.landarel.comma.network.serverinterface.api.WalletServerApi;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class WalletQuery {

    public static void innerLogin(InnerLoginRequest data, Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .innerLogin(data)
                .enqueue(callback);
    }

    public static void createWallet(CreateWalletRequest data, Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .createWallet(data)
                .enqueue(callback);
    }

    /**
     * No argument identifies the wallet in this call; the request carries only what the Retrofit
     * instance and WalletServerApi add to it.
     */
    public static void getWalletAsset(Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .getWalletAsset()
                .enqueue(callback);
    }

    public static void getWallet(Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .getWallet()
                .enqueue(callback);
    }

    public static void chargeCommaPay(ChargeCommaPayRequest data, Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .chargeCommaPay(data)
                .enqueue(callback);
    }

    public static void exchangeUsdt(ExchangeUsdtRequest data, Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .exchangeUsdt(data)
                .enqueue(callback);
    }

    public static void transferCommaPay(TransferCommaPayRequest data, Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .transferCommaPay(data)
                .enqueue(callback);
    }

    public static void getFriendList(Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .getFriendList()
                .enqueue(callback);
    }

    /**
     * start_date and end_date are forwarded as plain strings with no format or range check here,
     * so an end date before the start date reaches the server unchanged.
     */
    public static void getTransferHistory(String start_date, String end_date, Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .getTransferHistory(start_date, end_date)
                .enqueue(callback);
    }

    public static void getChargeHistory(Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .getChargeHistory()
                .enqueue(callback);
    }

    public static void getExchangeHistory(String start_date, String end_date, Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .getExchangeHistory(start_date, end_date)
                .enqueue(callback);
    }

    /**
     * ccode is forwarded as given; an empty or null value is not rejected here.
     */
    public static void findFriendByCCode(String ccode, Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .findFriendByCCode(ccode)
                .enqueue(callback);
    }

    /**
     * This takes the same unchecked date pair as getTransferHistory.
     */
    public static void getCompHistory(String start_date, String end_date, Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .getCompHistory(start_date, end_date)
                .enqueue(callback);
    }

    public static void getUsdtHistory(String start_date, String end_date, Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .getUsdtHistory(start_date, end_date)
                .enqueue(callback);
    }

    public static void getExchangeRegistered(CheckWalletRequest data, Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .getExchangeRegistered(data)
                .enqueue(callback);
    }

    /**
     * user_no and wallet are sent as separate values, and nothing here checks that they belong
     * together.
     */
    public static void getEmailVerified(String user_no, String wallet, Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .getEmailVerified(user_no, wallet)
                .enqueue(callback);
    }

    public static void requestEmailCode(Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .requestEmailCode()
                .enqueue(callback);
    }

    public static void requestWalletMerge(Callback callback) {
        RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                .create(WalletServerApi.class)
                .requestWalletMerge()
                .enqueue(callback);
    }

    /**
     * This is the single source of the pay server URL. It is read from CommaConst on each call, so
     * every wallet request and parseError use the same current host.
     */
    private static String getApiUrl() {
        return CommaConst.getApiPayServerUrl();
    }

    /**
     * This is meant for responses where isSuccessful() is false, because Retrofit fills errorBody
     * only then. The converter comes from a Retrofit instance built by the same factory for the
     * same pay URL, so error bodies are decoded the same way as wallet responses; the empty
     * annotation array means no annotation narrows which converter is chosen.
     */
    public static BaseResponse parseError(Response<?> response) {
        Converter<ResponseBody, BaseResponse> converter =
                RetrofitCreator.createLiveDataRetrofit(getApiUrl())
                        .responseBodyConverter(BaseResponse.class, new Annotation[0]);

        BaseResponse error;

        try {
            // A body that cannot be read or parsed throws IOException. That case returns a fresh
            // BaseResponse instead of propagating, so its fields must be treated as possibly
            // unset.
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            return new BaseResponse();
        }

        return error;
    }
}
