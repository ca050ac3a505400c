package com.landarel.comma.activity.sns;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.landarel.comma.utils.Preferences;
import com.nhn.android.naverlogin.OAuthLogin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Naver login around the Naver SDK: after the login button's handler reports success, doNaverVerifier reads the profile.
 */
public class NaverLogin {
    private static final String OAUTH_CLIENT_ID = "comma_naver_client_id";
    private static final String OAUTH_CLIENT_SECRET = "comma_naver_client_secret";
    private static final String OAUTH_CLIENT_NAME = "Comma";
    private static final String PROFILE_API_URL = "https://openapi.naver.com/v1/nid/me";

    public interface OnNaverVerifierListener {
        void verifier(boolean result, JSONObject json);

        void onCompleteLogout();

        void delToken(boolean result);

        void refreshToken(boolean result);
    }

    private final Context mContext;
    private final OAuthLogin mOAuthLogin;
    private OnNaverVerifierListener mListener;

    public NaverLogin(Context context) {
        mContext = context;
        mOAuthLogin = OAuthLogin.getInstance();
        // init must run before getAccessToken or requestApi is used.
        mOAuthLogin.init(context, OAUTH_CLIENT_ID, OAUTH_CLIENT_SECRET, OAUTH_CLIENT_NAME);
    }

    public void setOnVerifierListener(OnNaverVerifierListener listener) {
        mListener = listener;
    }

    // Reads the signed-in user's profile (id, nickname, email, profile_image) off the UI thread.
    public void doNaverVerifier() {
        final String accessToken = mOAuthLogin.getAccessToken(mContext);
        // The token is stored before the profile call, whatever that call returns.
        Preferences.setNaverToken(accessToken);
        new Thread(() -> {
            boolean result = false;
            JSONObject json = new JSONObject();
            try {
                String body = mOAuthLogin.requestApi(mContext, accessToken, PROFILE_API_URL);
                // A null body or unparsable JSON leaves result false with an empty object.
                if (body != null) {
                    JSONObject response = new JSONObject(body);
                    // Only resultcode "00" counts as success; then the listener gets the inner
                    // "response" object. Otherwise it gets the whole reply.
                    result = "00".equals(response.optString("resultcode"));
                    json = result ? response.getJSONObject("response") : response;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final boolean verified = result;
            final JSONObject profile = json;
            // The listener is called on the main thread. With no listener set, the result is
            // dropped.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mListener != null) {
                    mListener.verifier(verified, profile);
                }
            });
        }).start();
    }

    public void doNaverLogout() {
        mOAuthLogin.logout(mContext);
        // The listener is told right away, on the calling thread.
        if (mListener != null) {
            mListener.onCompleteLogout();
        }
    }
}
