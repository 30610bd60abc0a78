/*
 * Relays InMobi interstitial events on the main thread, tagged AdFormat.INTERSTITIAL with the
 * holder and the creative id. Load success and failure go to the AdLoadCallback in a raw
 * WeakReference passed in by the creator. Display, dismissal and click go to the holder's weak
 * listenerRef. Every posted task checks that the reference is non-null and still set, and drops
 * the event otherwise. Will-display, display-failed and received events do nothing.
 */
package unnamed;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.lang.ref.WeakReference;
import java.util.Map;

import unnamed.AdCallbacks.AdEventListener;
import unnamed.AdCallbacks.AdLoadCallback;
import unnamed.AdConfig2.AdFormat;

// Relays interstitial events to the weakly held load callback and the holder's listener on the main thread
class InMobiAdapter$3 extends InterstitialAdEventListener {

	final InMobiAdapter adapter;
	final InMobiAdapter.InterstitialHolder holder;
	/**
	 * This reference is untyped, so every read casts its value to AdLoadCallback.
	 */
	final WeakReference callbackRef;
	
    InMobiAdapter$3(final InMobiAdapter adapter, WeakReference callbackRef, final InMobiAdapter.InterstitialHolder holder) {
		this.adapter = adapter;
		this.callbackRef = callbackRef;
		this.holder = holder;
    }

    @Override // com.inmobi.ads.listeners.InterstitialAdEventListener
    public void onAdLoadSucceeded(final InMobiInterstitial interstitial) {

        AppContext.getMainHandler().post(
			new Runnable() {
				public void run() {
					// The caller may pass a null reference, so it is checked before get().
					if (callbackRef == null) {
						return;
					}
					AdLoadCallback callback = ((AdLoadCallback) callbackRef.get());
					if (callback == null) {
						return;
					}
					callback.onAdLoaded(
							adapter.LUZ(),
							AdFormat.INTERSTITIAL,
							holder,
							interstitial.getCreativeId()
					);
				}
			}
        );
    }

    @Override // com.inmobi.ads.listeners.InterstitialAdEventListener
    public void onAdLoadFailed(final InMobiInterstitial interstitial, final InMobiAdRequestStatus status) {

        AppContext.getMainHandler().post(
			new Runnable() {
				public void run() {
					if (callbackRef == null) {
						return;
					}
					AdLoadCallback callback = ((AdLoadCallback) callbackRef.get());
					if (callback == null) {
						return;
					}
					// A failure passes the request status code after the creative id.
					callback.onError(
							adapter.LUZ(),
							AdFormat.INTERSTITIAL,
							holder,
							interstitial.getCreativeId(),
							status.getStatusCode()
					);
				}
			}
        );
    }

    @Override // com.inmobi.ads.listeners.InterstitialAdEventListener
    public void onAdWillDisplay(InMobiInterstitial interstitial) {
    }

    /**
     * onAdDisplayed is reported as an impression to the holder's event listener, not to the load
     * callback.
     */
    @Override // com.inmobi.ads.listeners.InterstitialAdEventListener
    public void onAdDisplayed(final InMobiInterstitial interstitial) {

        AppContext.getMainHandler().post(
			new Runnable() {
				public void run() {
					// The holder's listener reference is read at run time, so a listener set after
					// loading still receives later events.
					if (holder.listenerRef == null) {
						return;
					}
					AdEventListener listener = holder.listenerRef.get();
					if (listener == null) {
						return;
					}
					listener.onAdImpression(
							adapter.LUZ(),
							AdFormat.INTERSTITIAL,
							holder,
							interstitial.getCreativeId()
					);
				}
			}
        );
    }

    @Override // com.inmobi.ads.listeners.InterstitialAdEventListener
    public void onAdDismissed(final InMobiInterstitial interstitial) {

        AppContext.getMainHandler().post(
			new Runnable() {
				public void run() {
					if (holder.listenerRef == null) {
						return;
					}
					AdEventListener listener = holder.listenerRef.get();
					if (listener == null) {
						return;
					}
					listener.onAdDismissed(
							adapter.LUZ(),
							AdFormat.INTERSTITIAL,
							holder,
							interstitial.getCreativeId()
					);
				}
			}
        );
    }

    /**
     * A failed display is not reported to either callback.
     */
    @Override // com.inmobi.ads.listeners.InterstitialAdEventListener
    public void onAdDisplayFailed(InMobiInterstitial interstitial) {
    }

    @Override // com.inmobi.ads.listeners.InterstitialAdEventListener
    public void onAdReceived(InMobiInterstitial interstitial) {
    }

    /**
     * The click's map argument is not forwarded; only the creative id reaches the listener.
     */
    @Override // com.inmobi.ads.listeners.InterstitialAdEventListener
    public void onAdClicked(final InMobiInterstitial interstitial, Map<Object, Object> map) {

        AppContext.getMainHandler().post(
			new Runnable() {
				public void run() {
					if (holder.listenerRef == null) {
						return;
					}
					AdEventListener listener = holder.listenerRef.get();
					if (listener == null) {
						return;
					}
					listener.onAdClicked(
							adapter.LUZ(),
							AdFormat.INTERSTITIAL,
							holder,
							interstitial.getCreativeId()
					);
				}
			}
        );
    }
}
