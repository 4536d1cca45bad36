/*
 * Gives the login button in NormalLoginDialog a press effect: a touch down on the view with id
 * login_login_btn scales it to 95%, and a touch up restores 100%. Returning false leaves the event
 * unconsumed, so the button's click handling still runs after the scaling.
 */
package org.cocos2dx.javascript.Mob;

import android.view.MotionEvent;
import android.view.View;

import com.pelbs.book1204.R;

final class NormalLoginTouchListener implements View.OnTouchListener {
    private NormalLoginDialog dialog;

    NormalLoginTouchListener(NormalLoginDialog dialog) {
        this.dialog = dialog;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (v.getId() == R.id.login_login_btn) {
                    dialog.contentView.findViewById(R.id.login_login_btn).setScaleX(0.95F);
                    dialog.contentView.findViewById(R.id.login_login_btn).setScaleY(0.95F);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (v.getId() == R.id.login_login_btn) {
                    dialog.contentView.findViewById(R.id.login_login_btn).setScaleX(1.0F);
                    dialog.contentView.findViewById(R.id.login_login_btn).setScaleY(1.0F);
                }
                break;
        }

        return false;
    }
}
