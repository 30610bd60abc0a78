// Stand-in for the ad SDK's JSON-serializable record.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonSerializable {
    public abstract JSONObject toJson() throws JSONException;
}
