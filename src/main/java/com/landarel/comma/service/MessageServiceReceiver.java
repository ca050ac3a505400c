package com.landarel.comma.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Fired by MessageService's alarm after it was destroyed: starts it again.
 */
public class MessageServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // From Android O a plain service cannot be started from the background, so the restart
        // goes through RestartService started as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, RestartService.class));
        } else {
            context.startService(new Intent(context, MessageService.class));
        }
    }
}
