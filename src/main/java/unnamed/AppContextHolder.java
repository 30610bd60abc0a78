/*
 * Holds an application Context, data and cache directory paths, an album name and a file prefix in
 * private static fields, which the process reads through static getters without creating an
 * instance.
 */
package unnamed;

import android.content.Context;

public class AppContextHolder {
    private static Context context;
    private static String dataDirectory;
    private static String cacheDirectory;
    private static String albumName;
    private static String filePrefix;

    public static Context getContext() {
        return context;
    }

    public static String getDataDirectory() {
        return dataDirectory;
    }

    public static String getCacheDirectory() {
        return cacheDirectory;
    }

    public static String getAlbumName() {
        return albumName;
    }

    public static String getFilePrefix() {
        return filePrefix;
    }
}
