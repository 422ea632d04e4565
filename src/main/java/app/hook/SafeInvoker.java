/*
 * Gathers wrappers that call a platform or library API and mostly catch its failure. The failure
 * is logged through CrashReporter or EventReporter and replaced by a fallback value, so it does
 * not propagate. Each wrapper takes the receiver of the wrapped call as an argument, and the
 * fallback differs per method. @Keep preserves these methods under code shrinking.
 */
package app.hook;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.core.view.KeyEventDispatcher;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.ILogger;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.ExtractionForegroundService;
import com.google.gson.stream.JsonReader;

import im.shimo.bison.BisonView;
import im.shimo.bison.internal.BvWebResourceRequest;
import im.shimo.bison.internal.BvContentsClient;

import stat.EventReporter;
import app.im2.CrashReporter;
import com.alibaba.android.arouter.utils.ClassUtils;
import startup.BuildFlags;
import startup.RouteRegistry;

import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * 负责将统一封装系统的 try-catch 代码，收纳在这里，并提供签名，统一进行调用。业务多系统直接调用本类方法
 */
@SuppressWarnings("ALL")
public class SafeInvoker {

    @Keep
    public static List<ActivityManager.ProcessErrorStateInfo> safeGetErrorProcesses(ActivityManager am) {
        try {
            // Returns null when the query throws, and also when the system reports no process in
            // an error state.
            return am.getProcessesInErrorState();
        } catch (Exception ignored) {
            return null;
        }
    }

    @Keep
    public static Object safeGetSystemService(Context context, String serviceName) {
        try {
            boolean isActivityContext = context instanceof Activity;
            // An Activity is swapped for its application context, so the service is looked up on a
            // context that outlives the activity. If that lookup throws, it is retried on the
            // context as passed.
            Context actualContext = (isActivityContext ? context.getApplicationContext() : context);
            return actualContext.getSystemService(serviceName);
        } catch (Exception ignored) {
            return context.getSystemService(serviceName);
        }
    }

    /**
     * 返回已注册的路由类；debug 环境下还会与扫描到的结果进行核对。
     */
    @Keep
    public static Set<String> collectPackageNames(Context context, String pkgName) throws PackageManager.NameNotFoundException, IOException, InterruptedException {
        // The declared checked exceptions can come from the package scan, which runs only in debug
        // builds. Release builds leave all null and return the registry set directly.
        Set<String> all = null;
        if (BuildFlags.isDebug()) {
            all = ClassUtils.getFileNameByPackageName(context, pkgName);
        }
        Set<String> real = RouteRegistry.getRouteClasses();
        if (BuildFlags.isDebug()) {
            RouteRegistry.checkRouteRegistration(all, real);
        }
        return real;
    }

    @Keep
    public static boolean isAllowed(Context context) {
        return true;
    }

    @Keep
    public static void safeStartActivityCompat(Context context, Intent intent, Bundle bundle) {
        try {
            ContextCompat.startActivity(context, intent, bundle);
        } catch (Exception e) {
            // Only the intent and bundle are logged here, not the stack trace.
            String info = new StringBuffer()
                    .append("hookActivityCompatStartActivity: ")
                    .append("intent: ").append(intent)
                    .append(" bundle: ").append(bundle).toString();
            CrashReporter.log(info);
        }
    }

    @Keep
    public static void safeFragmentStartActivity(Fragment f, Intent intent) {
        try {
            // Failures, such as no activity resolving the intent, are logged and reported, and the
            // call returns normally.
            f.startActivity(intent);
        } catch (Exception e) {
            String msg = Log.getStackTraceString(e);
            CrashReporter.log(msg);
            EventReporter.write(1, 1, "StartActivity", "action|desc",
                    "startActivity", msg);
        }
    }

    @Keep
    public static boolean safeHitTest(BisonView.InternalAccess internalAccess, int direction, Rect previouslyFocusedRect) {
        try {
            // Any exception counts as focus not taken (false).
            return internalAccess.super_requestFocus(direction, previouslyFocusedRect);
        } catch (Exception e) {
            CrashReporter.log(Log.getStackTraceString(e));
            return false;
        }
    }

    @Keep
    public static void safeHandleRequest(final BvContentsClient bisonWebViewClient, final BvWebResourceRequest request) {
        if (bisonWebViewClient != null) {
            try {
                bisonWebViewClient.overrideRequest(request);
            } catch (Exception e) {
                CrashReporter.log(Log.getStackTraceString(e));
            }
        }
    }

