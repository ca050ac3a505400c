/*
 * Builds a POST that sends one chat message to a thread: the thread key fills the path and also
 * goes into the body alongside the sender's id, nickname, profile image, preview text, category
 * and message text.
 */
package com.landarel.comma.message.api.chat;

import android.content.Context;

import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.utils.Preferences;

import java.util.HashMap;

public class ChatThreadMessageApiApi extends BaseHttpRequest<Void> {
    private static final String PATH = "/talk/threads/%s/messages";

    public ChatThreadMessageApiApi(Context context, final String xid, final String nickName, final String profileImage, final String threadKey, final String previewText, final String category, final String message) {
        super(context, PATH, new String[]{threadKey}, "POST");
        addHeader("Authorization", "Basic " + Preferences.getAuthorization());
        // Declares the body as JSON with a UTF-8 charset; the other thread requests here set no
        // Content-Type themselves.
        addHeader("Content-Type", "application/json; charset=UTF-8");

        // These map keys are the body's field names; the double-brace form builds an anonymous
        // HashMap subclass that captures the final constructor arguments.
        reqObject = new HashMap<String, Object>() {{
            put("xid", xid);
            put("nickName", nickName);
            put("profileImage", profileImage);
            put("threadKey", threadKey);
            put("previewText", previewText);
            put("category", category);
            put("message", message);
        }};
    }
}
