/*
 * Wraps NativeAd.loadAd() in a Runnable so the load runs on whichever thread executes it.
 */
package unnamed;

import com.facebook.ads.NativeAd;

// Starts loading a native ad
class FacebookAdapter$2 implements Runnable {

    final FacebookAdapter adapter;
    final NativeAd ad;
    FacebookAdapter$2(FacebookAdapter adapter,NativeAd ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override //java.lang.Runnable
    public void run() {
        this.ad.loadAd();
    }
}
