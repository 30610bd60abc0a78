/*
 * Base for data-access classes: subclasses get readable or writable SQLiteDatabase handles from a
 * shared DbHelper, and each fetch is synchronized on this instance.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseAccess<T> {
    protected DbHelper helper = null;

    public DatabaseAccess(DbHelper databaseHelper) {
        helper = databaseHelper;
    }

    protected final synchronized SQLiteDatabase getReadableDatabase() {
        return helper.getReadableDb();
    }

    protected final synchronized SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDb();
    }
}
