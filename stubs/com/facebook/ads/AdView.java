// Stand-in for the Facebook Audience Network SDK's AdView: no banner view is ever loaded or shown.
package com.facebook.ads;

public class AdView {
    /// Ad services are not rebuilt: nothing loads and no listener is called.
    public void loadAd() {
    }
}
