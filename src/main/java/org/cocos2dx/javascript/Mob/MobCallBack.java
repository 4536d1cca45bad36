/*
 * Receives the outcome of PhoneLoginMgr.login: a phone number or a failure reason.
 */
package org.cocos2dx.javascript.Mob;

public interface MobCallBack {
    void onSuccess(String phone);

    void onFail(String reason);
}
