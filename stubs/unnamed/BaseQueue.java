// Stand-in for the ad SDK's item queue: each queued item is handed to processQueue at once.
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public abstract class BaseQueue<T> {
    protected final Context context;

    protected BaseQueue(Context context) {
        this.context = context;
    }

    protected void enqueue(T item) {
        processQueue(Collections.singletonList(item));
    }

    protected abstract void processQueue(List<T> list);

    /// 没有统计服务器, 事件不上报
    public void trackEvent(int event, TrackingInfo trackingInfo) {
    }
}
