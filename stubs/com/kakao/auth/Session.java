// Stand-in for Kakao SDK v1's Session: the Kakao login session; no Kakao server, opening it signs in at once.
package com.kakao.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Session {

    private static final Session currentSession = new Session();

    private final List<ISessionCallback> callbacks = new ArrayList<>();
    private final AuthCodeManager authCodeManager = new AuthCodeManager();
    private boolean opened;

    public static Session getCurrentSession() {
        return currentSession;
    }

    public void addCallback(ISessionCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    public AuthCodeManager getAuthCodeManager() {
        return authCodeManager;
    }

    /**
     * Here every registered callback only ever gets onSessionOpened, while the Kakao SDK calls
     * onSessionOpenFailed when login fails or is cancelled.
     */
    public void open(AuthType authType, Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            opened = true;
            for (ISessionCallback callback : new ArrayList<>(callbacks)) {
                callback.onSessionOpened();
            }
        });
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false; // open() starts no login activity
    }

    public boolean isOpened() {
        return opened;
    }

    public void close() {
        opened = false;
    }

    public static class AuthCodeManager {
        public boolean isTalkLoginAvailable() {
            return false; // no KakaoTalk app to log in with
        }
    }
}
