// Stand-in for the unserved IGAWorks Adpopcorn SDK: what the app is told about the offerwall.
package com.igaworks.adpopcorn.interfaces;

public interface IAdPOPcornEventListener {
    void OnClosedOfferWallPage();
}
