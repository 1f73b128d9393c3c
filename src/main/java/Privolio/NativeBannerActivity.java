/*
 * Loads a native banner ad and shows it either inside a layout container or at a pixel position on
 * AppActivity. initContent inflates the bottom banner layout into the Cocos frame and keeps its
 * container. loadBannerAd requests a 720x180 banner and, on success, shows it in that container at
 * once. Both show paths share the held ad, isLoadingAd and isShowingAd, and refuse to show while
 * loading, without an ad, or while a banner is already showing. initContent should run before a
 * load completes, because the load callback passes mAdContainer, which is null until then.
 */
package Privolio;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.sigmob.sdk.videoAd.BaseAdActivity;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;

import org.cocos2dx.config;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

import sjzmor.mrqsmn1.game.R;

public class NativeBannerActivity extends BaseAdActivity {

    public static final String TAG = "banner";
    /**
     * 原生广告对象
     */
    private LGMediationAdBannerAd mBannerAd;

    /**
     * Both are set by loadBannerAd from the banner size that it asks for.
     */
    int mBannerHeight;
    int mBannerWidth;

    private RelativeLayout mAdContainer;
    /**
     * Set by getInstance on its first call and shared by every later caller.
     */
    public static NativeBannerActivity instance = null;
    private View mViewLoad;
    private View mViewShowByActivity;
    private View mViewShowByContainer;
    /**
     * Raised after the load request is issued and cleared by both load callbacks.
     */
    private boolean isLoadingAd; // 防止广告重复加载
    /**
     * Raised when a show call is made and cleared only by a close or show-failure callback; until
     * then neither show path runs again.
     */
    private boolean isShowingAd; // 防止广告重复展示
    private Button mCreativeButton;

    protected void initContent() {
        // The layout is attached to Cocos2dxActivity.mFrameLayout, so its container is found
        // through AppActivity rather than this object.
        LayoutInflater.from(AppActivity.instance).inflate(R.layout.activity_banner_bottom, Cocos2dxActivity.mFrameLayout, true);
        mAdContainer = AppActivity.instance.findViewById(R.id.rl_banner_bottom);
        mAdContainer.setVisibility(View.VISIBLE);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the button reference is cleared; the held banner is removed from the screen below.
        if(mCreativeButton != null){
            mCreativeButton = null;
        }
        if (mBannerAd != null) {
            mBannerAd.remove();
        }
    }

    public void loadBannerAd(){

        if (isLoadingAd) {
            DemoTips.getInstance().show("广告正在加载中...");
            return;
        }

        LGMediationAdNativeBannerAdDTO dto = new LGMediationAdNativeBannerAdDTO();
        dto.context = AppActivity.instance;
        dto.codeID = config.banner;
        dto.isPopDownLoadWindow = true;
        dto.allowShowCloseBtn = true;
        // Requests a 4:1 image, 720 by 180 px; the height copied below is what showBannerActivity
        // uses to place the banner.
        dto.expectedImageSize = new LGMediationAdBaseConfigAdDTO.ExpectedImageSize(720,180);
        mBannerWidth = dto.expectedImageSize.width;
        mBannerHeight = dto.expectedImageSize.height;
        LGAdManager.getMediationAdService().loadBannerAd(AppActivity.instance, dto, new LGMediationAdService.MediationBannerAdListener() {

            @Override
            public void onError(int code, String message) {
                String errMsg = "banner加载错误 code: " + code + " message: " + message;
                Log.e(TAG, errMsg);
                // Clearing the flag lets loadBannerAd be called again; the load is not retried
                // here.
                isLoadingAd = false;
            }

            @Override
            public void onBannerAdLoad(LGMediationAdBannerAd bannerAd) {
                Log.e(TAG, "load banner success");
                mBannerAd = bannerAd;
                DemoTips.getInstance().show("Banner 广告加载成功");

                // The flag must be cleared before showBannerContainer, which returns early while
                // isLoadingAd is true.
                isLoadingAd = false;
                // The banner goes into the container from initContent; showBannerActivity is the
                // other path and is not called here.
                showBannerContainer(mAdContainer);
            }
        });

        isLoadingAd = true;
    }

    public static NativeBannerActivity getInstance() {
        if(instance==null)
            instance = new NativeBannerActivity();
        return instance;
    }

