package autosize;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Hooks AutosizeManager into the application: every activity is adapted when it is created,
 * and the system metrics are read again when the configuration (font scale) changes.
 */
public final class AutosizeConfig {
    private static Application application;
    private static final Set<Activity> LIVE_ACTIVITIES = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    private AutosizeConfig() {
    }

    /** Only the first call registers; later calls are ignored. */
    public static synchronized void init(Application app) {
        if (application != null || app == null) {
            return;
        }
        application = app;
        readSystemMetrics();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (LIVE_ACTIVITIES) {
                    LIVE_ACTIVITIES.add(activity);
                }
                AutosizeManager.getInstance().adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The activity's own resources may have been replaced by a configuration change.
                AutosizeManager.getInstance().adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (LIVE_ACTIVITIES) {
                    LIVE_ACTIVITIES.remove(activity);
                }
            }
        });
        app.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                readSystemMetrics();
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    public static synchronized Application getApplication() {
        return application;
    }

    /**
     * The unadapted metrics come from the system resources, which no adaptation touches; the
     * system font scale is the user's setting.
     */
    static void readSystemMetrics() {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float fontScale = Resources.getSystem().getConfiguration().fontScale;
        AutosizeManager.getInstance().setSystemMetrics(system.density, system.density * fontScale);
    }

    /** Adapts again every activity that is still alive, e.g. after the font scale changed. */
    static void readaptLiveActivities() {
        Activity[] activities;
        synchronized (LIVE_ACTIVITIES) {
            activities = LIVE_ACTIVITIES.toArray(new Activity[0]);
        }
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                AutosizeManager.getInstance().adapt(activity);
            }
        }
    }
}
