/*
 * Builds a POST that creates a group thread from xid and the withXids array, and expects one
 * ThreadData in reply. Both constructors send the same four body fields: the shorter one sends an
 * empty alias and the longer one sends the alias it is given.
 */
package com.landarel.comma.message.api.chat;

import android.content.Context;

import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.utils.Preferences;

import java.util.HashMap;

public class ThreadsGroupApi extends BaseHttpRequest<ThreadData> {
    private static final String PATH = "/talk/threads/group";

    /**
     * One value a caller can pass as type; the constructors put whatever int they receive into the
     * body without checking it.
     */
    public static final int TYPE_VOICE_CHAT = 4;

    public ThreadsGroupApi(Context context, final String xid, final String[] withXids, final int type) {
        super(context, PATH, "POST");
        addHeader("Authorization", "Basic " + Preferences.getAuthorization());

        reqObject = new HashMap<String, Object>() {{
            put("xid", xid);
            put("withXids", withXids);
            // The alias key is always present, so the body has the same shape with or without an
            // alias.
            put("alias", "");
            put("type", type);
        }};
        registClassType(ThreadData.class);
    }

    public ThreadsGroupApi(Context context, final String xid, final String[] withXids, final int type, final String alias) {
        super(context, PATH, "POST");
        addHeader("Authorization", "Basic " + Preferences.getAuthorization());

        reqObject = new HashMap<String, Object>() {{
            put("xid", xid);
            put("withXids", withXids);
            put("alias", alias);
            put("type", type);
        }};
        registClassType(ThreadData.class);
    }
}
