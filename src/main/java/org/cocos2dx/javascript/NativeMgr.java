/*
 * The single bridge from Java to the game's script side.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeMgr {
    /** Calls the game's JavaScript NativeMgr[funcName] with param. */
    public static void OnCallBackToJs(String funcName, String param) {
        // For example, OnPhoneLogin with {"phone":"13700000000","valid":true} gives
        // NativeMgr.OnPhoneLogin('{"phone":"13700000000","valid":true}').
        Cocos2dxJavascriptJavaBridge.evalString("NativeMgr." + funcName + "('" + param + "')");
    }
}
