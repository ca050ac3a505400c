/*
 * Builds a GET for one thread's data by key and registers a ThreadData type reference so the reply
 * maps to a single ThreadData; the request matches the one JoinApi builds.
 */
package com.landarel.comma.message.api.chat;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.utils.Preferences;

public class TalkThreadInfoApi extends BaseHttpRequest<ThreadData> {

    private static final String PATH = "/talk/threads/%s";

    public TalkThreadInfoApi(Context context, final String threadKey) {
        super(context, PATH, new String[]{threadKey}, "GET");
        addHeader("Authorization", "Basic " + Preferences.getAuthorization());

        registTypeRef(new TypeReference<ThreadData>() {
        });
    }
}
