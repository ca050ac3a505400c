package com.landarel.comma.activity.chatting;

import android.util.Log;

class ConnectResultRunnable implements Runnable {
    final VoiceChattingDetailActivityClosure25 listener;
    final boolean connected;

    ConnectResultRunnable(VoiceChattingDetailActivityClosure25 listener, boolean connected) {
        this.listener = listener;
        this.connected = connected;
    }

    @Override
    public void run() {
        Log.e("@@@OPEN_SOKET", "onConnectResult : " + connected);
    }
}
