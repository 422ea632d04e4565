/*
 * A startup Module whose init leaves the Application untouched.
 */
package app.provider;

import android.app.Application;

import startup.Module;

public class AppInitializer implements Module {
    @Override
    public void init(Application application) {
    }
}
