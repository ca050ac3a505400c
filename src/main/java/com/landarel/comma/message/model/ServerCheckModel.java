package com.landarel.comma.message.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerCheckModel {
    private String server_active;
    private String check_time;

    /**
     * A key that is missing or JSON null leaves its field null instead of throwing, so both
     * getters may return null.
     */
    public static ServerCheckModel parse(JSONObject json) throws JSONException {
        ServerCheckModel model = new ServerCheckModel();
        if (!json.isNull("server_active"))
            model.server_active = json.getString("server_active");

        if (!json.isNull("check_time"))
            model.check_time = json.getString("check_time");

        return model;
    }

    public String getServer_active() {
        return server_active;
    }

    public String getCheck_time() {
        return check_time;
    }
}
