// Stand-in for IGAWorks AdPopcorn SDK's IAPRewardInfoCallbackListener: told the rewards the user can still earn.
package com.igaworks.adpopcorn.interfaces;

public interface IAPRewardInfoCallbackListener {
    void OnEarnableTotalRewardInfo(boolean queryResult, int totalCount, String totalReward);
}
