/*
 * Wraps NativeBannerAd.loadAd() in a Runnable so the load runs on whichever thread executes it.
 */
package unnamed;

import com.facebook.ads.NativeBannerAd;

// Starts loading a native banner ad
class FacebookAdapter$4 implements Runnable {

    final FacebookAdapter adapter;
    final NativeBannerAd ad;

    FacebookAdapter$4(FacebookAdapter adapter, NativeBannerAd ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override //java.lang.Runnable
    public void run() {
        this.ad.loadAd();
    }
}
