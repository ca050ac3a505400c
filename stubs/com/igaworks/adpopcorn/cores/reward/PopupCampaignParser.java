// Stand-in for IGAWorks AdPopcorn SDK's PopupCampaignParser: no pop-up ads are served, so none are read.
package com.igaworks.adpopcorn.cores.reward;

import android.content.Context;

import com.igaworks.adpopcorn.cores.model.PopupCampaign;

import java.util.ArrayList;
import java.util.List;

public class PopupCampaignParser {

    public static List<PopupCampaign> parse(Context context, String body) {
        return new ArrayList<>();
    }
}
