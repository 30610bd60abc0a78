// Stand-in for the ad SDK's queued ad item.
package unnamed;

public class AdItem {
    public int id;
    public AdListener listener;
    public long timestamp;
}
