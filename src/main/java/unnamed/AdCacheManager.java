/*
 * Turns ad load calls into queued AdItem entries and hands each queued batch to request or report
 * tasks, chosen by the app's current ad config. Each load call builds and stores an item on a
 * background executor, then enqueues it unless a keyword filter for its type matches. processQueue
 * gets a list of items and picks its path from the config mode. The single instance is created
 * lazily from the first Context passed in.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public final class AdCacheManager extends BaseQueue<AdItem> {
    private static AdCacheManager instance;

    /**
     * Synchronized, so concurrent first calls create only one instance; later calls ignore their
     * context argument.
     */
    public static synchronized AdCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdCacheManager(context);
        }
        return instance;
    }

    private AdCacheManager(Context context) {
        super(context);
    }

    public final synchronized void loadAd(final int adType, final AdListener adListener) {
        // Passing -1 makes the item's timestamp fall back to the current time, because only
        // positive values are kept.
        loadAdWithTimeout(adType, adListener, -1L);
    }

    public final synchronized void loadAdWithTimeout(final int adType, final AdListener adListener, final long timestamp) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                AdConfig config = ConfigCache.getInstance(AppConfigManager.getInstance().getContext()).getConfig(AppConfigManager.getInstance().getAppId());
                final AdItem adItem = new AdItem();
                adItem.id = adType;
                adItem.listener = adListener;
                adItem.timestamp = timestamp > 0 ? timestamp : System.currentTimeMillis();
                // The item is saved before the filter check, so an item that the filter drops
                // below is still stored.
                AdStorage.getInstance(AppConfigManager.getInstance().getContext()).save(adType, adItem, config);
                // Items whose keyword is filtered for this ad type are not queued
                Map<String, String> filterMap = config == null ? null : config.getFilterMap();
                if (filterMap != null && filterMap.containsKey(String.valueOf(adType))) {
                    String filter = filterMap.get(String.valueOf(adType));
                    if (!TextUtils.isEmpty(filter)) {
                        String keyword = adListener.getKeyword();
                        // This is a substring test: a filter of "news,sport" drops an item whose
                        // keyword is "sport" as well as one whose keyword is "news".
                        if (filter.contains(keyword)) {
                            return;
                        }
                    }
                    // Reached when the filter for this type is empty or does not contain the
                    // keyword.
                    AdCacheManager.super.enqueue(adItem);
                    return;
                }
                AdCacheManager.super.enqueue(adItem);
            }
        });
    }

    @Override
    protected final void processQueue(List<AdItem> list) {
        AdConfig adConfig = ConfigCache.getInstance(AppConfigManager.getInstance().getContext()).getConfig(AppConfigManager.getInstance().getAppId());
        if (adConfig == null) {
            // Without a config the batch is still requested, with mode 0.
            new AdRequestTask(AdCacheManager.this.context, 0, list).start(0, null);
            return;
        }
        switch (adConfig.getMode()) {
            case 1:
                // Mode 1 only reports the batch with the configured count and sends no request;
                // mode 2 does both; any other mode only requests.
                AdReporter adReporter = new AdReporter(list);
                adReporter.report(1, adConfig.getCount());
                adReporter.setCallback(null);
                return;
            case 2:
                new AdRequestTask(AdCacheManager.this.context, adConfig.getMode(), list).start(0, null);
                AdReporter adReporter2 = new AdReporter(list);
                adReporter2.report(2, adConfig.getCount());
                adReporter2.setCallback(null);
                return;
            default:
                new AdRequestTask(AdCacheManager.this.context, adConfig.getMode(), list).start(0, null);
                return;
        }
    }
}
