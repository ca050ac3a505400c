// Stand-in for IGAWorks AdPopcorn SDK's APClientRewardItem: a reward the app is to give its user.
package com.igaworks.adpopcorn.cores.model;

public interface APClientRewardItem {
    String getCampaignKey();

    String getCampaignTitle();

    String getItemName();

    String getRTID();

    long getRewardQuantity();
}
