/*
 * SMS-code login window: the send button's VerifyCountdown requests a code and runs the countdown,
 * and the confirm button's OtherLoginClickListener submits the phone number and code. The
 * package-visible verifyButton, timerCount and timer are shared state that VerifyCountdown sets
 * whenever a code is sent.
 */
package org.cocos2dx.javascript.Mob;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.pelbs.book1204.R;

import java.util.Timer;

/** 短信验证码登录窗口 */
public class OtherPhoneDialog extends Dialog {
    Button verifyButton;
    Button sureButton;
    int timerCount;
    Timer timer;

    public OtherPhoneDialog(Context context) {
        super(context, R.style.other_telphone_login);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_phone_login);
        verifyButton = findViewById(R.id.other_send_verify_btn);
        verifyButton.setOnTouchListener(new VerifyButtonTouchListener(this));
        verifyButton.setOnClickListener(new VerifyCountdown(this));
        sureButton = findViewById(R.id.other_login_btn);
        sureButton.setOnTouchListener(new OtherLoginButtonTouchListener(this));
        sureButton.setOnClickListener(new OtherLoginClickListener(this));
    }

    /**
     * Works only after onCreate, once the content view exists; id must name an EditText.
     */
    String getInput(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }
}
