/*
 * Fans out activity and app lifecycle events to every registered AppLifecycleListener through one
 * shared instance. Listeners are added with addCallback, and each dispatch method then calls the
 * matching listener method on each of them in the order they were added.
 */
package app.zallato;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.MainThread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleDispatcher {
    /**
     * Eagerly created shared instance that getInstance returns; it is public and not final, so
     * code can reach or replace it directly.
     */
    public static ActivityLifecycleDispatcher instance = new ActivityLifecycleDispatcher();
    /**
     * A copy-on-write list lets each dispatch loop iterate over a snapshot, so a listener added
     * during a dispatch does not cause a ConcurrentModificationException and is only called from
     * the next dispatch onward.
     */
    public List<AppLifecycleListener> callbacks = new CopyOnWriteArrayList<>();

    public static ActivityLifecycleDispatcher getInstance() {
        return instance;
    }

    @MainThread
    public void addCallback(AppLifecycleListener listener) {
        // Duplicates are judged by equals, so registering the same listener twice still delivers
        // each event to it only once.
        if (!callbacks.contains(listener)) {
            callbacks.add(listener);
        }
    }

    public void dispatchActivityCreated(Activity activity, Bundle bundle) {
        for (AppLifecycleListener c : callbacks) {
            c.onActivityCreated(activity, bundle);
        }
    }

    public void dispatchActivityDestroyed(Activity activity) {
        for (AppLifecycleListener c : callbacks) {
            c.onActivityDestroyed(activity);
        }
    }

    public void dispatchActivityPaused(Activity activity) {
        for (AppLifecycleListener c : callbacks) {
            c.onActivityPaused(activity);
        }
    }

    public void dispatchActivityResumed(Activity activity) {
        for (AppLifecycleListener c : callbacks) {
            c.onActivityResumed(activity);
        }
    }

    public void dispatchActivitySaveInstanceState(Activity activity, Bundle bundle) {
        for (AppLifecycleListener c : callbacks) {
            c.onActivitySaveInstanceState(activity, bundle);
        }
    }

    public void dispatchActivityStarted(Activity activity) {
        for (AppLifecycleListener c : callbacks) {
            c.onActivityStarted(activity);
        }
    }

    public void dispatchActivityStopped(Activity activity) {
        for (AppLifecycleListener c : callbacks) {
            c.onActivityStopped(activity);
        }
    }

    public void dispatchAppBackground() {
        for (AppLifecycleListener c : callbacks) {
            c.onAppBackground();
        }
    }

    public void dispatchAppExit() {
        for (AppLifecycleListener c : callbacks) {
            c.onAppExit();
        }
    }
}
