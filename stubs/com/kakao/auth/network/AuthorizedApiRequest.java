// Stand-in for Kakao SDK v1's AuthorizedApiRequest: a Kakao API request made with the session's token.
package com.kakao.auth.network;

import android.net.Uri;

import java.util.Map;

public abstract class AuthorizedApiRequest {

    public abstract String getMethod();

    public abstract Map<String, String> getParams();

    public Uri.Builder getUriBuilder() {
        return new Uri.Builder().scheme("https").authority("kapi.kakao.com");
    }
}
