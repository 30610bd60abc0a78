/*
 * Adapts Audience Network banner load events to the program's AdLoadCallback. Each SDK callback
 * reads the callback from a weak reference and returns quietly if it is gone. Otherwise it posts
 * the call to the main handler, tagged with the adapter's AdInfo and AdFormat.BANNER.
 */
package unnamed;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

import java.lang.ref.WeakReference;

import unnamed.AdCallbacks.AdLoadCallback;
import unnamed.AdConfig2.AdFormat;

class FacebookAdapter$1 extends AbstractAdListener {

    final FacebookAdapter adapter;
	WeakReference<AdLoadCallback> listenerRef = null;
	final AdLoadCallback callback;

    FacebookAdapter$1(final FacebookAdapter adapter, final AdLoadCallback callback) {
        this.adapter = adapter;
		this.callback = callback;

        // The listener methods read only this weak reference, so it must be set before the SDK can
        // call back.
        listenerRef = new WeakReference(callback);
    }

    @Override //com.facebook.ads.AbstractAdListener
    public void onAdLoaded(final Ad ad) {
        final AdLoadCallback listener = this.listenerRef.get();

        if (listener == null) {
            return;
        }
        // The callback runs later on the main handler's thread, not on the thread that called
        // onAdLoaded.
        AppContext.getMainHandler().post(new Runnable() {
            public void run() {
                listener.onAdLoaded(FacebookAdapter$1.this.adapter.USW(), AdFormat.BANNER, ad, "");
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
                // Only the SDK error's message string is passed on, not the AdError object.
                listener.onError(FacebookAdapter$1.this.adapter.USW(), AdFormat.BANNER, ad, "", error.getErrorMessage());
            }
        });
    }
}
