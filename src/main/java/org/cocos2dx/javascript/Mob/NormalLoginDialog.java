/*
 * Reuses the one-key page's login_dialog layout in a plain Dialog, wiring its login button to
 * NormalLoginClickListener and NormalLoginTouchListener and its other-number button to
 * PhoneLoginMgr.otherPhoneLogin.
 */
package org.cocos2dx.javascript.Mob;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pelbs.book1204.R;

/** 手机号登录窗口（不支持一键登录时） */
public class NormalLoginDialog extends Dialog {
    Context context;
    View contentView;

    public NormalLoginDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dialog.onCreate runs on the first show, so the buttons are wired only once the dialog is
        // shown.
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(this.context).inflate(R.layout.login_dialog, null);
        setContentView(contentView);
        View login = contentView.findViewById(R.id.login_login_btn);
        login.setOnClickListener(new NormalLoginClickListener(this));
        login.setOnTouchListener(new NormalLoginTouchListener(this));
        contentView.findViewById(R.id.login_other_btn).setOnClickListener(v -> PhoneLoginMgr.getInstance().otherPhoneLogin());
    }
}
