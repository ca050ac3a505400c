/*
 * Builds a POST that removes member kickXid from a thread on behalf of xid; the path has no
 * placeholders, so all three ids travel only in the body.
 */
package com.landarel.comma.message.api.chat;

import android.content.Context;

import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.utils.Preferences;

import java.util.HashMap;

public class KickThreadApi extends BaseHttpRequest<Void> {
    private static final String PATH = "/talk/threads/kick";

    public KickThreadApi(Context context, final String xid, final String kickXid, final String threadKey) {
        // This constructor takes no path-value array, matching the placeholder-free PATH.
        super(context, PATH, "POST");
        addHeader("Authorization", "Basic " + Preferences.getAuthorization());
        reqObject = new HashMap<String, Object>() {{
            put("xid", xid);
            put("kickXid", kickXid);
            put("threadKey", threadKey);
        }};
    }

}
