/*
 * Turns a successful SecVerify result into a POST whose reply reaches the activity's phone handler
 * as message 4; a failure is only logged.
 */
package org.cocos2dx.javascript.Mob;

import android.util.Log;

import com.mob.secverify.VerifyCallback;
import com.mob.secverify.VerifyResult;

import org.cocos2dx.javascript.AppActivity;

final class OneKeyVerifyResultHandler implements VerifyCallback<VerifyResult> {
    private PhoneLoginMgr mgr;

    OneKeyVerifyResultHandler(PhoneLoginMgr mgr) {
        this.mgr = mgr;
    }

    public final void onComplete(VerifyResult result) {
        // The joined PhoneVerifyIP, PhoneVerifyPort and urlQuickSms form the format string, which
        // is filled in order with token, opToken, operator and packageIdx.
        String url = String.format(mgr.PhoneVerifyIP + mgr.PhoneVerifyPort + mgr.urlQuickSms, result.token, result.opToken, result.operator, mgr.packageIdx);
        NetworkUtil.httpPost(((AppActivity) mgr._context).getPhoneHandler(), url, 4);
    }

    public final void onFailure(Throwable error) {
        Log.w("PhoneSdk", "一键登录失败", error);
    }
}
