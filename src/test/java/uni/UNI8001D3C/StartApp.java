/*
 * A loopback server is started and its port published before any activity exists. The main looper
 * is then stepped in fixed slices until the splash finishes or 200 steps pass, and the screenshot
 * is written at most once, at the first step that shows an ad.
 */
package uni.UNI8001D3C;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.core.util.PrefsUtil;

import appserver.AppServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import uni.UNI8001D3C.activity.SplashActivity;
import uni.UNI8001D3C.service.UniMPService;

/**
 * The start command, not a test (see the README): the app as a phone runs it, against the
 * app-server stand-in on 127.0.0.1. Robolectric has created ALLAppLication from the manifest;
 * this launches SplashActivity, creates the service it starts, lets the splash run its course,
 * prints the app's log and saves target/splash.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which the next line reads back.
        HttpServer server = AppServer.start(new File("target/resources.ap_"));
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        // The stream only catches logs written from now on, so the loop prints those already
        // logged, such as during application creation.
        ShadowLog.stream = System.out;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup takes the activity through create, start and resume and makes it visible, so its
        // launch work has run when this returns.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Robolectric records started services without running them, so the intent the splash
        // passed is taken here and run by hand.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(UniMPService.class, service).create().startCommand(0, 1);

        SplashActivity activity = splash.get();
        boolean saved = false;
        // Each step sleeps 50 ms of real time so OkHttp threads can answer, then advances the
        // looper clock 100 ms; at most about 10 s real, 20 s simulated.
        for (int step = 0; step < 200 && !activity.isFinishing(); step++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View content = activity.findViewById(R.id.rl_splash);
            // An ad counts as shown when the skip label is visible or the splash container holds a
            // view; saved keeps this to one file.
            if (!saved && (activity.findViewById(R.id.tvAdvertSkip).getVisibility() == View.VISIBLE
                    || ((android.view.ViewGroup) activity.findViewById(R.id.splash_container)).getChildCount() > 0)) {
                Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
                // Native graphics mode makes this draw real pixels.
                content.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream("target/splash.png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot saved: target/splash.png");
                saved = true;
            }
        }
        System.out.println("play_status=" + PrefsUtil.getBoolean("play_status") + ", update=" + activity.updateData);
        server.stop(0);
    }
}
