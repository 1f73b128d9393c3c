// Stand-in for the game SDK's anti-addiction callback: only named as a type.
package com.ss.union.game.sdk.core.antiAddiction.callback;

public interface LGAntiAddictionGlobalCallback {
}
