// Stand-in for IGAWorks AdPopcorn SDK's RewardLogger: writes the SDK's messages to the local log.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.util.Log;

public class RewardLogger {

    public static void logDebug(Context context, String tag, String message, int level) {
        Log.d(tag, message);
    }

    public static void logInfo(Context context, String tag, String message, int level) {
        Log.i(tag, message);
    }

    public static void log(Context context, String tag, StackTraceElement[] stackTrace, String message, int level) {
        Log.d(tag, where(stackTrace) + message);
    }

    public static void logError(Context context, String tag, StackTraceElement[] stackTrace, String message, int level) {
        Log.e(tag, where(stackTrace) + message);
    }

    public static void printError(String message, Context context) {
        Log.e("AdPopcorn", message);
    }

    private static String where(StackTraceElement[] stackTrace) {
        return stackTrace != null && stackTrace.length > 0 ? stackTrace[0].getMethodName() + ": " : "";
    }
}
