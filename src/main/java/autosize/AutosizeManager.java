package autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.lifecycle.ActivityCallback;

/**
 * Scales each activity's density so that a screen designed at designWidth x designHeight pixels
 * fits the device: the system density times the smaller of the width and height ratios. A design the
 * size of the screen in pixels keeps the system density.
 */
public final class AutosizeManager {
    private static final AutosizeManager INSTANCE = new AutosizeManager();

    private final List<ActivityCallback> callbacks = new CopyOnWriteArrayList<>();
    private volatile boolean enabled;
    private volatile int designWidth;
    private volatile int designHeight;

    /** The metrics the system gave the application, before any adaptation. */
    private float systemDensity;
    private float systemScaledDensity;

    private AutosizeManager() {
    }

    public static AutosizeManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDesignWidth(int designWidth) {
        this.designWidth = designWidth;
    }

    public void setDesignHeight(int designHeight) {
        this.designHeight = designHeight;
    }

    /** Callbacks run around each adaptation, in the order registered; onBefore may set the design size. */
    public void register(ActivityCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregister(ActivityCallback callback) {
        callbacks.remove(callback);
    }

    synchronized void setSystemMetrics(float density, float scaledDensity) {
        systemDensity = density;
        systemScaledDensity = scaledDensity;
    }

    /** The system font scale the user set: text sizes scale with it from the next adaptation on. */
    public synchronized void setFontScale(float fontScale) {
        systemScaledDensity = systemDensity * fontScale;
    }

    /** Adapts these resources again with the current font scale; does nothing while disabled. */
    public void resetFontScale(Resources resources) {
        if (enabled && resources != null) {
            applyDensity(resources);
        }
    }

    /** Called when an activity is created; does nothing while disabled. */
    public void adapt(Activity activity) {
        if (!enabled || activity == null) {
            return;
        }
        for (ActivityCallback callback : callbacks) {
            callback.onBefore(activity, activity);
        }
        applyDensity(activity.getResources());
        Resources appResources = activity.getApplication() == null ? null : activity.getApplication().getResources();
        if (appResources != null) {
            applyDensity(appResources);
        }
        for (ActivityCallback callback : callbacks) {
            callback.onAfter(activity, activity);
        }
    }

    /**
     * The adapted density for a screen of the given size; the system density when no design
     * size is set.
     */
    public synchronized float targetDensity(int screenWidth, int screenHeight) {
        if (designWidth <= 0 || designHeight <= 0 || screenWidth <= 0 || screenHeight <= 0) {
            return systemDensity;
        }
        return systemDensity * Math.min((float) screenWidth / designWidth, (float) screenHeight / designHeight);
    }

    /** The font scale the user set is kept: scaledDensity moves with density. */
    synchronized void applyDensity(Resources resources) {
        if (systemDensity <= 0) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        int height = Math.max(metrics.widthPixels, metrics.heightPixels);
        float density = targetDensity(width, height);
        metrics.density = density;
        metrics.scaledDensity = density * (systemScaledDensity / systemDensity);
        metrics.densityDpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
