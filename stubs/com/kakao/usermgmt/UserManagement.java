// Stand-in for Kakao SDK v1's UserManagement: no Kakao server; answers for a stand-in account derived from this device and app.
package com.kakao.usermgmt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.kakao.auth.KakaoSDK;
import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.callback.UnLinkResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;
import com.kakao.usermgmt.response.model.Profile;
import com.kakao.usermgmt.response.model.UserAccount;

public class UserManagement {

    private static final UserManagement instance = new UserManagement();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UserManagement getInstance() {
        return instance;
    }

    public void me(final MeV2ResponseCallback callback) {
        handler.post(() -> {
            if (!Session.getCurrentSession().isOpened()) {
                callback.onSessionClosed(new ErrorResult("session is closed"));
                return;
            }
            long id = accountId();
            String image = "https://kakao.example/profile/" + id;
            Profile profile = new Profile("Kakao" + id, image + "_110x110.jpg", image + "_640x640.jpg");
            callback.onSuccess(new MeV2Response(id, new UserAccount("kakao" + id + "@example.com", profile)));
        });
    }

    public void requestUnlink(final UnLinkResponseCallback callback) {
        handler.post(() -> {
            if (!Session.getCurrentSession().isOpened()) {
                callback.onSessionClosed(new ErrorResult("session is closed"));
                return;
            }
            Session.getCurrentSession().close();
            callback.onSuccess(accountId());
        });
    }

    private static long accountId() {
        Context context = KakaoSDK.getAdapter().getApplicationConfig().getApplicationContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return (context.getPackageName() + ":" + androidId).hashCode() & 0x7fffffffL;
    }
}
