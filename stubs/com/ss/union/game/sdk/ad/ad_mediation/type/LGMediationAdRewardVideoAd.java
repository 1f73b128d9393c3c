// Stand-in for a mediated reward video: no ad network, a show plays the video through at once and grants
// the requested reward, each event posted to the main looper.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;

public class LGMediationAdRewardVideoAd {

    public interface InteractionCallback {
        void onRewardedAdShow();

        void onRewardedAdShowFail(int errorCode, String errorMsg);

        void onRewardClick();

        void onRewardedAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final LGMediationAdRewardVideoAdDTO dto;
    private InteractionCallback callback;
    private boolean used;

    public LGMediationAdRewardVideoAd(LGMediationAdRewardVideoAdDTO dto) {
        this.dto = dto;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showRewardAd(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        InteractionCallback callback = this.callback;
        if (used) {
            main.post(() -> callback.onRewardedAdShowFail(-1, "ad was shown or destroyed"));
            return;
        }
        used = true;
        main.post(callback::onRewardedAdShow);
        main.post(callback::onVideoComplete);
        main.post(() -> callback.onRewardVerify(true, dto.rewardAmount, dto.rewardName));
        main.post(callback::onRewardedAdClosed);
    }

    public void destroy() {
        used = true;
    }
}
