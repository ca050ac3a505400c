// Stand-in for IGAWorks AdPopcorn SDK's IgawAdpopcorn: the app's entry points into the SDK core. There is no ad server,
// so no pop-up ad or offer wall is ever served.
package com.igaworks.adpopcorn;

import android.content.Context;

import com.igaworks.adpopcorn.cores.AdPopcornCore;
import com.igaworks.adpopcorn.interfaces.IAPPopupAdEventListener;

public class IgawAdpopcorn {

    public static void setUserId(Context context, String userId) {
        AdPopcornCore.getInstance(context).setUserId(context, userId, false);
    }

    // Reports to the listener that no ad loaded.
    public static void loadPopupAd(Context context, IAPPopupAdEventListener listener) {
        AdPopcornCore.getInstance(context).loadPopupAd(context, listener);
    }

    public static void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        AdPopcornCore.getInstance(context).handlePermissionResult(context, requestCode, permissions, grantResults);
    }

    public static void openFeedOfferWall(Context context) {
        // no offer wall to open
    }
}
