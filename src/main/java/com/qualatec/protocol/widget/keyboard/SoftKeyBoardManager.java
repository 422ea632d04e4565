/*
 * Keeps one KeyboardHeightProvider per Activity in a map and ties its life to the activity
 * lifecycle through callbacks registered on the Application. When an activity resumes, a task is
 * posted to the main-thread handler with the activity as its token; 100 ms later, if the activity
 * is still alive, the task creates or reuses that activity's provider, starts it and attaches an
 * observer. When the activity pauses, the pending task is cancelled and the provider is removed
 * from the map and closed, and destroy repeats the removal. The map entry is what
 * getSoftInputBoardMeasureViewRect reads, so the rect is only available between the delayed start
 * and the next pause.
 */
package com.qualatec.protocol.widget.keyboard;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.common.log.Logger;

import java.util.HashMap;

public class SoftKeyBoardManager {

    /**
     * Tag passed to every debug log line written through log().
     */
    private static final String TAG = SoftKeyBoardManager.class.getSimpleName() + "_RongExtension";
    /**
     * Bound to the main looper, so posted start tasks run on the UI thread whatever thread posts
     * them; tasks use the activity as token so they can be cancelled per activity.
     */
    private Handler mHandler;
    /**
     * Keyed by Activity instance; the map holds strong references to activities until
     * removeListener takes the entry out.
     */
    HashMap<Activity, KeyboardHeightProvider> KeyboardHeightProviderActivityMap = new HashMap<>();

    /**
     * Lazy holder singleton: the instance is built when Holder is first initialized, and the JVM
     * runs that initialization once.
     */
    public static SoftKeyBoardManager getInstance() {
        return SoftKeyBoardManager.Holder.instance;
    }

    /**
     * Callback carrying an activity and two height values, one for portrait and one for landscape.
     */
    public static interface SoftKeyBoardObserver {

        public void onSoftKeyBoardHeightChanged(@NonNull Activity activity, int portrait, int landscape);
    }

    /**
     * Private so instances come only from Holder.
     */
    private SoftKeyBoardManager() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    private void initApp(Application application) {

    }

    private void log(String log) {
        Logger.get().d(TAG, log);
    }

    /**
     * Produces lines such as "MainActivity.onActivityResumed hashcode=12345"; the hash code tells
     * apart two live instances of the same activity class.
     */
    private void logActivityLifecycle(Activity activity, String action) {
        log(activity.getClass().getSimpleName() + "." + action + " hashcode=" + activity.hashCode());
    }


    /**
     * Get-or-create: reuses the provider already mapped for this activity, otherwise builds one
     * and stores it before starting it.
     */
    private void startMonitorSoftKeyBoardHeight(Activity activity) {
        log("====startMonitorSoftKeyBoardHeight start" + " " + activity.getClass().getSimpleName() + " hashCode=" + activity.hashCode());
        KeyboardHeightProvider keyboardHeightProvider = KeyboardHeightProviderActivityMap.get(activity);
        if (keyboardHeightProvider == null) {
            keyboardHeightProvider = new KeyboardHeightProvider(activity);
            KeyboardHeightProviderActivityMap.put(activity, keyboardHeightProvider);
        }
        // A non-null observer means an earlier call already started this provider, so returning
        // here avoids a second start.
        if (keyboardHeightProvider.getObserver() != null) {
            log("========startMonitorSoftKeyBoardHeight get keyboardHeightProvider.getObserver() has add" + " " + activity.getClass().getSimpleName() + " hashCode=" + activity.hashCode());
            return;
        }
        // The flag is set before start() so it is in effect from the moment the provider begins.
        keyboardHeightProvider.setListenerAllKeyboardHeight(true);
        keyboardHeightProvider.start();
        // Installed last, after start(); this non-null observer is the marker checked above on
        // later calls.
        keyboardHeightProvider.setKeyboardHeightObserver(new KeyboardHeightObserver() {
            @Override
            public void onKeyboardHeightChanged(int height, int orientation) {
            }
        });
    }

