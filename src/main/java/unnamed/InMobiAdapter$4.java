/*
 * Wraps InMobiInterstitial.load() in a Runnable so the interstitial load runs on whichever thread
 * executes it.
 */
package unnamed;

import com.inmobi.ads.InMobiInterstitial;

// Starts loading an interstitial
class InMobiAdapter$4 implements Runnable {

    final InMobiAdapter adapter;
    final InMobiInterstitial interstitial;

    InMobiAdapter$4(InMobiAdapter adapter, InMobiInterstitial interstitial) {
        this.adapter = adapter;
        this.interstitial = interstitial;
    }

    @Override //java.lang.Runnable
    public void run() {
        this.interstitial.load();
    }
}
