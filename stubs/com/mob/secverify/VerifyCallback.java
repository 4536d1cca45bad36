package com.mob.secverify;

/** Stand-in for SecVerify's result callback (a sign-in service). */
public interface VerifyCallback<T> {
    void onComplete(T result);

    void onFailure(Throwable error);
}
