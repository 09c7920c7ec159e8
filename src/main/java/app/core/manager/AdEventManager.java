/*
 * Keeps one process-wide list of listeners for rewarded-video ad events. VideoAdManager fetches
 * the single instance and notifies every listener through listeners(). register ignores a listener
 * that is already present, so each listener is called once per event.
 */
package app.core.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * 激励视频广告事件的监听者（单例）
 */
public class AdEventManager {

    public static AdEventManager instance;

    public final List<Listener> registered = new ArrayList<>();

    public interface Listener {
        void onAdLoaded();

        void onAdShown();

        void onAdRewarded();

        void onAdClosed();

        /** 视频被跳过 */
        void onAdDismissed();
    }

    public static AdEventManager getInstance() {
        if (instance == null) {
            instance = new AdEventManager();
        }
        return instance;
    }

    public void register(Listener listener) {
        if (!registered.contains(listener)) {
            registered.add(listener);
        }
    }

    public void unregister(Listener listener) {
        registered.remove(listener);
    }

    /** 当前监听者的副本：回调中可以注销自己 */
    public List<Listener> listeners() {
        // The loop runs over a fresh list, so a listener that unregisters during a callback
        // changes only registered. Iterating registered directly while it shrinks would throw
        // ConcurrentModificationException.
        return new ArrayList<>(registered);
    }
}
