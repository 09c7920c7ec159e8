/*
 * Robolectric tests of SplashActivity's start-up against a MockWebServer that stands in for the
 * backend. The dispatcher answers the status and package-check paths from the volatile fields
 * status, packageUrl and code, which each test sets before launching, and serves fixed bytes for
 * any other path. Tests drive the main looper by hand to follow the skip countdown, the splash ad
 * and the installer download. They read the DCUniMPSDK log to tell whether the mini-program was
 * started.
 */
package uni.UNI8001D3C;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.core.util.PrefsUtil;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import uni.UNI8001D3C.activity.SplashActivity;
import uni.UNI8001D3C.service.UniMPService;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final byte[] PACKAGE = {'P', 'K', 3, 4, 42};

    private final MockWebServer server = new MockWebServer();
    /**
     * volatile because the dispatcher reads these on server threads while the test thread writes
     * them. The defaults mean ads off, no package URL and HTTP 200.
     */
    private volatile String status = "0";
    private volatile String packageUrl = "";
    private volatile int code = 200;

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // code applies to both endpoints, so setting it once fails both requests.
                if (path.endsWith("/advertising/getStatus")) {
                    // answered after the package check, as a slower server would
                    return new MockResponse().setResponseCode(code).setHeadersDelay(500, TimeUnit.MILLISECONDS)
                            .setBody("{\"success\":true,\"data\":\"" + status + "\"}");
                }
                if (path.endsWith("/packageManage/checkPackage")) {
                    return new MockResponse().setResponseCode(code)
                            .setBody("{\"success\":true,\"data\":{\"packageUrl\":\"" + packageUrl + "\"}}");
                }
                // Any other path, such as the package URL, gets the PACKAGE bytes.
                return new MockResponse().setBody(new Buffer().write(PACKAGE));
            }
        });
        server.start();
        // Set after start, when the port is known, and before any SplashActivity is built.
        System.setProperty("app.server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static void advance(long ms) {
        // Moves the main looper's clock forward, running countdown ticks and posted tasks that
        // fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static boolean miniProgramStarted() {
        // Matches only the plain start message, not the variant with a page path.
        return ShadowLog.getLogsForTag("DCUniMPSDK").stream().anyMatch(log -> log.msg.equals("startApp YOUR_UNI_APP_ID"));
    }

    private static SplashActivity launchUntilCountdown() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The skip view shows only once the network answers arrive on background threads, so the
        // test polls for it.
        Waits.until(() -> splash.skipView.getVisibility() == View.VISIBLE);
        return splash;
    }

    @Test
    public void adsOffCountsDownThenOpensMiniProgram() throws Exception {
        SplashActivity splash = launchUntilCountdown();
        assertEquals(UniMPService.class.getName(),
                shadowOf(splash).getNextStartedService().getComponent().getClassName());
        // Index 3 of the requested permissions must be READ_PHONE_STATE.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[3]);
        assertEquals("跳过（3）", splash.skipView.getText().toString());
        assertFalse(PrefsUtil.getBoolean("play_status"));
        // An empty packageUrl leaves updateData null, so no update is offered.
        assertNull(splash.updateData);
        // Trace: the countdown starts at 3 and drops once a second, so it reads 1 after 2000 ms.
        // Another 1000 ms reaches the end and opens the mini-program.
        advance(2000);
        assertEquals("跳过（1）", splash.skipView.getText().toString());
        assertFalse(miniProgramStarted());
        advance(1000);
        assertTrue(miniProgramStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipTapOpensMiniProgramAtOnce() throws Exception {
        SplashActivity splash = launchUntilCountdown();
        splash.skipView.performClick();
        assertTrue(miniProgramStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedRequestsCountDownThenOpen() throws Exception {
        code = 500;
        SplashActivity splash = launchUntilCountdown();
        // A failed check also leaves updateData null, and the full three-second countdown still
        // runs.
        assertNull(splash.updateData);
        advance(3000);
        assertTrue(miniProgramStarted());
    }

    @Test
    public void adsOnShowSplashAdThenMoveOn() throws Exception {
        status = "1";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Status "1" leads to a splash ad view in the container. The wait covers the delayed
        // status answer.
        Waits.until(() -> splash.splashContainer.getChildCount() == 1);
        assertTrue(PrefsUtil.getBoolean("play_status"));
        // The skip countdown is hidden while the ad is showing.
        assertEquals(View.GONE, splash.skipView.getVisibility());
        // After the test SDK's SHOW_MS the ad ends and the countdown restarts at 3. Another 3000
        // ms then opens the mini-program.
        advance(TTSplashAd.SHOW_MS);
        assertEquals("跳过（3）", splash.skipView.getText().toString());
        advance(3000);
        assertTrue(miniProgramStarted());
    }

    @Test
    public void tapOnSplashAdSkipsToMiniProgram() throws Exception {
        status = "1";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Waits.until(() -> splash.splashContainer.getChildCount() == 1);
        // Clicking the ad view skips the rest of the countdown at once.
        splash.splashContainer.getChildAt(0).performClick();
        assertTrue(miniProgramStarted());
    }

    @Test
    public void updateDownloadsPackageAndOpensInstaller() throws Exception {
        // The URL points back at the mock server on a path no other branch matches, so the
        // download gets the PACKAGE bytes.
        packageUrl = server.url("/package/app.apk").toString();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] installer = new Intent[1];
        Waits.until(() -> {
            Intent started;
            // Drains every started activity and keeps only the ACTION_VIEW one.
            while ((started = shadowOf(splash).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(started.getAction())) {
                    installer[0] = started;
                }
            }
            return installer[0] != null;
        });
        Uri uri = installer[0].getData();
        assertEquals("content", uri.getScheme());
        // The authority is the package name plus ".fileprovider", as DownloadAdManager.install
        // builds it.
        assertEquals("uni.UNI8001D3C.fileprovider", uri.getAuthority());
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        assertTrue((installer[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The file named download in the files directory must hold exactly the served bytes.
        assertArrayEquals(PACKAGE, Files.readAllBytes(new File(splash.getFilesDir(), "download").toPath()));
        // While the installer is open, the mini-program is not started.
        assertFalse(miniProgramStarted());
    }
}
