/*
 * Pairs a name with an optional map of string parameters; of(name) leaves the map null, so
 * getParams can return null.
 */
package unnamed;

import java.util.Map;

public class NamedParams {
    /**
     * Holds the map reference passed in, not a copy.
     */
    private Map<String, String> params;
    private final String name;

    private NamedParams(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

    public static NamedParams of(String name) {
        return NamedParams.of(name, null);
    }

    public static NamedParams of(String name, Map<String, String> params) {
        return new NamedParams(name, params);
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public String getName() {
        return this.name;
    }
}
