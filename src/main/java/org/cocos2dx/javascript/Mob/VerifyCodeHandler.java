/*
 * A main-looper Handler that, once built, becomes the activity's phone handler and passes every
 * message, such as NetworkUtil's replies, to PhoneLoginMgr.handleMessage on the UI thread.
 */
package org.cocos2dx.javascript.Mob;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.cocos2dx.javascript.AppActivity;

final class VerifyCodeHandler extends Handler {
    private PhoneLoginMgr mgr;

    VerifyCodeHandler(PhoneLoginMgr mgr) {
        super(Looper.getMainLooper());
        this.mgr = mgr;
        ((AppActivity) mgr._context).setPhoneHandler(this);
    }

    @Override
    public final void handleMessage(Message msg) {
        mgr.handleMessage(this, msg);
    }
}
