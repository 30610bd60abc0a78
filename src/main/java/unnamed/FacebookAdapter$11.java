/*
 * Forwards native ad clicks and impressions to an AdEventListener on the main thread, with the
 * same behaviour as FacebookAdapter$10. Each event checks the weak reference and drops the event
 * if the listener is gone. Load, error and media events do nothing.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import java.lang.ref.WeakReference;

import unnamed.AdCallbacks.AdEventListener;
import unnamed.AdConfig2.AdFormat;

// Reports native ad clicks and impressions to a weakly held listener on the main thread
class FacebookAdapter$11 implements NativeAdListener {

    final FacebookAdapter adapter;
    final AdEventListener listener;
	WeakReference<AdEventListener> listenerRef;

    FacebookAdapter$11(FacebookAdapter adapter, final AdEventListener listener) {
        this.adapter = adapter;
		this.listener = listener;

		// Every event method reads only this weak reference.
		this.listenerRef = new WeakReference(listener);
    }

    @Override //com.facebook.ads.NativeAdListener
    public void onAdClicked(final Ad ad) {
        final AdEventListener listener = this.listenerRef.get();
        if (listener == null) {
            return;
        }
        // The click reaches the listener through the main handler, so it runs after the SDK call
        // returns.
        AppContext.getMainHandler().post(new Runnable() {
            public void run() {
                listener.onAdClicked(
						FacebookAdapter$11.this.adapter.USW(),
						AdFormat.NATIVE,
						ad,
						""
                );
            }
        });
    }

    @Override //com.facebook.ads.NativeAdListener
    public void onLoggingImpression(final Ad ad) {
        final AdEventListener listener = this.listenerRef.get();
        if (listener == null) {
            return;
        }
        AppContext.getMainHandler().post(new Runnable() {
            public void run() {
                // The SDK's onLoggingImpression becomes the listener's onAdImpression.
                listener.onAdImpression(
						FacebookAdapter$11.this.adapter.USW(),
						AdFormat.NATIVE,
						ad,
						""
                );
            }
        });
    }

    /**
     * These three events are deliberately empty; load outcomes are reported by a load-callback
     * listener, not by this one.
     */
    @Override //com.facebook.ads.NativeAdListener
    public void onMediaDownloaded(Ad ad) {
    }

    @Override //com.facebook.ads.NativeAdListener
    public void onAdLoaded(Ad ad) {
    }

    @Override //com.facebook.ads.NativeAdListener
    public void onError(Ad ad, AdError error) {
    }
}
