/*
 * Throttles repeated ad requests: isLimit is true when the same id comes again less than LIMIT_MS
 * after the last allowed request. Every allowed id and time is recorded in static fields.
 */
package core.app.utils;

import android.os.SystemClock;

/**
 * 广告播放限制：同一广告 id 在放行后的几秒内再次请求（视频正在打开时的重复请求）被限制
 */
public class AdUtils {

    public static final long LIMIT_MS = 5000L;

    public static String lastAdId;
    public static long lastTime;

    public static synchronized boolean isLimit(String adId) {
        long now = SystemClock.elapsedRealtime();
        // adId must not be null. Any other id in between resets the window, so a, b, a all pass.
        if (adId.equals(lastAdId) && now - lastTime < LIMIT_MS) {
            return true;
        }
        lastAdId = adId;
        lastTime = now;
        return false;
    }
}
