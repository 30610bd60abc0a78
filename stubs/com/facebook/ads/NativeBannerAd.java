// Stand-in for the Facebook Audience Network SDK's NativeBannerAd: no native banner ad is ever loaded or shown.
package com.facebook.ads;

public class NativeBannerAd {
    /// Ad services are not rebuilt: nothing loads and no listener is called.
    public void loadAd() {
    }
}
