/*
 * Makes an Activity's window full screen. On Android P and later the layout extends into display
 * cutouts on the short edges. On every version the navigation bar is hidden in sticky immersive
 * mode.
 */
package app.core.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ScreenUtil {

    /**
     * 全屏启动页：内容延伸到刘海区域，隐藏导航栏（在 setContentView 之前调用）
     */
    public static void setup(Activity activity) {
        Window window = activity.getWindow();
        // layoutInDisplayCutoutMode and its constants exist only from API 28, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
        // With IMMERSIVE_STICKY, a swipe shows the bars only for a moment and they hide again
        // without the flag being cleared.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
