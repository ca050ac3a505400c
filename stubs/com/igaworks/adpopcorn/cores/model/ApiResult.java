// Stand-in for IGAWorks AdPopcorn SDK's ApiResult: a parsed offer-wall campaign list.
package com.igaworks.adpopcorn.cores.model;

import java.util.List;

public class ApiResult {

    private boolean result;
    private int resultCode;
    private int totalPageIdx;
    private long totalRewardQuantity;
    private String rewardCurrency;
    private List<Campaign> campaigns;

    public void setResult(boolean result) { this.result = result; }
    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public void setTotalPageIdx(int totalPageIdx) { this.totalPageIdx = totalPageIdx; }
    public void setTotalRewardQuantity(long totalRewardQuantity) { this.totalRewardQuantity = totalRewardQuantity; }
    public void setRewardCurrency(String rewardCurrency) { this.rewardCurrency = rewardCurrency; }
    public void setCampaigns(List<Campaign> campaigns) { this.campaigns = campaigns; }
}
