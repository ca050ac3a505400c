/*
 * Reads thread_alias, thread_image and thread_tag from a JSONObject into community_name,
 * community_image and community_tag, and keeps empty strings when a key is absent or null.
 */
package com.landarel.comma.data.openchat;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenChatAliasData {

    public String community_name = "";
    public String community_image = "";
    public String community_tag = "";


    /**
     * For {"thread_alias":"A","thread_image":null}, community_name becomes "A" while
     * community_image and community_tag stay ""; isNull covers both missing and null keys, so
     * getString is only reached when a value exists.
     */
    public static OpenChatAliasData parse(JSONObject jsonObject) throws JSONException {

        OpenChatAliasData openChatAliasData = new OpenChatAliasData();
        if (!jsonObject.isNull("thread_alias"))
            openChatAliasData.community_name = jsonObject.getString("thread_alias");
        if (!jsonObject.isNull("thread_image"))
            openChatAliasData.community_image = jsonObject.getString("thread_image");
        if (!jsonObject.isNull("thread_tag"))
            openChatAliasData.community_tag = jsonObject.getString("thread_tag");

        return openChatAliasData;
    }
}
