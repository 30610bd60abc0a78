/*
 * A bare record of a string key, its string value and a long time, with public fields and no
 * behaviour.
 */
package unnamed;

/**
 * 缓存记录
 */
public class CacheRecord {
    public String key;
    public String value;
    public long time;
}
