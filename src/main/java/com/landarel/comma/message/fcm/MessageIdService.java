package com.landarel.comma.message.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * The @FirebaseInstanceIdService performs periodic checks for your token in case it's revoked or changed.
 */
public class MessageIdService extends FirebaseInstanceIdService {

  @Override
  public void onTokenRefresh() {
    String token = FirebaseInstanceId.getInstance().getToken();
    // Only whether a token arrived is logged, never its value. The token is not stored or sent
    // from here.
    Log.i("FCM", "TOKEN :: " + (token != null ? "received" : "null"));
  }
}
