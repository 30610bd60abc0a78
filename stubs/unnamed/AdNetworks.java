// Stand-in for the ad layer's network adapter contract.
package unnamed;

import android.content.Context;

public class AdNetworks {
    public interface AdNetwork {
        /// 加载广告
        Object LUZ(Context context, AdConfig2.AdFormat format, AdConfig2.AdConfig config,
                   String placementId, AdCallbacks.AdLoadCallback callback);

        /// 展示广告
        void LUZ(Object adObject, Object adView, AdConfig2.AdConfig config, AdCallbacks.AdEventListener listener);

        /// 广告是否可用
        boolean LUZ(Object adObject);

        /// 释放广告
        void USW(Object adObject);
    }
}
