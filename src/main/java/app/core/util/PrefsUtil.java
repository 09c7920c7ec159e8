/*
 * Reads and writes one private SharedPreferences file, app_prefs, reached through the application
 * instance. put stores Booleans as booleans and everything else as text. getBoolean reads with a
 * default of false.
 */
package app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import uni.UNI8001D3C.ALLAppLication;

/**
 * App 的 SharedPreferences 存取工具
 */
public class PrefsUtil {

    public static final String NAME = "app_prefs";

    public static SharedPreferences prefs() {
        return ALLAppLication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Every non-Boolean is stored as its String.valueOf text: put(k, 5) stores "5", and a
            // null value stores "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but the new value is visible at once to a
        // following getBoolean.
        editor.apply();
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }
}
