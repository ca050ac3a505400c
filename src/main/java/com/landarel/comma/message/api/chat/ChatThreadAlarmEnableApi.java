/*
 * Builds a POST request that turns on alarms for one chat thread, with the thread key in both the
 * path and the body and the stored credential sent as Basic authorization.
 */
package com.landarel.comma.message.api.chat;

import android.content.Context;

import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.utils.Preferences;

import java.util.HashMap;

public class ChatThreadAlarmEnableApi extends BaseHttpRequest<Void> {

    private static final String PATH = "/talk/threads/%s/alarm/enable";

    public ChatThreadAlarmEnableApi(final Context context, final String threadKey) {
        // The one-element array fills the single %s in PATH, so key "t1" yields
        // /talk/threads/t1/alarm/enable.
        super(context, PATH, new String[]{threadKey}, "POST");
        addHeader("Authorization", "Basic " + Preferences.getAuthorization());
        reqObject = new HashMap<String, Object>() {{
            put("threadKey", threadKey);
        }};
    }
}
