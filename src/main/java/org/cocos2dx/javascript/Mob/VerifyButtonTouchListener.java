/*
 * Gives OtherPhoneDialog's send-code button a press effect: a touch down on the view with id
 * other_send_verify_btn shrinks verifyButton to 95%, and a touch up restores it. The listener
 * returns false, so the button's click handling is not swallowed.
 */
package org.cocos2dx.javascript.Mob;

import android.view.MotionEvent;
import android.view.View;

import com.pelbs.book1204.R;

final class VerifyButtonTouchListener implements View.OnTouchListener {
    private OtherPhoneDialog dialog;

    VerifyButtonTouchListener(OtherPhoneDialog dialog) {
        this.dialog = dialog;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (v.getId() == R.id.other_send_verify_btn) {
                    dialog.verifyButton.setScaleX(0.95F);
                    dialog.verifyButton.setScaleY(0.95F);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (v.getId() == R.id.other_send_verify_btn) {
                    dialog.verifyButton.setScaleX(1.0F);
                    dialog.verifyButton.setScaleY(1.0F);
                }
                break;
        }

        return false;
    }
}
