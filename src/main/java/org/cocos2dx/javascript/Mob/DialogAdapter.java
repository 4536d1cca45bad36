/*
 * Fills SecVerify's one-key authorisation page: it inflates login_dialog into the given container,
 * wires the layout's login button to OneKeyLoginClickListener and LoginButtonTouchListener, and
 * wires its other-number button to PhoneLoginMgr.otherPhoneLogin. The passed-in button and
 * agreement box are kept in fields, and both listeners receive this adapter.
 */
package org.cocos2dx.javascript.Mob;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.mob.secverify.PageAdapter;
import com.pelbs.book1204.R;

/** 一键登录授权页面 */
public class DialogAdapter extends PageAdapter {
    Activity activity;
    View contentView;
    CheckBox cbAgreement;
    Button btnLogin;

    @Override
    public void onCreate(Activity activity, ViewGroup container, Button btnLogin, CheckBox cbAgreement) {
        this.activity = activity;
        this.btnLogin = btnLogin;
        this.cbAgreement = cbAgreement;
        // A non-null root makes inflate attach the layout and return the root, so contentView is
        // the container itself.
        contentView = LayoutInflater.from(activity).inflate(R.layout.login_dialog, container);
        View login = contentView.findViewById(R.id.login_login_btn);
        login.setOnClickListener(new OneKeyLoginClickListener(this));
        login.setOnTouchListener(new LoginButtonTouchListener(this));
        contentView.findViewById(R.id.login_other_btn).setOnClickListener(v -> PhoneLoginMgr.getInstance().otherPhoneLogin());
    }
}
