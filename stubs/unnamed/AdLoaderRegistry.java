// Stand-in for the ad SDK's registry of loaders by placement group.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared map, where get gives null for a group never put.
 */
public class AdLoaderRegistry {
    private static final AdLoaderRegistry instance = new AdLoaderRegistry();
    private final Map<String, BaseAdLoader> loaders = new HashMap<>();

    public static AdLoaderRegistry getInstance() {
        return instance;
    }

    public synchronized BaseAdLoader get(String placementGroupId) {
        return loaders.get(placementGroupId);
    }

    public synchronized void put(String placementGroupId, BaseAdLoader loader) {
        loaders.put(placementGroupId, loader);
    }
}
