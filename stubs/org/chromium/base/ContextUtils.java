// Stand-in for Chromium base's ContextUtils (org.chromium.base): holds the application context that
// Chromium code reads.
package org.chromium.base;

import android.content.Context;

public final class ContextUtils {
    private static Context sApplicationContext;

    private ContextUtils() {}

    public static void initApplicationContext(Context appContext) {
        if (appContext == null) throw new IllegalArgumentException("Global application context cannot be set to null.");
        sApplicationContext = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }
}
