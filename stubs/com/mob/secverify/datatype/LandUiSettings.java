package com.mob.secverify.datatype;

/** Stand-in for SecVerify's authorisation-page UI settings (a sign-in service). */
public class LandUiSettings {
    public static class Builder {
        public LandUiSettings build() {
            return new LandUiSettings();
        }
    }
}
