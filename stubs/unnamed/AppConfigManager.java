// Stand-in for the ad SDK's app settings: the app's context and main-thread posting; no SDK account.
package unnamed;

import android.content.Context;

public class AppConfigManager {
    private static final AppConfigManager instance = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return AppContext.getApplication();
    }

    public String getAppId() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public void post(Runnable runnable) {
        AppContext.getMainHandler().post(runnable);
    }
}
