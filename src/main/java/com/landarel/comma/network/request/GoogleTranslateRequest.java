/*
 * Request body asking for one text to be translated from a source language into a single target,
 * keyed text, source and target. Unlike GoogleTranslateMultiRequest, target here is one string
 * rather than a list.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class GoogleTranslateRequest {
    /**
     * text : 안녕하세요
     * source : ko
     * target : en
     */

    @SerializedName("text")
    public String text;
    @SerializedName("source")
    public String source;
    @SerializedName("target")
    public String target;

    /**
     * Lets Gson, or a caller that fills the public fields later, create an empty instance with all
     * three fields null.
     */
    public GoogleTranslateRequest() {
    }

    /**
     * Sets all three fields in one call; for example, ("안녕하세요", "ko", "en") asks for Korean text
     * to be translated into English.
     */
    public GoogleTranslateRequest(String text, String source, String target) {
        this.text = text;
        this.source = source;
        this.target = target;
    }

    @Override
    public String toString() {
        return "GoogleTranslateRequest{" +
                "text='" + text + '\'' +
                ", source='" + source + '\'' +
                ", target='" + target + '\'' +
                '}';
    }
}
