package com.landarel.comma.message.fcm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MessagingService extends FirebaseMessagingService {

  /**
   * Incoming messages are only logged; nothing is shown, stored or forwarded here.
   */
  @Override
  public void onMessageReceived(RemoteMessage message) {
    // This method is called whenever your user receive a message from Firebase.
    Log.i("FCM", "DATA :: " + message.getData());
  }
}
