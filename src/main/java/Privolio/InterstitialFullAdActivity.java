/*
 * Loads and shows a full-screen interstitial ad through the mediation service, used as a shared
 * object from getInstance. loadAd builds the request from config (ad code ID and orientation) and
 * DemoApplication.wid. Its listener clears isLoadingAd and stores the ad, and the cached callback
 * calls showAd straight away. showAd refuses while loading or when no ready ad is held, then
 * attaches interaction callbacks and shows the ad on AppActivity.instance. After a close, click,
 * skip, completion or error, the stored ad is dropped, so a new load is needed before showAd works
 * again.
 */
package Privolio;

import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sigmob.sdk.videoAd.BaseAdActivity;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdInterstitialFullAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdInterstitialFullAd;

import org.cocos2dx.config;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

import sjzmor.mrqsmn1.game.R;

public class InterstitialFullAdActivity extends BaseAdActivity {

    private static String TAG = "chaping";
    /**
     * 插屏广告对象
     */
    private LGMediationAdInterstitialFullAd interstitialFullAd;
    /**
     * Created by getInstance on first use; every caller then shares this object and its loaded ad.
     */
    public static InterstitialFullAdActivity instance = null;
    /**
     * Raised after the load request is issued and cleared by each of the three load callbacks;
     * while it is true, both loadAd and showAd return early with a tip.
     */
    private boolean isLoadingAd; // 防止广告重复加载
    private RelativeLayout mAdContainer;

    public void loadAd(){
        if (isLoadingAd) {
            DemoTips.getInstance().show("广告正在加载中...");
            return;
        }
        LGMediationAdInterstitialFullAdDTO dto = new LGMediationAdInterstitialFullAdDTO();
        // The SDK gets AppActivity.instance as its context, not this object.
        dto.context = AppActivity.instance;
        dto.codeID = config.chaPingQuanPing;
        // A config.xuanzhuan of "1" picks portrait; any other value, including null, picks
        // landscape.
        if ("1".equals(config.xuanzhuan)) {
            dto.videoPlayOrientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            //横屏
            dto.videoPlayOrientation = Configuration.ORIENTATION_LANDSCAPE;
        }
        // Empty until the SDK init callback has stored the device ID.
        dto.userID = DemoApplication.wid;
        dto.isPopDownLoadWindow = true; // 是否需要弹窗提示
        LGAdManager.getMediationAdService().loadInterstitialFullAd(AppActivity.instance, dto, new LGMediationAdService.MediationInterstitialFullAdListener() {
            @Override
            public void onError(int code, String message) {
                isLoadingAd = false;
                Log.e(TAG, "插屏加载失败 onError: code:" + code + ",message:" + message);
            }


            @Override
            public void onInterstitialFullAdLoad(LGMediationAdInterstitialFullAd interstitialFullAd) {
                isLoadingAd = false;
                Log.e(TAG, "onInterstitialFullAdLoad");
                DemoTips.getInstance().show("InterstitialFullAd network loaded");
                InterstitialFullAdActivity.this.interstitialFullAd = interstitialFullAd;
            }

            @Override
            public void onInterstitialFullCached(LGMediationAdInterstitialFullAd interstitialFullAd) {
                isLoadingAd = false;
                Log.e(TAG, "onInterstitialFullCached");
                // showAd runs before the assignment below, so it uses the ad already stored by
                // onInterstitialFullAdLoad; if none is held, it shows the load-first tip instead.
                showAd();
                DemoTips.getInstance().show("InterstitialFullAd cache loaded");
                InterstitialFullAdActivity.this.interstitialFullAd = interstitialFullAd;
            }
        });

        isLoadingAd=true;
    }

    public static InterstitialFullAdActivity getInstance() {
        if(instance==null)
            instance = new InterstitialFullAdActivity();
        return instance;
    }


    protected void initContent() {
        // Inflates the interstitial layout into the Cocos frame layout; the container is then
        // looked up on AppActivity, where that layout was attached.
        LayoutInflater.from(AppActivity.instance).inflate(R.layout.activity_interstitial, Cocos2dxActivity.mFrameLayout, true);
        mAdContainer = AppActivity.instance.findViewById(R.id.rl_banner_bottom);
        mAdContainer.setVisibility(View.VISIBLE);
    }




    public void showAd(){
        if(isLoadingAd){
            DemoTips.getInstance().show("广告正在加载中...");
            return;
        }
        // A held ad that reports not ready is treated the same as no ad.
        if(interstitialFullAd == null || !interstitialFullAd.isReady()) {
            DemoTips.getInstance().show("请先加载广告");
            return;
        }

        // Callbacks are attached on every show, so each one writes to this object's
        // interstitialFullAd field.
        interstitialFullAd.setInteractionCallback(new LGMediationAdInterstitialFullAd.InteractionCallback() {
            @Override
            public void onInterstitialFullShow() {
                Log.e(TAG, "onInterstitialFullShow show");
                // AppActivity.jishi is called each time the ad reports that it is on screen.
                AppActivity.jishi();
                DemoTips.getInstance().show("onInterstitialFullShow show");
            }

            @Override
            public void onInterstitialFullShowFail(int code, String message) {
                // Dropping the reference makes the next showAd ask for a fresh load.
                interstitialFullAd = null;
                String errMsg = "插屏展示失败 code = " + code + "--message = " + message;
                Log.e(TAG, errMsg);
                DemoTips.getInstance().show(errMsg);
            }

            @Override
            public void onInterstitialFullClick() {
                Log.e(TAG, "onInterstitialFullClick");
                DemoTips.getInstance().show("onInterstitialFullClick");
                interstitialFullAd = null;
            }

            @Override
            public void onInterstitialFullClosed() {
                Log.e(TAG, "InterstitialFullAd close");
                DemoTips.getInstance().show("InterstitialFullAd close");
                interstitialFullAd = null;
            }
            @Override
            public void onVideoComplete() {
                Log.e(TAG, "InterstitialFullAd complete");
                DemoTips.getInstance().show("InterstitialFullAd complete");
                interstitialFullAd = null;
            }

            @Override
            public void onVideoError() {
                Log.e(TAG, "InterstitialFullAd error");
                DemoTips.getInstance().show("InterstitialFullAd error");
                interstitialFullAd = null;
            }

            @Override
            public void onSkippedVideo() {
                Log.e(TAG, "InterstitialFullAd skipped");
                DemoTips.getInstance().show("InterstitialFullAd skipped");
                interstitialFullAd = null;
            }

        });
        interstitialFullAd.showInterstitialFullAd(AppActivity.instance);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An ad still held at destroy time is released through destroy; ads already dropped by the
        // callbacks are just forgotten.
        if (interstitialFullAd != null) {
            interstitialFullAd.destroy();
            interstitialFullAd = null;
        }
    }



}
