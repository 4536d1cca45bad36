/*
 * On the confirm click, hands the dialog's typed phone number and SMS code, in that order, to
 * PhoneLoginMgr.specialLogin.
 */
package org.cocos2dx.javascript.Mob;

import android.view.View;

import com.pelbs.book1204.R;

final class OtherLoginClickListener implements View.OnClickListener {
    private OtherPhoneDialog dialog;

    OtherLoginClickListener(OtherPhoneDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        PhoneLoginMgr.getInstance().specialLogin(dialog.getInput(R.id.other_phone_edit), dialog.getInput(R.id.other_code_edit));
    }
}
