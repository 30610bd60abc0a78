// Stand-in for the ad SDK's adapter of one ad network.
package unnamed;

public abstract class ThirdPartyAdapter {
    private TrackingInfo trackingInfo;

    public TrackingInfo getTrackingInfo() {
        return trackingInfo;
    }

    public void setTrackingInfo(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public abstract String getSDKVersion();

    public abstract String getNetworkName();

    public abstract void setmUnitgroupInfo(PlacementInfo.PlacementItem placementItem);

    public abstract void setRefresh(boolean refresh);
}
