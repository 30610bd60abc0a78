/*
 * Holds a named origin attribute with string parameters and serializes it to a JSON object with
 * the name and a nested parameters object.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class OriginAttribute extends JsonSerializable {
    public final String name;
    public final Map<String, String> parameters;

    public OriginAttribute(@NonNull String name, Map<String, String> parameters) {
        this.name = name;
        // A null map becomes an empty one, so toJson never receives a null map to convert.
        this.parameters = parameters == null ? new HashMap<String, String>() : parameters;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject originAttribute = new JSONObject();
        final JSONObject parameters = JsonMapHelper.toJson(this.parameters);

        originAttribute.put("fl.origin.attribute.name", name);
        originAttribute.put("fl.origin.attribute.parameters", parameters);

        return originAttribute;
    }
}
