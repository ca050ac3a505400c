// Stand-in for Kakao SDK v1's ISessionConfig: the app's login settings.
package com.kakao.auth;

public interface ISessionConfig {
    AuthType[] getAuthTypes();

    ApprovalType getApprovalType();

    boolean isUsingWebviewTimer();

    boolean isSecureMode();

    boolean isSaveFormData();
}
