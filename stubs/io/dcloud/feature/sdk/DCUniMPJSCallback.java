package io.dcloud.feature.sdk;

import android.util.Log;

/**
 * Stand-in for the DCloud uni-MP SDK: the reply channel to the JS side of one mini-program event.
 * The stand-in engine has no JS side, so a reply is written to the log.
 */
public class DCUniMPJSCallback {

    public void invoke(Object data) {
        Log.i(DCUniMPSDK.TAG, "reply to the mini-program: " + data);
    }
}
