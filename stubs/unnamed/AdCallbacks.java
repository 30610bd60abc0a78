// Stand-in for the ad layer's load and event callbacks; callers override what they need.
package unnamed;

/**
 * Only onSuccess and onFailure are abstract, and every other load or event callback is empty, so a
 * subclass overrides just what it handles.
 */
public class AdCallbacks {
    public abstract static class AdLoadCallback {
        public abstract void onSuccess(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects);

        public abstract void onFailure(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects);

        /// 网络适配器的加载结果
        public void onAdLoaded(AdInfo network, AdConfig2.AdFormat format, Object ad, String creativeId) {
        }

        public void onError(AdInfo network, AdConfig2.AdFormat format, Object ad, String creativeId, Object error) {
        }
    }

    public static class AdEventListener {
        public void onShown(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects) {
        }

        public void onClicked(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects) {
        }

        public void onClosed(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects) {
        }

        /// 网络适配器的展示事件
        public void onAdImpression(AdInfo network, AdConfig2.AdFormat format, Object ad, String creativeId) {
        }

        public void onAdClicked(AdInfo network, AdConfig2.AdFormat format, Object ad, String creativeId) {
        }

        public void onAdDismissed(AdInfo network, AdConfig2.AdFormat format, Object ad, String creativeId) {
        }
    }
}
