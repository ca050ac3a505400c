/*
 * Holds a source text and a translated text, each paired with a language code, and builds them
 * from JSON through parse. parse copies each of the four keys only when it is present and not JSON
 * null, leaving the empty-string defaults otherwise. toString prints all four fields.
 */
package com.landarel.comma.data;

import org.json.JSONException;
import org.json.JSONObject;

public class TranslationData {
    /**
     * All four fields start empty, so a parsed object never holds null for a key the JSON lacked,
     * though the setters can still store null.
     */
    private String myLanguageText = "";
    private String myLanguageCode = "";
    private String transLanguageText = "";
    private String transLanguageCode = "";

    public TranslationData() {

    }

    /**
     * Given {"myLanguageText":"hi","transLanguageCode":null}, the result has myLanguageText "hi"
     * and the other three fields still empty, because isNull is true both for the missing keys and
     * for the explicit null.
     */
    public static TranslationData parse(JSONObject jsonObject) throws JSONException {
        TranslationData data = new TranslationData();

        if (!jsonObject.isNull("myLanguageText")) {
            data.setMyLanguageText(jsonObject.getString("myLanguageText"));
        }

        if (!jsonObject.isNull("myLanguageCode")) {
            data.setMyLanguageCode(jsonObject.getString("myLanguageCode"));
        }

        if (!jsonObject.isNull("transLanguageText")) {
            data.setTransLanguageText(jsonObject.getString("transLanguageText"));
        }

        if (!jsonObject.isNull("transLanguageCode")) {
            data.setTransLanguageCode(jsonObject.getString("transLanguageCode"));
        }

        return data;
    }

    @Override
    public String toString() {
        return "TranslationData{" +
                "myLanguageText='" + myLanguageText + '\'' +
                ", myLanguageCode='" + myLanguageCode + '\'' +
                ", transLanguageText='" + transLanguageText + '\'' +
                ", transLanguageCode='" + transLanguageCode + '\'' +
                '}';
    }

    public String getMyLanguageText() {
        return myLanguageText;
    }

    public void setMyLanguageText(String myLanguageText) {
        this.myLanguageText = myLanguageText;
    }

    public String getMyLanguageCode() {
        return myLanguageCode;
    }

    public void setMyLanguageCode(String myLanguageCode) {
        this.myLanguageCode = myLanguageCode;
    }

    public String getTransLanguageText() {
        return transLanguageText;
    }

    public void setTransLanguageText(String transLanguageText) {
        this.transLanguageText = transLanguageText;
    }

    public String getTransLanguageCode() {
        return transLanguageCode;
    }

    public void setTransLanguageCode(String transLanguageCode) {
        this.transLanguageCode = transLanguageCode;
    }
}
