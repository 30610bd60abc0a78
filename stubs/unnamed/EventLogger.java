// Stand-in for the ad layer's analytics: events are only written to the log.
package unnamed;

import android.util.Log;

public class EventLogger {
    public static void logShown(String unitId, AdFormat adFormat, AdTypes.AdKind adKind) {
        Log.d("EventLogger", "shown " + unitId + " " + adFormat + " " + adKind);
    }

    public static void logClick(String unitId, AdFormat adFormat, AdTypes.AdKind adKind) {
        Log.d("EventLogger", "click " + unitId + " " + adFormat + " " + adKind);
    }
}
