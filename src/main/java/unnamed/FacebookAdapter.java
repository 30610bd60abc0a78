/*
 * Declares the Audience Network side of the AdNetwork interface. Private overloads create
 * NativeAd, NativeBannerAd, AdView and InterstitialAd objects from a placement id and
 * AdLoadCallback. Further overloads attach them to a container with an AdEventListener. The
 * numbered listener and Runnable classes carry SDK events and loadAd calls.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;

import unnamed.AdCallbacks.AdEventListener;
import unnamed.AdCallbacks.AdLoadCallback;
import unnamed.AdConfig2.AdConfig;
import unnamed.AdConfig2.AdFormat;
import unnamed.AdNetworks.AdNetwork;

// Facebook Audience Network adapter; its ad handling is implemented in native code.
public class FacebookAdapter implements AdNetwork {

    /**
     * Construction only calls the native no-argument LUZ(); the Application is not stored.
     */
    public FacebookAdapter(Application app) {
        LUZ();
    }

    /**
     * These overloads each build one ad type from a Context, placement id and load callback; the
     * banner variant also takes an AdConfig.
     */
    private native NativeAd USW(Context context, String placementId, AdLoadCallback callback);
    private native NativeBannerAd IWZ(Context context, String placementId, AdLoadCallback callback);
    private native AdView LUZ(Context context, AdConfig config, String placementId, AdLoadCallback callback);
    private native InterstitialAd LUZ(Context context, String placementId, AdLoadCallback callback);
    /**
     * These overloads pair an ad object with a container and event listener; the interstitial one
     * takes no container.
     */
    private native void LUZ(AdView ad, ViewGroup container, AdEventListener listener);
    private native void LUZ(NativeAd ad, ViewGroup container, AdEventListener listener);
    private native void LUZ(NativeBannerAd ad, ViewGroup container, AdEventListener listener);
    private native void LUZ(InterstitialAd ad, AdEventListener listener);
    public native void LUZ();
    /**
     * These are the AdNetwork entry points; they work on plain Object ads and views, so callers do
     * not depend on SDK types.
     */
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
    /**
     * Supplies the AdInfo that the listener classes pass first in every callback.
     */
    public native AdInfo USW();
    public static native void LUZ(View view);
}
