/*
 * Hosts the phone login: onCreate stores the activity as the shared instance, starts MobSDK with
 * it as context and then PhoneLoginMgr, whose VerifyCodeHandler registers itself through
 * setPhoneHandler. READ_PHONE_STATE outcomes, whether the permission is already held or answered
 * in the system dialog, always end in PhoneLoginMgr.requestPermissionCallback.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import com.mob.MobSDK;

import org.cocos2dx.javascript.Mob.PhoneLoginMgr;

/** The game's activity (without the Cocos2d-x engine's view): starts the phone-login module. */
public class AppActivity extends Activity {
    private static AppActivity instance;
    private Handler phoneHandler;

    /**
     * Null until onCreate has run.
     */
    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        MobSDK.init(this);
        PhoneLoginMgr.getInstance().init(this);
    }

    public void requestPermission() {
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            PhoneLoginMgr.getInstance().requestPermissionCallback(true);
        } else {
            // The request code 1 is not checked when the answer arrives.
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, as when the request is cancelled, counts as refused.
        PhoneLoginMgr.getInstance().requestPermissionCallback(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    public Handler getPhoneHandler() {
        return phoneHandler;
    }

    public void setPhoneHandler(Handler handler) {
        phoneHandler = handler;
    }
}
