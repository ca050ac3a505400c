// Stand-in for IGAWorks AdPopcorn SDK's VideoCampaign: one video ad.
package com.igaworks.adpopcorn.cores.model;

public class VideoCampaign {

    private String cKey, ptid, auth, landscapeImageUrl, clickAction, campaignDescription, iconImageUrl, campaignName;
    private String numberOfDownloads, redirectUrl, videoUrl, rewardName, videoImpressionUrl, moreClickReportUrl, campaignCondition;
    private double averageRating;
    private int adType, skipAllowSeconds, partiTypeCode;
    private boolean autoRedirect;

    public String getCKey() { return cKey; }
    public String getPtid() { return ptid; }
    public double getAverageRating() { return averageRating; }
    public String getLandscapeImageUrl() { return landscapeImageUrl; }
    public String getClickAction() { return clickAction; }
    public String getCampaignDescription() { return campaignDescription; }
    public String getIconImageUrl() { return iconImageUrl; }
    public String getCampaignName() { return campaignName; }
    public String getNumberOfDownloads() { return numberOfDownloads; }
    public String getVideoUrl() { return videoUrl; }
    public int getAdType() { return adType; }
    public boolean getAutoRedirect() { return autoRedirect; }
    public String getRewardName() { return rewardName; }
    public int getSkipAllowSeconds() { return skipAllowSeconds; }
    public int getPartiTypeCode() { return partiTypeCode; }
    public String getCampaignCondition() { return campaignCondition; }
    public String getRedirectUrl() { return redirectUrl; }
    public void setRedirectUrl(String redirectUrl) { this.redirectUrl = redirectUrl; }
    public void setAuth(String auth) { this.auth = auth; }
    public String getVideoImpressionUrl() { return videoImpressionUrl; }
    public void setVideoImpressionUrl(String videoImpressionUrl) { this.videoImpressionUrl = videoImpressionUrl; }
    public String getMoreClickReportUrl() { return moreClickReportUrl; }
    public void setMoreClickReportUrl(String moreClickReportUrl) { this.moreClickReportUrl = moreClickReportUrl; }
}
