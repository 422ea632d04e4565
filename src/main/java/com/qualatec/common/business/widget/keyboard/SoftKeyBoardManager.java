/*
 * Tracks the soft-keyboard height of each activity and passes every change on to registered
 * listeners. After registerActivityLifecycleCallback hooks the application, each resume schedules
 * a task on the main looper 100 ms later. That task creates or reuses a KeyboardHeightProvider
 * kept in a map keyed by the activity. Each pause cancels the pending task and closes and drops
 * the provider, and destroy repeats the drop. Each provider's height callback fans out to the
 * shared SoftKeyBoardObserver list, and every lifecycle event is first forwarded to an optional
 * single AppActivitYLifecycleObserver.
 */
package com.qualatec.common.business.widget.keyboard;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SoftKeyBoardManager {

    private static final String TAG = SoftKeyBoardManager.class.getSimpleName() + "_RongExtension";
    /**
     * Holds one provider per activity. Entries are added only by startMoinerSoftKeyBoardHeight and
     * removed only by removeListener, so the map keeps a strong reference to each activity until
     * then.
     */
    public HashMap<Activity, KeyboardHeightProvider> KeyboardHeightProviderActivityMap = new HashMap<>();
    /**
     * Created lazily by the first addSoftKeyBoardObserver, and null until then, which the height
     * callback checks for. Duplicates are kept, so an observer added twice is notified twice.
     */
    private List<SoftKeyBoardObserver> softKeyBoardObserverList;

    /**
     * Bound to the main looper, so the delayed start runs on the UI thread. The activity serves as
     * the message token, which lets onActivityPaused cancel only that activity's pending start.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    private SoftKeyBoardManager() {

    }

    /**
     * The holder class is loaded on the first getInstance call, so the singleton is built lazily
     * and JVM class initialization creates it once.
     */
    public static class Holder {
        public static SoftKeyBoardManager instance = new SoftKeyBoardManager();

        private Holder() {
        }
    }

    public static SoftKeyBoardManager getInstance() {
        return Holder.instance;
    }

    private void initApp(Application application) {
    }


    private void log(String msg) {
        Logger.get().d(TAG, msg);
    }

    private void logActivityLifecycle(Activity activity, String lifecycleName) {
        log(activity.getClass().getSimpleName() + "." + lifecycleName + " hashcode=" + activity.hashCode());
    }

    /**
     * Reuses the mapped provider if one exists. A provider whose observer is already set counts as
     * running and is left alone, so a repeated start without a pause in between does not start it
     * twice. Otherwise the provider is set to report all heights and started, and only then given
     * the forwarding observer.
     */
    private void startMoinerSoftKeyBoardHeight(Activity activity) {
        log("====startMoinerSoftKeyBoardHeight start " + activity.getClass().getSimpleName() + " hashCode=" + activity.hashCode());
        KeyboardHeightProvider keyboardHeightProvider = null;
        if (!KeyboardHeightProviderActivityMap.containsKey(activity)) {
            keyboardHeightProvider = new KeyboardHeightProvider(activity);
            KeyboardHeightProviderActivityMap.put(activity, keyboardHeightProvider);
            log("========startMoinerSoftKeyBoardHeight put new keyboardHeightProvider "
                    + activity.getClass().getSimpleName() + " hashCode=" + activity.hashCode());
        } else {
            keyboardHeightProvider = KeyboardHeightProviderActivityMap.get(activity);
            log("========startMoinerSoftKeyBoardHeight get keyboardHeightProvider from map "
                    + activity.getClass().getSimpleName() + " hashCode=" + activity.hashCode());
        }

        if (keyboardHeightProvider == null) {
            return;
        }

        if (keyboardHeightProvider.getObserver() != null) {
            //表示已经添加过了
            log("========startMoinerSoftKeyBoardHeight get keyboardHeightProvider.getObserver() has add "
                    + activity.getClass().getSimpleName() + " hashCode=" + activity.hashCode());
            return;
        }

        keyboardHeightProvider.setListenerAllKeyboardHeight(true);
        keyboardHeightProvider.start();

        // Captures this activity, so each forwarded event names the activity it came from. The
        // list is read at callback time, so observers added later still receive events.
        keyboardHeightProvider.setKeyboardHeightObserver(new KeyboardHeightObserver() {
            @Override
            public void onKeyboardHeightChanged(int height, int orientation) {
                log("============ onKeyboardHeightChanged height=" + height + " "
                        + activity.getClass().getSimpleName() + " hashCode=" + activity.hashCode());
                if (softKeyBoardObserverList != null && softKeyBoardObserverList.size() > 0) {
                    for (SoftKeyBoardObserver observer : softKeyBoardObserverList) {
                        observer.onSoftKeyBoardHeightChanged(activity,height, orientation);
                    }
                }
            }
        });

    }

    /**
     * Appends without a duplicate check and creates the list on first use.
     */
    public void addSoftKeyBoardObserver(SoftKeyBoardObserver softKeyBoardObserver) {
        if (softKeyBoardObserverList == null) {
            softKeyBoardObserverList = new ArrayList();
        }
        softKeyBoardObserverList.add(softKeyBoardObserver);
    }

    /**
     * Returns null when the activity has no provider in the map, for example before the delayed
     * start has run or after onActivityPaused.
     */
    public Rect getSoftInputBoardMeasureViewRect(Activity activity) {
        if (KeyboardHeightProviderActivityMap != null && KeyboardHeightProviderActivityMap.containsKey(activity)) {
            KeyboardHeightProvider keyboardHeightProvider = KeyboardHeightProviderActivityMap.get(activity);
            if (keyboardHeightProvider != null) {
                return keyboardHeightProvider.getPopViewRect();
            }
        }
        return null;
    }

    /**
     * The observer is cleared before close, so the closed provider no longer holds the forwarding
     * callback. Calling this for an activity with no entry only logs.
     */
    public void removeListener(Activity activity) {
        log("====removeListener " + activity.getClass().getSimpleName() + " hashcode=" + activity.hashCode());
        if (KeyboardHeightProviderActivityMap != null && KeyboardHeightProviderActivityMap.containsKey(activity)) {
            KeyboardHeightProvider keyboardHeightProvider = KeyboardHeightProviderActivityMap.remove(activity);
            keyboardHeightProvider.setKeyboardHeightObserver(null);
            keyboardHeightProvider.close();
            log("========removeListener remove " + activity.getClass().getSimpleName() + " hashcode=" + activity.hashCode());
        } else {
            log("========removeListener need not remove " + activity.getClass().getSimpleName() + " hashcode=" + activity.hashCode());
        }
    }

    /**
     * Removes one occurrence of the observer. An absent observer or a list that was never created
     * is ignored.
     */
    public void removeSoftKeyBoardObserver(SoftKeyBoardObserver softKeyBoardObserver) {
        if (softKeyBoardObserverList != null && softKeyBoardObserverList.contains(softKeyBoardObserver)) {
            softKeyBoardObserverList.remove(softKeyBoardObserver);
        }
    }

    /**
     * Each call registers a further callback set with the application, so two calls post two
     * delayed starts per resume. The getObserver check keeps the second start from restarting the
     * provider.
     */
    public void registerActivityLifecycleCallback(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                logActivityLifecycle(activity, "onActivityCreated");
                if (activitYLifecycleObserver != null) {
                    activitYLifecycleObserver.onActivityCreated(activity, savedInstanceState);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                logActivityLifecycle(activity, "onActivityStarted");
                if (activitYLifecycleObserver != null) {
                    activitYLifecycleObserver.onActivityStarted(activity);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                logActivityLifecycle(activity, "onActivityResumed");
                if (activitYLifecycleObserver != null) {
                    activitYLifecycleObserver.onActivityResumed(activity);
                }
                // Start is deferred by 100 ms of uptime: a resume at uptime 5000 runs the start at
                // 5100, and a pause at 5050 removes it through the activity token. The finishing
                // check covers finish() being called within the delay before the pause arrives.
                mHandler.postAtTime(() -> {
                    if (activity == null) {
                        return;
                    }
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        //表示界面已经要销毁了
                        log("==" + activity.getClass().getSimpleName() + " is over, need not call startMoinerSoftKeyBoardHeight hashCode=" + activity.hashCode());
                        return;
                    }
                    log("==" + activity.getClass().getSimpleName() + " call startMoinerSoftKeyBoardHeight hashCode=" + activity.hashCode());
                    startMoinerSoftKeyBoardHeight(activity);
                }, activity, SystemClock.uptimeMillis() + 100);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                logActivityLifecycle(activity, "onActivityPaused");
                if (activitYLifecycleObserver != null) {
                    activitYLifecycleObserver.onActivityPaused(activity);
                }
                // Cancelling first stops a start still waiting in the queue from re-creating the
                // provider right after the removal below.
                mHandler.removeCallbacksAndMessages(activity);
                removeListener(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                logActivityLifecycle(activity, "onActivityStopped");
                if (activitYLifecycleObserver != null) {
                    activitYLifecycleObserver.onActivityStopped(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                logActivityLifecycle(activity, "onActivitySaveInstanceState");
                if (activitYLifecycleObserver != null) {
                    activitYLifecycleObserver.onActivitySaveInstanceState(activity, outState);
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                logActivityLifecycle(activity, "onActivityDestroyed");
                if (activitYLifecycleObserver != null) {
                    activitYLifecycleObserver.onActivityDestroyed(activity);
                }
                // Normally only logs, because onActivityPaused has already removed the entry; it
                // serves as a second removal point.
                removeListener(activity);
            }
        });
    }

    /**
     * Each lifecycle callback invokes this observer before its own keyboard handling; null skips
     * forwarding, and setting a new one replaces the old.
     */
    private AppActivitYLifecycleObserver activitYLifecycleObserver;

    public void setActivitYLifecycleObserver(AppActivitYLifecycleObserver observer) {
        activitYLifecycleObserver = observer;
    }

    /**
     * Receives heights from every tracked activity, together with that activity and the
     * orientation passed on by its provider.
     */
    public interface SoftKeyBoardObserver {
        void onSoftKeyBoardHeightChanged(@NonNull Activity activity,int height, int orientation);
    }

    /**
     * Mirrors Application.ActivityLifecycleCallbacks, so one outside listener can follow the
     * events this manager already receives.
     */
    public interface AppActivitYLifecycleObserver {

        void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState);

        void onActivityStarted(@NonNull Activity activity);

        void onActivityResumed(@NonNull Activity activity);

        void onActivityPaused(@NonNull Activity activity);

        void onActivityStopped(@NonNull Activity activity);

        void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState);

        void onActivityDestroyed(@NonNull Activity activity);

    }

}
