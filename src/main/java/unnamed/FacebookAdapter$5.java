/*
 * Wraps AdView.loadAd() in a Runnable so the banner load runs on whichever thread executes it.
 */
package unnamed;

import com.facebook.ads.AdView;

// Starts loading a banner view
class FacebookAdapter$5 implements Runnable {

    final FacebookAdapter adapter;
    final AdView view;

    FacebookAdapter$5(FacebookAdapter adapter, AdView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override //java.lang.Runnable
    public void run() {
        this.view.loadAd();
    }
}
