package org.cocos2dx.javascript.Mob;

import com.pelbs.book1204.R;

import java.util.TimerTask;

/**
 * 验证码倒计时，每次执行将剩余秒数减一并刷新显示
 */
final class CountdownTimerTask extends TimerTask {
    final VerifyCountdown holder;

    CountdownTimerTask(VerifyCountdown dialog) {
        super();
        this.holder = dialog;
    }

    public final void run() {
        if (this.holder.dialog.timerCount > 0) {
            this.holder.dialog.timerCount -= 1;
        }


        this.holder.dialog.findViewById(R.id.textTime).post(new CountdownTextUpdater(this));

    }
}
