// Stand-in for IGAWorks AdPopcorn SDK's VideoCampaignParser: no video ads are served, so none are read.
package com.igaworks.adpopcorn.cores.reward;

import com.igaworks.adpopcorn.cores.model.VideoCampaign;

import java.util.ArrayList;
import java.util.List;

public class VideoCampaignParser {

    public static List<VideoCampaign> parse(String body) {
        return new ArrayList<>();
    }
}
