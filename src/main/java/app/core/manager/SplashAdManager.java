/*
 * Loads a splash ad from the ad SDK with a LOAD_TIMEOUT_MS limit and places its view in the
 * caller's container. Every outcome goes to the single Callback set by setCallback. Load errors,
 * timeouts and a user skip end in onSkipAllowed, the ad running its full time ends in onAdClosed,
 * and a successful placement ends in onAdLoaded. setCallback has to come before loadAd, because
 * every branch calls the callback directly.
 */
package app.core.manager;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdSlotBuilder;
import app.core.util.Logger;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 穿山甲开屏广告（单例）
 */
public class SplashAdManager {

    /** 开屏广告加载超时（毫秒） */
    public static final int LOAD_TIMEOUT_MS = 3000;

    public static SplashAdManager instance;

    public Callback callback;

    public interface Callback {
        /** 广告已放入容器 */
        void onAdLoaded();

        /** 广告播放结束 */
        void onAdClosed();

        /** 广告被跳过，或加载失败、超时：可以直接进入小程序 */
        void onSkipAllowed();
    }

    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void loadAd(Activity activity, final FrameLayout container) {
        AdSlotBuilder builder = new AdSlotBuilder();
        // A fresh AdSlotBuilder is used for each load. The last argument, LOAD_TIMEOUT_MS, is how
        // long the SDK waits before calling onTimeout instead of onSplashAdLoad.
        builder.getAdNative(activity).loadSplashAd(builder.buildDefaultAdSlot(), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.log("开屏广告加载失败 " + code + " " + message);
                callback.onSkipAllowed();
            }

            @Override
            public void onTimeout() {
                Logger.log("开屏广告加载超时");
                callback.onSkipAllowed();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.log("开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        // A user skip takes the same route as a failed load: the caller may move
                        // straight on.
                        callback.onSkipAllowed();
                    }

                    @Override
                    public void onAdTimeOver() {
                        // The ad running out its own time is reported separately from a skip, so
                        // the caller can tell the two apart.
                        callback.onAdClosed();
                    }
                });
                // Clearing first means a repeated load leaves exactly one ad view. SplashTest
                // waits for a child count of 1.
                container.removeAllViews();
                container.addView(ad.getSplashView());
                // Called only after the ad view is attached, so the caller can rely on the
                // container holding the ad.
                callback.onAdLoaded();
            }
        }, LOAD_TIMEOUT_MS);
    }
}
