// Stand-in for IGAWorks AdPopcorn SDK's IAdPopcornParticipateEventListener: told the result of joining a campaign.
package com.igaworks.adpopcorn.interfaces;

public interface IAdPopcornParticipateEventListener {
    void OnParticipateResult(boolean result, int resultCode, String resultMessage, String landingUrl);
}
