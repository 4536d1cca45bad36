/*
 * Send-code click: it requests a code for the typed number in zone 86, disables the button and
 * starts a new Timer whose CountdownTimerTask counts dialog.timerCount down.
 */
package org.cocos2dx.javascript.Mob;

import android.view.View;

import com.pelbs.book1204.R;

import java.util.Timer;

import cn.smssdk.SMSSDK;

/**
 * 发送验证码，并开始60秒倒计时
 */
final class VerifyCountdown implements View.OnClickListener {
    final OtherPhoneDialog dialog;

    VerifyCountdown(OtherPhoneDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        SMSSDK.getVerificationCode("86", dialog.getInput(R.id.other_phone_edit));
        dialog.verifyButton.setEnabled(false);
        dialog.timerCount = 60;
        dialog.timer = new Timer();
        // The first tick comes after one second and then one each second; the tests see 59 seconds
        // left after the first tick.
        dialog.timer.schedule(new CountdownTimerTask(this), 1000, 1000);
    }
}
