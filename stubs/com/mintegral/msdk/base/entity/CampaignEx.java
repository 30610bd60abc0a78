// Stand-in for the Mintegral SDK's CampaignEx (no campaigns are served).
package com.mintegral.msdk.base.entity;

public class CampaignEx {
    private RewardTemplateMode rewardTemplateMode;

    public RewardTemplateMode getRewardTemplateMode() {
        return rewardTemplateMode;
    }

    public static class RewardTemplateMode {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
