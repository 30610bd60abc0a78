// Stand-in for the Mintegral SDK's RewardCampaignsResourceManager (ad services are not rebuilt).
package com.mintegral.msdk.reward.resource;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;
import com.mintegral.msdk.videocommon.callback.PreloadCallback;

import java.util.List;

public class RewardCampaignsResourceManager {
    Object options;

    /// No reward template is ever loaded or shown.
    static void preloadTemplate(RewardCampaignsResourceManager manager, WindVaneWebView webView, String url, int retry,
            CampaignEx campaign, List campaigns, Object resource, String tag, PreloadCallback callback, String adId,
            Object options) {
    }
}
