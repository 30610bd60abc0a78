/*
 * Wraps InMobiBanner.load() in a Runnable so the load runs on whichever thread executes it.
 */
package unnamed;

import com.inmobi.ads.InMobiBanner;

// Starts loading a banner
class InMobiAdapter$2 implements Runnable {

    final InMobiAdapter adapter;
    final InMobiBanner banner;

    InMobiAdapter$2(InMobiAdapter adapter, InMobiBanner banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override //java.lang.Runnable
    public void run() {
        this.banner.load();
    }
}
