package Privolio;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app (not a test): Android creates DemoApplication, the game activity starts, then the
 * game's script asks for a banner, an interstitial and a reward video twice.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        privolioMng.getInstance().showBanner();
        shadowOf(getMainLooper()).idle();
        privolioMng.getInstance().showChaPing();
        shadowOf(getMainLooper()).idle();
        privolioMng.getInstance().showVideo();
        shadowOf(getMainLooper()).idle();
        privolioMng.getInstance().showVideo();
        shadowOf(getMainLooper()).idle();
    }
}
