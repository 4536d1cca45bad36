/*
 * Handles the one-tap login control on the custom authorization page. It stops with a toast unless
 * the agreement checkbox is ticked and the SecVerify SDK reports support. Otherwise it ticks the
 * adapter's cbAgreement box and fires a click on btnLogin in code.
 */
package org.cocos2dx.javascript.Mob;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.mob.secverify.SecVerify;
import com.pelbs.book1204.R;

final class OneKeyLoginClickListener implements View.OnClickListener {
    private DialogAdapter adapter;

    OneKeyLoginClickListener(DialogAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        CheckBox cb = this.adapter.contentView.findViewById(R.id.one_key_login_checkbox);
        if (cb.isChecked()==false)
        {
            Toast.makeText(this.adapter.activity, "请先阅读并且同意隐私政策以及用户使用协议", Toast.LENGTH_LONG).show();
            return;
        }
        if(!SecVerify.isVerifySupport()){
            Toast.makeText(this.adapter.activity, "不支持一键登录,请选择其他登录方式", Toast.LENGTH_LONG).show();
            return;
        }
        this.adapter.cbAgreement.setChecked(true);
        this.adapter.btnLogin.performClick();
    }
}
