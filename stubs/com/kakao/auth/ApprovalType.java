// Stand-in for Kakao SDK v1's ApprovalType: how the app's users are approved.
package com.kakao.auth;

public enum ApprovalType {
    INDIVIDUAL
}
