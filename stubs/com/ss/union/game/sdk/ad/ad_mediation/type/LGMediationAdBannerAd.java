// Stand-in for a mediated banner ad: no ad network, the banner is a plain solid placeholder of the requested
// size, with a worded close button when the request allows one.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;

public class LGMediationAdBannerAd {

    public interface InteractionCallback {
        void onAdOpened();

        void onAdLeftApplication();

        void onAdClosed();

        void onAdClicked();

        void onAdShow();

        void onAdShowFail(int code, String message);
    }

    private final FrameLayout view;
    private final ViewGroup.LayoutParams size;
    private InteractionCallback callback;

    public LGMediationAdBannerAd(Context context, LGMediationAdNativeBannerAdDTO dto) {
        size = new ViewGroup.LayoutParams(dto.expectedImageSize.width, dto.expectedImageSize.height);
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        view.setOnClickListener(v -> callback.onAdClicked());
        if (dto.allowShowCloseBtn) {
            Button close = new Button(context);
            close.setText("关闭");
            close.setOnClickListener(v -> {
                remove();
                callback.onAdClosed();
            });
            view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void show(ViewGroup container) {
        Handler main = new Handler(Looper.getMainLooper());
        if (container == null) {
            main.post(() -> callback.onAdShowFail(-1, "container is null"));
            return;
        }
        remove();
        container.addView(view, new ViewGroup.LayoutParams(size));
        main.post(() -> callback.onAdShow());
    }

    public void show(Activity activity, int x, int y) {
        remove();
        activity.addContentView(view, new ViewGroup.LayoutParams(size));
        view.setX(x);
        view.setY(y);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdShow());
    }

    public void remove() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
