package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * 表父类
 *
 */
public abstract class DbTable<T> {
    private DbHelper helper;

    /**
     * Package-private, so only classes in this package can create tables; every database call goes
     * through this helper.
     */
    DbTable(DbHelper helper){
        this.helper = helper;
    }

    /**
     * @return Readable SQLite database.
     */
    protected final synchronized SQLiteDatabase getReadableDb(){
        return helper.getReadableDb();
    }

    /**
     * @return Writable SQLite database, or null if it could not be opened.
     */
    protected final synchronized SQLiteDatabase getWritableDb(){
        return helper.getWritableDb();
    }

    /**
     * 子类要重写的方法 查询数据是否存在
     * @param id
     * @return 存在 true ； 不存在 false
     */
    protected abstract boolean exists(String id);
}
