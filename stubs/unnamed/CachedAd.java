// Stand-in for the ad SDK's cached ad.
package unnamed;

public class CachedAd {
    private final ThirdPartyAdapter ad;
    private int showCount;

    public CachedAd(ThirdPartyAdapter ad) {
        this.ad = ad;
    }

    public ThirdPartyAdapter getAd() {
        return ad;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }
}
