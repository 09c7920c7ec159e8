package com.qq.e.comm.managers.setting;

import android.util.Log;

/**
 * Stand-in for the GDT (Tencent Youlianghui) ad SDK's global settings: it logs them.
 */
public class GlobalSetting {

    /**
     * Only logs; nothing records the channel.
     */
    public static void setChannel(int channel) {
        Log.i("GDT", "channel " + channel);
    }

    public static void setEnableMediationTool(boolean enable) {
        Log.i("GDT", "mediation tool " + enable);
    }
}
