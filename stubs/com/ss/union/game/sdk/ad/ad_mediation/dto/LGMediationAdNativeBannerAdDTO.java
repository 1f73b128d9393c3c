// Stand-in for the ad mediation service's banner request.
package com.ss.union.game.sdk.ad.ad_mediation.dto;

public class LGMediationAdNativeBannerAdDTO extends LGMediationAdBaseConfigAdDTO {

    public boolean allowShowCloseBtn;
    public ExpectedImageSize expectedImageSize;
}
