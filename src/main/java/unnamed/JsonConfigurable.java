/*
 * Components that take a Context to initialize and read settings from a JSONObject together with
 * an AdConfig.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface JsonConfigurable {

    void initialize(Context context);

    void parseJson(JSONObject obj, AdConfig config);
}
