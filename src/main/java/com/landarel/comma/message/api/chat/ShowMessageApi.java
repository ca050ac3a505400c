/*
 * Builds a POST that shows a previously hidden message in a thread, carrying every value in the
 * URL and sending an empty body map.
 */
package com.landarel.comma.message.api.chat;

import android.content.Context;

import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.utils.Preferences;

import java.util.HashMap;

public class ShowMessageApi extends BaseHttpRequest<Void> {

    private static final String PATH = "/talk/threads/%s/show_messages/%s/%s?lang=%s";

    public ShowMessageApi(final Context context, final String threadKey, final String xid, final String messageSeq, final String lang) {
        // The four values fill the four %s in order, so ("t1", "u9", "42", "en") gives
        // /talk/threads/t1/show_messages/u9/42?lang=en.
        super(context, PATH, new String[]{threadKey, xid, messageSeq, lang}, "POST");
        addHeader("Authorization", "Basic " + Preferences.getAuthorization());
        reqObject = new HashMap<String, Object>() {{
        }};
    }
}
