/*
 * Relays InMobi banner events to the program's callbacks on the main thread, tagged
 * AdFormat.BANNER with the holder and the banner's creative id. Load results go to the load
 * callback, held strongly. Impressions and dismissals go to the AdEventListener in the holder's
 * weak listenerRef. The holder's reference may be null or cleared, and then those events are
 * dropped.
 */
package unnamed;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import unnamed.AdCallbacks.AdEventListener;
import unnamed.AdConfig2.AdFormat;

// Relays banner events to the load callback and the holder's listener on the main thread
class InMobiAdapter$1 extends BannerAdEventListener {

	/**
	 * The holder, not the InMobiBanner, is what callbacks receive as the ad object.
	 */
	final InMobiAdapter adapter;
	final InMobiAdapter.BannerHolder holder;
	final AdCallbacks.AdLoadCallback callback;
	
    InMobiAdapter$1(final InMobiAdapter adapter, final AdCallbacks.AdLoadCallback callback, final InMobiAdapter.BannerHolder holder) {
		this.adapter = adapter;
		this.callback = callback;
		this.holder = holder;
    }

    @Override // com.inmobi.ads.listeners.BannerAdEventListener
    public void onAdLoadFailed(final InMobiBanner banner, final InMobiAdRequestStatus status) {
        // Failures pass the request status code as the last argument, after the creative id.
        AppContext.getMainHandler().post(new Runnable() {
            public void run() {
                callback.onError(
						adapter.LUZ(),
						AdFormat.BANNER,
						holder,
						banner.getCreativeId(),
						status.getStatusCode()
                );
            }
        });
    }

    @Override // com.inmobi.ads.listeners.BannerAdEventListener
    public void onAdLoadSucceeded(final InMobiBanner banner) {
        AppContext.getMainHandler().post(new Runnable() {
            public void run() {
                callback.onAdLoaded(
						adapter.LUZ(),
						AdFormat.BANNER,
						holder,
						banner.getCreativeId()
                );
            }
        });
    }

    @Override // com.inmobi.ads.listeners.BannerAdEventListener
    public void onAdDisplayed(final InMobiBanner banner) {
        AppContext.getMainHandler().post(
			new Runnable() {
				public void run() {
					// listenerRef may still be null, for example before a listener is attached, so
					// both null and cleared references are skipped.
					if (holder.listenerRef == null) {
						return;
					}
					AdEventListener listener = holder.listenerRef.get();
					if (listener == null) {
						return;
					}
					// The SDK's onAdDisplayed maps to onAdImpression.
					listener.onAdImpression(adapter.LUZ(), AdFormat.BANNER, holder, banner.getCreativeId());
				}
			}
		);
    }

    @Override // com.inmobi.ads.listeners.BannerAdEventListener
    public void onAdDismissed(final InMobiBanner banner) {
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
					listener.onAdDismissed(adapter.LUZ(), AdFormat.BANNER, holder, banner.getCreativeId());
				}
			}
        );
    }
}
