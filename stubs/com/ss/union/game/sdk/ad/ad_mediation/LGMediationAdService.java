// Stand-in for the ad mediation service: no ad network; a load answers later on the main looper with a
// placeholder ad made from the request, or with onError when the request has no slot id.
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdInterstitialFullAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdInterstitialFullAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

public class LGMediationAdService {

    private static final int ERROR_NO_CODE_ID = 40001;

    public interface LoadListener {
        void onError(int code, String message);
    }

    public interface MediationBannerAdListener extends LoadListener {
        void onBannerAdLoad(LGMediationAdBannerAd bannerAd);
    }

    public interface MediationInterstitialFullAdListener extends LoadListener {
        void onInterstitialFullAdLoad(LGMediationAdInterstitialFullAd interstitialFullAd);

        void onInterstitialFullCached(LGMediationAdInterstitialFullAd interstitialFullAd);
    }

    public interface MediationRewardVideoAdListener extends LoadListener {
        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad);

        void onRewardVideoCached(LGMediationAdRewardVideoAd ad);
    }

    public void loadBannerAd(Activity activity, LGMediationAdNativeBannerAdDTO dto, MediationBannerAdListener listener) {
        answer(dto, listener, () -> listener.onBannerAdLoad(new LGMediationAdBannerAd(activity, dto)));
    }

    public void loadInterstitialFullAd(Activity activity, LGMediationAdInterstitialFullAdDTO dto, MediationInterstitialFullAdListener listener) {
        answer(dto, listener, () -> {
            LGMediationAdInterstitialFullAd ad = new LGMediationAdInterstitialFullAd();
            listener.onInterstitialFullAdLoad(ad);
            listener.onInterstitialFullCached(ad);
        });
    }

    public void loadRewardAd(Activity activity, LGMediationAdRewardVideoAdDTO dto, MediationRewardVideoAdListener listener) {
        answer(dto, listener, () -> {
            LGMediationAdRewardVideoAd ad = new LGMediationAdRewardVideoAd(dto);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    private static void answer(LGMediationAdBaseConfigAdDTO dto, LoadListener listener, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(dto.codeID)) {
                listener.onError(ERROR_NO_CODE_ID, "codeID is empty");
            } else {
                loaded.run();
            }
        });
    }
}
