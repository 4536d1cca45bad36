/*
 * Only logs the outcome of SecVerify.preVerify: success at info level, and failure with its cause
 * as a warning.
 */
package org.cocos2dx.javascript.Mob;

import android.util.Log;

import com.mob.secverify.VerifyCallback;

final class PreVerifyResultHandler implements VerifyCallback<Void> {
    PreVerifyResultHandler(PhoneLoginMgr mgr) {
    }

    public final void onComplete(Void result) {
        Log.i("PhoneSdk", "预取号成功");
    }

    public final void onFailure(Throwable error) {
        Log.w("PhoneSdk", "预取号失败", error);
    }
}
