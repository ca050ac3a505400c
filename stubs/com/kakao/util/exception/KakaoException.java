// Stand-in for Kakao SDK v1's KakaoException: why a Kakao session failed to open.
package com.kakao.util.exception;

public class KakaoException extends RuntimeException {
}
