/*
 * Request body asking for one text to be translated from a source language into several targets,
 * keyed text, source and target. target is a list, so Gson writes it as a JSON array such as
 * ["en","zh"]. toString prints the list in ArrayList's own form, [en, zh].
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoogleTranslateMultiRequest {
    /**
     * text : 안녕하세요
     * source : ko
     * target : ["en","zh"]
     */

    @SerializedName("text")
    public String text;
    @SerializedName("source")
    public String source;
    @SerializedName("target")
    public ArrayList<String> target;

    @Override
    public String toString() {
        return "GoogleTranslateMultiRequest{" +
                "text='" + text + '\'' +
                ", source='" + source + '\'' +
                ", target=" + target +
                '}';
    }
}
