/*
 * Runs on the UI thread after each CountdownTimerTask tick and redraws the countdown label from
 * the dialog's timerCount. At zero it re-enables the verify button, clears the label and cancels
 * the dialog's timer.
 */
package org.cocos2dx.javascript.Mob;

import android.widget.TextView;

import com.pelbs.book1204.R;

final class CountdownTextUpdater implements Runnable {
    private CountdownTimerTask task;

    CountdownTextUpdater(CountdownTimerTask task) {
        this.task = task;
    }

    public final void run() {
        if (this.task.countdown.dialog.timerCount == 0) {
            this.task.countdown.dialog.verifyButton.setEnabled(true);
            ((TextView) this.task.countdown.dialog.findViewById(R.id.textTime)).setText("");
            this.task.countdown.dialog.timer.cancel();
        } else {
            ((TextView) this.task.countdown.dialog.findViewById(R.id.textTime)).setText(this.task.countdown.dialog.timerCount + "秒后可以重新发送");
        }
    }
}
