// Stand-in for IGAWorks AdPopcorn SDK's PermissionPrefs: remembers the permission-ask period; installed apps are never collected.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;

import com.igaworks.adpopcorn.cores.AdPopcornCore;

public class PermissionPrefs {

    public static void savePermissionPeriod(Context context, long timestamp, int periodHours) {
        context.getSharedPreferences("adpopcorn_permission", Context.MODE_PRIVATE).edit()
                .putLong("period_timestamp", timestamp)
                .putInt("period_hours", periodHours)
                .apply();
    }

    public static void collectInstalledApps(Context context, AdPopcornCore core) {
        // no ad server to send them to
    }
}
