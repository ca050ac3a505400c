/*
 * Sends a scrap-template message to a list of friends by keeping the superclass's URI builder
 * while replacing its path, and by adding the receiver UUIDs to the superclass's parameters.
 */
package com.kakao.kakaotalk.request;

import android.net.Uri;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ScrapMessageBroadcastRequest extends ScrapTemplateRequest{

    private final List<String> receiverUuids;

    public ScrapMessageBroadcastRequest(List<String> receiverUuids, String requestUrl, String templateId, Map<String, String> templateArgs) {
        super(requestUrl, templateId, templateArgs);
        this.receiverUuids = receiverUuids;
    }

    @Override
    public Uri.Builder getUriBuilder() {
        Uri.Builder uriBuilder = super.getUriBuilder();
        // Uri.Builder.path replaces any path already set on the builder instead of appending to
        // it.
        uriBuilder.path("v1/api/talk/friends/message/scrap/send");
        return uriBuilder;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        // The UUIDs go out as one JSON array string, for example ["a","b"], and put overwrites any
        // receiver_uuids entry the superclass returned.
        params.put("receiver_uuids", (new JSONArray(this.receiverUuids)).toString());
        return params;
    }
}
