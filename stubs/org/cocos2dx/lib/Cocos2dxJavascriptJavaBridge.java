// Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge: there is no script engine, so it logs the
// script that it is given.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("JsBridge", "evalString: " + value);
    }
}
