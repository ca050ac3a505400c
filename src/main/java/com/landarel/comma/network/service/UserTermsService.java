/*
 * Fetches the three legal documents (terms, privacy and location) through plain Retrofit Calls
 * that share one request type and one response type.
 */
package com.landarel.comma.network.service;

import com.landarel.comma.network.request.UserTermsRequest;
import com.landarel.comma.network.response.UserTermsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserTermsService {

    /**
     * The same UserTermsRequest shape is sent to all three paths; only the URL selects which
     * document comes back.
     */
    @POST("/api/etc/terms")
    Call<UserTermsResponse> getUserTerms(@Body UserTermsRequest request);

    @POST("/api/etc/privacy")
    Call<UserTermsResponse> getUserPrivacyTerms(@Body UserTermsRequest request);

    @POST("/api/etc/location")
    Call<UserTermsResponse> getUserLocationTerms(@Body UserTermsRequest request);
}
