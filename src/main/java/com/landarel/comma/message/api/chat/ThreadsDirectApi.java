/*
 * Builds a POST to /talk/threads/direct with xid, withXid and type in the body, and expects one
 * ThreadData in reply.
 */
package com.landarel.comma.message.api.chat;

import android.content.Context;

import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.utils.Preferences;

import java.util.HashMap;

public class ThreadsDirectApi extends BaseHttpRequest<ThreadData> {
    private static final String PATH = "/talk/threads/direct";

    public ThreadsDirectApi(Context context, final String xid, final String withXid, final String type) {
        super(context, PATH, "POST");
        addHeader("Authorization", "Basic " + Preferences.getAuthorization());

        reqObject = new HashMap<String, Object>() {{
            put("xid", xid);
            put("withXid", withXid);
            put("type", type);
        }};
        // A plain class registration is enough here because the reply is a single non-generic
        // ThreadData, unlike the list replies that need a TypeReference.
        registClassType(ThreadData.class);
    }
}
