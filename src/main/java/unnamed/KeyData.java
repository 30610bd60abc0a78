/*
 * Pairs a key string with its JSON object payload.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 保存key值 和data
 *
 */
public final class KeyData{
    @Deprecated
    public String key;
    public JSONObject data;

}
