// Stand-in for the InMobi SDK's InMobiInterstitial: no interstitial is ever loaded or shown.
package com.inmobi.ads;

public class InMobiInterstitial {
    private String creativeId;

    /// Ad services are not rebuilt: nothing loads and no listener is called.
    public void load() {
    }

    /// No creative was ever served, so there is none.
    public String getCreativeId() {
        return creativeId;
    }
}
