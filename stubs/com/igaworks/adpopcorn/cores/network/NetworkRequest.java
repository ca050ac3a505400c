// Stand-in for IGAWorks AdPopcorn SDK's NetworkRequest: there is no ad server; every request is answered at once that
// no campaign is available.
package com.igaworks.adpopcorn.cores.network;

import android.content.Context;

import com.igaworks.adpopcorn.cores.model.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkRequest {

    private static final String NO_CAMPAIGN = "{\"Result\":false,\"ResultCode\":1000,\"ResultMsg\":\"Can not find available campaign\"}";

    public interface ResponseListener {
        void onNetResponseListener(int requestType, ApiResponse apiResponse);
    }

    public NetworkRequest(Context context) {
    }

    public void get(int requestType, String url, ResponseListener listener) {
        listener.onNetResponseListener(requestType, new ApiResponse(NO_CAMPAIGN, false, ""));
    }

    public void send(int requestType, String url, JSONObject body, ResponseListener listener) {
        get(requestType, url, listener);
    }

    public void send(int requestType, String url, JSONObject body, String rewardKey, ResponseListener listener) {
        listener.onNetResponseListener(requestType, new ApiResponse(NO_CAMPAIGN, false, rewardKey));
    }

    public void send(int requestType, String url, String name, JSONArray list, ResponseListener listener) {
        get(requestType, url, listener);
    }
}
