// Stand-in for IGAWorks AdPopcorn SDK's RewardResultParser: reads Result / ResultCode / ResultMsg of a reward answer.
package com.igaworks.adpopcorn.cores.reward;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardResultParser {

    private final String body;
    private boolean success;
    private int resultCode;
    private String message;

    public RewardResultParser(Context context, String body) {
        this.body = body;
    }

    public void parse() throws JSONException {
        JSONObject json = new JSONObject(body);
        success = json.optBoolean("Result");
        resultCode = json.optInt("ResultCode");
        message = json.optString("ResultMsg");
    }

    public boolean isSuccess() {
        return success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
