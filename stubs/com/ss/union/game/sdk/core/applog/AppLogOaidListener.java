// Stand-in for the game SDK's OAID listener.
package com.ss.union.game.sdk.core.applog;

public interface AppLogOaidListener {
    void onOaidLoaded(String oaId);
}
