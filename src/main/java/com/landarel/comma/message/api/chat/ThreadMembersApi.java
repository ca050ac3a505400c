/*
 * Builds a GET for a thread's member list, with the thread key filling the path's %s, Basic
 * authorization from stored preferences, and a List<ThreadMember> type reference so the reply is
 * read as member records.
 */
package com.landarel.comma.message.api.chat;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.utils.Preferences;

import java.util.List;

public class ThreadMembersApi extends BaseHttpRequest<List<ThreadMember>> {

    private static final String PATH = "/talk/threads/%s/members";

    public ThreadMembersApi(Context context, final String threadKey) {
        super(context, PATH, new String[]{threadKey}, "GET");
        addHeader("Authorization", "Basic " + Preferences.getAuthorization());

        registTypeRef(new TypeReference<List<ThreadMember>>() {
        });
    }
}
