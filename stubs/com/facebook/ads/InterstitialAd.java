// Stand-in for the Facebook Audience Network SDK's InterstitialAd: no interstitial is ever loaded or shown.
package com.facebook.ads;

public class InterstitialAd {
    /// Ad services are not rebuilt: nothing loads and no listener is called.
    public void loadAd() {
    }
}
