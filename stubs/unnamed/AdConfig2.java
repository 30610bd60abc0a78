// Stand-in for the ad layer's placement types, sizes and formats as the network adapters see them.
package unnamed;

public class AdConfig2 {
    public enum AdType {
        BANNER, INTERSTITIAL, NATIVE
    }

    public enum AdSize {
        SMALL, LARGE
    }

    public enum AdFormat {
        BANNER, INTERSTITIAL, NATIVE
    }

    /// 广告视图的配置
    public static class AdConfig {
    }
}
