package integrity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Checks the running app against what it was built as: its package name, the digest of the key it
 * was signed with, and whether a debugger is attached. Every check fails closed: when the value
 * can't be read, the check does not pass.
 */
public final class IntegrityChecker {

    private static final String EXPECTED_PACKAGE = "com.qualatec.im";

    private IntegrityChecker() {
    }

    /**
     * True when the context's package is the app's own package. The context may not be attached
     * yet (the application's initializer calls this during construction); then the package of the
     * running process is read.
     */
    public static boolean verifyPackage(Context context, String tag) {
        String packageName = null;
        Context packageContext = attached(context);
        if (packageContext != null) {
            packageName = packageContext.getPackageName();
        }
        boolean valid = EXPECTED_PACKAGE.equals(packageName);
        if (!valid) {
            Log.w(tag, "package check failed: " + packageName);
        }
        return valid;
    }

    /**
     * True when the digest of a certificate the running app is signed with equals
     * {@code expectedDigest} (hex, case ignored). The digest's length names its algorithm:
     * 32 hex digits MD5, 40 SHA-1, 64 SHA-256.
     */
    public static boolean verifyKey(String expectedDigest) {
        String algorithm = algorithmFor(expectedDigest);
        Context context = attached(null);
        if (algorithm == null || context == null) {
            return false;
        }
        Signature[] signatures = signaturesOf(context);
        if (signatures == null) {
            return false;
        }
        try {
            for (Signature signature : signatures) {
                byte[] digest = MessageDigest.getInstance(algorithm).digest(signature.toByteArray());
                if (toHex(digest).equalsIgnoreCase(expectedDigest)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static boolean isDebuggerAttached() {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    private static String algorithmFor(String digest) {
        if (digest == null) {
            return null;
        }
        switch (digest.length()) {
            case 32:
                return "MD5";
            case 40:
                return "SHA-1";
            case 64:
                return "SHA-256";
            default:
                return null;
        }
    }

    private static Signature[] signaturesOf(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = info.signingInfo;
                return signingInfo == null ? null : signingInfo.getApkContentsSigners();
            }
            return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The given context when it is usable; otherwise (null, or a wrapper whose base context is not
     * attached yet) a context for the running process's own package, or null when there is none.
     */
    private static Context attached(Context context) {
        if (context != null && !(context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null)) {
            return context;
        }
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object application = activityThread.getMethod("currentApplication").invoke(null);
            if (application instanceof Context) {
                return (Context) application;
            }
            String packageName = (String) activityThread.getMethod("currentPackageName").invoke(null);
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            if (packageName == null || thread == null) {
                return null;
            }
            Context system = (Context) activityThread.getMethod("getSystemContext").invoke(thread);
            return system.createPackageContext(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02X", b));
        }
        return sb.toString();
    }
}
