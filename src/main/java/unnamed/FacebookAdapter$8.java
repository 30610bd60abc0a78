/*
 * Relays banner clicks and impressions to an AdEventListener on the main thread, tagged
 * AdConfig2.AdFormat.BANNER. Both events skip silently when the weak reference is cleared. Other
 * AbstractAdListener events keep the base class behaviour.
 */
package unnamed;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;

import java.lang.ref.WeakReference;

import unnamed.AdCallbacks.AdEventListener;

class FacebookAdapter$8 extends AbstractAdListener {

    final AdEventListener listener;
	final FacebookAdapter adapter;
    WeakReference<AdEventListener> listenerRef;

    FacebookAdapter$8(final FacebookAdapter adapter, final AdEventListener listener) {
		this.adapter = adapter;
		this.listener = listener;

        // The events read only this weak reference.
        this.listenerRef = new WeakReference(listener);
    }

    @Override //com.facebook.ads.AbstractAdListener
    public void onAdClicked(final Ad ad) {
        final AdEventListener listener = this.listenerRef.get();

        if (listener == null) {
            return;
        }
        // The click is delivered through the main handler, so it runs after the SDK callback
        // returns.
        AppContext.getMainHandler().post(new Runnable() {
            public void run() {
                listener.onAdClicked(FacebookAdapter$8.this.adapter.USW(), AdConfig2.AdFormat.BANNER, ad, "");
            }
        });
    }

    @Override //com.facebook.ads.AbstractAdListener
    public void onLoggingImpression(final Ad ad) {
        final AdEventListener listener = this.listenerRef.get();
        if (listener == null) {
            return;
        }
        AppContext.getMainHandler().post(new Runnable() {
            public void run() {
                // The SDK's impression-logging event maps to onAdImpression.
                listener.onAdImpression(FacebookAdapter$8.this.adapter.USW(), AdConfig2.AdFormat.BANNER, ad, "");
            }
        });
    }
}
