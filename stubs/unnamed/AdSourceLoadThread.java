// Stand-in for the ad SDK's load of one ad source: no ad network is reached, so the thread loads nothing.
package unnamed;

public class AdSourceLoadThread extends Thread {
    public AdSourceLoadThread(String name, String adSourceId, PlacementInfo.PlacementItem placementItem, TrackingInfo trackingInfo) {
        super(name);
    }
}
