/*
 * Builds a GET request to the direct-thread path with a Basic authorization header from stored
 * preferences, and registers List<ThreadData> as the Jackson target type.
 */
package com.landarel.comma.message.api.chat;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.utils.Preferences;

import java.util.List;

public class DirectThreadListApi extends BaseHttpRequest<List<ThreadData>> {
    private static final String PATH = "/talk/threads/direct";

    public DirectThreadListApi(Context context) {
        super(context, PATH, new String[]{}, "GET");
        addHeader("Authorization", "Basic " + Preferences.getAuthorization());
        // The anonymous subclass lets Jackson's TypeReference keep the generic element type at
        // runtime despite erasure.
        registTypeRef(new TypeReference<List<ThreadData>>() {
        });
    }
}
