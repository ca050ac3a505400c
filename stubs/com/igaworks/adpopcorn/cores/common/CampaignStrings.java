// Stand-in for IGAWorks AdPopcorn SDK's CampaignStrings: the texts of the offer-wall screens.
package com.igaworks.adpopcorn.cores.common;

public class CampaignStrings {

    private static final CampaignStrings instance = new CampaignStrings();

    public String positiveButtonText = "Join";
    public String negativeButtonText = "Cancel";
    public String detailTitle = "Details";
    public String noticeTitle = "Notice";
    public String defaultNoticeText = "The reward is given once the campaign is completed.";
    public String helpText = "Help";
    public String lockText = "Lock screen";
    public String comingSoonBadgeText = "Coming soon";
    public String partiTypeOneBadgeText = "Install";
    public String participatedText = "Done";
    public String secondaryParticipatedText = "Done today";
    public String rewardButtonFormat = "Get %s";
    public String pointCountFormat = "%s";

    public static CampaignStrings getInstance() {
        return instance;
    }
}
