// Stand-in for the ad SDK's per-app config; with no config server every field keeps its default.
package unnamed;

import java.util.Map;

public class AdConfig {
    private Map<String, String> filterMap;
    private int mode;
    private int count;

    public Map<String, String> getFilterMap() {
        return filterMap;
    }

    public int getMode() {
        return mode;
    }

    public int getCount() {
        return count;
    }
}
