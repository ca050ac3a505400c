// Stand-in for IGAWorks AdPopcorn SDK's APCustomOfferwallLayout: an app's own offer-wall row layout; 0 = the default layout.
package com.igaworks.adpopcorn.style;

public class APCustomOfferwallLayout {
    public static int layoutResId;
    public static int height;
    public static int backgroundLayoutResId;
    public static int campaignIconIvResId;
    public static int videoIconIvResId;
    public static int titleTvResId;
    public static int scheduleTvResId;
    public static int rewardTvResId;
    public static int badgeIconIvResId;
    public static int partiTypeTvResId;
    public static int conditionTvResId;
}
