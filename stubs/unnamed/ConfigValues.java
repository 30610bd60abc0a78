// Stand-in for the ad layer's remote config: no config is fetched, so every key reads its default.
package unnamed;

public class ConfigValues {
    private static final ConfigValues instance = new ConfigValues();

    public static ConfigValues getInstance() {
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        return defaultValue;
    }
}
