/*
 * Fetches earlier messages of a thread before a sequence number, asking for size=100, with a Basic
 * Authorization header from Preferences. The reply is decoded as a list of MessageData.
 */
package com.landarel.comma.message.api;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.utils.Preferences;

import java.util.List;

public class ThreadPrevMessageApi extends BaseHttpRequest<List<MessageData>> {
    private static final String PATH = "/talk/threads/%s/messages/prev?seq=%s&size=100";
    public ThreadPrevMessageApi(Context context, String threadId, int seq) {
        super(context, PATH, new String[]{threadId, String.valueOf(seq)}, "GET");

        addHeader("Authorization", "Basic " + Preferences.getAuthorization());
        registTypeRef(new TypeReference<List<MessageData>>() {
        });
    }
}
