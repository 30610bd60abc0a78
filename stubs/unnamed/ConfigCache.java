// Stand-in for the ad SDK's config cache: no config is fetched, so each app id gets the default config.
package unnamed;

import android.content.Context;

public class ConfigCache {
    private static final ConfigCache instance = new ConfigCache();

    public static ConfigCache getInstance(Context context) {
        return instance;
    }

    public AdConfig getConfig(String appId) {
        return new AdConfig();
    }
}
