/*
 * Wraps InterstitialAd.loadAd() in a Runnable so the load runs on whichever thread executes it.
 */
package unnamed;

import com.facebook.ads.InterstitialAd;

// Starts loading an interstitial ad
class FacebookAdapter$7 implements Runnable {

    final FacebookAdapter adapter;
    final InterstitialAd ad;

    FacebookAdapter$7(FacebookAdapter adapter, InterstitialAd ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override //java.lang.Runnable
    public void run() {
        this.ad.loadAd();
    }
}
