// Stand-in for the ad mediation service's reward video request.
package com.ss.union.game.sdk.ad.ad_mediation.dto;

public class LGMediationAdRewardVideoAdDTO extends LGMediationAdBaseConfigAdDTO {

    public String rewardName;
    public int rewardAmount;
    public String mediaExtraKey;
    public String mediaExtra;
}
