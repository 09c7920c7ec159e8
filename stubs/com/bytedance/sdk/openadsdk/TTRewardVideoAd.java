/*
 * Showing posts onAdShow now and the closing callbacks after PLAY_MS of looper time, reading the
 * listener only then; onVideoError and onSkippedVideo never fire.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the CSJ (Pangle) rewarded video. It shows no video: once shown it "plays" for
 * {@link #PLAY_MS} on the main looper, then reports the video complete, the reward verified with
 * the slot's reward name and amount, and the ad closed.
 */
public class TTRewardVideoAd {
    public static final long PLAY_MS = 3000L;

    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Log.i(TTAdSdk.TAG, "rewarded video shown over " + activity.getLocalClassName());
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
                listener.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName());
                listener.onAdClose();
            }
        }, PLAY_MS);
    }
}
