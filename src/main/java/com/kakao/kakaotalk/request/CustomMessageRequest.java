/*
 * Builds the shared POST parameters for a template-based message request: the template id is sent
 * on every call, and template arguments are added as one JSON object string only when some are
 * present.
 */
package com.kakao.kakaotalk.request;

import com.kakao.auth.network.AuthorizedApiRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class CustomMessageRequest extends AuthorizedApiRequest {

    private final String templateId;
    private final Map<String, String> templateArgs;

    public CustomMessageRequest(String templateId, Map<String, String> templateArgs) {
        this.templateId = templateId;
        this.templateArgs = templateArgs;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("template_id", this.templateId);

        // A null or empty map leaves template_args out; otherwise, for example, {title=Hi} is sent
        // as the string {"title":"Hi"}.
        if (this.templateArgs != null && !this.templateArgs.isEmpty()) {
            params.put("template_args", new JSONObject(this.templateArgs).toString());
        }

        return params;
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
