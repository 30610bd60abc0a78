/*
 * Wraps an SQLiteOpenHelper whose database name, creation and upgrade steps come from the
 * subclass, and hands out readable and writable handles to the table classes. getDatabaseName is
 * called from this constructor before subclass fields are set, so implementations must not depend
 * on them.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库父类
 */
public abstract class DbHelper {
    private SqlOpenHelper openHelper;

    public DbHelper(Context context) {
        openHelper = new SqlOpenHelper(context,getDatabaseName());
    }

    /**
     * 子类实现  获取名称
     * @return 数据库名称
     */
    protected abstract String getDatabaseName();

    final class SqlOpenHelper extends SQLiteOpenHelper {
        public SqlOpenHelper(Context context, String name) {
            // Schema version is fixed at 1, so onUpgradeDatabase runs only after this number is raised.
            super(context, name, null, 1);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            onCreateDatabase(db);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onUpgradeDatabase(db);
        }

        /**
         * Overriding this keeps SQLiteOpenHelper from throwing when the stored version is higher
         * than 1; the existing schema is left as is.
         */
        @Override
        public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            //do nothing
        }
    }

    protected abstract void onCreateDatabase(SQLiteDatabase db);

    protected abstract void onUpgradeDatabase(SQLiteDatabase db);

    public final SQLiteDatabase getReadableDb(){
        return openHelper.getReadableDatabase();
    }

    /**
     * Any exception while opening is swallowed and reported as null, which the writing callers
     * check before use.
     */
    public final synchronized SQLiteDatabase getWritableDb() {
        SQLiteDatabase db = null;
        try {
            db = openHelper.getWritableDatabase();
        } catch (Exception e) {
        }
        return db;
    }

}
