package lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.qualatec.baselib.common.log.Logger;

/**
 * Follows the whole process's lifecycle (ProcessLifecycleOwner) and logs when the app comes to the
 * foreground and when it goes to the background. Must be called on the main thread.
 */
public final class LifecycleInitializer {

    private static final String TAG = "AppLifecycle";

    private static boolean initialized;

    private LifecycleInitializer() {
    }

    /** Registers the observer once; later calls do nothing. */
    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                Logger.get().i(TAG, "app enters foreground");
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                Logger.get().i(TAG, "app enters background");
            }
        });
    }
}
