package com.mob.secverify;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.mob.MobSDK;
import com.mob.secverify.datatype.LandUiSettings;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Mob's SecVerify one-key login (a sign-in service): the SIM's number stands for the operator's answer. */
public class SecVerify {
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static Class<? extends PageAdapter> adapterClass;
    private static Dialog page;

    private static TelephonyManager sim() {
        return (TelephonyManager) MobSDK.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static boolean isVerifySupport() {
        String number = sim().getLine1Number();
        return MobSDK.isPolicyGranted() && number != null && !number.isEmpty();
    }

    /**
     * This setter and the three empty ones below do nothing in this stub, unlike SecVerify, which
     * applies them to its page, timeout and logging.
     */
    public static void setLandUiSettings(LandUiSettings settings) {
    }

    public static void setAdapterClass(Class<? extends PageAdapter> adapter) {
        adapterClass = adapter;
    }

    public static void autoFinishOAuthPage(boolean auto) {
    }

    public static void setTimeOut(int millis) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void preVerify(VerifyCallback<Void> callback) {
        if (isVerifySupport()) {
            callback.onComplete(null);
        } else {
            callback.onFailure(new IllegalStateException("no phone number on the SIM"));
        }
    }

    public static void verify(VerifyCallback<VerifyResult> callback) {
        Activity activity = (Activity) MobSDK.getContext();
        FrameLayout container = new FrameLayout(activity);
        CheckBox agreement = new CheckBox(activity);
        Button login = new Button(activity);
        login.setOnClickListener(v -> {
            if (agreement.isChecked()) {
                // The token is a random UUID mapped to the SIM's number, unlike SecVerify, where
                // the operator issues it.
                String token = UUID.randomUUID().toString();
                tokens.put(token, sim().getLine1Number());
                callback.onComplete(new VerifyResult(token, UUID.randomUUID().toString(), sim().getSimOperator()));
            } else {
                callback.onFailure(new IllegalStateException("agreement not accepted"));
            }
        });
        try {
            adapterClass.getDeclaredConstructor().newInstance().onCreate(activity, container, login, agreement);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        page = new Dialog(activity);
        page.setContentView(container);
        page.show();
    }

    public static void finishOAuthPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }

    public static String phoneOfToken(String token) {
        return tokens.get(token);
    }
}
