/*
 * Builds a GET for a thread's messages in which count fills the second path segment and seq is
 * added as a parameter, so key t1, count "30" and seq 120 give /talk/threads/t1/messages/30 with
 * seq=120.
 */
package com.landarel.comma.message.api.chat;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.utils.Preferences;

import java.util.List;

public class ThreadsMessageV2Api extends BaseHttpRequest<List<MessageData>> {
    private static final String PATH = "/talk/threads/%s/messages/%s";

    public ThreadsMessageV2Api(Context context, final String threadKey, int seq, String count) {
        // The array order matters: threadKey fills the first %s and count the second.
        super(context, PATH, new String[]{threadKey, count}, "GET");

        addParameter("seq", String.valueOf(seq));

        addHeader("Authorization", "Basic " + Preferences.getAuthorization());
        registTypeRef(new TypeReference<List<MessageData>>() {
        });
    }

}
