/*
 * Sends every message at debug level under the single tag AppLog.
 */
package app.core.util;

import android.util.Log;

/**
 * 日志工具：写入 android.util.Log
 */
public class Logger {

    public static final String TAG = "AppLog";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
