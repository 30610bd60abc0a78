// Stand-in for the ad SDK's record of shown ads, kept by its ad server, which is not rebuilt.
package unnamed;

public class ShownAdTracker {
    private static final ShownAdTracker instance = new ShownAdTracker();

    public static ShownAdTracker getInstance() {
        return instance;
    }

    public void recordShownAd(String placementId, CachedAd ad) {
    }
}
