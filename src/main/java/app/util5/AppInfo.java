/*
 * Reads the app's version name and debuggable flag from package metadata, fetching PackageInfo
 * through ProviderInitializer.getCachedPackageInfo with no extra flags.
 */
package app.util5;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.hook.ProviderInitializer;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;

/**
 * App 信息工具类
 */
public class AppInfo {
    public static String getAppVersionName() {
        // Uses the shared Application, so AppContext.setApplication must have run first; with it
        // unset, context is null and the next call throws.
        Context context = AppContext.getInstance().getApplication();
        String versionName = "";
        try {
            PackageInfo packageInfo = ProviderInitializer.getCachedPackageInfo(context.getApplicationContext().getPackageManager(), context.getPackageName(), 0, "com.qualatec.baselib.utils.ApplicationInfoUtils");
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            UmbrellaLog.e(1, LogTag.COMMON_E, "desc", "getAppVersionName failed:" + e.getMessage());
        }
        // Returns an empty string when the package lookup throws NameNotFoundException.
        return versionName;
    }

    /**
     * Same lookup as getAppVersionName, but against the caller's context instead of the shared
     * Application.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = ProviderInitializer.getCachedPackageInfo(context.getApplicationContext().getPackageManager(), context.getPackageName(), 0, "com.qualatec.baselib.utils.ApplicationInfoUtils");
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            UmbrellaLog.e(1, LogTag.COMMON_E, "desc", "getAppVersionName failed:" + e.getMessage());
        }
        return versionName;
    }

    /**
     * 自动判定当前是否为DEBUG包
     */
    public static boolean isDebuggable(Context ctx) {
        boolean debuggable = false;
        try {
            ApplicationInfo info = ctx.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the manifest flags; any exception leaves the
            // default false.
            debuggable = ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (Exception ex) {
        }
        return debuggable;
    }
}
