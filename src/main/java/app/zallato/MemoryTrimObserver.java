/*
 * Reacts to system memory-trim callbacks by logging the app's heap and the device memory and then
 * releasing caches. How much is released depends on the trim level. Moderate and background levels
 * clear only Glide's memory cache. The running-low, moderate, running-critical and complete levels
 * also clear the link-preview, file-thumbnail URL and avatar caches. Other levels only reach the
 * logger, which ignores them.
 */
package app.zallato;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.text.format.Formatter;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.linkpreview.LinkPreviewRepository;
import com.qualatec.imkit.task.FileThumbnailCache;
import com.bumptech.glide.Glide;

import app.hook.SafeInvoker;
import app.util5.AppInfo;
import chat.media.AvatarCache;

public class MemoryTrimObserver implements ComponentCallbacks2 {

    Application application;

    private final static String TAG = "i";

    /**
     * The application is used as the context for Glide, for size formatting and for the
     * activity-manager lookup.
     */
    public MemoryTrimObserver(Application application){
        this.application = application;
    }

    /**
     * No action is taken on configuration changes.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

    }

    /**
     * No action here; memory release is driven only by the levels passed to onTrimMemory.
     */
    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

        // Logging runs before any cache is cleared, so the figures show memory before the release.
        logMemoryState(level);

        // Unlisted levels, such as the UI-hidden level, free nothing.
        if (level == TRIM_MEMORY_RUNNING_MODERATE || level == TRIM_MEMORY_BACKGROUND) {
            Glide.get(application).clearMemory();
        } else if (level == TRIM_MEMORY_RUNNING_LOW || level == TRIM_MEMORY_MODERATE
                || level == TRIM_MEMORY_RUNNING_CRITICAL || level == TRIM_MEMORY_COMPLETE) {
            // 主动释放非关键资源
            Glide.get(application).clearMemory();
            LinkPreviewRepository.getInstance().clearCache();
            FileThumbnailCache.INSTANCE.clearUrlCache();
            AvatarCache.INSTANCE.clear();
        }

    }

    /**
     * Maps the six handled levels to names. Any other level returns at the default branch, so
     * nothing is logged for it.
     */
    private void logMemoryState(int level) {
        String levelStr = "";
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE: levelStr = "TRIM_MEMORY_RUNNING_MODERATE"; break;
            case TRIM_MEMORY_RUNNING_LOW: levelStr = "TRIM_MEMORY_RUNNING_LOW"; break;
            case TRIM_MEMORY_RUNNING_CRITICAL: levelStr = "TRIM_MEMORY_RUNNING_CRITICAL"; break;
            case TRIM_MEMORY_BACKGROUND: levelStr = "TRIM_MEMORY_BACKGROUND"; break;
            case TRIM_MEMORY_MODERATE: levelStr = "TRIM_MEMORY_MODERATE"; break;
            case TRIM_MEMORY_COMPLETE: levelStr = "TRIM_MEMORY_COMPLETE"; break;
            default: return;
        }

        Runtime runtime = Runtime.getRuntime();
        // Used heap is total minus free. For example, a total of 256 MB with 56 MB free logs 200
        // MB used, and max is the heap ceiling the runtime may grow to.
        String usedMemorySize = Formatter.formatFileSize(application, runtime.totalMemory() - runtime.freeMemory());
        String freeMemorySize = Formatter.formatFileSize(application, runtime.freeMemory());
        String maxMemorySize = Formatter.formatFileSize(application, runtime.maxMemory());
        String totalMemorySize = Formatter.formatFileSize(application, runtime.totalMemory());

        // Device-wide available and total RAM come from ActivityManager.MemoryInfo, as opposed to
        // the process heap read above.
        ActivityManager am = (ActivityManager) SafeInvoker.safeGetSystemService(application, Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        String sysAvailMemory = Formatter.formatFileSize(application, memoryInfo.availMem);
        String sysTotalMemory = Formatter.formatFileSize(application, memoryInfo.totalMem);

        // The foreground flag is the tracker's resumed state, not a process-importance check.
        Logger.get().w(TAG, "onTrimMemory type:" + levelStr + " foreground:" + AppLifecycleTracker.getInstance().isResumed() +
                " maxMemeorySize:" + maxMemorySize  + " totalMemorySize:" + totalMemorySize + " usedMemorySize:" + usedMemorySize +
                " freeMemorySize:" + freeMemorySize + " sysTotalMemory:" + sysTotalMemory  + " sysAvailMemory:" + sysAvailMemory);
        // Only the two most severe levels are also reported through UmbrellaLog. The
        // pipe-separated key list names the values that follow, in the same order.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL || level == TRIM_MEMORY_COMPLETE) {
            UmbrellaLog.e(1, LogTag.COMMON_E, "ver|foreground|maxMemeorySize|totalMemorySize|usedMemorySize|freeMemorySize|sysTotalMemory|sysAvailMemory",
                    AppInfo.getAppVersionName(), AppLifecycleTracker.getInstance().isResumed(),
                    maxMemorySize, totalMemorySize, usedMemorySize, freeMemorySize,
                    sysTotalMemory, sysAvailMemory);
        }
    }

}
