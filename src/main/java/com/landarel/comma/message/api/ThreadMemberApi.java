/*
 * Fetches the member list of one thread with a GET to /talk/threads/{id}/members and decodes a
 * list of ThreadMember; it sets no headers.
 */
package com.landarel.comma.message.api;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.landarel.comma.message.model.ThreadMember;

import java.util.List;

public class ThreadMemberApi extends BaseHttpRequest<List<ThreadMember>> {
    private static final String PATH = "/talk/threads/%s/members";
    public ThreadMemberApi(Context context, String threadId) {
        super(context, PATH, new String[]{threadId}, "GET");
        registTypeRef(new TypeReference<List<ThreadMember>>() {
        });
    }
}
