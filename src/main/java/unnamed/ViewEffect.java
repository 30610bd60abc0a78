/*
 * Loads an ad for a unit and shows it inside the given container as soon as loading succeeds. The
 * constructor builds a weighted plan with LOAD and SHOW kinds and starts loading. The success
 * callback creates a listener that logs shown and click events and calls show on the loader. The
 * loader and Context are reachable only through weak references, and release() also stops a later
 * success callback from showing anything.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * 在容器中加载并展示广告
 */
public class ViewEffect {

    /// 读取广告权重比例的配置键
    private String adKey = Encoder.decrypt(
            Strings.base64DecodeWithCallerKey(""));
    /**
     * Only weak references are kept. release() sets loaderRef to null, and the success callback
     * checks both references before showing.
     */
    public WeakReference<AdLoadTask> loaderRef = null;
    public WeakReference<Context> contextRef = null;
    public String unitId = "";

    /// 构造函数
    public ViewEffect(final ViewGroup container, String unitId, AdTypes.AdConfig config, AdFormat... formats) {
        /// 获取容器的上下文
        Context context = container.getContext();
        // container must be non-null; its Context is the one used for loading.
        this.contextRef = new WeakReference<>(context);

        /// 设置广告单元ID
        this.unitId = unitId;

        /// 广告SDK是否启用
        boolean enable = SdkConfig.getInstance().isEnabled();
        // Returning here leaves loaderRef null, so release() does nothing. Past this point the
        // plan uses PRIMARY only when config equals it; any other value, null included, selects
        // FALLBACK.
        if (!enable) return;

        /// 构造广告计划
        WaterfallBuilder.PlanBuilder builder = new WaterfallBuilder.PlanBuilder()
                .withKinds(AdTypes.AdKind.LOAD, AdTypes.AdKind.SHOW)
                .withConfig(AdTypes.AdConfig.PRIMARY.equals(config) ? AdTypes.AdConfig.PRIMARY : AdTypes.AdConfig.FALLBACK);
        if (formats != null && formats.length > 0) {
            builder.withFormats(formats);
        } else {
            builder.withFormats(AdFormat.values());
        }
        // Draws 0..99 are compared with the configured percentage. With the default 20, about one
        // instance in five gets banner-leaning weights (show 185, load 180), and the rest get
        // interstitial-leaning ones (show 195, load 190). Rewarded load weight is 70 either way.
        if (new Random().nextInt(100) < ConfigValues.getInstance().getInt(adKey, 20)) {
            builder.setWeight(AdFormat.BANNER, AdTypes.AdKind.SHOW, 185);
            builder.setWeight(AdFormat.BANNER, AdTypes.AdKind.LOAD, 180);
            builder.setWeight(AdFormat.INTERSTITIAL, AdTypes.AdKind.SHOW, 95);
            builder.setWeight(AdFormat.INTERSTITIAL, AdTypes.AdKind.LOAD, 90);
            builder.setWeight(AdFormat.REWARDED, AdTypes.AdKind.LOAD, 70);
        } else {
            builder.setWeight(AdFormat.BANNER, AdTypes.AdKind.SHOW, 85);
            builder.setWeight(AdFormat.BANNER, AdTypes.AdKind.LOAD, 80);
            builder.setWeight(AdFormat.INTERSTITIAL, AdTypes.AdKind.SHOW, 195);
            builder.setWeight(AdFormat.INTERSTITIAL, AdTypes.AdKind.LOAD, 190);
            builder.setWeight(AdFormat.REWARDED, AdTypes.AdKind.LOAD, 70);
        }
        builder.setWeight(AdFormat.NATIVE, AdTypes.AdKind.LOAD, 70);

        /// 构造广告加载任务
        AdLoadTask loader = new AdLoadTask.LoadBuilder().setUnitId(this.unitId)
                .setPlan(builder.build()).build();
        // If build() yields no task, nothing is loaded and loaderRef stays null.
        if (loader == null) return;
        this.loaderRef = new WeakReference<>(loader);

        /// 加载并展示广告
        loader.load(context, new AdCallbacks.AdLoadCallback() {
            @Override
            public void onSuccess(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects) {
                // The callback can arrive after release() or after the loader or Context has been
                // collected, and in those cases no ad is shown.
                if (loaderRef == null || loaderRef.get() == null || contextRef == null || contextRef.get() == null) {
                    //加载任务或上下文已释放时不展示
                    return;
                }
                /// 广告加载成功,展示广告
                AdCallbacks.AdEventListener listener = new AdCallbacks.AdEventListener() {
                    @Override
                    public void onShown(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects) {
                        super.onShown(adFormat, adKind, bridge, objects);
                        /// 收集'广告展示'事件
                        EventLogger.logShown(ViewEffect.this.unitId, adFormat, adKind);
                    }

                    @Override
                    public void onClicked(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects) {
                        super.onClicked(adFormat, adKind, bridge, objects);
                        /// 收集'广告点击'事件
                        EventLogger.logClick(ViewEffect.this.unitId, adFormat, adKind);
                    }
                };
                // The ad goes into the container passed to the constructor, which the callback
                // keeps strongly.
                loaderRef.get().show(container, listener);
            }

            @Override
            public void onFailure(AdFormat adFormat, AdTypes.AdKind adKind, Object bridge, Object... objects) {
            }
        });
    }

    /// 释放
    public void release() {
        // A second call finds loaderRef null and does nothing.
        if (loaderRef != null && loaderRef.get() != null) {
            AdLoadTask loader = loaderRef.get();
            loader.release();
            loaderRef = null;
        }
    }
}
