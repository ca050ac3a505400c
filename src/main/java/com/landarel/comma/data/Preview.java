package com.landarel.comma.data;

import org.json.JSONException;
import org.json.JSONObject;

// 메시지 본문의 "preview": URL 미리보기
public class Preview {
    private String url;
    private String siteName;
    private String siteDesc;
    private String siteImage;

    /**
     * Every key is optional: a missing key or JSON null leaves the field null. Non-string values
     * are turned into text rather than rejected.
     */
    public static Preview parse(JSONObject json) throws JSONException {
        Preview preview = new Preview();
        if (!json.isNull("url")) preview.url = json.getString("url");
        if (!json.isNull("siteName")) preview.siteName = json.getString("siteName");
        if (!json.isNull("siteDesc")) preview.siteDesc = json.getString("siteDesc");
        if (!json.isNull("siteImage")) preview.siteImage = json.getString("siteImage");
        return preview;
    }
}
