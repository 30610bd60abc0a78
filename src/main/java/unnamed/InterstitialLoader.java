/*
 * Keeps one interstitial loader per placement group id in a shared registry and drives loading and
 * showing of interstitial ads. loadInterstitial packs the context, listener and auto-cache flag
 * into InterstitialLoadParams for the base loader. The other overrides cast the LoadParams they
 * receive back to InterstitialLoadParams, so they expect params built there. showInterstitial does
 * its bookkeeping on the calling thread, then tracking and listener setup on a background
 * executor, and finally posts the show call through AppConfigManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class InterstitialLoader extends BaseAdLoader {

    public static final String TAG = "LBI";

    private InterstitialLoader(Context context, String placementGroupId) {
        super(context, placementGroupId);
    }

    public static InterstitialLoader getInstance(Context context, String placementGroupId) {
        // A registry entry of another loader type under the same id is replaced, so the cast on
        // return cannot fail.
        BaseAdLoader baseLoader = AdLoaderRegistry.getInstance().get(placementGroupId);
        if (baseLoader == null || !(baseLoader instanceof InterstitialLoader)) {
            baseLoader = new InterstitialLoader(context, placementGroupId);
            AdLoaderRegistry.getInstance().put(placementGroupId, baseLoader);
        }
        // A reused loader still gets the caller's newest context.
        baseLoader.updateContext(context);
        return (InterstitialLoader) baseLoader;
    }

    public final synchronized void showInterstitial(final Activity activity, final String placementGroupId, final InterstitialEventListener listener) {
        // With no cached ad, or one whose adapter is not an interstitial, the call returns
        // silently and the listener is not notified.
        final CachedAd ad = this.fetchCachedAd(activity, true);
        if (ad == null || !(ad.getAd() instanceof InterstitialAdapter)) {
            return;
        }

        // These steps run on the calling thread while the method's lock is held; everything after
        // runs later on a background thread.
        this.markAdUsed(ad);
        this.refreshCache();
        ad.setShowCount(ad.getShowCount()+1);

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final InterstitialAdapter interstitialAd = (InterstitialAdapter) ad.getAd();
                if (activity != null) {
                    interstitialAd.refreshActivityContext(activity);
                }

                // Tracking info may be null; it is then passed to trackEvent as null.
                TrackingInfo trackingInfo = ad.getAd().getTrackingInfo();
                if (trackingInfo != null) {
                    trackingInfo.requestId = InterstitialLoader.this.requestId;
                    trackingInfo.scenario = placementGroupId;
                    TrackingInfoFactory.checkCapWaitTime(InterstitialLoader.this.context, trackingInfo);
                }

                ShownAdTracker.getInstance().recordShownAd(InterstitialLoader.this.placementId, ad);
                AdCacheManager.getInstance(InterstitialLoader.this.context).trackEvent(13, trackingInfo);
                interstitialAd.setCustomInterstitialEventListener(listener);
                // Only the show call is posted, so it runs on whatever thread AppConfigManager
                // posts to, not on the background thread.
                AppConfigManager.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.show(activity);
                    }
                });
            }
        });
    }

    public final void loadInterstitial(Context context, boolean autoCache, ResultListener listener) {
        InterstitialLoadParams params = new InterstitialLoadParams();
        params.context = context;
        params.listener = listener;
        params.enabled = autoCache;
        // The autoCache flag travels as params.enabled and becomes the request's enabled setting
        // in createAdRequest.
        super.load(this.placementId, "3", this.loadSettings, params);
    }


    @Override
    public final void onClosed(LoadParams params) {
        InterstitialLoadParams interstitialParams = (InterstitialLoadParams) params;
        if (interstitialParams.listener != null) {
            interstitialParams.listener.onComplete();
        }
    }

    @Override
    public final void startTask(PlacementInfo.PlacementItem placementItem, TrackingInfo suffixTrackingInfo) {
        // The ad source id fills both of the first two constructor arguments, and the new thread
        // replaces any earlier loadThread reference.
        this.loadThread = new AdSourceLoadThread(placementItem.getAdSourceId(), placementItem.getAdSourceId(), placementItem, suffixTrackingInfo);
        this.loadThread.start();
    }


    @Override
    public final AdRequest createAdRequest(LoadParams params) {
        InterstitialLoadParams interstitialParams = (InterstitialLoadParams) params;
        InterstitialAdRequest request = new InterstitialAdRequest(interstitialParams.context);
        request.listener = interstitialParams.listener;
        request.setRequestConfig(this.requestConfig);
        request.setEnabled(interstitialParams.enabled);
        return request;
    }

    @Override
    public final void onEvent(LoadParams params, RequestError event) {
        InterstitialLoadParams interstitialParams = (InterstitialLoadParams) params;
        // Errors, like closes, reach the caller only when a listener was supplied; with a null
        // listener they are dropped.
        if (interstitialParams.listener != null) {
            interstitialParams.listener.onError(event);
        }
    }


}
