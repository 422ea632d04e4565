package appstatus;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.biologicallock.BiologicalLockActivity;
import com.qualatec.im.biologicallock.SignatureKeyStore;

/**
 * Follows whether the app is in the foreground, by counting the started activities of the process
 * it was initialised in, and logs each switch between foreground and background; the fingerprint lock
 * locks the app as it goes to the background and shows its lock page as it comes to the front.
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
                    // With the fingerprint lock on (Privacy: screen lock), the app opens behind its lock page.
                    if (SignatureKeyStore.isLocked() && !(activity instanceof BiologicalLockActivity) && activity
                            .getSharedPreferences("BIOLOGICAL_LOCK", Context.MODE_PRIVATE).getBoolean("biological_lock_switch", false)) {
                        activity.startActivity(new Intent(activity, BiologicalLockActivity.class));
                    }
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
                    SignatureKeyStore.setLocked(true);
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
