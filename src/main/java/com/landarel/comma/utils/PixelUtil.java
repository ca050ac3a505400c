package com.landarel.comma.utils;

import android.content.Context;
import android.content.res.Resources;

public class PixelUtil {

    public static int dpToPx(float dp) {
        // Uses the system display metrics, so no Context is needed. At density 2.625, 16 dp gives
        // 42 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
