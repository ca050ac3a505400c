// Stand-in for IGAWorks AdPopcorn SDK's CampaignIconView: a campaign icon with rounded corners.
package com.igaworks.adpopcorn.activity.widget;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class CampaignIconView extends ImageView {

    public CampaignIconView(Context context, final int cornerRadius) {
        super(context);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
    }
}
