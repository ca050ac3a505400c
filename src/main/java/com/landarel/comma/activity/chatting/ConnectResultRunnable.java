/*
 * Handed to the UI thread when a connection attempt reports back, and only writes the connected
 * flag to the error log.
 */
package com.landarel.comma.activity.chatting;

import android.util.Log;

class ConnectResultRunnable implements Runnable {
    final VoiceChatThreadEventListener listener;
    final boolean connected;

    ConnectResultRunnable(VoiceChatThreadEventListener listener, boolean connected) {
        this.listener = listener;
        this.connected = connected;
    }

    @Override
    public void run() {
        Log.e("@@@OPEN_SOKET", "onConnectResult : " + connected);
    }
}
