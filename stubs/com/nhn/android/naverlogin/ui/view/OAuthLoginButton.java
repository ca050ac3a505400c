// Stand-in for the Naver login SDK's OAuthLoginButton: a click starts the Naver login with the set handler.
package com.nhn.android.naverlogin.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;

public class OAuthLoginButton extends ImageButton {

    private OAuthLoginHandler oAuthLoginHandler;

    public OAuthLoginButton(Context context) {
        this(context, null);
    }

    public OAuthLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> OAuthLogin.getInstance().startOauthLoginActivity((Activity) getContext(), oAuthLoginHandler));
    }

    public void setOAuthLoginHandler(OAuthLoginHandler handler) {
        oAuthLoginHandler = handler;
    }
}
