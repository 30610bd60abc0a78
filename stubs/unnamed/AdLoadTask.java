// Stand-in for the ad layer's load task: no ad is ever loaded, so it never calls back and is never ready.
package unnamed;

import android.content.Context;

public class AdLoadTask {
    public static class LoadBuilder {
        public LoadBuilder setUnitId(String unitId) {
            return this;
        }

        public LoadBuilder setPlan(WaterfallBuilder plan) {
            return this;
        }

        public AdLoadTask build() {
            return new AdLoadTask();
        }
    }

    public void load(Context context, AdCallbacks.AdLoadCallback callback) {
    }

    public boolean isReady() {
        return false;
    }

    /// 在页面(Activity)或容器(ViewGroup)中展示
    public void show(Object target, AdCallbacks.AdEventListener listener) {
    }

    public void release() {
    }
}
