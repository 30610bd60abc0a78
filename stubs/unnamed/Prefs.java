// Stand-in for the ad SDK's preferences, kept in the app's shared preferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    private static SharedPreferences prefs() {
        return AppContext.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
