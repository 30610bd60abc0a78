// Stand-in for the ad SDK's JSON helper.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static void put(JSONObject json, String name, Object value, Settings2 settings) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            Logger.log("JsonUtils", "Failed to put " + name + ": " + e);
        }
    }
}
