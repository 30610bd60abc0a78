// Stand-in for the ad SDK's tracking record of one ad load or show.
package unnamed;

import java.util.Map;

public class TrackingInfo {
    public int loadStatus;
    public int trackType;
    public int retryCount;
    public double ecpm;
    public int ecpmLevel;
    public String bidId;
    public String sdkVersion;
    public String requestId;
    public String scenario;
    private String placementId;
    private String adType;
    private int refreshFlag;
    private String unitId;
    private int placementType;
    private String formatFlag;
    private String format;
    private String scene;
    private int groupId;
    private String idExt;
    private int battingOrder;
    private int networkFirst;
    private String strategyId;
    private String trafficGroup;
    private String segment;
    private String abTestId;
    private String customRules;
    private long updateTime;
    private Map<String, String> extraMap;
    private String strategyInfo;
    private String adSourceId;
    private String adSourceContent;
    private int triggerType;
    private int networkFirmId;
    private int entryFlags;
    private int entryHits;
    private int bidType;
    private String networkContent;
    private String adSourceExtra;
    private String unitVersion;
    private String networkName;
    private int totalSize;
    private int totalCount;
    private int placementSize;
    private int placementCount;

    public String getPlacementId() {
        return placementId;
    }

    public String getAdType() {
        return adType;
    }

    public int getRefreshFlag() {
        return refreshFlag;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setPlacementType(int placementType) {
        this.placementType = placementType;
    }

    public void setFormatFlag(String formatFlag) {
        this.formatFlag = formatFlag;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setIdExt(String idExt) {
        this.idExt = idExt;
    }

    public void setBattingOrder(int battingOrder) {
        this.battingOrder = battingOrder;
    }

    public void setNetworkFirst(int networkFirst) {
        this.networkFirst = networkFirst;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setTrafficGroup(String trafficGroup) {
        this.trafficGroup = trafficGroup;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public void setAbTestId(String abTestId) {
        this.abTestId = abTestId;
    }

    public void setCustomRules(String customRules) {
        this.customRules = customRules;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setExtraMap(Map<String, String> extraMap) {
        this.extraMap = extraMap;
    }

    public void setStrategyInfo(String strategyInfo) {
        this.strategyInfo = strategyInfo;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public void setAdSourceContent(String adSourceContent) {
        this.adSourceContent = adSourceContent;
    }

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }

    public void setNetworkFirmId(int networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    public void setEntryFlags(int entryFlags) {
        this.entryFlags = entryFlags;
    }

    public void setEntryHits(int entryHits) {
        this.entryHits = entryHits;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setNetworkContent(String networkContent) {
        this.networkContent = networkContent;
    }

    public void setAdSourceExtra(String adSourceExtra) {
        this.adSourceExtra = adSourceExtra;
    }

    public void setUnitVersion(String unitVersion) {
        this.unitVersion = unitVersion;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setPlacementSize(int placementSize) {
        this.placementSize = placementSize;
    }

    public void setPlacementCount(int placementCount) {
        this.placementCount = placementCount;
    }
}
