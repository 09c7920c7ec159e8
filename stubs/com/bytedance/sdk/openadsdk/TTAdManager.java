/*
 * Creates ad loaders; its permission request only logs.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's manager, given by {@link TTAdSdk#getAdManager()}.
 */
public class TTAdManager {

    public void requestPermissionIfNecessary(Context context) {
        Log.i(TTAdSdk.TAG, "requestPermissionIfNecessary");
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
