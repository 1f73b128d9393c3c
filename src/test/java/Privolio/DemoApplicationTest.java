/*
 * Checks the application-level setup under Robolectric: SDK init that records a device id and puts
 * the banner container in the game frame, the toast tips, the crash handler chain, and the A/B
 * config and OAID answers. The stub SDK answers on the main looper, so tests idle it before
 * asserting. logs() and lastTip() read Robolectric's captured log and are shared with AdsTest.
 */
package Privolio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import sjzmor.mrqsmn1.game.R;

@RunWith(RobolectricTestRunner.class)
public class DemoApplicationTest {

    @Before
    public void resetStatics() {
        DemoApplication.initSucess = false;
        DemoApplication.wid = "";
        NativeBannerActivity.instance = null;
    }

    /**
     * Gives only the messages logged under one tag, in the order logged, or an empty list when
     * there are none.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Calling this before any tip is logged fails, since get(-1) on the empty list throws.
     */
    static String lastTip() {
        List<String> tips = logs("DemoTAG");
        return tips.get(tips.size() - 1);
    }

    /**
     * Assumes the latest toast's view is a TextView; with no toast shown, getLatestToast() is null
     * and this throws.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void startInitsSdkAndPutsBannerContainerInGameFrame() {
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(getMainLooper()).idle();

        assertTrue(DemoApplication.initSucess);
        // The trailing space ends the id, so a logged id that only starts with wid would not
        // match.
        assertTrue(logs("wid").get(0).contains("deviceID = " + DemoApplication.wid + " "));
        // wid was reset to empty, so a non-empty value proves init stored it.
        assertTrue(DemoApplication.wid.length() > 0);
        View container = Cocos2dxActivity.mFrameLayout.findViewById(R.id.rl_banner_bottom);
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void tipShowsItsMessageAndAnEmptyOneShowsNothing() {
        // An empty message must not raise a toast at all.
        DemoTips.getInstance().show("");
        assertEquals(0, ShadowToast.shownToastCount());

        DemoTips.getInstance().show("提示");
        assertEquals("提示", toastText());
    }

    @Test
    public void crashIsLoggedWithTimeAndStackThenHandedOn() {
        // The JVM-wide handler is saved and restored in finally so that later tests keep it.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = new Throwable[1];
        // The lambda records what catchCrash's handler hands on, in place of the platform's
        // handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn[0] = ex);
        try {
            ((DemoApplication) RuntimeEnvironment.getApplication()).catchCrash();
            RuntimeException crash = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            assertSame(crash, handedOn[0]);
            List<String> logged = logs("LGSDK");
            // The pattern expects the prefix, a date and time written as digits, a colon and
            // newline, the message, then the stack trace; (?s) lets .* run across the trace's
            // lines.
            assertTrue(logged.get(logged.size() - 1).matches("(?s)捕捉隐藏崩溃\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d:\n"
                    + "boom\njava.lang.RuntimeException: boom\n\tat Privolio.DemoApplicationTest.*"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void abConfigLookupFallsBackToDefaultGroup() {
        // No activity is started: the lookup comes from the application, which Robolectric creates
        // before the test, so only its posted answer needs running.
        shadowOf(getMainLooper()).idle();
        // The stub's A/B config is empty, so the default object is returned and logged.
        assertTrue(logs("DemoApplication").contains("abResult = {\"group\":\"default\"}"));
    }

    @Test
    public void oaidIsShownAsTip() {
        shadowOf(getMainLooper()).idle();
        String tip = toastText();
        // A null OAID would end the text in "null", so this rules it out as well as checking the
        // prefix.
        assertTrue(tip.startsWith("OaId = ") && !tip.endsWith("null"));
        // The tip text must also be the first message logged under the application's tag.
        assertEquals(tip, logs(DemoApplication.TAG).get(0));
    }
}
