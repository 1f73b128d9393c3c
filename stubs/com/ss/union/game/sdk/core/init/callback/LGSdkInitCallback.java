// Stand-in for the game SDK's init callback.
package com.ss.union.game.sdk.core.init.callback;

public interface LGSdkInitCallback {
    void onInitSuccess(String deviceID, String installID, String ssID, String uuId);

    void onInitFailed(int code, String message);
}
