package io.dcloud.feature.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the DCloud uni-MP SDK's mini-program engine. It runs no mini-program: it keeps
 * which one is open, calls the close callback when it is closed, and writes what it is asked to
 * do (with the page path it is opened at) to the log under the tag "DCUniMPSDK".
 */
public class DCUniMPSDK {

    static final String TAG = "DCUniMPSDK";

    private static DCUniMPSDK instance;

    private DCSDKInitConfig config;
    private String runningAppId;
    private IUniMPOnCloseCallBack closeCallBack;

    public interface IDCUNIMPPreInitCallback {
        void onInitFinished(boolean isSuccess);
    }

    public interface IUniMPOnCloseCallBack {
        void onClose(String appId);
    }

    public interface IOnUniMPEventCallBack {
        void onUniMPEventReceive(String event, Object data, DCUniMPJSCallback callback);
    }

    public static synchronized DCUniMPSDK getInstance() {
        if (instance == null) {
            instance = new DCUniMPSDK();
        }
        return instance;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUNIMPPreInitCallback callback) {
        this.config = config;
        Log.i(TAG, "initialize: " + config);
        callback.onInitFinished(true);
    }

    public void startApp(Context context, String appId) throws Exception {
        startApp(context, appId, null);
    }

    public void startApp(Context context, String appId, String path) throws Exception {
        if (config == null) {
            throw new Exception("the uni-MP engine is not initialized");
        }
        runningAppId = appId;
        Log.i(TAG, "startApp " + appId + (path == null ? "" : " at " + path));
    }

    /** Closes the open mini-program; like the engine's, its close callback comes afterwards. */
    public void closeCurrentApp() {
        final String appId = runningAppId;
        if (appId == null) {
            return;
        }
        runningAppId = null;
        Log.i(TAG, "closeCurrentApp " + appId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (closeCallBack != null) {
                    closeCallBack.onClose(appId);
                }
            }
        });
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        closeCallBack = callBack;
    }

    /**
     * Does not keep the callback, so no mini-program event ever reaches it; the SDK registers it
     * to deliver mini-program events.
     */
    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        Log.i(TAG, "events go to " + callBack);
    }
}
