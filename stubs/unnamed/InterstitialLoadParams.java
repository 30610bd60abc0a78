// Stand-in for the ad SDK's parameters of one interstitial load.
package unnamed;

import android.content.Context;

public class InterstitialLoadParams extends LoadParams {
    public Context context;
    public ResultListener listener;
    public boolean enabled;
}