    @Keep
    public static void safeStartActivity(Context context, Intent intent) {
        try {
            // Failures, such as no activity resolving the intent, are logged and reported, and the
            // call returns normally.
            context.startActivity(intent);
        } catch (Exception e) {
            String msg = Log.getStackTraceString(e);
            CrashReporter.log(msg);
            EventReporter.write(1, 1, "StartActivity", "action|desc",
                    "startActivity", msg);
        }
    }

    @Keep
    public static boolean safeTrySetException(TaskCompletionSource taskCompletionSource,
            com.google.android.play.core.assetpacks.a_2 source, String name) {
        try {
            // The exception handed to the task carries only name as its message. A false result
            // means this call did not complete the task.
            return taskCompletionSource.trySetException(new Exception(name));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Keep
    public static void safeStartForeground(ExtractionForegroundService service, int id, Notification notification) {
        try {
            // A failure to enter the foreground is logged and otherwise ignored.
            service.startForeground(id, notification);
        } catch (Exception e) {
            CrashReporter.log(Log.getStackTraceString(e));
        }
    }

    @Keep
    public static void safeCompleteWork(JobParameters mParams, JobWorkItem work) {
        try {
            // JobParameters.completeWork and dequeueWork exist from API 26. On older devices
            // completeWork does nothing and dequeueWork returns null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mParams.completeWork(work);
            }
        } catch (Exception ignored) {

        }
    }

    @Keep
    public static JobWorkItem safeDequeueWork(JobParameters mParams) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Returns null below API 26 or when the call throws.
                return mParams.dequeueWork();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 读取 int 失败时，退而读取 double 并截断为 int。
     */
    @Keep
    public static int readIntSafely(JsonReader reader) {
        try {
            // If nextInt fails, as for 3.7, the same value is read as a double and cast. The cast
            // truncates toward zero, so 3.7 gives 3 and -3.7 gives -3. Values beyond the int range
            // clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
            return reader.nextInt();
        } catch (Exception e) {
            try {
                // A second failure is wrapped in an unchecked RuntimeException, so a malformed
                // token still stops the parse.
                double ret = reader.nextDouble();
                return (int) ret;
            } catch (Exception fatal) {
                // be fatal
                throw new RuntimeException(fatal);
            }
        }
    }

    @Keep
    public static boolean safeDispatchKeyEvent(KeyEventDispatcher.Component component, View view, final Window.Callback window, KeyEvent keyEvent) {
        try {
            return KeyEventDispatcher.dispatchKeyEvent(component, view, window, keyEvent);
        } catch (Exception e) {
            String msg = Log.getStackTraceString(e);
            CrashReporter.log(msg);
            EventReporter.write(1, 1, "KeyEventDispatcher", "action|desc",
                    "dispatchKeyEvent", msg);
            // Returning true on failure reports the key event as consumed, so it is not dispatched
            // further.
            return true;
        }
    }

    /**
     * 记录堆栈，并将错误转交给 router 的 logger
     */
    @Keep
    public static void safeLogError(ILogger logger, String tag, String text, Throwable e) {
        // Exceptions from logging or from the logger are swallowed. A null logger means only the
        // stack is recorded.
        try {
            String msg = Log.getStackTraceString(e);
            CrashReporter.log(msg);
            if (logger != null) {
                logger.error(tag, text, e);
            }
        } catch (Exception ignored) {
        }
    }

    @Keep
    public static int safeSchedule(JobScheduler scheduler, JobInfo jobInfo) {
        try {
            return scheduler.schedule(jobInfo);
        } catch (Exception e) {
            CrashReporter.log(Log.getStackTraceString(e));
            return JobScheduler.RESULT_SUCCESS;
        }
    }

    @Keep
    public static void safeShowToast(Toast toast) {
        // wrapToastHandler acts only on API 24 and 25 and swallows its own failures, including
        // those from a null toast, so show runs only for a non-null toast.
        ToastHook.wrapToastHandler(toast);
        if (toast != null) {
            toast.show();
        }
    }

    @Keep
    public static boolean safeDispatchTouchEvent(final Window.Callback window, MotionEvent event) {
        try {
            return window.dispatchTouchEvent(event);
        } catch (Exception e) {
            String msg = Log.getStackTraceString(e);
            CrashReporter.log(msg);
            EventReporter.write(1, 1, "WindowCallbackWrapper.dispatchTouchEvent", "action|desc",
                    "View.mPrivateFlags on null", msg);
            // As with key events, true marks the touch event as consumed when dispatch throws.
            return true;
        }
    }
}
