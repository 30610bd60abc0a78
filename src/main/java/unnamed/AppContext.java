/*
 * Holds process-wide access points: the Application registered through init, the current process
 * name looked up by pid, and a lazily created Handler on the main looper. getApplication returns
 * null until init has run.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * 进程级的应用上下文: Application 启动时登记自己
 */
public class AppContext {
    private static Application application;
    private static Handler mainHandler;

    /// 登记应用
    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    /// 当前进程名称
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns null when the service or the running-process list is unavailable. It also
        // returns null after the loop when no entry has this pid.
        if (manager == null || manager.getRunningAppProcesses() == null) return null;
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) return info.processName;
        }
        return null;
    }

    /// 主线程Handler
    public static synchronized Handler getMainHandler() {
        // Synchronized, so concurrent first calls create only one Handler.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
