/*
 * Process-wide startup that configures crash reporting, the shared HTTP client and the
 * mini-program engine, plus the two ad SDKs outside the mini-program process. onCreate runs these
 * in a fixed order and stores itself in a static field so other classes can reach it through
 * getInstance. It also hooks every activity's lifecycle, so the activity stack records an activity
 * when it resumes and drops it when it is destroyed. The debug flag set in onCreate goes to both
 * the network setup and the ad SDK setup.
 */
package uni.UNI8001D3C;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.sdk.TTAdManagerHolder;
import app.core.util.ActivityStack;
import app.core.util.Logger;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;

import io.dcloud.application.DCloudApplication;
import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.MenuActionSheetItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import uni.UNI8001D3C.activity.SplashActivity;

public class ALLAppLication extends DCloudApplication {

    /**
     * Set at the start of onCreate and null until then, so getInstance only works once the
     * application has been created.
     */
    public static ALLAppLication instance;

    /**
     * 获取 Application 实例
     */
    public static ALLAppLication getInstance() {
        return instance;
    }

    // 是否调试模式
    public boolean debug;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so everything called below already sees this instance.
        instance = this;

        // Kept false here, which leaves the HTTP body logger off and starts the ad SDK in
        // non-debug mode.
        debug = false;

        // 初始化 CrashHandler
        initCrashHandler();

        // 初始化 OkGO 框架
        initNetwork(debug);

        // 初始化 UniMP 引擎
        initUniMP();

        // 小程序进程中不初始化广告
        String processName = Application.getProcessName();
        // Application is created again in the mini-program process, whose name contains
        // io.dcloud.unimp. This check keeps the ad SDKs from being initialized in that process.
        if (!processName.contains("io.dcloud.unimp")) {
            // 初始化穿山甲广告
            initAdSdk();
            // 初始化广点通广告
            initGdtAds();
        }

        //这里是监听
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Added on every resume rather than on creation, so an activity that resumes
                // several times is passed to addActivity each time.
                ActivityStack.getInstance().addActivity(activity);
                Logger.log("onActivityResumed()  = " + activity.getLocalClassName());

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Removal on destroy pairs with the add on resume.
                ActivityStack.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * 全局配置崩溃处理 CrashHandler
     */
    public final void initCrashHandler() {
        CaocConfig.Builder config = CaocConfig.Builder.create();
        // Silent background mode and a 2000 ms minimum between crashes are handed to the crash
        // library. Because restartActivity is set below, its restart button reopens the splash
        // screen.
        config.backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT);
        config.enabled(true);
        config.showErrorDetails(true);
        config.showRestartButton(true);
        config.trackActivities(true);
        config.minTimeBetweenCrashesMs(2000);
        // 崩溃页面的图标
        config.errorDrawable(R.mipmap.launcher);
        // 程序重启回到的页面
        config.restartActivity(SplashActivity.class);
        config.apply();
    }

    /**
     * 初始化 UniMP 引擎
     */
    public final void initUniMP() {
        // Each menu item pairs a shown title with a key string that identifies the item when it is
        // chosen.
        MenuActionSheetItem item1 = new MenuActionSheetItem("关于", "gy");
        MenuActionSheetItem item2 = new MenuActionSheetItem("获取当前页面url", "hqdqym");
        MenuActionSheetItem item3 = new MenuActionSheetItem("跳转到宿主原生测试页面", "gotoTestPage");
        List<MenuActionSheetItem> menus = new ArrayList<>();
        menus.add(item1);
        menus.add(item2);
        menus.add(item3);
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(true)
                .setMenuDefFontSize("16px")
                .setMenuDefFontColor("#ff0000")
                .setMenuDefFontWeight("normal")
                .setCapsule(false)
                .setEnableBackground(true)
                .setMenuActionSheetItems(menus)
                .build();
        // The callback ignores isSuccess, so nothing here reacts to a failed initialization.
        DCUniMPSDK.getInstance().initialize(
                this,
                config,
                new DCUniMPSDK.IDCUNIMPPreInitCallback() {
                    @Override
                    public void onInitFinished(boolean isSuccess) {
                    }
                }
        );
    }

    /**
     * 初始化广点通广告
     */
    public final void initGdtAds() {
        GDTADManager.getInstance().initWith(this, "YOUR_GDT_APP_ID");
        GlobalSetting.setChannel(3);
        GlobalSetting.setEnableMediationTool(true);
    }


    /**
     * 初始化网络通信(OkGO)
     *
     * @param debug 是否调试模式
     */
    public final void initNetwork(boolean debug) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 参数为日志标签
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("AppHttpLog");
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        // The logger is built in both cases but only added in debug mode, so release runs do not
        // log request and response bodies. The read, write and connect timeouts below are 60000 ms
        // each, one minute.
        if (debug) {
            builder.addInterceptor(loggingInterceptor);
        }
        //全局的读取超时时间
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);

        // 使用数据库保存 cookie
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));
        // 自定义请求头
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "application/json");

        // The client built above replaces OkGo's default and stores cookies in a database, so they
        // outlive the process. Caching is off globally and failed requests are retried up to 3
        // times. The JSON Content-Type header is added to every request, and the per-request
        // headers repeat it.
        OkGo instance = OkGo.getInstance();
        instance.init(this);
        instance.setOkHttpClient(builder.build());
        instance.setCacheMode(CacheMode.NO_CACHE);
        instance.setCacheTime(-1L);
        instance.setRetryCount(3);
        instance.addCommonHeaders(headers);
    }

    /**
     * Receives the same debug flag as the network setup.
     */
    public final void initAdSdk() {
        //穿山甲广告
        TTAdManagerHolder.init(this, debug);
    }


}
