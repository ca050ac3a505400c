// Stand-in for IGAWorks AdPopcorn SDK's IAdPOPcornEventListener: told when the offer wall closes.
package com.igaworks.adpopcorn.interfaces;

public interface IAdPOPcornEventListener {
    void OnClosedOfferWallPage();
}
