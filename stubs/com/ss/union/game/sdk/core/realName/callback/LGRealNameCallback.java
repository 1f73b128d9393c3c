// Stand-in for the game SDK's real-name callback: only named as a type.
package com.ss.union.game.sdk.core.realName.callback;

public interface LGRealNameCallback {
}
