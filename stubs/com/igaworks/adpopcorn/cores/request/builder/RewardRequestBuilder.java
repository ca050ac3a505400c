// Stand-in for IGAWorks AdPopcorn SDK's RewardRequestBuilder: the body of a "reward given" report.
package com.igaworks.adpopcorn.cores.request.builder;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardRequestBuilder {

    private String appKey;

    public void setup(String appKey, String usn, Context context) {
        this.appKey = appKey;
    }

    public JSONObject buildCompleteReward(String usnData, String signed, String rewardKey, String usn, String clientVerify) throws JSONException {
        return new JSONObject()
                .put("appkey", appKey)
                .put("usn", usn)
                .put("usn_data", usnData)
                .put("signed", signed)
                .put("rtid", rewardKey)
                .put("client_verify", clientVerify);
    }
}
