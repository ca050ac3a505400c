// Stand-in for IGAWorks AdPopcorn SDK's PopupCampaign: one pop-up ad.
package com.igaworks.adpopcorn.cores.model;

public class PopupCampaign {

    private String campaignKey, portraitImageUrl, landscapeImageUrl;

    public String getCampaignKey() { return campaignKey; }
    public String getPortraitImageUrl() { return portraitImageUrl; }
    public String getLandscapeImageUrl() { return landscapeImageUrl; }
}
