/*
 * Loads and shows a rewarded video from the ad SDK for an ad described as JSON. loadVideoAd builds
 * an AdSlot, and a null slot ends at once in Callback.onCancel. Otherwise the loaded ad gets an
 * interaction listener and is shown in the given Activity. Each SDK event goes to the single
 * Callback set by setCallback. Load, show, close, reward and skip also go to every AdEventManager
 * listener. setCallback must be called first, because each branch calls callback directly.
 */
package app.core.manager;

import android.app.Activity;

import app.ads.AdSlotBuilder;
import app.core.util.Logger;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.json.JSONObject;

/**
 * 穿山甲激励视频（单例）：事件交给 Callback 和 AdEventManager 的监听者
 */
public class VideoAdManager {

    public static VideoAdManager instance;

    public Callback callback;

    public interface Callback {
        /** 广告关闭，回到小程序 */
        void onReturnToApp();

        /** 奖励校验结果 */
        void onRewardResult(boolean rewardResult);

        /** 视频播放完成 */
        void onVideoEnd(boolean end);

        /** 没有广告位，请求取消 */
        void onCancel();

        /** 加载或播放出错 */
        void onError();

        /** 视频被跳过 */
        void onSkip();
    }

    public static VideoAdManager getInstance() {
        if (instance == null) {
            instance = new VideoAdManager();
        }
        return instance;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void loadVideoAd(final Activity activity, JSONObject adJson) {
        AdSlotBuilder builder = new AdSlotBuilder();
        AdSlot adSlot = builder.buildAdSlot(adJson);
        if (adSlot == null) {
            // With no slot there is no SDK request and no AdEventManager event, only onCancel.
            callback.onCancel();
            return;
        }
        // Fetched once and captured by the listeners below. listeners() is called again for each
        // event, so a listener registered or removed between events is seen, and one may
        // unregister itself inside its callback.
        final AdEventManager events = AdEventManager.getInstance();
        builder.getAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.log("激励视频加载失败 " + code + " " + message);
                // A load error reaches the Callback only; AdEventManager listeners hear nothing of
                // it.
                callback.onError();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Listeners learn of the load before the interaction listener is attached and
                // before the video is shown.
                for (AdEventManager.Listener listener : events.listeners()) {
                    listener.onAdLoaded();
                }
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        for (AdEventManager.Listener listener : events.listeners()) {
                            listener.onAdShown();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // On close, listeners are told first and onReturnToApp comes last, so they
                        // have handled the close before control goes back to the app.
                        for (AdEventManager.Listener listener : events.listeners()) {
                            listener.onAdClosed();
                        }
                        callback.onReturnToApp();
                    }

                    @Override
                    public void onVideoComplete() {
                        // Completion always reports true; onVideoEnd is never called with false in
                        // this class.
                        callback.onVideoEnd(true);
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error uses the same onError as a load error, so the Callback
                        // cannot tell the two apart.
                        callback.onError();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Logger.log("奖励 " + rewardVerify + " " + rewardAmount + " " + rewardName);
                        // The Callback gets every verification result, while listeners hear
                        // onAdRewarded only on success. For example, rewardVerify false gives
                        // onRewardResult(false) and no onAdRewarded.
                        callback.onRewardResult(rewardVerify);
                        if (rewardVerify) {
                            for (AdEventManager.Listener listener : events.listeners()) {
                                listener.onAdRewarded();
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // A skip reaches listeners as onAdDismissed, then reaches the Callback as
                        // onSkip.
                        for (AdEventManager.Listener listener : events.listeners()) {
                            listener.onAdDismissed();
                        }
                        callback.onSkip();
                    }
                });
                // Shown only after the interaction listener is set, so no show, close or reward
                // event can arrive without a handler.
                ad.showRewardVideoAd(activity);
            }
        });
    }
}
