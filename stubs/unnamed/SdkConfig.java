// Stand-in for the ad layer's SDK switch: no ad SDK is present, so ads are never enabled.
package unnamed;

public class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();

    public static SdkConfig getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return false;
    }
}
