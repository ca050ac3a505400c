// Stand-in for IGAWorks AdPopcorn SDK's RewardItem2: a reward read from the ad server's answer.
package com.igaworks.adpopcorn.cores.data.reward;

import android.content.Context;

import com.igaworks.adpopcorn.cores.model.APClientRewardItem;

public class RewardItem2 implements APClientRewardItem {

    private final String campaignKey, campaignTitle, itemName, rtid;
    private final long quantity;

    public RewardItem2(Context context, String campaignKey, String campaignTitle, String itemName, String rtid,
                       String clientVerify, long quantity) {
        this.campaignKey = campaignKey;
        this.campaignTitle = campaignTitle;
        this.itemName = itemName;
        this.rtid = rtid;
        this.quantity = quantity;
    }

    @Override public String getCampaignKey() { return campaignKey; }
    @Override public String getCampaignTitle() { return campaignTitle; }
    @Override public String getItemName() { return itemName; }
    @Override public String getRTID() { return rtid; }
    @Override public long getRewardQuantity() { return quantity; }
}
