/*
 * A timer tick for the resend countdown, which shares the dialog's timerCount with
 * CountdownTextUpdater.
 */
package org.cocos2dx.javascript.Mob;

import com.pelbs.book1204.R;

import java.util.TimerTask;

/**
 * 验证码倒计时，每次执行将剩余秒数减一并刷新显示
 */
final class CountdownTimerTask extends TimerTask {
    final VerifyCountdown countdown;

    CountdownTimerTask(VerifyCountdown countdown) {
        this.countdown = countdown;
    }

    public final void run() {
        if (this.countdown.dialog.timerCount > 0) {
            this.countdown.dialog.timerCount -= 1;
        }


        // A java.util.Timer runs its tasks on a background thread, so the redraw is posted to the
        // label's UI thread. It is posted even at zero so the updater can finish the countdown.
        this.countdown.dialog.findViewById(R.id.textTime).post(new CountdownTextUpdater(this));

    }
}
