// Stand-in for the ad SDK's interstitial request.
package unnamed;

import android.content.Context;

public class InterstitialAdRequest extends AdRequest {
    public ResultListener listener;

    public InterstitialAdRequest(Context context) {
        super(context);
    }
}
