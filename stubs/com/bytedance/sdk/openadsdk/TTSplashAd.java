/*
 * Attaching with a listener set starts the countdown and detaching stops it; ended lets skip or
 * time-over fire only once.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the CSJ (Pangle) splash ad: a plain coloured view. Once shown it ends after
 * {@link #SHOW_MS} on the main looper, or earlier when it is tapped (skipped).
 */
public class TTSplashAd {
    public static final long SHOW_MS = 3000L;

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private boolean ended;

    public interface AdInteractionListener {
        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            end();
            listener.onAdTimeOver();
        }
    };

    TTSplashAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(0xFFFF8A00);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!ended && listener != null) {
                    Log.i(TTAdSdk.TAG, "splash ad shown");
                    listener.onAdShow(v, 1);
                    handler.postDelayed(timeOver, SHOW_MS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(timeOver);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap counts as a skip here; the real SDK reports taps through onAdClicked.
                if (!ended && listener != null) {
                    end();
                    listener.onAdSkip();
                }
            }
        });
    }

    private void end() {
        ended = true;
        handler.removeCallbacks(timeOver);
        Log.i(TTAdSdk.TAG, "splash ad ended");
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
