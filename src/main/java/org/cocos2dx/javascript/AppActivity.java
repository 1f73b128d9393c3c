package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import Privolio.privolioMng;

/**
 * The game's activity: the engine builds its frame, then the ad layer puts its banner container in it.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity instance;
    public boolean cunzai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        cunzai = true;
        privolioMng.getInstance().init();
    }

    public void exit() {
        finish();
    }

    /**
     * Tells the game's script that an interstitial was shown.
     */
    public static void jishi() {
        Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit('jishi')");
    }

    /**
     * Tells the game's script to grant the video reward.
     */
    public static void reward() {
        Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit('reward')");
    }
}
