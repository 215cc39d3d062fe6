/*
 * Reads and writes string values in a private preferences file, so they survive restarts. Numbers
 * such as the next permission request time are stored as decimal text.
 */
package demo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's SharedPreferences, so they last across launches.
 */
public class MySharedPreferences {
    public static final String LAST_POLICY_VERSION = "LAST_POLICY_VERSION";
    public static final String NEXT_PERMISSION_REQ_TIME = "NEXT_PERMISSION_REQ_TIME";
    private static SharedPreferences preferences;

    public static void setContext(Context context) {
        // Must run before any get or set, which otherwise find preferences null.
        preferences = context.getSharedPreferences("game_settings", Context.MODE_PRIVATE);
    }

    public static String getValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
