/*
 * Drives the ad layer through the game activity under Robolectric, with the stub mediation SDK
 * answering every load and show on the main looper, so each request is followed by idle() to run
 * those posted callbacks before anything is asserted. The tests cover a banner's show, refusal,
 * close and reshow, recovery after a load error, moving a banner to the screen bottom, the events
 * that an interstitial and a reward video send to the script bridge, and banner removal when its
 * activity is destroyed. Static fields keep their values between tests, so they are reset before
 * each one.
 */
package Privolio;

import static Privolio.DemoApplicationTest.lastTip;
import static Privolio.DemoApplicationTest.logs;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.config;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import sjzmor.mrqsmn1.game.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Log tag that the stub bridge writes each evalString call under, so logs(BRIDGE) lists the
     * scripts sent to the game in order.
     */
    private static final String BRIDGE = "JsBridge";

    /**
     * Without this reset, an id, an init flag or an ad object left by an earlier test would change
     * what the next test sees.
     */
    @Before
    public void resetStatics() {
        DemoApplication.initSucess = false;
        DemoApplication.wid = "";
        NativeBannerActivity.instance = null;
        InterstitialFullAdActivity.instance = null;
        RewardVideoActivity.instance = null;
    }

    /**
     * setup() runs create, start and resume, and idle() then runs the answers that the stub SDK
     * posted during them.
     */
    private static void startGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
        idle();
    }

    /**
     * Runs posted tasks until the queue is empty, including tasks posted by those tasks, so one
     * call carries a load through to its show events.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * mFrameLayout is static and set in the engine activity's onCreate, so this is only valid
     * after startGame().
     */
    private static ViewGroup bottomContainer() {
        return Cocos2dxActivity.mFrameLayout.findViewById(R.id.rl_banner_bottom);
    }

    /**
     * The assertion makes a shown banner a precondition for the tests that use this helper.
     */
    private static void startGameAndShowBanner() {
        startGame();
        privolioMng.getInstance().showBanner();
        idle();
        assertEquals(1, bottomContainer().getChildCount());
    }

    @Test
    public void bannerShowsOnceAfterInitAndAgainAfterClose() {
        startGame();
        // The flag is forced false after start, so the first request must be refused and add
        // nothing to the container.
        DemoApplication.initSucess = false;
        privolioMng.getInstance().showBanner();
        idle();
        assertEquals(0, bottomContainer().getChildCount());

        DemoApplication.initSucess = true;
        privolioMng.getInstance().showBanner();
        idle();
        assertEquals(1, bottomContainer().getChildCount());
        // A second request while a banner is shown must log the tip and leave exactly one child.
        privolioMng.getInstance().showBanner();
        idle();
        assertEquals("广告已经展示", lastTip());
        assertEquals(1, bottomContainer().getChildCount());

        ViewGroup banner = (ViewGroup) bottomContainer().getChildAt(0);
        // Child 0 is the stub's close button, added only when the request allows it; its click
        // removes the view and reports onAdClosed, which must leave the container empty.
        banner.getChildAt(0).performClick();
        assertEquals(0, bottomContainer().getChildCount());
        privolioMng.getInstance().showBanner();
        idle();
        assertEquals(1, bottomContainer().getChildCount());
        // A different view proves the close released the old ad and a fresh load ran, rather than
        // the old view being re-added.
        assertNotSame(banner, bottomContainer().getChildAt(0));
    }

    @Test
    public void bannerLoadErrorClearsLoadingFlag() {
        startGame();
        String slot = config.banner;
        // An empty slot id makes the stub service answer onError with code 40001 instead of
        // loading.
        config.banner = "";
        try {
            privolioMng.getInstance().showBanner();
            idle();
        } finally {
            // Restored in finally so that a throw cannot leave the shared static slot empty for
            // later tests.
            config.banner = slot;
        }
        assertTrue(logs(NativeBannerActivity.TAG).get(0).startsWith("banner加载错误"));

        // This request succeeds only if the error cleared the loading flag; otherwise it would be
        // ignored and the container would stay empty.
        privolioMng.getInstance().showBanner();
        idle();
        assertEquals(1, bottomContainer().getChildCount());
    }

    @Test
    public void bannerActivityPlacesBannerAtScreenBottom() {
        startGameAndShowBanner();
        View banner = bottomContainer().getChildAt(0);
        // Only a banner that is loaded and not shown can be placed; the container shows every loaded one.
        ReflectionHelpers.setField(NativeBannerActivity.getInstance(), "isShowingAd", false);

        // The banner is expected to leave the bottom container for the activity's content view.
        NativeBannerActivity.getInstance().showBannerActivity();
        DisplayMetrics screen = new DisplayMetrics();
        AppActivity.instance.getWindowManager().getDefaultDisplay().getRealMetrics(screen);
        assertSame(AppActivity.instance.findViewById(android.R.id.content), banner.getParent());
        // The top edge sits 180 pixels above the real screen height, so on a 1920-pixel-tall
        // display the expected Y is 1740.
        assertEquals(screen.heightPixels - 180, banner.getY(), 0);
    }

    @Test
    public void interstitialLoadsShowsAndTellsGame() {
        startGame();
        privolioMng.getInstance().showChaPing();
        // One idle runs the posted load, then the show, complete and closed events that the show
        // posts in turn.
        idle();
        assertTrue(logs("chaping").contains("InterstitialFullAd close"));
        // Exactly one jishi event: the interstitial tells the game once per show.
        assertEquals(Collections.singletonList("evalString: cc.game.emit('jishi')"), logs(BRIDGE));
    }

    @Test
    public void rewardVideoLoadsFirstThenShowsRewardsAndLoadsNext() {
        startGame();
        privolioMng.getInstance().showVideo();
        // The first request finds no loaded ad, so the tip is logged before any idle, while a load
        // is only started.
        assertEquals("请先加载广告", lastTip());
        idle();
        privolioMng.getInstance().showVideo();
        idle();
        // After the load has run, the second request plays the video and the game gets one reward.
        assertEquals(Collections.singletonList("evalString: cc.game.emit('reward')"), logs(BRIDGE));

        // The third request must find the next ad already loaded after the first show, which gives
        // a second reward.
        privolioMng.getInstance().showVideo();
        idle();
        assertEquals(2, logs(BRIDGE).size());
    }

    @Test
    public void destroyingBannerActivityRemovesItsBanner() {
        // The game's banner object runs as an activity here, so that it can be destroyed.
        ActivityController<NativeBannerActivity> controller = Robolectric.buildActivity(NativeBannerActivity.class).setup();
        // The static instance is pointed at the controller's activity, so the banner shown next
        // belongs to the activity that is destroyed below.
        NativeBannerActivity.instance = controller.get();
        startGameAndShowBanner();
        controller.destroy();
        assertEquals(0, bottomContainer().getChildCount());
    }
}
