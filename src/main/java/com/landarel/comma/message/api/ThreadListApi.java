package com.landarel.comma.message.api;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.utils.Preferences;

import java.util.List;

/**
 * GET on /talk/threads with xid as a parameter. The body is parsed as a list of ThreadData.
 */
public class ThreadListApi extends BaseHttpRequest<List<ThreadData>> {
    private static final String PATH = "/talk/threads";
    public ThreadListApi(Context context, String xid) {
        super(context, PATH, new String[]{}, "GET");

        // The authorization value is read once, here. Later changes in Preferences do not affect a
        // request already built.
        addHeader("Authorization", "Basic " + Preferences.getAuthorization());
        addParameter("xid", xid);
        // The anonymous subclass keeps the generic List type available to Jackson at runtime.
        registTypeRef(new TypeReference<List<ThreadData>>() {
        });
    }
}
