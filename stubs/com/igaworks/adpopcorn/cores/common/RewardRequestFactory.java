// Stand-in for IGAWorks AdPopcorn SDK's RewardRequestFactory: the reward-key callback types.
package com.igaworks.adpopcorn.cores.common;

public class RewardRequestFactory {

    public interface RewardKeyResult {
        String getRewardKey();
    }

    public interface RewardKeyCallback {
        void onResult(RewardKeyResult rewardKeyResult);
    }
}
