/*
 * Loads and plays a mediated rewarded video ad through LGAdManager's mediation service, and grants
 * the game's reward when playback completes. loadAd builds a request from config values and
 * AppActivity.instance, sets isLoadingAd, and the load callbacks store the returned ad and clear
 * that flag. showAd refuses while a load is in flight and starts a load when no ad is held;
 * otherwise it attaches interaction callbacks and plays the ad. Every show-failure, close,
 * completion, error, verify and skip callback drops the held ad, so each play needs a fresh load.
 */
package Privolio;

import android.util.Log;

import com.sigmob.sdk.videoAd.BaseAdActivity;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

import org.cocos2dx.config;
import org.cocos2dx.javascript.AppActivity;

public class  RewardVideoActivity extends BaseAdActivity {


    public static RewardVideoActivity instance;

    /**
     * Builds the object with a plain constructor on the first call and returns it afterwards, so
     * every caller shares one loading flag and one held ad.
     */
    public static RewardVideoActivity getInstance() {
        if (instance == null) {
            instance = new RewardVideoActivity();
        }
        return instance;
    }

    public static final int ORIENTATION_VERTICAL = 1;
    public static final int ORIENTATION_HORIZONTAL = 2;

    private static String TAG = "shipin";
    private LGMediationAdRewardVideoAd rewardVideoAd;
    private boolean isLoadingAd;

    public void loadAd() {
        if (isLoadingAd) {
            DemoTips.getInstance().show("广告正在加载中...");
            return;
        }
        LGMediationAdRewardVideoAdDTO rewardVideoAdDTO = new LGMediationAdRewardVideoAdDTO();
        //开发者需要根据自己的业务将自身的activity实例传入
        rewardVideoAdDTO.context = AppActivity.instance;

        //开发者需要在平台上创建广告位ID，然后传入的广告位ID去拉取响应广告
        rewardVideoAdDTO.codeID = config.shiPin;
        //开发者需要传入的信息
        rewardVideoAdDTO.userID = DemoApplication.wid;
        rewardVideoAdDTO.rewardName = "物品";
        rewardVideoAdDTO.rewardAmount = 1;
        // The literal-first equals means a null config.xuanzhuan selects horizontal, like any
        // value other than "1".
        if ("1".equals(config.xuanzhuan)) {
            rewardVideoAdDTO.videoPlayOrientation = ORIENTATION_VERTICAL;
        } else {
            rewardVideoAdDTO.videoPlayOrientation = ORIENTATION_HORIZONTAL;
        }
        rewardVideoAdDTO.mediaExtraKey = "media_key";
        rewardVideoAdDTO.mediaExtra = "media_extra";
        rewardVideoAdDTO.isPopDownLoadWindow = true;

        // The listener runs after the request is issued, and each of its callbacks clears
        // isLoadingAd so a later loadAd or showAd can proceed.
        LGAdManager.getMediationAdService().loadRewardAd(AppActivity.instance, rewardVideoAdDTO, new LGMediationAdService.MediationRewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                isLoadingAd = false;
                Log.e(TAG, "视频错误 code:" + code + ",message:" + message);
            }

            @Override
            public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad) {
                isLoadingAd = false;
                //广告一般不会为空, 为空可能与广告ID有关, 开发者要根据业务判断广告是否为空
                //ad为空, 需要开发者根据业务优化此处
                Log.e(TAG, "视频已加载");
                rewardVideoAd = ad;

            }

            // When both load and cache callbacks arrive, this one runs last and overwrites the
            // stored ad with the instance it receives.
            @Override
            public void onRewardVideoCached(LGMediationAdRewardVideoAd ad) {
                isLoadingAd = false;
                //当前创意的视频已经缓存成功
                DemoTips.getInstance().show("RewardVideoAd cache loaded！");
                    Log.e(TAG, "视频加载");
                    rewardVideoAd = ad;



            }
        });

        // Set after issuing the request; until a callback clears it, loadAd and showAd only show
        // the loading tip.
        isLoadingAd = true;
    }

    public void showAd(){
        if (isLoadingAd){
            DemoTips.getInstance().show("广告正在加载中...");
            return;
        }
        // With no ad held, a load is started and the call ends; the caller must call showAd again
        // after a load callback has stored an ad.
        if (rewardVideoAd == null) {
            DemoTips.getInstance().show("请先加载广告");
            loadAd();
            return;
        }


        // Callbacks are attached before showRewardAd so that events raised during playback reach
        // them.
        rewardVideoAd.setInteractionCallback(new LGMediationAdRewardVideoAd.InteractionCallback() {

            @Override
            public void onRewardedAdShow() {
                //当前广告展示成功
                DemoTips.getInstance().show("RewardVideoAd show");
                Log.e(TAG, "RewardVideoAd show");
            }

            @Override
            public void onRewardedAdShowFail(int errorCode, String errorMsg) {
                String showFail = "RewardVideoAd onRewardedAdShowFail " + "code = " + errorCode + "---message = " + errorMsg;
                //当前广告展示失败
                DemoTips.getInstance().show(showFail);
                Log.e(TAG, showFail);
                rewardVideoAd = null;
            }

            @Override
            public void onRewardClick() {
                //广告被点击
                DemoTips.getInstance().show("RewardVideoAd bar click");
                Log.e(TAG, "RewardVideoAd bar click");
            }

            @Override
            public void onRewardedAdClosed() {
                //广告被关闭
                DemoTips.getInstance().show("RewardVideoAd close");
                Log.e(TAG, "RewardVideoAd close");
                // Closing starts the next load. If completion already started one that has not
                // returned, this call only shows the loading tip.
                loadAd();
                rewardVideoAd = null;
            }

            @Override
            public void onVideoComplete() {
                //视频播放完毕
                DemoTips.getInstance().show("RewardVideoAd complete");
                Log.e(TAG, "视频成功");
                rewardVideoAd=null;
                loadAd();
                // The game's reward is granted here on completion; onRewardVerify below only logs
                // the verify result.
                AppActivity.reward();

            }

            @Override
            public void onVideoError() {
                DemoTips.getInstance().show("RewardVideoAd error");
                Log.e(TAG, "视频失败");
                rewardVideoAd = null;
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName) {
                //视频播放完毕后，下发奖励
                DemoTips.getInstance().show("RewardVideoAd verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                Log.e(TAG, "RewardVideoAd verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                rewardVideoAd=null;
            }

            @Override
            public void onSkippedVideo() {
                DemoTips.getInstance().show("onSkippedVideo");
                Log.e(TAG, "RewardVideoAd onSkippedVideo");
                rewardVideoAd=null;
            }
        });

        rewardVideoAd.showRewardAd(AppActivity.instance);
    }

    /**
     * Releases the held ad through the SDK when this object is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }
}
