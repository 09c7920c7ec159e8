package app.core.util;

import android.util.Log;

/**
 * 日志工具：开启时写入 android.util.Log
 */
public class Logger {

    public static final String TAG = "AppLog";

    public static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void log(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }
}
