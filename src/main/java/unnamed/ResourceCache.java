/*
 * Plain holder for a keyed group of cached entries with public counters; entries are looked up by
 * path in a ConcurrentHashMap.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ResourceCache {
    public ConcurrentHashMap<String, Entry> entries;
    public String key;
    public int level;
    public int count;
    public int size;
    public long timestamp;

    public static final class Entry {
        public String path;
        public String etag;
        public String mimeType;
        public long expiresAt;
        public int flags;
        public int hits;
    }

    public final Entry getEntry(String path) {
        // The map may be left unset, so a missing map gives null just as a missing path does.
        if (entries != null) {
            return entries.get(path);
        }

        return null;
    }
}
