/*
 * Declares the InMobi side of the AdNetwork interface. Banners and interstitials are wrapped in
 * holder objects, and the holder is what callbacks receive. Each holder pairs the SDK object with
 * a weak reference to its AdEventListener, which InMobiAdapter$1 and $3 read. The constructor
 * initialises the InMobi SDK with a consent JSON object.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdCallbacks.AdEventListener;
import unnamed.AdCallbacks.AdLoadCallback;
import unnamed.AdConfig2.AdConfig;
import unnamed.AdConfig2.AdFormat;
import unnamed.AdNetworks.AdNetwork;

public class InMobiAdapter implements AdNetwork {

    /**
     * listenerRef starts null and is read by InMobiAdapter$1 whenever a display or dismissal event
     * is posted.
     */
    class BannerHolder {
        InMobiBanner banner;
        WeakReference<AdEventListener> listenerRef;
    }

    /**
     * InMobiAdapter$3 reads this holder's listenerRef for display, dismissal and click events.
     */
    class InterstitialHolder {
        InMobiInterstitial interstitial;
        WeakReference<AdEventListener> listenerRef;
    }

    /**
     * The first pair creates and attaches banner holders; the second does the same for
     * interstitials, which need no container.
     */
    private native BannerHolder LUZ(Context context, AdConfig adConfig, String placementId, AdLoadCallback callback);
    private native void LUZ(BannerHolder holder, ViewGroup container, AdEventListener adEventListener);
    private native InterstitialHolder LUZ(Context context, String placementId, AdLoadCallback callback);
    private native void LUZ(InterstitialHolder holder, AdEventListener adEventListener);
    @Override
    public native Object LUZ(Context context,
                          AdFormat format, AdConfig config,
                          String placementId, AdLoadCallback callback);
    @Override
    public native void LUZ(Object adObject,
                      Object adView, AdConfig config,
                      AdEventListener listener);
    @Override public native boolean LUZ(Object adObject);
    @Override public native void USW(Object adObject);
    public static native void LUZ(View view);
    /**
     * Supplies the AdInfo passed first in every InMobi callback.
     */
    public native AdInfo LUZ();

    public InMobiAdapter(final Application app, final String placementId) {
        // The consent object gets three entries: one boolean true and two strings. Its keys are
        // produced by Strings.base64DecodeWithCallerKey.
        JSONObject consentObj = new JSONObject();
        try {
            consentObj.put(Strings.base64DecodeWithCallerKey(""), true);
            consentObj.put(Strings.base64DecodeWithCallerKey(""), "");
            consentObj.put(Strings.base64DecodeWithCallerKey(""), "");
        }
        catch (JSONException e) {
            // A JSONException is only printed, so InMobiSdk.init still runs with whatever entries
            // were added before the failure.
            e.printStackTrace();
        }

        // The SDK init argument also comes from Strings.base64DecodeWithCallerKey; the placementId
        // parameter is not passed to it.
        InMobiSdk.init(app, Strings.base64DecodeWithCallerKey(""), consentObj);
    }

}
