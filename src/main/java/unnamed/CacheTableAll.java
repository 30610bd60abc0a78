/*
 * Keeps the same key, value and time records in a second table, "il_all", with its own single
 * instance built by getInstance. It inherits the helper access of CacheTable, replaces save with
 * an upsert against "il_all", and adds getAll and clear. The inherited getAllMap, delete and
 * exists still work on "il".
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 缓存表
 */
public class CacheTableAll extends CacheTable {
    private static final String TAG = "hk";
    private static CacheTableAll instance;

    private CacheTableAll(DbHelper helper) {
        super(helper);
    }

    /**
     * The first call fixes the instance; the helper given to later calls is not used.
     */
    public static CacheTableAll getInstance(DbHelper helper) {
        if (instance == null) {
            instance = new CacheTableAll(helper);
        }
        return instance;
    }

    /**
     * Returns null when "il_all" has no rows or when reading throws.
     */
    public final synchronized Set<CacheRecord> getAll() {
        Cursor c = null;
        Set<CacheRecord> items = null;
        try {
            c = getReadableDb().query("il_all", null, null, null, null, null, null);
            if (c != null && c.getCount() > 0) {
                items = new HashSet<CacheRecord>();
                while (c.moveToNext()) {
                    CacheRecord item = new CacheRecord();
                    item.key = c.getString(c.getColumnIndex("id"));
                    item.value = c.getString(c.getColumnIndex("value"));
                    item.time = c.getLong(c.getColumnIndex("time"));
                    items.add(item);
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

    @Override
    public final synchronized long save(CacheRecord item) {
        long rst;
        if (getWritableDb() == null || item == null)
            return -1;
        try {
            ContentValues values = new ContentValues();
            values.put("id", item.key);
            values.put("value", item.value);
            values.put("time",item.time);
            // The key's presence is counted in "il_all" here instead of through the inherited
            // exists, which queries "il".
            if (DatabaseUtils.queryNumEntries(getReadableDb(), "il_all", "id = ? ", new String[]{item.key}) > 0)
                rst = getWritableDb().update("il_all", values, "id = ? ", new String[]{item.key});
            else
                rst = getWritableDb().insert("il_all", null, values);
        } catch (Exception e) {
            rst = -1;
        }
        return rst;
    }

    /**
     * Deletes every row of "il_all" and returns -1 when no writable database is available.
     */
    public final synchronized long clear(){
        if (getWritableDb() == null)
            return -1;
        return getWritableDb().delete("il_all", null, null);
    }
}
