/*
 * getAdManager returns null until init has created the manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's entry point. No ad service stands behind it: its ads
 * are plain local ones (see {@link TTAdNative}).
 */
public class TTAdSdk {
    static final String TAG = "CSJ";

    private static TTAdManager adManager;

    public static void init(Context context, TTAdConfig config) {
        Log.i(TAG, "init appId=" + config.appId + " debug=" + config.debug);
        adManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
