/*
 * Relays interstitial load success and failure to an AdLoadCallback, tagged
 * AdConfig2.AdFormat.INTERSTITIAL. Each event checks the weak reference and drops the event if the
 * callback is gone. Otherwise it posts the call to the main handler.
 */
package unnamed;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

import java.lang.ref.WeakReference;

import unnamed.AdCallbacks.AdLoadCallback;

class FacebookAdapter$6 extends AbstractAdListener {

    final FacebookAdapter adapter;
    final AdLoadCallback callback;
    WeakReference<AdLoadCallback> listenerRef;

    FacebookAdapter$6(final FacebookAdapter adapter, final AdLoadCallback callback) {
        this.adapter = adapter;
		this.callback = callback;
		// The event methods read only this weak reference.
		this.listenerRef = new WeakReference(callback);
    }

    @Override //com.facebook.ads.AbstractAdListener
    public void onAdLoaded(final Ad ad) {
        final AdLoadCallback listener = this.listenerRef.get();
        if (listener == null) {
            return;
        }
        // The callback is invoked on the main thread, after onAdLoaded has returned.
        AppContext.getMainHandler().post(new Runnable() {
            public void run() {
				listener.onAdLoaded(FacebookAdapter$6.this.adapter.USW(), AdConfig2.AdFormat.INTERSTITIAL, ad, "");
            }
        });
    }

    @Override //com.facebook.ads.AbstractAdListener
    public void onError(final Ad ad, final AdError error) {
        final AdLoadCallback listener = this.listenerRef.get();
        if (listener == null) {
            return;
        }
        AppContext.getMainHandler().post(new Runnable() {
            public void run() {
                // Only the error message string is forwarded, after an empty string argument.
                listener.onError(FacebookAdapter$6.this.adapter.USW(), AdConfig2.AdFormat.INTERSTITIAL, ad, "", error.getErrorMessage());
            }
        });
    }
}
