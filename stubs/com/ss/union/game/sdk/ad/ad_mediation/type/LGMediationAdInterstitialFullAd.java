// Stand-in for a mediated full-screen interstitial: no ad network, a show plays the ad through at once,
// each event posted to the main looper.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class LGMediationAdInterstitialFullAd {

    public interface InteractionCallback {
        void onInterstitialFullShow();

        void onInterstitialFullShowFail(int code, String message);

        void onInterstitialFullClick();

        void onInterstitialFullClosed();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();
    }

    private InteractionCallback callback;
    private boolean ready = true;

    public boolean isReady() {
        return ready;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showInterstitialFullAd(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        InteractionCallback callback = this.callback;
        if (!ready) {
            main.post(() -> callback.onInterstitialFullShowFail(-1, "ad is not ready"));
            return;
        }
        ready = false;
        main.post(callback::onInterstitialFullShow);
        main.post(callback::onVideoComplete);
        main.post(callback::onInterstitialFullClosed);
    }

    public void destroy() {
        ready = false;
    }
}
