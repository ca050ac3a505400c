// Stand-in for the Facebook SDK's GraphRequest: no Facebook server; the "me" request answers the signed-in stand-in
// account's requested fields (id, name, email, picture).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private String fields = "id,name,email,picture";

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /**
     * Only the "fields" entry is read; other parameters are ignored.
     */
    public void setParameters(Bundle parameters) {
        fields = parameters.getString("fields", fields);
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me(), new GraphResponse()));
    }

    private JSONObject me() {
        String id = accessToken.getUserId();
        try {
            JSONObject all = new JSONObject()
                    .put("id", id)
                    .put("name", "Facebook" + id)
                    .put("email", "facebook" + id + "@example.com")
                    .put("picture", new JSONObject().put("data",
                            new JSONObject().put("url", "https://facebook.example/profile/" + id + ".jpg")));
            JSONObject me = new JSONObject();
            for (String field : fields.split(",")) {
                // Subfield syntax is cut off, so "picture.type(large)" asks for plain "picture";
                // the Graph API would honour it.
                String name = field.trim().replaceAll("\\..*", "");
                if (all.has(name)) {
                    me.put(name, all.get(name));
                }
            }
            return me;
        } catch (JSONException e) {
            return null;
        }
    }
}
