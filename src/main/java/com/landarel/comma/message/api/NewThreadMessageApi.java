/*
 * Fetches the messages of one thread from a sequence number with a GET; for example threadId "a1"
 * and seq 5 give /talk/threads/a1/messages?seq=5. It sends a Basic Authorization header from
 * Preferences and decodes a list of MessageData.
 */
package com.landarel.comma.message.api;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.utils.Preferences;

import java.util.List;

public class NewThreadMessageApi extends BaseHttpRequest<List<MessageData>> {
    private static final String PATH = "/talk/threads/%s/messages?seq=%s";
    public NewThreadMessageApi(Context context, String threadId, int seq) {
        super(context, PATH, new String[]{threadId, String.valueOf(seq)}, "GET");

        addHeader("Authorization", "Basic " + Preferences.getAuthorization());
        registTypeRef(new TypeReference<List<MessageData>>() {
        });
    }
}
