/*
 * Robolectric tests of app start-up and core helpers. The first test checks what application start
 * leaves behind. Then it checks that AppUpdateChecker sends JSON and replays a server cookie on
 * its next request. Last, it checks that ActivityStack tracks a VerificationCodeActivity through
 * its lifecycle. The other tests cover the CustomActivityOnCrash error page, ActivityStack's
 * duplicate and finish rules, and AdUtils' repeat window.
 */
package uni.UNI8001D3C;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ads.AppUpdateChecker;
import app.core.sdk.TTAdManagerHolder;
import app.core.util.ActivityStack;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

import core.app.utils.AdUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import uni.UNI8001D3C.activity.SplashActivity;
import uni.UNI8001D3C.activity.VerificationCodeActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startJoinsNetworkEngineAndActivityStack() throws Exception {
        // The first DCUniMPSDK log entry must list all three menu entries with their ids, in this
        // order.
        assertTrue(ShadowLog.getLogsForTag("DCUniMPSDK").get(0).msg
                .contains("menu=[关于(gy), 获取当前页面url(hqdqym), 跳转到宿主原生测试页面(gotoTestPage)]"));
        assertNotNull(TTAdManagerHolder.get());
        assertFalse(ShadowLog.getLogsForTag("GDT").isEmpty());

        try (MockWebServer server = new MockWebServer()) {
            // The first answer sets cookie sid=abc and status "0", the second returns "1". The
            // order of statuses therefore shows that each call read its own response.
            server.enqueue(new MockResponse().addHeader("Set-Cookie", "sid=abc; Path=/")
                    .setBody("{\"success\":true,\"data\":\"0\"}"));
            server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":\"1\"}"));
            // Points the app's requests at the mock server's random port.
            System.setProperty("app.server", "http://127.0.0.1:" + server.getPort());
            List<String> statuses = new ArrayList<>();
            AppUpdateChecker.getInstance().setStatusListener(new AppUpdateChecker.StatusListener() {
                @Override
                public void onStatusReceived(String status) {
                    statuses.add(status);
                }

                @Override
                public void onStatusFailed() {
                    statuses.add("failed");
                }
            });
            AppUpdateChecker.getInstance().fetchStatus();
            // fetchStatus is asynchronous. Waiting after each call keeps the second request
            // strictly after the first, so the cookie is already stored.
            Waits.until(() -> statuses.size() == 1);
            AppUpdateChecker.getInstance().fetchStatus();
            Waits.until(() -> statuses.size() == 2);
            assertEquals(List.of("0", "1"), statuses);
            // takeRequest returns requests in arrival order. The first carries the JSON
            // Content-Type, and the second replays the cookie without its Path attribute.
            assertEquals("application/json", server.takeRequest().getHeader("Content-Type"));
            assertEquals("sid=abc", server.takeRequest().getHeader("Cookie"));
        }

        ActivityController<VerificationCodeActivity> screen =
                Robolectric.buildActivity(VerificationCodeActivity.class).setup();
        // A pause and resume cycle checks that resuming does not add the activity a second time.
        screen.pause().resume();
        List<Activity> held = ActivityStack.getInstance().activities;
        // A frequency of 1 means the activity is held exactly once.
        assertEquals(1, Collections.frequency(held, screen.get()));
        screen.pause().stop().destroy();
        // After destroy, the activity must be gone from the shared list.
        assertFalse(held.contains(screen.get()));
    }

    @Test
    public void crashPageShowsDetailsAndRestartsAtSplash() {
        // Setting up the library's content provider installs its uncaught-exception handler. The
        // assertion checks that the handler class belongs to the library's package.
        Robolectric.setupContentProvider(CaocInitProvider.class);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName()
                .startsWith("cat.ereza.customactivityoncrash"));

        // what the library's handler starts after a crash, before it ends the process
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefaultErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom")
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CustomActivityOnCrash.getConfig());
        // setup runs create, start and resume, so the page's views can be queried.
        DefaultErrorActivity page = Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, page.findViewById(
                cat.ereza.customactivityoncrash.R.id.customactivityoncrash_error_activity_restart_button).getVisibility());
        // The config carried in the intent names SplashActivity as the restart target, so
        // restarting goes back to the splash screen.
        assertSame(SplashActivity.class, CustomActivityOnCrash.getConfigFromIntent(page.getIntent()).getRestartActivityClass());
        page.findViewById(cat.ereza.customactivityoncrash.R.id.customactivityoncrash_error_activity_more_info_button).performClick();
        // The more-info button opens a dialog whose message holds the stack trace passed in as an
        // extra.
        TextView details = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(details.getText().toString().contains("boom"));
    }

    @Test
    public void activityStackHoldsEachOnceAndFinishesByClass() {
        // A new instance rather than getInstance, so entries left in the singleton by other tests
        // cannot leak in.
        ActivityStack stack = new ActivityStack();
        // get() without setup gives activity objects that are never created, which is enough for
        // list membership and finish().
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        VerificationCodeActivity first = Robolectric.buildActivity(VerificationCodeActivity.class).get();
        VerificationCodeActivity second = Robolectric.buildActivity(VerificationCodeActivity.class).get();
        stack.addActivity(first);
        stack.addActivity(splash);
        // The second add of first is ignored, so the order stays [first, splash, second].
        stack.addActivity(first);
        stack.addActivity(second);
        assertEquals(List.of(first, splash, second), stack.activities);

        // Both VerificationCodeActivity instances are finished and removed; splash, of another
        // class, stays.
        stack.finishActivity(VerificationCodeActivity.class);
        assertEquals(List.of(splash), stack.activities);
        assertTrue(first.isFinishing() && second.isFinishing());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void adIsLimitedOnlyWhenRepeatedWithinTheWindow() {
        // Trace: a passes and is recorded; a again within the window is limited; b passes and
        // replaces a; a passes again because the last id is b.
        assertFalse(AdUtils.isLimit("limit-a"));
        assertTrue(AdUtils.isLimit("limit-a"));
        assertFalse(AdUtils.isLimit("limit-b"));
        assertFalse(AdUtils.isLimit("limit-a"));
        // After exactly LIMIT_MS, now minus lastTime equals 5000, which is not below the limit. So
        // a passes, is recorded again, and an immediate repeat is limited.
        ShadowSystemClock.advanceBy(Duration.ofMillis(AdUtils.LIMIT_MS));
        assertFalse(AdUtils.isLimit("limit-a"));
        assertTrue(AdUtils.isLimit("limit-a"));
    }
}
