/*
 * Preloads an ad for an Activity and puts it in front of a page change. The constructor builds a
 * weighted ad plan and starts loading at once. The showAdThen methods show the ad when the loader
 * reports ready and start the target page from the ad's onClosed callback; otherwise they start
 * the page immediately. The Activity is held only weakly, so every navigation step does nothing
 * once it has been collected. After destroy() the loader is null, and navigation goes straight to
 * the page.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * 在页面跳转前加载并展示广告
 */
public class ActivityEffect {
    /// 读取广告权重比例的配置键
    private String adKey = Encoder.decrypt(
            Strings.base64DecodeWithCallerKey(""));
    private final WeakReference<Activity> activityRef;
    /**
     * Stays null when the SDK is disabled, the Activity is null or unitId is empty, and again
     * after destroy(). Every show method treats null as not ready and navigates directly.
     */
    private AdLoadTask loader = null;
    public final String unitId;

    /// 构造函数
    public ActivityEffect(Activity activity, String unitId, AdFormat... formats) {
        this.activityRef = new WeakReference<>(activity);
        this.unitId = unitId;

        /// 广告SDK是否启用
        boolean enable = SdkConfig.getInstance().isEnabled();
        // Returning early still leaves unitId and activityRef set, so the navigation helpers keep
        // working without ads.
        if (!enable) return;
        if (activity == null || TextUtils.isEmpty(unitId)) return;

        /// 构造广告计划
        WaterfallBuilder.PlanBuilder builder = new WaterfallBuilder.PlanBuilder()
                .withKinds(new AdTypes.AdKind[]{AdTypes.AdKind.BOTH});
        if (formats != null && formats.length > 0) {
            builder.withFormats(formats);
        } else {
            //当没有指定广告格式时，默认采用全部广告格式
            builder.withFormats(AdFormat.values());
        }
        // nextInt(100) gives 0..99, so the configured value acts as a percentage. With the default
        // 40, draws 0..39 (about 40% of instances) pick the banner-leaning weights 180/90, and the
        // rest pick 80/190. A value of 100 or more always takes the first branch; 0 or less never
        // does.
        if (new Random().nextInt(100) < ConfigValues.getInstance().getInt(adKey, 40)) {
            builder.setWeight(AdFormat.BANNER, AdTypes.AdKind.BOTH, 180);
            builder.setWeight(AdFormat.INTERSTITIAL, AdTypes.AdKind.BOTH, 90);
        } else {
            builder.setWeight(AdFormat.BANNER, AdTypes.AdKind.BOTH, 80);
            builder.setWeight(AdFormat.INTERSTITIAL, AdTypes.AdKind.BOTH, 190);
        }
        // Rewarded and native weights are the same whichever branch ran above.
        builder.setWeight(AdFormat.REWARDED, AdTypes.AdKind.BOTH, 70);
        builder.setWeight(AdFormat.NATIVE, AdTypes.AdKind.BOTH, 70);

        /// 构造广告加载任务
        this.loader = new AdLoadTask.LoadBuilder().setUnitId(this.unitId)
                .setPlan(builder.build()).build();
        // Both callbacks are empty, so nothing happens when loading ends; readiness is checked
        // later through isReady() in the show methods.
        loader.load(activityRef.get(), new AdCallbacks.AdLoadCallback() {
            @Override
            public void onSuccess(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects) {
            }

            @Override
            public void onFailure(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects) {
            }
        });
    }

    /// 启动页面(基于Intent)
    public void startIntent(Intent intent, boolean finish) {
        // If the Activity has been collected, nothing happens, including no finish().
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.startActivity(intent);
            if (finish) {
                activity.finish();
            }
        }
    }

    /// 启动页面(基于Class)
    public void launchActivity(Class<? extends Activity> activityClass, Bundle extras, boolean finish) {
        // Builds an explicit Intent for activityClass; extras are copied in only when non-null.
        Activity activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(activity, activityClass);
            if (extras != null) {
                intent.putExtras(extras);
            }
            activity.startActivity(intent);
            if (finish) {
                activity.finish();
            }
        }
    }

    /// 释放
    public void destroy() {
        // A second call finds loader null and does nothing; after this, every show method
        // navigates without an ad.
        if (loader != null) {
            loader.release();
            loader = null;
        }
    }

    /// 展示广告并跳转
    public void showAdThenStart(Intent intent, boolean finish) {
        // A collected Activity means no navigation at all, unlike the not-ready branch below,
        // which still starts the page.
        Activity activity = activityRef.get();
        if (activity == null) return;
        // The ad is shown only if loading has finished and the Activity is neither destroyed nor
        // finishing; every other case navigates immediately.
        if (loader != null && loader.isReady() &&
                !activity.isDestroyed() && !activity.isFinishing()) {
            AdCallbacks.AdEventListener listener = new AdCallbacks.AdEventListener() {
                @Override
                public void onShown(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects) {
                    super.onShown(adFormat, adKind, bridge, objects);

                    //收集'广告展示'事件
                    EventLogger.logShown(unitId, adFormat, adKind);
                }

                @Override
                public void onClicked(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects) {
                    super.onClicked(adFormat, adKind, bridge, objects);
                    //收集'广告点击'事件
                    EventLogger.logClick(unitId, adFormat, adKind);
                }

                // Navigation happens only here, so the page starts after the user dismisses the
                // ad; intent and finish are captured from the showAdThenStart call.
                @Override
                public void onClosed(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects) {
                    super.onClosed(adFormat, adKind, bridge, objects);
                    // 启动页面
                    startIntent(intent, finish);
                }
            };
            loader.show(activity, listener);
        } else {
            // 广告未准备好,直接启动页面
            startIntent(intent, finish);
        }
    }

    /// 展示广告并跳转
    public void showAdThenLaunch(Class<? extends Activity> activityClass, Bundle extras, boolean finish) {
        // Same guard as showAdThenStart: a collected Activity ends the call without navigating.
        Activity activity = activityRef.get();
        if (activity == null) return;
        if (loader != null && loader.isReady() &&
                !activity.isDestroyed() && !activity.isFinishing()) {
            AdCallbacks.AdEventListener listener = new AdCallbacks.AdEventListener() {
                @Override
                public void onShown(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects) {
                    super.onShown(adFormat, adKind, bridge, objects);
                    //收集'广告展示'事件
                    EventLogger.logShown(unitId, adFormat, adKind);
                }

                @Override
                public void onClicked(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects) {
                    super.onClicked(adFormat, adKind, bridge, objects);
                    //收集'广告点击'事件
                    EventLogger.logClick(unitId, adFormat, adKind);
                }

                // Same flow as showAdThenStart, but the page is built from activityClass and
                // extras when the ad closes.
                @Override
                public void onClosed(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects) {
                    super.onClosed(adFormat, adKind, bridge, objects);
                    //启动页面
                    launchActivity(activityClass, extras, finish);
                }
            };
            loader.show(activity, listener);
        } else {
            // 广告未准备好,直接启动页面
            launchActivity(activityClass, extras, finish);
        }
    }

    /// 展示广告并跳转
    public void launchActivityWithoutBundle(Class<? extends Activity> activityClass, boolean finish) {
        // Passes null extras, so launchActivity adds none to the Intent.
        showAdThenLaunch(activityClass, null, finish);
    }
}
