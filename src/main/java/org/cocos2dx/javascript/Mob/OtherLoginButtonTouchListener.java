/*
 * Gives OtherPhoneDialog's confirm button a press effect: when the touched view has id
 * other_login_btn, sureButton scales to 95% on touch down and back to full size on touch up.
 * Returning false lets the click still reach the button.
 */
package org.cocos2dx.javascript.Mob;

import android.view.MotionEvent;
import android.view.View;

import com.pelbs.book1204.R;

final class OtherLoginButtonTouchListener implements View.OnTouchListener {
    private OtherPhoneDialog dialog;

    OtherLoginButtonTouchListener(OtherPhoneDialog dialog) {
        this.dialog = dialog;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (v.getId() == R.id.other_login_btn) {
                    dialog.sureButton.setScaleX(0.95F);
                    dialog.sureButton.setScaleY(0.95F);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (v.getId() == R.id.other_login_btn) {
                    dialog.sureButton.setScaleX(1.0F);
                    dialog.sureButton.setScaleY(1.0F);
                }
                break;
        }

        return false;
    }
}
