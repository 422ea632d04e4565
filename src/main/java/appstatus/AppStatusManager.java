package appstatus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.common.log.Logger;

/**
 * Follows whether the app is in the foreground, by counting the started activities of the process
 * it was initialised in, and logs each switch between foreground and background.
 */
public final class AppStatusManager {

    private static final String TAG = "AppStatusManager";

    private static volatile AppStatusManager instance;

    private boolean initialized;
    /** The kind of process that initialised the manager (1: the app's main process). */
    private int processType;
    private int startedCount;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        if (instance == null) {
            synchronized (AppStatusManager.class) {
                if (instance == null) {
                    instance = new AppStatusManager();
                }
            }
        }
        return instance;
    }

    /** Registers the activity callbacks once; later calls do nothing. */
    public synchronized void init(Application app, int processType) {
        if (initialized) {
            return;
        }
        initialized = true;
        this.processType = processType;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                if (startedCount++ == 0) {
                    Logger.get().i(TAG, "app foreground, process type " + AppStatusManager.this.processType);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                if (startedCount > 0 && --startedCount == 0) {
                    Logger.get().i(TAG, "app background, process type " + AppStatusManager.this.processType);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }
}
