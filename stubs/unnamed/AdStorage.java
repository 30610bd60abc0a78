// Stand-in for the ad SDK's item store: no ad service, so nothing is stored.
package unnamed;

import android.content.Context;

public class AdStorage {
    private static final AdStorage instance = new AdStorage();

    public static AdStorage getInstance(Context context) {
        return instance;
    }

    public void save(int adType, AdItem item, AdConfig config) {
    }
}
