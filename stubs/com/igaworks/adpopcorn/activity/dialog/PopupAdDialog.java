// Stand-in for IGAWorks AdPopcorn SDK's PopupAdDialog: shows one pop-up ad's image; a tap closes it.
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import com.igaworks.adpopcorn.cores.common.AdPageLauncher;
import com.igaworks.adpopcorn.cores.model.PopupCampaign;

public class PopupAdDialog extends Dialog {

    public PopupAdDialog(Activity activity, int theme, boolean isLandscape, PopupCampaign campaign) {
        super(activity, theme);
        ImageView image = new ImageView(activity);
        AdPageLauncher.loadImage(activity, isLandscape ? campaign.getLandscapeImageUrl() : campaign.getPortraitImageUrl(), image, 0, 0, null);
        image.setOnClickListener(v -> dismiss());
        setContentView(image);
    }
}
