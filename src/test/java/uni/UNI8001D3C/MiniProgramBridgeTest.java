/*
 * Robolectric tests of UniMPService.onUniMPEventReceive, where events from the mini-program come
 * in. Each test feeds an event name and JSON data through send. It then checks the replies
 * gathered by the callback, the next Activity started, and log entries or toasts. A fresh service
 * is created before each test and destroyed after it, and the shadow ActivityManager is given one
 * running task.
 */
package uni.UNI8001D3C;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import app.core.util.PrefsUtil;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import io.dcloud.feature.sdk.DCUniMPJSCallback;
import io.dcloud.feature.sdk.DCUniMPSDK;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import uni.UNI8001D3C.activity.PlayVideoActivity;
import uni.UNI8001D3C.activity.VerificationCodeActivity;
import uni.UNI8001D3C.service.UniMPService;
import uni.UNI8001D3C.wxapi.WXEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class MiniProgramBridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the replies in the order invoke was called, one entry per reply.
     */
    private final List<Object> replies = new ArrayList<>();
    private final DCUniMPJSCallback callback = new DCUniMPJSCallback() {
        @Override
        public void invoke(Object data) {
            replies.add(data);
        }
    };
    private ServiceController<UniMPService> service;

    @Before
    public void startService() {
        service = Robolectric.buildService(UniMPService.class).create();
        // a phone's task list, which PlayVideoActivity reads
        ActivityManager tasks = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(tasks).setTasks(List.of(new ActivityManager.RunningTaskInfo()));
    }

    @After
    public void stopService() {
        service.destroy();
    }

    /**
     * Returns null when the event started no Activity. Each read consumes the started intent, so a
     * later call sees only newer starts.
     */
    private Intent send(String event, String data) {
        service.get().onUniMPEventReceive(event, data, callback);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Compares whole messages, not prefixes.
     */
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    @Test
    public void showAdRepliesEmptyWhenOffOpensVideoWhenOnAndLimitsRepeat() {
        // With play_status false, the service answers at once with an empty result and starts
        // nothing.
        PrefsUtil.put("play_status", false);
        assertNull(send("EventShowAd", "{\"adType\":\"CSJ\",\"adId\":\"show-1\"}"));
        assertEquals(List.of("{\"result\":\"\"}"), replies);

        PrefsUtil.put("play_status", true);
        // With play_status true, the same event starts PlayVideoActivity and passes the ad JSON in
        // the video_type extra.
        Intent video = send("EventShowAd", "{\"adType\":\"CSJ\",\"adId\":\"show-1\"}");
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("video_type").contains("show-1"));

        // Asking for the same adId again right away starts nothing and shows the 视频播放失败 toast
        // instead.
        assertNull(send("EventShowAd", "{\"adType\":\"CSJ\",\"adId\":\"show-1\"}"));
        assertEquals("视频播放失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardedVideoRepliesTrueAndReturnsToMiniProgram() {
        PrefsUtil.put("play_status", true);
        Intent video = send("EventShowAd", "{\"adType\":\"CSJ\",\"adId\":\"video-1\"}");
        Robolectric.buildActivity(PlayVideoActivity.class, video).setup();
        // Idling the main looper for the test SDK's PLAY_MS lets the video play out. After that
        // the reply is "true" and the mini-program has been started again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTRewardVideoAd.PLAY_MS));
        assertEquals("{\"result\":\"true\"}", replies.get(0));
        assertTrue(logged("DCUniMPSDK", "startApp YOUR_UNI_APP_ID"));
    }

    @Test
    public void adJsonWithoutAdIdFinishesWithoutVideo() {
        // The intent is built by hand with ad JSON that has no adId.
        Intent video = new Intent(app, PlayVideoActivity.class).putExtra("video_type", "{\"adType\":\"CSJ\"}");
        PlayVideoActivity screen = Robolectric.buildActivity(PlayVideoActivity.class, video).setup().get();
        assertTrue(screen.isFinishing());
        // No CSJ log entry starts with loadRewardVideoAd, so no request reached the SDK.
        assertTrue(ShadowLog.getLogsForTag("CSJ").stream().noneMatch(log -> log.msg.startsWith("loadRewardVideoAd")));
    }

    @Test
    public void eventUrlReopensMiniProgramAtUrl() throws Exception {
        // Starts the mini-program first, so there is a current app to close.
        DCUniMPSDK.getInstance().startApp(app, "YOUR_UNI_APP_ID");
        Intent intent = send("EventUrl", "{\"url\":\"pages/pay/result\"}");
        PlayVideoActivity screen = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("DCUniMPSDK", "closeCurrentApp YOUR_UNI_APP_ID"));
        // Reopening at a URL logs the plain start message with an "at <url>" suffix.
        assertTrue(logged("DCUniMPSDK", "startApp YOUR_UNI_APP_ID at pages/pay/result"));
        assertTrue(screen.isFinishing());

        // a later package update closes the mini-program and nothing reopens it
        send("UpdatePackage", "{}");
        shadowOf(Looper.getMainLooper()).idle();
        // The single plain startApp entry is the test's own call at the start, so UpdatePackage
        // added none.
        assertEquals(1, ShadowLog.getLogsForTag("DCUniMPSDK").stream().filter(log -> log.msg.equals("startApp YOUR_UNI_APP_ID")).count());
    }

    @Test
    public void updatePackageClosesMiniProgram() throws Exception {
        DCUniMPSDK.getInstance().startApp(app, "YOUR_UNI_APP_ID");
        send("UpdatePackage", "{}");
        assertTrue(logged("DCUniMPSDK", "closeCurrentApp YOUR_UNI_APP_ID"));
    }

    @Test
    public void deviceIdGoesBackOnlyForAndroid() {
        // Seeds the shadow ANDROID_ID so the reply can be compared.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        send("getDeviceId", "{\"os\":\"1\"}");
        // An os value of "1" gets no reply at all; only "2" gets the id.
        assertTrue(replies.isEmpty());
        send("getDeviceId", "{\"os\":\"2\"}");
        assertEquals(List.of("device-7"), replies);
    }

    @Test
    public void typedCodeGoesBackToMiniProgram() {
        Intent intent = send("EventGetEDCode", "{}");
        VerificationCodeActivity screen = Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();
        // Child 1 is the confirm button that VerificationCodeActivity appends to ll_code.
        ViewGroup layout = screen.findViewById(R.id.ll_code);
        layout.getChildAt(1).performClick();
        // Clicking with an empty field neither replies nor closes the screen.
        assertTrue(replies.isEmpty());
        assertFalse(screen.isFinishing());

        screen.codeView.setText("2468");
        layout.getChildAt(1).performClick();
        // The EventBus post reaches the mini-program callback as the JSON string itself.
        assertEquals(List.of("{\"result\":\"2468\"}"), replies);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wxPayCallbackClosesUnpaid() throws Exception {
        ComponentName entry = new ComponentName(app, "uni.UNI8001D3C.wxapi.WXEntryActivity");
        // The manifest must export the entry activity so it can be started from outside the app.
        assertTrue(app.getPackageManager().getActivityInfo(entry, 0).exported);
        WXEntryActivity screen = Robolectric.buildActivity(WXEntryActivity.class, new Intent().setComponent(entry)).setup().get();
        // Started with no payment data, the activity finishes at once and logs a message under
        // WXPay.
        assertTrue(screen.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("WXPay").get(0).msg.startsWith("payment not made"));
    }
}
