/*
 * Persists key, value and time records in the SQLite table "il" through a shared DbHelper, with
 * one process-wide instance handed out by getInstance. save writes a row by first asking exists
 * whether the key is present, then updating or inserting. getAllMap reads every row into a map
 * keyed by id, and delete removes a row by id. The public methods are synchronized on the
 * instance, so calls through that instance run one at a time.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

/**
 * 缓存表
 */
public class CacheTable extends DbTable<CacheRecord> {
    private static final String TAG = "hm";
    private static CacheTable instance;

    CacheTable(DbHelper helper) {
        super(helper);
    }

    /**
     * Only the first call builds the instance; later calls return it and ignore the helper passed
     * in.
     */
    public static CacheTable getInstance(DbHelper helper) {
        if (instance == null) {
            instance = new CacheTable(helper);
        }
        return instance;
    }

    /**
     * Returns -1 when the database cannot be opened, the record is null or any step throws;
     * otherwise it returns the updated row count or the new row id from insert.
     */
    public synchronized long save(CacheRecord record) {
        long result;
        if (getWritableDb() == null || record == null)
            return -1;
        try {
            ContentValues values = new ContentValues();
            values.put("id", record.key);
            values.put("value", record.value);
            values.put("time",record.time);
            if (exists(record.key))
                result = getWritableDb().update("il", values, "id = ? ", new String[]{record.key});
            else
                result = getWritableDb().insert("il", null, values);
        } catch (Exception e) {
            result = -1;
        }
        return result;
    }

    public final synchronized Map<String, CacheRecord> getAllMap() {
        Cursor c = null;
        Map<String, CacheRecord> items = null;
        try {
            c = getReadableDb().query("il", null, null, null, null, null, null);
            // An empty table yields null rather than an empty map, and so does any failure while
            // reading.
            if (c != null && c.getCount() > 0) {
                items = new HashMap<>();
                while (c.moveToNext()) {
                    CacheRecord item = new CacheRecord();
                    item.key = c.getString(c.getColumnIndex("id"));
                    item.value = c.getString(c.getColumnIndex("value"));
                    item.time = c.getLong(c.getColumnIndex("time"));
                    items.put(item.key , item);
                }
                return items;
            }
        } catch (Throwable e) {
            // no local cache
        } finally {
            if (c != null) c.close();
        }
        return null;
    }

    public final synchronized long delete(CacheRecord record) {
        long result = -1;
        if (getWritableDb() == null || record == null)
            return result;
        result = getWritableDb().delete("il", "id= ?", new String[] {record.key});
        return result;
    }

    @Override
    protected final boolean exists(String id) {
        Cursor c = getReadableDb().query("il", new String[] {"id"}, "id = ? ", new String[] { id }, null, null, null);
        if (c != null && c.getCount() > 0) {
            c.close();
            return true;
        }
        if (c != null) c.close();
        return false;
    }
}
