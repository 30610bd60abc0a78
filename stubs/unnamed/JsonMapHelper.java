// Stand-in for the ad SDK's map-to-JSON helper.
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public class JsonMapHelper {
    public static JSONObject toJson(Map<String, String> map) {
        return new JSONObject(map);
    }
}
