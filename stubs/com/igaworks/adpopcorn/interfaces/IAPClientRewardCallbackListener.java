// Stand-in for IGAWorks AdPopcorn SDK's IAPClientRewardCallbackListener: told of rewards the app gives itself (client reward mode).
package com.igaworks.adpopcorn.interfaces;

import com.igaworks.adpopcorn.cores.model.APClientRewardItem;

public interface IAPClientRewardCallbackListener {
    void onGetRewardInfo(boolean isSuccess, String message, APClientRewardItem[] rewardItems);

    void onDidGiveRewardItemResult(boolean isSuccess, String message, int rewardCode, String rewardKey);
}
