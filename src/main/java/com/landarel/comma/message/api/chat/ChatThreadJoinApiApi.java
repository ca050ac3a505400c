/*
 * Builds a POST that joins a chat thread, sending the stored credential as Basic authorization.
 */
package com.landarel.comma.message.api.chat;

import android.content.Context;

import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.utils.Preferences;

public class ChatThreadJoinApiApi extends BaseHttpRequest<Void> {
    private static final String PATH = "/talk/threads/%s/join";

    public ChatThreadJoinApiApi(Context context, final String xid, final String threadKey) {
        // threadKey fills the one %s in PATH, and no request body map is set here.
        super(context, PATH, new String[]{threadKey}, "POST");
        addHeader("Authorization", "Basic " + Preferences.getAuthorization());

    }
}
