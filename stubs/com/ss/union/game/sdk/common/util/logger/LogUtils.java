// Stand-in for the game SDK's logger: writes to android.util.Log.
package com.ss.union.game.sdk.common.util.logger;

import android.util.Log;

public class LogUtils {

    public static void log(String message) {
        Log.e("LGSDK", message);
    }
}
