/*
 * Tracks the app's open screens in a process-wide singleton so that other code can look them up by
 * class simple name, finish them in bulk, and tell whether any screen is in the foreground. `init`
 * must run first: it creates the map that `addActivity`, `delActivity`, `getActivity` and the
 * `finishAllActivity` methods read, and it hooks the lifecycle callbacks. Screens are expected to
 * register themselves when created and remove themselves when destroyed. A second map, filled only
 * by the resume and pause callbacks, backs `isAppInBackGround`. The last-resumed name is a plain
 * string that screens set from their own `onResume`.
 */
package cn.rongcloud.sealmeeting.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.baselib.common.log.Logger;

import java.util.HashMap;
import java.util.Iterator;

public class ActivityManager {

    /**
     * Holder idiom: the nested class's static initializer builds the single instance the first
     * time `getInstance` is called, with the JVM's class-init locking.
     */
    public static class CacheManagerHelper {
        private static final ActivityManager INSTANCE = new ActivityManager();

        public static ActivityManager getInstance() {
            return INSTANCE;
        }

        private CacheManagerHelper() {
        }
    }

    public static ActivityManager getInstance() {
        return CacheManagerHelper.getInstance();
    }

    private ActivityManager() {
    }

    /**
     * Keyed by class simple name, so at most one instance per class name is held. Stays null until
     * `init` runs, so every map method here needs `init` to have been called first.
     */
    private HashMap<String, AppCompatActivity> activityHashMap;
    /**
     * Starts empty, so `getLastSimpleName(AppCompatActivity)` returns false until some screen
     * calls `setLastSimpleName`.
     */
    private String lastSimpleName = "";

    public boolean getLastSimpleName(AppCompatActivity currentActivity){
        return lastSimpleName.equals(currentActivity.getClass().getSimpleName());
    }

    public void setLastSimpleName(AppCompatActivity currentActivity){
        lastSimpleName = currentActivity.getClass().getSimpleName();
    }

    public String getLastSimpleName(){
        return lastSimpleName;
    }

    public void addActivity(AppCompatActivity appActivity) {
        // A null argument is ignored. If an entry already exists under the same simple name, the
        // older screen is finished before the new one replaces it, so a class has one live
        // instance.
        if (appActivity != null ) {
            // 防止出现多个实例
            if (activityHashMap.containsKey(appActivity.getClass().getSimpleName())) {
                Activity pastActivity = activityHashMap.get(appActivity.getClass().getSimpleName());
                // 销毁
                if (pastActivity != null) {
                    pastActivity.finish();
                }
            }
            activityHashMap.put(appActivity.getClass().getSimpleName(), appActivity);
        }
    }

    public void delActivity(AppCompatActivity appActivity) {
        if (appActivity != null ) {
            activityHashMap.remove(appActivity.getClass().getSimpleName());
        }
    }

    /**
     * Finishes every tracked screen, then empties the map. `delActivity` calls made later from
     * `onDestroy` therefore find nothing to remove.
     */
    public void finishAllActivity() {
        Iterator<AppCompatActivity> it = activityHashMap.values().iterator();
        while(it.hasNext()){
            Activity ok = it.next();
            if (ok != null) {
                Logger.get().e("SealMeeting",ok.getClass().getSimpleName() + " in finish");
                ok.finish();
            }
        }
        activityHashMap.clear();
    }

    /**
     * Skips `currentActivity` when finishing, but still clears the whole map, so afterwards the
     * kept screen is no longer returned by `getActivity` or `isHaveActivity`.
     */
    public void finishAllActivity(AppCompatActivity currentActivity) {
        Iterator<AppCompatActivity> it = activityHashMap.values().iterator();
        while(it.hasNext()){
            Activity ok = it.next();
            if (ok != null && ok != currentActivity) {
                Logger.get().e("SealMeeting",ok.getClass().getSimpleName() + " in finish");
                ok.finish();
            }
        }
        activityHashMap.clear();
    }

    private void finishAllActivity(AppCompatActivity... currentActivity) {
        try{
            AppCompatActivity[] currentActivityClone = currentActivity.clone();

            Iterator<AppCompatActivity> it = activityHashMap.values().iterator();
            while(it.hasNext()){
                Activity ok = it.next();
                if (ok != null) {
                    // 筛出被排除的页面
                    for (AppCompatActivity activity : currentActivityClone) {
                        if (ok != activity) {
                            Logger.get().e("SealMeeting",ok.getClass().getSimpleName() + " in finish");
                            ok.finish();
                        }
                    }
                }
            }
            activityHashMap.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public AppCompatActivity getActivity(String activityName) {
        return activityHashMap.get(activityName);
    }

    public boolean isHaveActivity(String activityName) {
        return activityHashMap.containsKey(activityName);
    }

    /**
     * Creates the map only once, with initial capacity 16. The lifecycle callbacks are registered
     * on every call.
     */
    public void init(Application application){
        if (activityHashMap == null) {
            activityHashMap = new HashMap<>(16);
        }
        application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
    }

    /**
     * Keyed by full component class name, unlike the simple-name map. It is empty when no activity
     * sits between `onResume` and `onPause`, which is what `isAppInBackGround` reports.
     */
    HashMap<String,Activity> resumeActivityMap = new HashMap<>();
    public boolean isAppInBackGround(){
        return resumeActivityMap.isEmpty();
    }

    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity,
                        @Nullable Bundle savedInstanceState)
                {
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity)
                {
                }

                // Only resume and pause change state here; the other callbacks are empty.
                @Override
                public void onActivityResumed(@NonNull Activity activity)
                {
                    String name = activity.getComponentName().getClassName();
                    resumeActivityMap.put(name,activity);
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity)
                {
                    String name = activity.getComponentName().getClassName();
                    resumeActivityMap.remove(name);
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity)
                {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity,
                        @NonNull Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity)
                {
                }
            };
}
