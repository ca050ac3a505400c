// Stand-in for IGAWorks AdPopcorn SDK's DimensionUtil: dp to pixel conversion and the screen width.
package com.igaworks.adpopcorn.cores.common;

import android.app.Activity;
import android.content.Context;

public class DimensionUtil {

    private static int screenWidth;

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int toPx(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static void prepareActivity(Activity activity) {
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }
}
