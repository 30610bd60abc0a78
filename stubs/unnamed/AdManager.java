// Stand-in for the ad layer's SDK manager: no ad SDK runs behind it, so start() starts nothing.
package unnamed;

import android.content.Context;

public class AdManager {
    public static class Builder {
        public Builder(Context context, boolean debug) {
        }

        public Builder addPlacement(AdInfo network, AdConfig2.AdType type, AdConfig2.AdSize size, String placementId) {
            return this;
        }

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppKey(String appKey) {
            return this;
        }

        public AdManager build() {
            return new AdManager();
        }
    }

    public void start() {
    }
}
