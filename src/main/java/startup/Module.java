package startup;

import android.app.Application;

/** A part of the app that sets itself up when the application starts (ModuleRegistry lists them). */
public interface Module {

    void init(Application application);
}
