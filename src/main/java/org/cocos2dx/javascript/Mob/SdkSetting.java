/*
 * Keeps string settings, such as the saved phoneNumber the tests store, in the app-private
 * SharedPreferences file SdkSetting.
 */
package org.cocos2dx.javascript.Mob;

import android.content.Context;
import android.content.SharedPreferences;

public class SdkSetting {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("SdkSetting", Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when there is none. */
    public static String getSetting(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void setSetting(Context context, String key, String value) {
        // apply updates memory at once and writes to disk later, so an immediate getSetting
        // already sees the value.
        preferences(context).edit().putString(key, value).apply();
    }
}
