// Stand-in for the ad SDK's placement settings from its ad server and the placement's ad sources.
package unnamed;

import java.util.Map;

public class PlacementInfo {
    private int placementType;
    private int format;
    private int groupId;
    private String strategyId;
    private String trafficGroup;
    private String segment;
    private String abTestId;
    private String customRules;
    private long updateTime;
    private Map<String, String> extraMap;
    private String strategyInfo;

    public int getPlacementType() {
        return placementType;
    }

    public int getFormat() {
        return format;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getTrafficGroup() {
        return trafficGroup;
    }

    public String getSegment() {
        return segment;
    }

    public String getAbTestId() {
        return abTestId;
    }

    public String getCustomRules() {
        return customRules;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public Map<String, String> getExtraMap() {
        return extraMap;
    }

    public String getStrategyInfo() {
        return strategyInfo;
    }

    /// 一个广告源
    public static class PlacementItem {
        public int priority;
        public String adSourceId;
        public String unitId;
        public String content;
        public String idExt;
        public int networkFirmId;
        public int bidType;
        public String networkContent;
        public double ecpm;
        public int ecpmLevel;
        public String bidId;
        public String extra;
        public String unitVersion;

        public String getAdSourceId() {
            return adSourceId;
        }
    }
}
