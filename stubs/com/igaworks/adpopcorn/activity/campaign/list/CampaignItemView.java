// Stand-in for IGAWorks AdPopcorn SDK's CampaignItemView: one campaign row (title and reward).
package com.igaworks.adpopcorn.activity.campaign.list;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.model.Campaign;

public class CampaignItemView extends LinearLayout {

    private final TextView titleText;
    private final TextView rewardText;

    private CampaignItemView(Context context) {
        super(context);
        titleText = new TextView(context);
        rewardText = new TextView(context);
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rewardText);
    }

    public static CampaignItemView create(Context context, int width, int height, boolean withBanner) {
        return new CampaignItemView(context);
    }

    public void bind(CampaignItemView view, Context context, Campaign campaign, boolean inDialog, boolean withBanner) {
        view.titleText.setText(campaign.getTitle());
        view.rewardText.setText(campaign.getRewardText());
    }
}
