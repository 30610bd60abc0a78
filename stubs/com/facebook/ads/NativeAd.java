// Stand-in for the Facebook Audience Network SDK's NativeAd: no native ad is ever loaded or shown.
package com.facebook.ads;

public class NativeAd {
    /// Ad services are not rebuilt: nothing loads and no listener is called.
    public void loadAd() {
    }
}
