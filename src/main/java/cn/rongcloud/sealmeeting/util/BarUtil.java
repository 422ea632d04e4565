package cn.rongcloud.sealmeeting.util;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar helper of the meeting module. init keeps the application context once at start-up;
 * setStatusBarVisibility shows or hides the status bar of one activity's window.
 */
public class BarUtil {
    private static Context appContext;

    private BarUtil() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Hides the status bar (full screen) when visible is false and shows it again when true.
     */
    public static void setStatusBarVisibility(Activity activity, boolean visible) {
        Window window = activity.getWindow();
        if (visible) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
