/*
 * Lifecycle contract that EarMonitorManager drives for every in-ear monitoring backend.
 */
package app.audio2;

import android.content.Context;

public interface EarMonitor {
    void destroy();

    void disable();

    int enable();

    void init(Context context);

    boolean isSupported();

    void reset();
}
