// Stand-in for Kakao SDK v1's ScrapTemplateRequest: sends a scraped web page as a KakaoTalk message.
package com.kakao.kakaotalk.request;

import android.net.Uri;

import com.kakao.auth.network.AuthorizedApiRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ScrapTemplateRequest extends AuthorizedApiRequest {

    private final String requestUrl;
    private final String templateId;
    private final Map<String, String> templateArgs;

    public ScrapTemplateRequest(String requestUrl, String templateId, Map<String, String> templateArgs) {
        this.requestUrl = requestUrl;
        this.templateId = templateId;
        this.templateArgs = templateArgs;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public Uri.Builder getUriBuilder() {
        return super.getUriBuilder().path("v2/api/talk/memo/scrap/send");
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("request_url", requestUrl);
        if (templateId != null) {
            params.put("template_id", templateId);
        }
        if (templateArgs != null && !templateArgs.isEmpty()) {
            params.put("template_args", new JSONObject(templateArgs).toString());
        }
        return params;
    }
}
