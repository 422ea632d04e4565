package app.zallato;

import android.app.Activity;
import android.os.Bundle;

/**
 * A listener that ActivityLifecycleDispatcher forwards the app's activity and foreground/background
 * events to. Every method does nothing by default, so a listener overrides only the events it needs.
 */
public interface AppLifecycleListener {

    default void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    default void onActivityStarted(Activity activity) { }

    default void onActivityResumed(Activity activity) { }

    default void onActivityPaused(Activity activity) { }

    default void onActivityStopped(Activity activity) { }

    default void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    default void onActivityDestroyed(Activity activity) { }

    /** The last started activity of the app has stopped (AppLifecycleTracker's 1 to 0 step). */
    default void onAppBackground() { }

    /** The last started activity has stopped because the user left it (home). */
    default void onAppExit() { }

    default void onAppForegrounded() { }

    default void onAppBackgrounded() { }

    default void redirectToMainIfNeeded(Activity activity) { }
}
