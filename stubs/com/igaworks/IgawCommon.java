// Stand-in for IGAWorks' IgawCommon: app session tracking for IGAWorks analytics, which is not rebuilt; nothing is tracked.
package com.igaworks;

import android.app.Application;

public class IgawCommon {

    public static void autoSessionTracking(Application application) {
    }
}
