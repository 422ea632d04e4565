package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Tells whether the device is rooted: an su binary on the usual paths, a build signed with test
 * keys, an insecure build, or an installed root manager app.
 */
public final class SecurityChecker {

    private static final String[] SU_PATHS = {
            "/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/su/bin/su",
            "/system/sbin/su",
            "/vendor/bin/su",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/system/bin/failsafe/su",
            "/system/sd/xbin/su",
            "/system/app/Superuser.apk",
    };

    private static final String[] ROOT_PACKAGES = {
            "com.topjohnwu.magisk",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.noshufou.android.su",
            "com.thirdparty.superuser",
            "com.yellowes.su",
    };

    private static final SecurityChecker INSTANCE = new SecurityChecker();

    private SecurityChecker() {
    }

    public static SecurityChecker getInstance() {
        return INSTANCE;
    }

    public boolean isCompromised(Context context) {
        return hasTestKeys() || hasSuBinary() || isInsecureBuild() || hasRootPackage(context);
    }

    private static boolean hasTestKeys() {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    private static boolean hasSuBinary() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static boolean isInsecureBuild() {
        return "0".equals(systemProperty("ro.secure"));
    }

    private static boolean hasRootPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String packageName : ROOT_PACKAGES) {
            try {
                pm.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    private static String systemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
