// Stand-in for the Naver login SDK's OAuthLogin: no Naver server; login succeeds at once for a stand-in account derived from this device and app.
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class OAuthLogin {

    private static final OAuthLogin instance = new OAuthLogin();
    private volatile String accessToken;

    public static OAuthLogin getInstance() {
        return instance;
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {
    }

    public void startOauthLoginActivity(Activity activity, final OAuthLoginHandler handler) {
        accessToken = "naver-token-" + accountId(activity);
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.run(true));
        }
    }

    public String getAccessToken(Context context) {
        return accessToken;
    }

    public void logout(Context context) {
        accessToken = null;
    }

    // Answers the profile API ("v1/nid/me") for the signed-in stand-in account, as Naver's JSON.
    public String requestApi(Context context, String accessToken, String url) {
        // The url argument is ignored here, while the Naver SDK requests the url it is given.
        if (accessToken == null || !accessToken.equals(this.accessToken)) {
            return "{\"resultcode\":\"024\",\"message\":\"Authentication failed\"}";
        }
        String id = String.valueOf(accountId(context));
        try {
            JSONObject profile = new JSONObject()
                    .put("id", id)
                    .put("nickname", "Naver" + id)
                    .put("email", "naver" + id + "@example.com")
                    .put("profile_image", "https://naver.example/profile/" + id + ".jpg");
            return new JSONObject().put("resultcode", "00").put("message", "success").put("response", profile).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    private static long accountId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return (context.getPackageName() + ":naver:" + androidId).hashCode() & 0x7fffffffL;
    }
}
