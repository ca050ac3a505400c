// Stand-in for IGAWorks AdPopcorn SDK's SdkPreferences: the SDK's settings, one SharedPreferences file per group.
package com.igaworks.adpopcorn.cores;

import android.content.Context;
import android.content.SharedPreferences;

public class SdkPreferences {

    private static final SdkPreferences instance = new SdkPreferences();

    public static SdkPreferences getInstance() {
        return instance;
    }

    private SharedPreferences prefs(Context context, String group) {
        return context.getSharedPreferences(group, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(Context context, String group, String key, boolean defValue) {
        return prefs(context, group).getBoolean(key, defValue);
    }

    public void putBoolean(Context context, String group, String key, boolean value) {
        prefs(context, group).edit().putBoolean(key, value).apply();
    }

    public int getInt(Context context, String group, String key, int defValue) {
        return prefs(context, group).getInt(key, defValue);
    }

    public void putInt(Context context, String group, String key, int value) {
        prefs(context, group).edit().putInt(key, value).apply();
    }

    public String getString(Context context, String group, String key, String defValue) {
        return prefs(context, group).getString(key, defValue);
    }

    public void putString(Context context, String group, String key, String value) {
        prefs(context, group).edit().putString(key, value).apply();
    }
}
