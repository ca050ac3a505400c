// Stand-in for Kakao SDK v1's AuthType: the way a Kakao session is opened.
package com.kakao.auth;

public enum AuthType {
    KAKAO_TALK,
    KAKAO_ACCOUNT
}
