/*
 * Static helpers that build and fill TrackingInfo records. createTrackingInfo and
 * createBaseTrackingInfo start a record from placement data. fillTrackingInfo copies one placement
 * item's fields and cache counters into an existing record and links it to the adapter.
 * checkCapWaitTime writes show counts taken from the resource cache for the record's ad type and
 * placement.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class TrackingInfoFactory {

    public static TrackingInfo createTrackingInfo(String displayRequestId, final String unitId, String scene, PlacementInfo placementInfo, String idExt,
                                                  int battingOrder, boolean networkFirst) {
        TrackingInfo trackingInfo = new TrackingInfo();
        trackingInfo.setUnitId(unitId);
        trackingInfo.setRequestId(displayRequestId);
        trackingInfo.setPlacementType(placementInfo.getPlacementType());

        // The flag is "1" only for format 1 and "0" for every other format, while the format
        // itself is also stored as its decimal string.
        if (placementInfo.getFormat() == 1) {
            trackingInfo.setFormatFlag("1");
        } else {
            trackingInfo.setFormatFlag("0");
        }
        trackingInfo.setFormat(String.valueOf(placementInfo.getFormat()));
        trackingInfo.setScene(scene);
        trackingInfo.setGroupId(placementInfo.getGroupId());
        trackingInfo.setIdExt(idExt);
        trackingInfo.setBattingOrder(battingOrder);
        trackingInfo.setNetworkFirst(networkFirst ? 1 : 0);
        // Load status, track type and retry count start fixed at 0, 2 and 0 for every record made
        // here.
        trackingInfo.loadStatus = 0;
        trackingInfo.trackType = 2;
        trackingInfo.setStrategyId(placementInfo.getStrategyId());
        trackingInfo.retryCount = 0;
        trackingInfo.setTrafficGroup(placementInfo.getTrafficGroup());
        trackingInfo.setSegment(placementInfo.getSegment());
        trackingInfo.setAbTestId(placementInfo.getAbTestId());
        trackingInfo.setCustomRules(placementInfo.getCustomRules());
        trackingInfo.setUpdateTime(placementInfo.getUpdateTime());
        trackingInfo.setExtraMap(placementInfo.getExtraMap());
        trackingInfo.setStrategyInfo(placementInfo.getStrategyInfo());
        return trackingInfo;
    }

    public static TrackingInfo fillTrackingInfo(ThirdPartyAdapter thirdPartyAdapter, TrackingInfo trackingInfo, PlacementInfo.PlacementItem placementItem, int triggerType) {
        ResourceCacheManager cacheManager = ResourceCacheManager.getInstance(AppContext.getApplication());
        // The entry is looked up by the record's placement id and the item's ad source id; with no
        // entry, flags and hits fall back to 0.
        ResourceCache.Entry entry = cacheManager.getEntry(trackingInfo.getPlacementId(), placementItem.adSourceId);
        trackingInfo.setUnitId(placementItem.unitId);
        trackingInfo.setAdSourceId(placementItem.adSourceId);
        trackingInfo.setAdSourceContent(placementItem.content);
        trackingInfo.setIdExt(placementItem.idExt);
        trackingInfo.setTriggerType(triggerType);
        trackingInfo.setNetworkFirmId(placementItem.networkFirmId);
        trackingInfo.setEntryFlags(entry != null ? entry.flags : 0);
        trackingInfo.setEntryHits(entry != null ? entry.hits : 0);
        trackingInfo.setBidType(placementItem.bidType);
        trackingInfo.setNetworkContent(placementItem.networkContent);
        trackingInfo.ecpm = placementItem.ecpm;
        trackingInfo.ecpmLevel = placementItem.ecpmLevel;
        trackingInfo.bidId = placementItem.bidId;
        trackingInfo.setAdSourceExtra(placementItem.extra);
        trackingInfo.setUnitVersion(placementItem.unitVersion);

        try {
            trackingInfo.sdkVersion = thirdPartyAdapter.getSDKVersion();
        } catch (Throwable e) {
            // The SDK version stays unset when the adapter cannot report it.
        }
        trackingInfo.setNetworkName(thirdPartyAdapter.getNetworkName());
        // The adapter receives the item, a refresh flag that is true only when the record's
        // refresh flag equals 1, and the record itself; the same record is returned.
        thirdPartyAdapter.setmUnitgroupInfo(placementItem);
        boolean refresh = false;
        if (trackingInfo.getRefreshFlag() == 1) {
            refresh = true;
        }
        thirdPartyAdapter.setRefresh(refresh);
        thirdPartyAdapter.setTrackingInfo(trackingInfo);
        return trackingInfo;
    }

    public static TrackingInfo createBaseTrackingInfo(String format, String requestId, String unitId, PlacementInfo placementInfo, int networkFirst) {
        TrackingInfo trackingInfo = new TrackingInfo();
        trackingInfo.setFormat(format);
        trackingInfo.setUnitId(unitId);
        trackingInfo.setRequestId(requestId);
        trackingInfo.setNetworkFirst(networkFirst);
        // A null placementInfo leaves group id and placement type at 0 instead of failing.
        trackingInfo.setGroupId(placementInfo != null ? placementInfo.getGroupId() : 0);
        trackingInfo.setPlacementType(placementInfo != null ? placementInfo.getPlacementType() : 0);
        return trackingInfo;
    }

    /**
     * Fills in the cap counts of the ad type and of the placement, counting the current show.
     *
     * @param context
     * @param trackingInfo
     */
    public static void checkCapWaitTime(Context context, TrackingInfo trackingInfo) {
        long startTime = System.currentTimeMillis();
        ResourceCacheManager resourceManager = ResourceCacheManager.getInstance(context);
        int capTimes = 0;
        int capTimesPl = 0;
        // The ad type string is parsed as an int, so a non-numeric type throws
        // NumberFormatException before anything is written.
        Map<String, ResourceCache> capMap = resourceManager.getCacheMap(Integer.parseInt(trackingInfo.getAdType()));
        // With no map for the ad type, totals and placement values all come out as 1. Otherwise
        // totals sum size and count over every cache of this ad type, and placement values come
        // from the one cache keyed by the placement id, or 0 if it is absent.
        if (capMap != null) {
            for (ResourceCache resourceCache : capMap.values()) {
                capTimes += resourceCache.size;
                capTimesPl += resourceCache.count;
            }
        }
        ResourceCache resourceCache = capMap != null ? capMap.get(trackingInfo.getPlacementId()) : null;
        capTimes += 1;
        trackingInfo.setTotalSize(capTimes);
        capTimesPl += 1;
        trackingInfo.setTotalCount(capTimesPl);

        // The same two variables are reused for the placement values. For example, caches sized 2
        // and 3 with counts 1 and 4, the placement being the first, give total size 6, total count
        // 6, placement size 3 and placement count 2.
        capTimes = resourceCache != null ? resourceCache.size : 0;
        capTimes += 1;
        trackingInfo.setPlacementSize(capTimes);

        capTimesPl = resourceCache != null ? resourceCache.count : 0;
        capTimesPl += 1;
        trackingInfo.setPlacementCount(capTimesPl);
        // Logs the elapsed milliseconds of the whole check at debug level.
        Logger.debug("anythink", "Check cap waite time:" + (System.currentTimeMillis() - startTime));
    }

}
