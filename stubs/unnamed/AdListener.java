// Stand-in for the ad SDK's listener of a queued ad item.
package unnamed;

public interface AdListener {
    String getKeyword();
}