    /**
     * Returns null when the activity has no entry, for example during the 100 ms before the
     * delayed start or after it has paused.
     */
    public Rect getSoftInputBoardMeasureViewRect(Activity activity) {
        KeyboardHeightProvider keyboardHeightProvider;
        if (KeyboardHeightProviderActivityMap != null && KeyboardHeightProviderActivityMap.containsKey(activity)) {
            keyboardHeightProvider = KeyboardHeightProviderActivityMap.get(activity);
            if (keyboardHeightProvider != null) {
                return keyboardHeightProvider.getPopViewRect();
            }
        }
        return null;
    }

    /**
     * Each call registers one more set of callbacks; with two sets, the second start call returns
     * early on the observer check and the second removal finds no entry.
     */
    public void registerActivityLifecycleCallback(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                logActivityLifecycle(activity, "onActivityCreated");
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                logActivityLifecycle(activity, "onActivityStarted");
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                logActivityLifecycle(activity, "onActivityResumed");
                // Runs 100 ms later on the uptime clock; passing the activity as token lets
                // onActivityPaused drop the task with removeCallbacksAndMessages.
                mHandler.postAtTime(() -> {
                    // Checked again at run time because the activity can start finishing within
                    // the delay.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        log("==" + activity.getClass().getSimpleName() + " call startMonitorSoftKeyBoardHeight hashCode=" + activity.hashCode());
                        startMonitorSoftKeyBoardHeight(activity);
                    } else {
                        log("==" + activity.getClass().getSimpleName() + " is over, need not call startMonitorSoftKeyBoardHeight hashCode=" + activity.hashCode());
                    }
                }, activity, SystemClock.uptimeMillis() + 100);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                logActivityLifecycle(activity, "onActivityPaused");
                // Cancelling first means a resume followed by a pause within 100 ms never starts a
                // provider after the pause; removeListener then closes any provider already
                // running.
                mHandler.removeCallbacksAndMessages(activity);
                removeListener(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                logActivityLifecycle(activity, "onActivityStopped");
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                logActivityLifecycle(activity, "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                logActivityLifecycle(activity, "onActivityDestroyed");
                // After a normal pause the entry is already gone, so this usually logs "is not
                // contains" and returns.
                removeListener(activity);
            }
        });
    }

    /**
     * Each early return only logs; a later resume builds a fresh provider because the entry has
     * been removed.
     */
    public void removeListener(Activity activity) {
        log("====removeListener" + " " + activity.getClass().getSimpleName() + " hashcode=" + activity.hashCode());
        if (KeyboardHeightProviderActivityMap == null) {
            log("========removeListener map is null" + " " + activity.getClass().getSimpleName() + " hashcode=" + activity.hashCode());
            return;
        }
        if (!KeyboardHeightProviderActivityMap.containsKey(activity)) {
            log("========removeListener is not contains" + " " + activity.getClass().getSimpleName() + " hashcode=" + activity.hashCode());
            return;
        }
        // remove() returns the stored value; the containsKey check above separates a missing key
        // from a key mapped to null for logging.
        KeyboardHeightProvider keyboardHeightProvider = KeyboardHeightProviderActivityMap.remove(activity);
        if (keyboardHeightProvider == null) {
            log("========removeListener keyboardHeightProvider is null" + " " + activity.getClass().getSimpleName() + " hashcode=" + activity.hashCode());
            return;
        }
        // The observer is cleared before close(), so the observer check no longer sees this
        // provider as started.
        keyboardHeightProvider.setKeyboardHeightObserver(null);
        keyboardHeightProvider.close();
    }

    public void addSoftKeyBoardObserver(SoftKeyBoardObserver softKeyBoardObserver) {
    }


    public void removeSoftKeyBoardObserver(SoftKeyBoardObserver softKeyBoardObserver) {
    }

    /**
     * Public, but its constructor is private, so it only serves as the holder of the single
     * instance.
     */
    public static class Holder {
        static SoftKeyBoardManager instance = new SoftKeyBoardManager();

        private Holder() {
        }
    }
}
