/*
 * Helpers for the overlay permission. One helper opens a vendor settings screen that lists apps'
 * floating-window rights. The others ask AppOpsManager through reflection whether an operation is
 * allowed for this app.
 */
package app.floatwindow;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

import app.hook.SafeInvoker;

public class FloatWindowPermission {
    /**
     * 跳转查看应用浮窗权限.
     */
    public static void openFloatWindowList(Fragment fragment) {
        try {
            final Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
            // The result comes back to the fragment's onActivityResult with request code 0xC7. If
            // no activity has this component, the exception is caught and only printed.
            fragment.startActivityForResult(intent, 0xC7);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取悬浮框权限
     */
    public static boolean hasOverlayPermission(Context context) {
        return isOpAllowed(context, 24);  // OP_SYSTEM_ALERT_WINDOW = 24;
    }

    public static boolean isOpAllowed(Context context, int code) {
        final AppOpsManager aom = (AppOpsManager) SafeInvoker.safeGetSystemService(context, Context.APP_OPS_SERVICE);
        try {
            final Method invoke = AppOpsManager.class.getDeclaredMethod("checkOp", new Class<?>[]{
                    Integer.TYPE, Integer.TYPE, String.class});
            // checkOp is called reflectively with the op code, the calling uid and this package
            // name. Any failure, including a null service, ends in a false result.
            final Object result = invoke.invoke(aom, code, Binder.getCallingUid(), context.getPackageName());
            return ((Integer) result).intValue() == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.w("FloatWindowPermission", Log.getStackTraceString(e));
        }

        return false;
    }
}
