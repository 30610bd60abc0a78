/*
 * Static helpers for ad requests and reporting: hashed keys and request ids, names for type codes,
 * a cache usage report for a placement, and a priority-ordered insert for placement items.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public final class AdUtils {
    public static String md5Key(String id, String type, long time) {
        // The parts are joined with no separator, so id "1" with type "23" and id "12" with type
        // "3" hash the same string at equal time.
        return Md5Util.md5(id + type + time);
    }

    public static String getAdTypeName(String type) {
        switch (type) {
            case "0":
                return "Native";
            case "1":
                return "RewardedVideo";
            case "2":
                return "Banner";
            case "3":
                return "Interstitial";
            case "4":
                return "Splash";
            default:
                // Codes outside "0" to "4" give an empty name.
                return "";
        }
    }

    public static JSONObject buildReportJson(Context context, String requestId, String templateId, int placementId, int adPosition) {
        int totalSize = 0;
        int totalCount = 0;
        Map<String, ResourceCache> adCacheMap = ResourceCacheManager.getInstance(context).getCacheMap(placementId);

        // The totals cover every cache entry of the placement; with no map both stay 0.
        if (adCacheMap != null) {
            for (ResourceCache adCache : adCacheMap.values()) {
                totalSize += adCache.size;
                totalCount += adCache.count;
            }
        }

        // The per-template figures come from the entry keyed by templateId, and they are 0 when
        // that entry is absent.
        ResourceCache adCache = adCacheMap != null ? adCacheMap.get(templateId) : null;

        JSONObject report = new JSONObject();
        // A failing put is swallowed, so the caller may get an object missing the later keys.
        try {
            report.put("sr", "tp");
            report.put("rid", requestId);
            report.put("ads", totalSize);
            report.put("ahs", totalCount);
            report.put("pds", adCache != null ? adCache.size : 0);
            report.put("phs", adCache != null ? adCache.count : 0);
            report.put("ap", adPosition);
            report.put("tpl", templateId);
        } catch (Exception e) {
        }

        return report;
    }

    public static String generateRequestId(Context context) {
        String channel = AppConfigManager.getInstance().getChannel();
        String deviceId = DeviceInfo.getDeviceId(context);
        String deviceInfo = DeviceInfo.getSystemInfo();
        // The current time and a random number below 10000 are mixed in, so two calls on the same
        // device normally give different ids.
        return Md5Util.md5(
                new StringBuffer()
                        .append(deviceId)
                        .append("&")
                        .append(deviceInfo)
                        .append("&")
                        .append(channel)
                        .append("&")
                        .append(System.currentTimeMillis())
                        .append("&")
                        .append(new Random().nextInt(10000))
                        .toString()
        );
    }

    // Inserts the item before the first entry whose priority is not higher, keeping the list in descending order
    public static void insertSorted(List<PlacementInfo.PlacementItem> list, PlacementInfo.PlacementItem placementItem) {
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            list.add(placementItem);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            PlacementInfo.PlacementItem current = list.get(i);
            // Using >= puts a new item ahead of existing ones with equal priority: inserting
            // priority 3 into [5, 3] gives [5, new 3, old 3].
            if (placementItem.priority >= current.priority) {
                list.add(i, placementItem);
                return;
            } else if (i == list.size() - 1) {
                list.add(placementItem);
                return;
            }
        }
    }
}