    /**
     * Places the banner at a pixel offset on AppActivity instead of inside a container.
     */
    public void showBannerActivity(){
        if(isLoadingAd){
            DemoTips.getInstance().show("广告正在加载中...");
            return;
        }
        if(mBannerAd == null){
            DemoTips.getInstance().show("请先加载广告");
            return;
        }
        if(isShowingAd){
            DemoTips.getInstance().show("广告已经展示");
            return;
        }
        // These callbacks match the container path, but the cleanup is done inline here instead of
        // through releaseBanner.
        mBannerAd.setInteractionCallback(new LGMediationAdBannerAd.InteractionCallback() {

            @Override
            public void onAdOpened() {
                DemoTips.getInstance().show("BannerAd onAdOpened");
                Log.e(TAG, "BannerAd onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                DemoTips.getInstance().show("BannerAd onAdLeftApplication");
                Log.e(TAG, "BannerAd onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                DemoTips.getInstance().show("BannerAd close");
                Log.e(TAG, "BannerAd close");
                // Dropping the ad means a new load is needed before a banner can be shown again.
                mBannerAd = null;
                isShowingAd = false;
            }

            @Override
            public void onAdClicked() {
                DemoTips.getInstance().show("BannerAd  click");
                Log.e(TAG, "BannerAd  click");

            }

            @Override
            public void onAdShow() {
                DemoTips.getInstance().show("BannerAd show");
                Log.e(TAG, "BannerAd show");
            }

            @Override
            public void onAdShowFail(int code, String message) {
                mBannerAd = null;
                isShowingAd = false;
                String errMsg = "BannerAd onAdShowFail code = " + code + "---message = " + message;
                DemoTips.getInstance().show(errMsg);
                Log.e(TAG, errMsg);
            }
        });
        // Example: on a 2340 px screen with mBannerHeight 180, bannerTop = 2160, which puts the
        // banner's top 180 px above the bottom.
        int bannerTop = getScreenHeight() - mBannerHeight;
        // x is 0, so the banner starts at the left edge.
        mBannerAd.show(AppActivity.instance, 0, bannerTop);

        // Set right after the show request, before any callback reports success or failure.
        isShowingAd = true;

    }
    /**
     * Called from onBannerAdLoad, the loading and null-ad checks pass, so only a banner that is
     * already showing stops this call.
     */
    private void showBannerContainer(ViewGroup container) {
        if (isLoadingAd) {
            DemoTips.getInstance().show("广告正在加载中...");
            return;
        }
        if (mBannerAd == null) {
            DemoTips.getInstance().show("请先加载广告");
            return;
        }
        if (isShowingAd) {
            DemoTips.getInstance().show("广告已经展示");
            return;
        }
        mBannerAd.setInteractionCallback(new LGMediationAdBannerAd.InteractionCallback() {
            @Override
            public void onAdOpened() {
                DemoTips.getInstance().show("BannerAd onAdOpened");
                Log.e(TAG, "BannerAd onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                DemoTips.getInstance().show("BannerAd onAdLeftApplication");
                Log.e(TAG, "BannerAd onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                DemoTips.getInstance().show("BannerAd close");
                Log.e(TAG, "BannerAd close");
                releaseBanner();
            }

            @Override
            public void onAdClicked() {
                DemoTips.getInstance().show("BannerAd  click");
                Log.e(TAG, "BannerAd  click");
            }

            @Override
            public void onAdShow() {
                DemoTips.getInstance().show("BannerAd show");
                Log.e(TAG, "BannerAd show");
            }

            @Override
            public void onAdShowFail(int code, String message) {
                releaseBanner();
                String errMsg = "BannerAd onAdShowFail code = " + code + "---message = " + message;
                DemoTips.getInstance().show(errMsg);
                Log.e(TAG, errMsg);
            }
        });
        // The SDK places the banner inside the given container instead of at a screen offset.
        mBannerAd.show(container);
        isShowingAd = true;
    }

    private int getScreenWidth() {
        WindowManager windowManager = AppActivity.instance.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas taken by system bars.
        display.getRealMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    private int getScreenHeight() {
        WindowManager windowManager = AppActivity.instance.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Real metrics include the system bar areas, so this is the full panel height that
        // showBannerActivity subtracts from.
        display.getRealMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Shared by the close and show-failure callbacks of the container path; the SDK object is only
     * forgotten here, not removed.
     */
    private void releaseBanner(){
        mBannerAd = null;
        isShowingAd = false;
    }

}
