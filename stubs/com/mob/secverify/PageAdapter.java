package com.mob.secverify;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

/** Stand-in for SecVerify's authorisation-page adapter base (a sign-in service). */
public abstract class PageAdapter {
    public abstract void onCreate(Activity activity, ViewGroup container, Button loginButton, CheckBox agreement);
}
