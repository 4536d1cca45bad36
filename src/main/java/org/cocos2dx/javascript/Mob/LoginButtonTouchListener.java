/*
 * Gives the login button in DialogAdapter's content view a press effect: it shrinks to 95% on
 * touch down and returns to full size on touch up. It always returns false, so the touch is not
 * consumed and the button's normal click handling still runs.
 */
package org.cocos2dx.javascript.Mob;

import android.view.MotionEvent;
import android.view.View;

import com.pelbs.book1204.R;

final class LoginButtonTouchListener implements View.OnTouchListener {
    private DialogAdapter adapter;

    LoginButtonTouchListener(DialogAdapter adapter) {
        this.adapter = adapter;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (v.getId() == R.id.login_login_btn) {
                    adapter.contentView.findViewById(R.id.login_login_btn).setScaleX(0.95F);
                    adapter.contentView.findViewById(R.id.login_login_btn).setScaleY(0.95F);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (v.getId() == R.id.login_login_btn) {
                    adapter.contentView.findViewById(R.id.login_login_btn).setScaleX(1.0F);
                    adapter.contentView.findViewById(R.id.login_login_btn).setScaleY(1.0F);
                }
                break;
        }

        return false;
    }
}
