/*
 * Binds the shared base API class to this package's Retrofit ApiInterface and supplies a fixed
 * application id and version code. The four constructors only forward to the base class, with or
 * without an Activity and an explicit timeout in seconds. Subclasses can keep a request body and
 * JSON parameters in the protected fields.
 */
package com.landarel.comma.message.api;

import android.app.Activity;
import android.content.Context;

import com.squareup.okhttp.RequestBody;

import org.json.JSONObject;

import retrofit.Retrofit;

public abstract class ApiBase<Result> extends kr.co.welsalor.base.api.ApiBase<Result, ApiInterface> {
    protected RequestBody mReqeustBody;
    protected JSONObject mReqeustParams;
    protected final String MEDIA_TYPE_TEXT_PLAIN = "text/plain";

    // Constructor Chain
    public ApiBase (Activity ctx, int apiId, ApiCallBack callback) {
        super (ctx, apiId, callback);
    }

    /**
     * Same as the three-argument form but with a timeout given in seconds.
     */
    public ApiBase (Activity ctx, int apiId, ApiCallBack callback, int timeoutSeconds) {
        super (ctx, apiId, callback, timeoutSeconds);
    }

    public ApiBase (Context ctx, int apiId, ApiCallBack callback) {
        super (ctx, apiId, callback);
    }

    public ApiBase (Context ctx, int apiId, ApiCallBack callback, int timeoutSeconds) {
        super (ctx, apiId, callback, timeoutSeconds);
    }

    @Override
    protected ApiInterface createApiInterface (Retrofit retrofit) {
        // Retrofit builds the service implementation from the annotations on ApiInterface.
        return retrofit.create (ApiInterface.class);
    }



    @Override
    protected String getApplicationId () {
        return "com.landarel.comma";
    }

    @Override
    protected int getVersionCode () {
        // Fixed value handed to the base class; it is not read from the installed package.
        return 479;
    }


}
