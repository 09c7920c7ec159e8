/*
 * Launch screen that decides between downloading an update, showing a splash ad with a countdown,
 * and going straight into the mini-program. onCreate starts a service, asks for missing
 * permissions, then fires the package check and the ad-status request. Their callbacks and the
 * splash ad callbacks set updateData, skipAdAllowed and adReady and call proceed. proceed reads
 * that shared state: a pending update wins, an allowed skip opens the mini-program at once, and
 * otherwise a three-second countdown runs first. launchMainApp is the single exit; it stops the
 * timer, clears the ad container and finishes this screen.
 */
package uni.UNI8001D3C.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.AppUpdateChecker;
import app.core.manager.DownloadAdManager;
import app.core.manager.SplashAdManager;
import app.core.util.Logger;
import app.core.util.PrefsUtil;
import app.core.util.ScreenUtil;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.json.JSONObject;

import uni.UNI8001D3C.ALLAppLication;
import uni.UNI8001D3C.R;
import uni.UNI8001D3C.service.UniMPService;

/**
 * APP启动页
 */
public class SplashActivity extends Activity
        implements View.OnClickListener, SplashAdManager.Callback, AppUpdateChecker.CheckListener, AppUpdateChecker.StatusListener,DownloadAdManager.Callback {

    public TextView skipView;
    public FrameLayout splashContainer;
    public CountDownTimer countDownTimer;
    /**
     * True when the user or the ad manager allows skipping; proceed then launches without a
     * countdown.
     */
    public boolean skipAdAllowed;
    /**
     * Update details from the package check. When non-null, proceed starts the download instead of
     * launching.
     */
    public JSONObject updateData;
    /**
     * Set by an update, a loaded ad or a returned activity result. When true, onRestart does not
     * start a new countdown.
     */
    public boolean adReady;

    // 需要动态申请的权限
    public static String[] permissions =
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.REQUEST_INSTALL_PACKAGES,
                    Manifest.permission.READ_PHONE_STATE};


    //获取广告状态
    @Override
    public void onStatusReceived(String status) {
        // Only status 1 turns ads on, and the ad then drives the flow through its callbacks. Every
        // other value records ads as off and continues at once.
        if (status.equals("1")) {
            SplashAdManager.getInstance().loadAd(this, splashContainer);
            //开启广告
            PrefsUtil.put("play_status", Boolean.TRUE);
        }else {
            PrefsUtil.put("play_status", Boolean.FALSE);
            // Only READ_PHONE_STATE is checked here, but the request covers all four permissions
            // in the array.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                //如果没有申请过权限就申请权限 第三个参数是一个请求码  只要是整数就可以了
                ActivityCompat.requestPermissions(this, permissions, 1);
            } else {
                //否则记录日志
                Logger.log("您已经申请了权限");
            }
            skipAdAllowed = false;
            // With skipAdAllowed false and no update, proceed starts the three-second countdown.
            proceed();
        }
    }

    @Override
    public void onStatusFailed() {
        // A failed status request behaves like ads being off, except that no preference is
        // written.
        skipAdAllowed = false;
        proceed();
    }

    //获取app包体是否需要更新
    @Override
    public void onUpdateFound(JSONObject data) {
        // proceed only sees this data if the package check answers before a status or ad callback
        // calls proceed. Marking adReady also stops onRestart from starting a countdown.
        this.updateData = data;
        adReady = true;
    }

    @Override
    public void onNoUpdate() {
        updateData = null;
        adReady = false;
    }

    @Override
    public void onCheckFailed() {
        updateData = null;
        adReady = false;
    }


    @Override
    public void onAdLoaded() {
        adReady = true;
    }

    @Override
    public void onAdClosed() {
        // Closing the ad calls proceed with skipAdAllowed as last set. That is false unless a skip
        // came earlier, so normally a three-second countdown follows.
        proceed();
    }

    @Override
    public void onSkipAllowed() {
        skipAdAllowed = true;
        proceed();
    }

    public final void launchMainApp() {
        // Cancelling first means a launch from onTick keeps the timer's onFinish from launching a
        // second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        splashContainer.removeAllViews();
        try {
            DCUniMPSDK.getInstance().startApp(this, "YOUR_UNI_APP_ID");
            // finish runs only if startApp did not throw; on failure the splash screen stays open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupListeners() {
        skipView.setOnClickListener(this);
        //设置广告回调
        SplashAdManager.getInstance().setCallback(this);
    }

    public final void bindViews() {
        skipView = findViewById(R.id.tvAdvertSkip);
        splashContainer = findViewById(R.id.splash_container);
        skipView.setVisibility(View.GONE);
        RelativeLayout relativeLayout = findViewById(R.id.rl_splash);
        relativeLayout.setOnClickListener(this);
    }

    public final void downloadUpdate() {
        DownloadAdManager downloadAdManager = DownloadAdManager.getInstance();
        // updateData is non-null here because proceed only calls this method when an update was
        // found.
        downloadAdManager.start(this, updateData, "download");
        downloadAdManager.setOnDownloadListener(this);
    }

    /**
     * 检查 App 版本
     */
    public final void checkAppVersion() {
        try {
            // The installed versionName is sent. If the package lookup fails, no check is made and
            // updateData stays null.
            String currentVersion = ALLAppLication.getInstance().getPackageManager().getPackageInfo(ALLAppLication.getInstance().getPackageName(), 0).versionName;
            //检查APP包体和版本号
            AppUpdateChecker.getInstance().checkPackage(currentVersion);
            // Set after the request starts because the response is read asynchronously. onDestroy
            // sets the listener back to null.
            AppUpdateChecker.getInstance().setCheckListener(this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned activity result marks the screen ready, so the next onRestart skips the
        // countdown.
        adReady = true;
        Logger.log("data = " + data);
        Logger.log("requestCode = " + requestCode);
        Logger.log("resultCode = " + resultCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdvertSkip:
                // Tapping skip launches right away, unless an update is pending.
                skipAdAllowed = true;
                proceed();
                break;
            case R.id.rl_splash:
                Logger.log("_________________");
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ScreenUtil.setup(this);
        this.setContentView(R.layout.activity_splash);
        Logger.log("SplashActivity  onCreate");

        skipAdAllowed = false;

        // 启动 UniMPService
        Intent starterIntent = new Intent(this, UniMPService.class);
        startService(starterIntent);

        this.bindViews();
        this.setupListeners();




        // All four permissions must already be granted to skip the request. If one is missing, the
        // whole array is requested with request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(this, Manifest.permission.REQUEST_INSTALL_PACKAGES) == PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //已有权限时记录日志
            Logger.log("您已经申请了权限");
        } else {
            //如果没有申请过权限就申请权限 第三个参数是一个请求码  只要是整数就可以了
            ActivityCompat.requestPermissions(this, permissions, 1);
        }



        // 检查 App 是否需要更新
        this.checkAppVersion();

        // 获取广告状态
        this.fetchAdStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clearing the shared singleton's listeners stops late responses from calling into a
        // destroyed activity.
        AppUpdateChecker.getInstance().setStatusListener(null);
        AppUpdateChecker.getInstance().setCheckListener(null);
        DownloadAdManager.getInstance().setOnDownloadListener(null);
    }


    @Override
    public void onRestart() {
        super.onRestart();
        Logger.log("SplashActivity  onRestart");
        // 检查广告是否已准备好
        if (adReady) {
            return;
        }
        // Returning to a splash screen that is not ready runs a one-second countdown, then
        // launches.
        startCountdown(1000L);
    }

    /** 获取广告状态 */
    public final void fetchAdStatus() {
        // The listener is set after the request starts; the callback reads it only when the
        // response arrives.
        AppUpdateChecker.getInstance().fetchStatus();
        AppUpdateChecker.getInstance().setStatusListener(this);
    }


    /**
     * 开始倒计时
     *
     * @param countDown 倒计时时长（毫秒）
     */
    public final void startCountdown(long countDown) {
        // 显示Splash的跳过按钮并启动倒计时
        skipView.setVisibility(View.VISIBLE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every second and shows the whole seconds left on the skip button. The first tick
        // with under one second left already launches, before onFinish.
        countDownTimer = new CountDownTimer(countDown, 1000L) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                skipView.setText("跳过（" + millisUntilFinished / 1000L + "）");
                if (millisUntilFinished / 1000L == 0L) {
                    launchMainApp();
                }
            }

            @Override
            public void onFinish() {
                launchMainApp();
            }
        }.start();
    }

    /**
     * 处理逻辑判断
     */
    public final void proceed() {
        // A pending update is handled before a skip, and the countdown starts only when there is
        // neither. Example: no update and skipAdAllowed false gives startCountdown(3000).
        if (updateData != null) {
            downloadUpdate();
        } else if (skipAdAllowed) {
            launchMainApp();
        } else {
            startCountdown(3000L);
        }
    }
}
