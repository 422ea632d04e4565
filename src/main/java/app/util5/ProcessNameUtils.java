package app.util5;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * The name of the process this code runs in; the main process carries the package name.
 */
public final class ProcessNameUtils {

    /** A process keeps its name for its whole life, so the first answer is kept. */
    private static volatile String processName;

    private ProcessNameUtils() {
    }

    /**
     * Returns an empty string when the name cannot be found, never null, so callers can compare
     * it with the package name directly.
     */
    public static String getProcessName(Context context) {
        String name = processName;
        if (name != null) {
            return name;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        if ((name == null || name.isEmpty()) && context != null) {
            name = findInRunningProcesses(context);
        }
        if (name == null || name.isEmpty()) {
            return "";
        }
        processName = name;
        return name;
    }

    private static String findInRunningProcesses(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
