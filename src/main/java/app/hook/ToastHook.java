/*
 * Guards toasts on API 24 and 25 against WindowManager.BadTokenException raised while the toast's
 * internal handler runs. installToastHook must run first: it caches the Toast.mTN and TN.mHandler
 * fields by reflection. wrapToastHandler then replaces one toast's handler with a ToastHandler
 * that forwards to the original. Without the cached fields, wrapToastHandler fails quietly and the
 * toast keeps its own handler.
 */
package app.hook;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

import app.im2.CrashReporter;
import startup.BuildFlags;

@SuppressLint("PrivateApi,DiscouragedPrivateApi")
public final class ToastHook {

    public static Field toastTnField;

    public static Field toastHandlerField;


    public static Field getToastHandlerField() {
        return toastHandlerField;
    }

    public static Field getToastTnField() {
        return toastTnField;
    }

    public static boolean isAffectedApiLevel() {
        // Build.VERSION_CODES.N is 24 and O is 26, so this covers only API 24 and 25.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /**
     * 在 API 24、25 上通过反射取得 Toast 的 mTN 及其 mHandler 字段。
     */
    public static void installToastHook() {
        try {
            if (isAffectedApiLevel()) {
                toastTnField = Toast.class.getDeclaredField("mTN");
                toastTnField.setAccessible(true);
                toastHandlerField = toastTnField.getType().getDeclaredField("mHandler");
                toastHandlerField.setAccessible(true);
            }
        } catch (Exception e) {
            String msg = Log.getStackTraceString(e);
            CrashReporter.log(msg);
            CrashReporter.log("hook toast failed");
        }
    }

    public static void wrapToastHandler(Toast toast) {
        if (isAffectedApiLevel()) {
            try {
                Object tn = getToastTnField().get(toast);
                Field handlerField = getToastHandlerField();
                Handler handler = (Handler) handlerField.get(tn);
                // Handler's no-argument constructor binds to the calling thread's Looper and
                // throws on a thread without one, which the catch swallows. Messages sent to the
                // replacement then queue on that Looper.
                ToastHandler toastHandler = new ToastHandler(handler);
                handlerField.set(tn, toastHandler);

            } catch (Exception ignored) {
            }
        }

    }

    public static class ToastHandler extends Handler {
        public final Handler wrapped;

        public ToastHandler(Handler wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public void dispatchMessage(@NonNull Message msg) {
            try {
                if (BuildFlags.isDebug()) {
                    new StringBuilder().append("dispatchMessage: ").append(msg);
                }
                // Only BadTokenException is caught, so any other exception still propagates.
                super.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                String msg2 = Log.getStackTraceString(e);
                CrashReporter.log(msg2);
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (BuildFlags.isDebug()) {
                new StringBuilder().append("handleMessage: ").append(msg);
            }
            // Delegating to the wrapped handler keeps the original message handling, while
            // dispatch runs through the guarded override.
            wrapped.handleMessage(msg);
        }
    }
}
