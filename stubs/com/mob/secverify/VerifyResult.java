package com.mob.secverify;

/** Stand-in for SecVerify's one-key result (a sign-in service). */
public class VerifyResult {
    public final String token;
    public final String opToken;
    public final String operator;

    VerifyResult(String token, String opToken, String operator) {
        this.token = token;
        this.opToken = opToken;
        this.operator = operator;
    }
}
