/*
 * Keeps a process-wide record of live activities and whether the app is in the foreground, fed by
 * activity lifecycle callbacks. Until register runs, the list is null, foreground is false and
 * finishAll does nothing. The tracked list holds at most 100 activities, newest first, and drops
 * each one when it is destroyed. Foreground turns on at the first start and off when the last
 * activity stops, skipping stops caused by configuration changes.
 */
package cn.rongcloud.xcrash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public class ActivityTracker {

    /**
     * Eagerly created, and getInstance returns this same object.
     */
    public static final ActivityTracker instance = new ActivityTracker();
    /**
     * Stays null until register is called, which is why finishAll checks for null.
     */
    public LinkedList<Activity> activities = null;
    public boolean foreground = false;

    /**
     * 获取单例对象
     *
     * @return 当前对象实例
     */
    public static ActivityTracker getInstance() {
        return instance;
    }

    /**
     * 初始化方法
     *
     * @param app app 对象
     */
    public void register(Application app) {
        activities = new LinkedList<>();

        app.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    // The number of activities that have started but not yet stopped.
                    public int activityCount = 0;
                    // Records whether the most recently stopped activity was stopping for a
                    // configuration change, such as a rotation.
                    public boolean lastChangingConfigurations = false;

                    @Override
                    public void onActivityCreated(Activity activity, Bundle bundle) {
                        activities.addFirst(activity);
                        // On the 101st creation the oldest entry is dropped, so the list never
                        // exceeds 100.
                        if (activities.size() > 100) {
                            activities.removeLast();
                        }
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        // On rotation, the stop leaves the count at 0 with the flag true, so
                        // foreground stays true. The recreated activity's start then brings the
                        // count back to 1, and foreground remains true throughout.
                        if (++activityCount == 1 && !lastChangingConfigurations) {
                            foreground = true;
                        }
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        lastChangingConfigurations = activity.isChangingConfigurations();
                        if (--activityCount == 0 && !lastChangingConfigurations) {
                            foreground = false;
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        // An activity already dropped by the size limit is not in the list, so
                        // removing it changes nothing.
                        activities.remove(activity);
                    }
                });
    }

    /**
     * 通过判断 foreground 判断当前处于前台还是后台
     *
     * @return boolean
     */
    public boolean isForeground() {
        return foreground;
    }

    /**
     * 关闭所有 activity
     */
    public void finishAll() {
        if (activities != null) {
            for (Activity activity : activities) {
                // finish only requests closing, so the destroy callbacks come after clear and find
                // nothing to remove.
                activity.finish();
            }
            activities.clear();
        }
    }
}
