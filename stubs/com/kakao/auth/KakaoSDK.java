// Stand-in for Kakao SDK v1's KakaoSDK: keeps the app's adapter.
package com.kakao.auth;

public class KakaoSDK {

    private static KakaoAdapter adapter;

    public static void init(KakaoAdapter kakaoAdapter) {
        adapter = kakaoAdapter;
    }

    public static KakaoAdapter getAdapter() {
        return adapter;
    }
}
