// Stand-in for IGAWorks AdPopcorn SDK's SessionCleaner: resets the offer-wall session; the stand-in keeps none.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;

public class SessionCleaner {

    public static void clear(Context context) {
    }
}
