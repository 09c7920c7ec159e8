package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the GDT (Tencent Youlianghui) ad SDK's manager. No ad service stands behind it:
 * it logs the app id it is initialised with.
 */
public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only logs and always returns true; no ad SDK is started.
     */
    public boolean initWith(Context context, String appId) {
        Log.i("GDT", "initWith " + appId);
        return true;
    }
}
