package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseAccess<T> {
    protected DatabaseHelper helper = null;

    public DatabaseAccess(DatabaseHelper databaseHelper) {
        helper = databaseHelper;
    }

    /**
     * Locks on this instance only, so other instances sharing the helper are not serialized.
     */
    protected final synchronized SQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    protected final synchronized SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }
}
