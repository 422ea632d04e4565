/*
 * Keeps one shared AppContext, created when Holder is first loaded, that carries the Application
 * object and an initialized flag for other code; getApplication returns null until setApplication
 * has been called.
 */
package app.util5;

import android.app.Application;

public class AppContext {
    public Application application;
    public boolean initialized;

    public static class Holder {
        public static AppContext INSTANCE = new AppContext();
    }

    public AppContext() {
    }

    public static AppContext getInstance() {
        return Holder.INSTANCE;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
