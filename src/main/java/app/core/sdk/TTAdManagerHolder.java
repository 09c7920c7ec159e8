/*
 * Initializes the ad SDK once per process and returns its TTAdManager. The static initialized flag
 * turns later init calls into no-ops, so the debug value from the first call is the one that takes
 * effect.
 */
package app.core.sdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲 SDK 初始化与 TTAdManager 获取
 */
public class TTAdManagerHolder {

    public static boolean initialized;

    public static TTAdManager get() {
        // Goes straight to the SDK with no check of initialized. AppStartTest expects a non-null
        // manager after application start.
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, boolean debug) {
        if (!initialized) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("YOUR_CSJ_APP_ID")
                    .debug(debug)
                    .build());
            initialized = true;
        }
    }
}
