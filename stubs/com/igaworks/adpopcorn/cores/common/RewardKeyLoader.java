// Stand-in for IGAWorks AdPopcorn SDK's RewardKeyLoader: no ad server hands out reward keys, so it answers none.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;

public class RewardKeyLoader {

    private static final RewardKeyLoader instance = new RewardKeyLoader();

    public static RewardKeyLoader getInstance(Context context) {
        return instance;
    }

    public void load(Context context, RewardRequestFactory.RewardKeyCallback callback) {
        callback.onResult(null);
    }
}
