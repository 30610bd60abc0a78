// Stand-in for the ad SDK's placement loader: no ad network is reached, so no ad is ever cached or loaded.
package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * fetchCachedAd always returns null, and load, markAdUsed and refreshCache do nothing, so the four
 * abstract methods are left to subclasses.
 */
public abstract class BaseAdLoader {
    protected Context context;
    protected final String placementId;
    protected String requestId;
    protected Map<String, Object> loadSettings;
    protected Map<String, Object> requestConfig;
    protected AdSourceLoadThread loadThread;

    protected BaseAdLoader(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void updateContext(Context context) {
        this.context = context;
    }

    protected CachedAd fetchCachedAd(Context context, boolean remove) {
        return null;
    }

    protected void markAdUsed(CachedAd ad) {
    }

    protected void refreshCache() {
    }

    protected void load(String placementId, String format, Map<String, Object> settings, LoadParams params) {
    }

    public abstract void onClosed(LoadParams params);

    public abstract void startTask(PlacementInfo.PlacementItem placementItem, TrackingInfo trackingInfo);

    public abstract AdRequest createAdRequest(LoadParams params);

    public abstract void onEvent(LoadParams params, RequestError event);
}
