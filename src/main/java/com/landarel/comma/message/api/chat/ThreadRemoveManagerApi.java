/*
 * Builds a POST that takes manager rights away from targetXid in a thread at xid's request; both
 * users' ids and nicknames go in the body along with the thread key, because the path has no
 * placeholders.
 */
package com.landarel.comma.message.api.chat;

import android.content.Context;

import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.utils.Preferences;

import java.util.HashMap;

public class ThreadRemoveManagerApi extends BaseHttpRequest<Void> {
    private static final String PATH = "/talk/threads/remove_manager";

    public ThreadRemoveManagerApi(Context context, final String threadKey, final String xid, final String nickName, final String targetXid, final String targetNickName) {
        super(context, PATH, "POST");
        addHeader("Authorization", "Basic " + Preferences.getAuthorization());

        // The fields match ThreadAddManagerApi's body exactly; only the path differs.
        reqObject = new HashMap<String, Object>() {{
            put("threadKey", threadKey);
            put("xid", xid);
            put("nickName", nickName);
            put("targetXid", targetXid);
            put("targetNickName", targetNickName);
        }};
    }
}
