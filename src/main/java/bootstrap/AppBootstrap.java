package bootstrap;

import android.app.Application;

import app.hook.FileProviderHook;
import app.locale.LocaleManager;

/**
 * Work that waits until the application has been created and runs off the main thread: the
 * FileProvider attachInfo calls that FileProviderHook deferred at launch are completed, and the
 * system-language receiver that LocaleManager's listeners depend on is registered.
 */
public class AppBootstrap {

    private static final AppBootstrap INSTANCE = new AppBootstrap();

    private boolean initialized;

    public static AppBootstrap getInstance() {
        return INSTANCE;
    }

    /** Runs once per process; later calls do nothing. */
    public synchronized void init(Application app) {
        if (initialized) {
            return;
        }
        initialized = true;
        FileProviderHook.schedulePreload();
        LocaleManager.registerReceiver(app);
    }
}
