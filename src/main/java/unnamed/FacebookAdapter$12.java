/*
 * Turns native ad load success and failure into AdLoadCallback calls tagged AdFormat.NATIVE. Each
 * call posts to the main handler after checking that the weakly held callback still exists. On
 * failure only the SDK message string is forwarded. Click, impression and media events do nothing.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import java.lang.ref.WeakReference;

import unnamed.AdCallbacks.AdLoadCallback;
import unnamed.AdConfig2.AdFormat;

// Reports native ad load results to a weakly held callback on the main thread
class FacebookAdapter$12 implements NativeAdListener {

    final FacebookAdapter adapter;
    final AdLoadCallback callback;
    WeakReference<AdLoadCallback> listenerRef;

    FacebookAdapter$12(final FacebookAdapter adapter, final AdLoadCallback callback) {
		this.adapter = adapter;
		this.callback = callback;

        // The event methods resolve the callback through this reference, never through the
        // callback field.
        this.listenerRef = new WeakReference(callback);
    }

    @Override //com.facebook.ads.NativeAdListener
    public void onError(final Ad ad, final AdError error) {
        final AdLoadCallback listener = this.listenerRef.get();
        if (listener == null) {
            return;
        }
        // The error reaches the callback on the main thread, with an empty string followed by the
        // SDK error message.
        AppContext.getMainHandler().post(new Runnable() {
            public void run() {
                listener.onError(
						FacebookAdapter$12.this.adapter.USW(),
						AdFormat.NATIVE,
						ad,
						"",error.getErrorMessage()
                );
            }
        });
    }

    @Override //com.facebook.ads.NativeAdListener
    public void onAdLoaded(final Ad ad) {
        final AdLoadCallback listener = this.listenerRef.get();
        if (listener == null) {
            return;
        }
        // The loaded Ad object is passed as is, captured as a final local for the posted Runnable.
        AppContext.getMainHandler().post(new Runnable() {
            public void run() {
                listener.onAdLoaded(
						FacebookAdapter$12.this.adapter.USW(),
						AdFormat.NATIVE,
						ad,
						""
                );
            }
        });
    }

    /**
     * Clicks and impressions are left to event listeners, so they are ignored here.
     */
    @Override //com.facebook.ads.NativeAdListener
    public void onAdClicked(Ad ad) {
    }

    @Override //com.facebook.ads.NativeAdListener
    public void onLoggingImpression(Ad ad) {
    }

    @Override //com.facebook.ads.NativeAdListener
    public void onMediaDownloaded(Ad ad) {
    }
}
