// Stand-in for the ad SDK's interstitial event listener.
package unnamed;

public interface InterstitialEventListener {
}
