// Stand-in for IGAWorks AdPopcorn SDK's CampaignItemFactory: builds an offer-wall row whose parts carry the view ids
// CampaignListAdapter looks up (0-6 in list mode 2, otherwise 0-14).
package com.igaworks.adpopcorn.activity.campaignlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.activity.widget.CampaignIconView;
import com.igaworks.adpopcorn.cores.common.DimensionUtil;

public class CampaignItemFactory {

    public static View createView(Context context, boolean showFirstMarker, boolean clickable, int layoutMode, boolean comingSoon) {
        LinearLayout root = new LinearLayout(context);
        if (layoutMode == 2) {
            add(root, new ImageView(context), 0);
            for (int id = 1; id <= 6; id++) {
                add(root, id == 2 ? new ImageView(context) : new TextView(context), id);
            }
            return root;
        }
        LinearLayout background = add(root, new LinearLayout(context), 0);
        background.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = add(background, new LinearLayout(context), -1);
        LinearLayout icons = add(row, new LinearLayout(context), 3);
        add(icons, new CampaignIconView(context, DimensionUtil.dpToPx(context, 10)), 1);
        add(icons, new ImageView(context), 2);
        add(icons, new ImageView(context), 9);
        add(icons, new ImageView(context), 11);
        add(icons, new ImageView(context), 12);
        LinearLayout texts = add(row, new LinearLayout(context), -1);
        texts.setOrientation(LinearLayout.VERTICAL);
        add(texts, new TextView(context), 4);
        add(texts, new TextView(context), 5);
        LinearLayout bottom = add(texts, new LinearLayout(context), 14);
        add(bottom, new TextView(context), 10);
        LinearLayout reward = add(row, new LinearLayout(context), 6);
        add(reward, new TextView(context), 7);
        add(background, new ImageView(context), 13);
        return root;
    }

    private static <T extends View> T add(ViewGroup parent, T child, int id) {
        child.setId(id);
        parent.addView(child);
        return child;
    }
}
