/*
 * Handles the login button in NormalLoginDialog. It first requires the agreement checkbox to be
 * ticked. It then reports a phone number saved in SdkSetting as a successful login through
 * PhoneLoginMgr, or opens the SMS-code login dialog when no number is saved.
 */
package org.cocos2dx.javascript.Mob;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.pelbs.book1204.R;

final class NormalLoginClickListener implements View.OnClickListener {
    private NormalLoginDialog dialog;

    NormalLoginClickListener(NormalLoginDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {

        CheckBox cb = this.dialog.contentView.findViewById(R.id.one_key_login_checkbox);
        if (cb.isChecked()==false)
        {
            Toast.makeText(dialog.context, "请先阅读并且同意隐私政策以及用户使用协议", Toast.LENGTH_LONG).show();
            return;
        }

        String phoneNumber = SdkSetting.getSetting(dialog.context, "phoneNumber");

        if (!phoneNumber.isEmpty()) {
            PhoneLoginMgr.getInstance().loginSucc(phoneNumber);
            // The button is disabled after reporting success, so another tap cannot report the
            // same login twice.
            dialog.contentView.findViewById(R.id.login_login_btn).setEnabled(false);
        } else {
            PhoneLoginMgr.getInstance().otherPhoneLogin();
        }



    }
}
