// Stand-in for the ad mediation service's request: the fields that the callers set.
package com.ss.union.game.sdk.ad.ad_mediation.dto;

import android.content.Context;

public class LGMediationAdBaseConfigAdDTO {

    public Context context;
    public String codeID;
    public String userID;
    public int videoPlayOrientation;
    public boolean isPopDownLoadWindow;

    public static class ExpectedImageSize {
        public final int width;
        public final int height;

        public ExpectedImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
