package com.landarel.comma.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    // 하나라도 허용되지 않은 권한이 있으면 요청이 필요하다.
    public static boolean haveToRequestPermission(Context context, String[] permissions) {
        return !haveGrantedPermission(context, permissions);
    }

    /**
     * An empty array counts as all granted. The loop stops at the first permission not granted.
     */
    public static boolean haveGrantedPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
