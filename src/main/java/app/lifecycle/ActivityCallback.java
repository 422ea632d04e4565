/*
 * Hooks invoked before and after a listener dispatch, receiving the watched object and the
 * activity.
 */
package app.lifecycle;

import android.app.Activity;

public interface ActivityCallback {
    void onBefore(Object activity, Activity activityDetached);

    void onAfter(Object activity, Activity activityDetached);
}
