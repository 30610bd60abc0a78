/*
 * Plain holder for a named JSON array with count, version and label.
 */
package unnamed;

import org.json.JSONArray;

/**
 * 记录 Bean
 *
 */
public final class RecordData{
    public String name;
    public JSONArray items;
    public int count;
    public int version;
    public String label;
}
