// Stand-in for the ad SDK's interstitial adapter of one ad network.
package unnamed;

import android.app.Activity;

public abstract class InterstitialAdapter extends ThirdPartyAdapter {
    public abstract void refreshActivityContext(Activity activity);

    public abstract void setCustomInterstitialEventListener(InterstitialEventListener listener);

    public abstract void show(Activity activity);
}
