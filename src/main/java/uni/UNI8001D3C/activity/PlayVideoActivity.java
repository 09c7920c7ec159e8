/*
 * Screen that either plays a rewarded video ad or reopens the mini-program at a given page,
 * depending on its intent extras. With a url extra, it closes the running mini-program and, once
 * the close is reported, starts it again at that url. Otherwise it reads an ad description from
 * video_type and hands it to the video ad manager. Ad outcomes come back through the two listener
 * interfaces and are posted on the default event bus as a JSON string: result true for a reward or
 * full playback, and an empty result otherwise.
 */
package uni.UNI8001D3C.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.core.manager.AdEventManager;
import app.core.manager.VideoAdManager;
import app.core.util.ActivityStack;
import app.core.util.Logger;

import com.wang.avi.AVLoadingIndicatorView;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import uni.UNI8001D3C.R;

public class PlayVideoActivity extends Activity
        implements VideoAdManager.Callback, AdEventManager.Listener {

    public AVLoadingIndicatorView loadingView;
    public String url;
    /**
     * Ad description parsed from video_type; cleared when the url path reopens the mini-program.
     */
    public JSONObject adJson;

    /**
     * 跳转回uni小程序
     */
    @Override
    public void onReturnToApp() {
        try {
            DCUniMPSDK.getInstance().startApp(this, "YOUR_UNI_APP_ID");
            // Moving the task back rather than finishing keeps this activity alive behind the
            // mini-program.
            this.moveTaskToBack(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdDismissed() {
        unregisterListeners();
    }

    @Override
    public void onRewardResult(boolean rewardResult) {
        if (!rewardResult) {
            // Only a failed reward posts here; a successful reward is reported through
            // onAdRewarded.
            sendResult("");
        }
    }

    @Override
    public void onVideoEnd(boolean end) {
        // onVideoEnd and onAdRewarded both post true, so a subscriber may receive more than one
        // true result for one playback.
        if (end) {
            sendResult("true");
        }
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onError() {
        // Posts an empty result and then finishes. onCreate also lands here when video_type is not
        // valid JSON or lacks adType.
        sendResult("");
        finish();
    }

    @Override
    public void onSkip() {
        // The empty result means a skipped video earns nothing before control returns to the
        // mini-program.
        sendResult("");
        try {
            DCUniMPSDK.getInstance().startApp(this, "YOUR_UNI_APP_ID");
            this.moveTaskToBack(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdRewarded() {
        sendResult("true");
    }

    @Override
    public void onAdClosed() {
        unregisterListeners();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdShown() {
    }

    public final void sendResult(String result) {
        JSONObject data = new JSONObject();
        try {
            data.put("result", result);
            Logger.log("data = " + data.toString());

            // Subscribers receive a string such as {"result":"true"} or {"result":""}, not a JSON
            // object.
            EventBus.getDefault().post(data.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setContentView(R.layout.activity_play_video);
        this.loadingView = this.findViewById(R.id.iv_loading);
        Logger.log("PlayVideoActivity  onCreate");

        // Both managers get this activity before any ad is loaded, so events from the load below
        // can reach it. Only the AdEventManager registration is undone later.
        VideoAdManager.getInstance().setCallback(this);
        AdEventManager.getInstance().register(this);

        ActivityManager activityManager =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        Logger.log(activityManager.getRunningTasks(1).get(0).hashCode() + "|| code ");

        this.url = getIntent().getStringExtra("url");
        // A non-empty url takes priority: no ad is loaded, and the screen only relaunches the
        // mini-program.
        if (!TextUtils.isEmpty(url)) {
            onReturnToApp_closeUni();
            return;
        }

        String videoType = getIntent().getStringExtra("video_type");
        try {
            // Without video_type there is nothing to play, so the screen closes with no result
            // posted.
            if (TextUtils.isEmpty(videoType)) {
                this.finish();
                return;
            }
            this.adJson = new JSONObject(videoType);
            String adType = adJson.getString("adType");

            // Only CSJ loads an ad. YLH and any other value leave the screen open with no ad and
            // no result.
            switch (adType) {
                case "CSJ":
                    showVideoAd(adJson);
                    break;
                case "YLH":
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterListeners();
        Logger.log("PlayVideoActivity  onDestroy()");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to this screen after it was stopped restarts the flow from the splash screen
        // instead of resuming the ad.
        startActivity(new Intent(this, SplashActivity.class));
        finish();
        Logger.log("PlayVideoActivity  onRestart()");
    }


    public final void onReturnToApp_closeUni() {
        // The close callback is registered right after closeCurrentApp, and the restart happens
        // only inside it, after the SDK reports the close.
        DCUniMPSDK.getInstance().closeCurrentApp();
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(new DCUniMPSDK.IUniMPOnCloseCallBack() {
            @Override
            public void onClose(String id) {
                // Cleared first so the callback runs for this one close only.
                DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(null);
                try {
                    // 重新打开小程序并跳转到 url
                    DCUniMPSDK.getInstance().startApp(PlayVideoActivity.this
                            , "YOUR_UNI_APP_ID", url);
                    PlayVideoActivity.this.getIntent().getExtras().clear();
                    url = null;
                    adJson = null;
                    PlayVideoActivity.this.finish();
                    // Also finishes any instance of this activity still held in the activity
                    // stack.
                    ActivityStack.getInstance().finishActivity(PlayVideoActivity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void showVideoAd(JSONObject adJson) {
        VideoAdManager.getInstance().loadVideoAd(this, adJson);
    }

    public final void unregisterListeners() {
        AdEventManager.getInstance().unregister(this);
    }
}
