/*
 * Defers preloading of a campaign's reward template to whatever thread runs it. The manager, web
 * view, campaign, campaign list, request tag, callback and ad id are captured at construction and
 * passed unchanged into RewardCampaignsResourceManager.preloadTemplate.
 */
package com.mintegral.msdk.reward.resource;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.LogUtil;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;
import com.mintegral.msdk.videocommon.callback.PreloadCallback;
import com.mintegral.msdk.videocommon.download.ResourceDownloader;

import java.util.List;

final class PreloadTemplateTask implements Runnable {
    final RewardCampaignsResourceManager manager;
    final WindVaneWebView webView;
    final CampaignEx campaign;
    final List campaigns;
    final String tag;
    final PreloadCallback callback;
    final String adId;

    PreloadTemplateTask(RewardCampaignsResourceManager manager,
            WindVaneWebView webView,
            CampaignEx campaignEx,
            List campaigns,
            String requestTag,
            PreloadCallback callback, String adId) {
        this.manager = manager;
        this.webView = webView;
        this.campaign = campaignEx;
        this.campaigns = campaigns;
        this.tag = requestTag;
        this.callback = callback;
        this.adId = adId;
    }

    @Override
    public final void run() {
        LogUtil.log("RewardCampaignsResourceManager_test", "开始预加载播放模板 55");
        // The campaign and its reward template mode must be non-null by now, or this throws. The
        // manager's options field is read at run time, not at construction, so later changes are
        // seen.
        RewardCampaignsResourceManager.preloadTemplate(this.manager, this.webView, this.campaign.getRewardTemplateMode().getUrl(), 0, this.campaign, this.campaigns, ResourceDownloader.getInstance().getResource(this.campaign.getRewardTemplateMode().getUrl()), this.tag, this.callback, this.adId, this.manager.options);
    }
}
