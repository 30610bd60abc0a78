/*
 * Caches key-value pairs under a size budget, evicting from the least recently accessed end. The
 * LinkedHashMap runs in access order, so get and put move an entry to the tail and its head is the
 * eldest. size adds sizeOf for each non-null value stored, and put trims back to the limit after
 * every insert. Subclasses can weigh entries through sizeOf and react to evictions through
 * entryRemoved.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size-bounded cache that evicts the least recently used entries first.
 */
public class LruCache<T, Y> {

    private final Map<T, Y> map = new LinkedHashMap<>(100, 0.75f, true);
    private long currentLimit;
    private final long maxSize;
    private long size;

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
        this.currentLimit = maxSize;
    }

    public synchronized long getMaxSize() {
        return currentLimit;
    }

    @Nullable
    public synchronized Y get(@NonNull T key) {
        return map.get(key);
    }

    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y value) {
        final long itemSize = sizeOf(value);
        // A value as large as the whole limit or larger is not stored and is reported through
        // entryRemoved at once. With the default size of 1 and a limit of 3, a fourth distinct key
        // evicts the eldest on trim.
        if (itemSize >= currentLimit) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            size += itemSize;
        }

        final Y old = map.put(key, value);
        if (old != null) {
            size -= sizeOf(old);
            // Replacing a key with an equal value is not reported as a removal.
            if (!old.equals(value)) {
                entryRemoved(key, old);
            }
        }
        trimCurrentSize();

        return old;
    }

    @Nullable
    public synchronized Y remove(@NonNull T key) {
        final Y value = map.remove(key);
        if (value != null) {
            size -= sizeOf(value);
        }
        return value;
    }

    protected int sizeOf(@Nullable Y item) {
        return 1;
    }

    protected void entryRemoved(@NonNull T key, @Nullable Y oldValue) {
    }

    public void evictAll() {
        trimToSize(0);
    }

    protected synchronized void trimToSize(long size) {
        while (this.size > size) {
            final Map.Entry<T, Y> eldest;
            Iterator<Map.Entry<T, Y>> iterator = map.entrySet().iterator();
            eldest = iterator.next();
            final Y toRemove = eldest.getValue();
            this.size -= sizeOf(toRemove);
            final T key = eldest.getKey();
            iterator.remove();
            entryRemoved(key, toRemove);
        }
    }

    private void trimCurrentSize() {
        trimToSize(currentLimit);
    }

}
