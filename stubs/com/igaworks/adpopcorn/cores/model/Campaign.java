// Stand-in for IGAWorks AdPopcorn SDK's Campaign: one offer-wall campaign as parsed from the ad server's list.
package com.igaworks.adpopcorn.cores.model;

public class Campaign {

    private String key, auth, desc, iconImgUrl, packageName, reward, title, scheduleTime, redirectUrl;
    private String rewardCondition, rewardUnit, specialOfferImgUrl;
    private String feedTitle, feedDesc, feedMainImgUrl, feedDetailImgUrl, feedParticipationStep, feedParticipationImgUrl, feedMustReadDesc;
    private int partiTypeCode, badgeTypeCode, scheduleTypeCode;
    private long rewardQuantity;
    private boolean scheduled, choiceOffer, overseaOffer, specialOffer, useRedirectUrl;

    public void setKey(String key) { this.key = key; }
    public void setAuth(String auth) { this.auth = auth; }
    public void setDesc(String desc) { this.desc = desc; }
    public void setIconImgUrl(String iconImgUrl) { this.iconImgUrl = iconImgUrl; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setReward(String reward) { this.reward = reward; }
    public void setTitle(String title) { this.title = title; }
    public void setScheduleTime(String scheduleTime) { this.scheduleTime = scheduleTime; }
    public void setRedirectUrl(String redirectUrl) { this.redirectUrl = redirectUrl; }
    public void setRewardCondition(String rewardCondition) { this.rewardCondition = rewardCondition; }
    public void setRewardUnit(String rewardUnit) { this.rewardUnit = rewardUnit; }
    public void setSpecialOfferImgUrl(String specialOfferImgUrl) { this.specialOfferImgUrl = specialOfferImgUrl; }
    public void setFeedTitle(String feedTitle) { this.feedTitle = feedTitle; }
    public void setFeedDesc(String feedDesc) { this.feedDesc = feedDesc; }
    public void setFeedMainImgUrl(String feedMainImgUrl) { this.feedMainImgUrl = feedMainImgUrl; }
    public void setFeedDetailImgUrl(String feedDetailImgUrl) { this.feedDetailImgUrl = feedDetailImgUrl; }
    public void setFeedParticipationStep(String feedParticipationStep) { this.feedParticipationStep = feedParticipationStep; }
    public void setFeedParticipationImgUrl(String feedParticipationImgUrl) { this.feedParticipationImgUrl = feedParticipationImgUrl; }
    public void setFeedMustReadDesc(String feedMustReadDesc) { this.feedMustReadDesc = feedMustReadDesc; }
    public void setPartiTypeCode(int partiTypeCode) { this.partiTypeCode = partiTypeCode; }
    public void setBadgeTypeCode(int badgeTypeCode) { this.badgeTypeCode = badgeTypeCode; }
    public void setScheduleTypeCode(int scheduleTypeCode) { this.scheduleTypeCode = scheduleTypeCode; }
    public void setRewardQuantity(long rewardQuantity) { this.rewardQuantity = rewardQuantity; }
    public void setScheduled(boolean scheduled) { this.scheduled = scheduled; }
    public void setChoiceOffer(boolean choiceOffer) { this.choiceOffer = choiceOffer; }
    public void setOverseaOffer(boolean overseaOffer) { this.overseaOffer = overseaOffer; }
    public void setSpecialOffer(boolean specialOffer) { this.specialOffer = specialOffer; }
    public void setUseRedirectUrl(boolean useRedirectUrl) { this.useRedirectUrl = useRedirectUrl; }

    public String getId() { return key; }
    public String getKey() { return key; }
    public String getIconUrl() { return iconImgUrl; }
    public String getTitle() { return title; }
    public String getDescription() { return desc; }
    public String getRewardText() { return reward; }
    public String getCondition() { return rewardCondition; }
    public int getType() { return partiTypeCode; }
    public int getCampaignType() { return partiTypeCode; }
    public int getBadgeType() { return badgeTypeCode; }
    public int getPartiType() { return scheduleTypeCode; }
    public boolean isComingSoon() { return scheduled; }
    public String getScheduleText() { return scheduleTime; }
    public boolean hasFirstMarker() { return specialOffer; }
    public String getImageUrl() { return specialOfferImgUrl; }
    public String getBannerImageUrl() { return specialOfferImgUrl; }
    public String getBannerUrl() { return feedMainImgUrl; }
    public String getDetailBannerUrl() { return feedParticipationImgUrl; }
    public String getDetailImageUrl() { return feedDetailImgUrl; }
    public String getHeadText() { return feedTitle; }
    public String getSubText() { return feedDesc; }
    public String getSubtitle() { return feedDesc; }
    public String getNoticeText() { return feedMustReadDesc; }
    public long getRewardQuantity() { return rewardQuantity; }
    public long getRewardValue() { return rewardQuantity; }
    public String getRewardUnit() { return rewardUnit; }
    public String getRewardSub() { return rewardUnit; }
}
