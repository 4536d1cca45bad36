package com.mob;

import android.content.Context;

/** Stand-in for Mob's SDK core (a sign-in service): keeps the app's context and the privacy-policy answer. */
public class MobSDK {
    private static Context context;
    private static boolean policyGranted;

    public static void init(Context context) {
        MobSDK.context = context;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The callback is never called in this stub, unlike MobSDK, which reports the upload's result
     * to it.
     */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
