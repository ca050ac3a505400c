/*
 * Holds a self language and a target language, which only the constructor sets and no method reads
 * back.
 */
package com.landarel.comma.network.request;

public class SettingLanguageRequest {
    private String self_lang;
    private String target_lang;

    public SettingLanguageRequest(String self_lang, String target_lang) {
        this.self_lang = self_lang;
        this.target_lang = target_lang;
    }
}
