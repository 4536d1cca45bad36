package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the Cocos2d-x engine's JavaScript bridge: logs each script it is handed. */
public class Cocos2dxJavascriptJavaBridge {
    /**
     * Only logs the script here, unlike Cocos2d-x, which runs it in its JavaScript engine.
     */
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
