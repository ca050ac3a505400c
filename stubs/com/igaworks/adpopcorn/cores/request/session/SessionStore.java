// Stand-in for IGAWorks AdPopcorn SDK's SessionStore: the app key and user of the offer-wall session.
package com.igaworks.adpopcorn.cores.request.session;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionStore {

    private String appKey;
    private String usn;

    public void initialize(String appKey, String secretKey, String usn, Context context) {
        this.appKey = appKey;
        this.usn = usn;
    }

    public JSONObject createPendingPayload(String hash) throws JSONException {
        return new JSONObject().put("appkey", appKey).put("usn", usn).put("hash", hash);
    }
}
