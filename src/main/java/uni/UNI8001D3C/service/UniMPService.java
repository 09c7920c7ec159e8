/*
 * Runs as a started, unbound Service that receives named events from uni mini-programs through the
 * DCUniMPSDK and answers them through the callback passed with each event. On creation it
 * registers itself both with EventBus and as the SDK's event callback. Depending on the event name
 * it replies directly, starts PlayVideoActivity or VerificationCodeActivity, or closes the current
 * mini-program. The latest callback is kept in a field, so any String posted later on EventBus is
 * sent back to whichever mini-program event arrived last.
 */
package uni.UNI8001D3C.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.core.util.Logger;
import app.core.util.PrefsUtil;

import core.app.utils.AdUtils;
import core.app.utils.DeviceUtils;
import core.app.utils.ToastUtils;

import io.dcloud.feature.sdk.DCUniMPJSCallback;
import io.dcloud.feature.sdk.DCUniMPSDK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import uni.UNI8001D3C.activity.PlayVideoActivity;
import uni.UNI8001D3C.activity.VerificationCodeActivity;

public class UniMPService extends Service implements DCUniMPSDK.IOnUniMPEventCallBack {

    /**
     * Overwritten by every incoming event and null until the first one arrives, so onMessageEvent
     * depends on an event having been received before anything is posted.
     */
    public DCUniMPJSCallback jsCallback = null;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        // Registering here makes this instance the receiver of all mini-program events for as long
        // as the service lives.
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("service被销毁");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the posting thread and forwards any String posted on EventBus, unchanged, to the
     * most recently stored callback.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(String msg) {
        jsCallback.invoke(msg);
    }

    @Override
    public void onUniMPEventReceive(String eventName, Object data, DCUniMPJSCallback callback) {
        // data must not be null, because toString() is called on it here and again in several
        // cases below.
        Logger.log("收到小程序发来的消息 = " + eventName + " || " + data.toString());
        jsCallback = callback;
        switch (eventName) {
            case "EventShowAd": //显示广告
                // When the "play_status" preference is false, the mini-program gets {"result":""}
                // straight away and no video is started.
                if (!PrefsUtil.getBoolean("play_status")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("result", "");
                        jsCallback.invoke(jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // An empty payload skips the ad entirely and sends no reply.
                if (!TextUtils.isEmpty(data.toString())) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        // If the adId is over its limit, only a toast is shown and no reply goes
                        // back through the callback.
                        boolean isLimit = AdUtils.isLimit(jsonObject.getString("adId"));
                        if (isLimit) {
                            ToastUtils.show(UniMPService.this, "视频播放失败");
                        } else {
                            Intent videoIntent = new Intent(this, PlayVideoActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from
                            // a Service context; CLEAR_TASK replaces any existing task for it.
                            videoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            videoIntent.putExtra("video_type", jsonObject.toString());
                            startActivity(videoIntent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "EventGetEDCode": //跳转验证码界面
                Intent codeIntent = new Intent(this, VerificationCodeActivity.class);
                codeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(codeIntent);
                break;
            case "UpdatePackage":
                DCUniMPSDK.getInstance().closeCurrentApp();
                Logger.log("关闭当前已打开的小程序");
                break;
            case "getDeviceId"://获取设备ID  2 安卓设备
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String os = jsonObject.get("os").toString();
                    // The ID is returned only for os "2", meaning Android per the case comment;
                    // any other os value gets no reply.
                    if ("2".equals(os)) {
                        String deviceId = DeviceUtils.getDeviceId(getApplicationContext());
                        jsCallback.invoke(deviceId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.log("e = " + e.getMessage());
                }
                break;
            case "EventUrl" ://打开视频播放
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // The cast expects "url" to hold a string; JSONObject.get throws JSONException
                    // when the key is missing.
                    String url = (String)jsonObject.get("url");
                    Intent videoIntent = new Intent(this, PlayVideoActivity.class);
                    videoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    videoIntent.putExtra("url", url);
                    startActivity(videoIntent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }
}
