// Stand-in for the ad SDK's cap/cache records: no ad is ever shown or cached, so none are held.
package unnamed;

import android.content.Context;

import java.util.Map;

public class ResourceCacheManager {
    private static final ResourceCacheManager instance = new ResourceCacheManager();

    public static ResourceCacheManager getInstance(Context context) {
        return instance;
    }

    public Map<String, ResourceCache> getCacheMap(int id) {
        return null;
    }

    public ResourceCache.Entry getEntry(String placementId, String adSourceId) {
        return null;
    }
}
