// Stand-in for the ad layer's ad formats that a load plan weighs.
package unnamed;

public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, NATIVE
}
