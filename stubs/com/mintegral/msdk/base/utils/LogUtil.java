// Stand-in for the Mintegral SDK's LogUtil: writes to the Android log.
package com.mintegral.msdk.base.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
