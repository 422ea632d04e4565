/*
 * Tracks activity lifecycle for the whole app through one Application callback that init
 * registers. It counts created and started activities and remembers the simple name of the last
 * resumed one. Every callback is forwarded to ActivityLifecycleDispatcher. The started count
 * drives foreground and background switching: going from zero to one started activity posts FRONT
 * on the FRONT_BACK bus, and going back to zero posts BACK and dispatches an app-background event.
 * Nothing is counted until init has run, and other code, such as memory-trim logging, reads
 * isResumed.
 */
package app.zallato;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.hook.SafeInvoker;
import app.util.Logger2;
import app.util5.AppContext;
import app.util5.CameraFacing;
import voiceplayer.AudioPlayerManager;

/**
 * 应用生命周期跟踪器
 * 负责跟踪 Activity 生命周期与前后台切换，并提供当前状态查询。
 */
public class AppLifecycleTracker {

    /**
     * Eagerly created singleton. All of the tracking state lives on this one instance and is
     * changed only from the lifecycle callbacks, which the platform delivers on the main thread.
     */
    private static final AppLifecycleTracker instance = new AppLifecycleTracker();

    private Application application;

    /**
     * Activity 创建计数
     */
    private int createdCount = 0;

    /**
     * Activity 是否处于 resume 状态
     */
    private boolean resumed;

    /**
     * 当前 resume 的 Activity 名称
     */
    private String currentActivityName;

    /**
     * 是否有待处理的启动参数
     */
    private boolean intentPending;

    /**
     * 待处理的 Intent 参数
     */
    private Intent pendingIntent;

    /**
     * Activity 运行状态计数
     */
    private int startedCount = 0;

    /**
     * 应用是否处于后台
     */
    private boolean backgrounded = false;

    private String traceLogPrefix = "Beem activities trace \n";

    public static AppLifecycleTracker getInstance() {
        return instance;
    }

    /**
     * True from an activity's resume until the pause of an activity whose simple name equals the
     * last resumed one.
     */
    public boolean isResumed() {
        return resumed;
    }

    /**
     * 注册 Activity 生命周期监听器
     */
    private void registerLifecycleCallbacks(Application app) {
        // A single anonymous callback holds all the counting logic, so init must run exactly once
        // for each Application, or every event would be counted twice.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                // Paired with the decrement in onActivityDestroyed, so it reflects activities that
                // have been created and not yet destroyed.
                createdCount++;
                Logger2.verbose("BeemAppManager", "onActivityCreated " + activity.getClass().getSimpleName() + "[" + activity.hashCode() + "]" + "----" + createdCount);
                ActivityLifecycleDispatcher.getInstance().dispatchActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Only the 0→1 and 1→0 edges count as a foreground or background switch. For
                // example, A starts (1, posts FRONT), B starts (2), then A stops (1), and nothing
                // is posted.
                startedCount++;
                Logger2.verbose("BeemAppManager", "onActivityStarted " + activity.getClass().getSimpleName() + "[" + activity.hashCode() + "]"+ "----" + startedCount);
                ActivityLifecycleDispatcher.getInstance().dispatchActivityStarted(activity);
                if (startedCount == 1) { // 从后台到前台
                    bus.LiveDataBus.get().with("FRONT_BACK").post(CameraFacing.FRONT);
                    backgrounded = false;
                    // Set to false on entering the foreground and to true on entering the
                    // background.
                    AppContext.getInstance().setInitialized(false);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // The stored intent is started only when intentPending is set, no activity is
                // marked resumed and an intent exists. Nulling it afterwards means it is started
                // at most once, although intentPending itself is left as it is.
                if (intentPending && !resumed && pendingIntent != null) {
                    SafeInvoker.safeStartActivity(activity, pendingIntent);
                    pendingIntent = null;
                }
                Logger2.verbose("BeemAppManager", "onActivityResumed " + activity.getClass().getSimpleName() + "[" + activity.hashCode() + "]");
                // The name is recorded here so that onActivityPaused can tell whether the pause
                // belongs to the activity that set resumed.
                currentActivityName = activity.getClass().getSimpleName();
                resumed = true;
                ActivityLifecycleDispatcher.getInstance().dispatchActivityResumed(activity);
                // The player view is refreshed with false on every resume, using the resumed
                // activity's base context.
                AudioPlayerManager.getInstance().showPlayerView(activity.getBaseContext(), false);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                String activityName = activity.getClass().getSimpleName();
                Logger2.verbose("BeemAppManager", "onActivityPaused " + activity.getClass().getSimpleName() + "[" + activity.hashCode() + "]");
                // The comparison uses the simple class name, so a pause from a different class
                // leaves resumed true. Two instances of the same class are treated as one.
                if (activityName.equals(currentActivityName)) {
                    resumed = false;
                }
                ActivityLifecycleDispatcher.getInstance().dispatchActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedCount--;
                Logger2.verbose("BeemAppManager", "onActivityStopped " + activity.getClass().getSimpleName() + "[" + activity.hashCode() + "]"+ "----" + startedCount);
                ActivityLifecycleDispatcher.getInstance().dispatchActivityStopped(activity);
                // The last started activity has stopped, so the app has gone to the background.
                // The BACK post, the flag and the background dispatch all happen before the
                // configuration check below.
                if (startedCount == 0) { // 从前台到后台
                    bus.LiveDataBus.get().with("FRONT_BACK").post(CameraFacing.BACK);
                    backgrounded = true;
                    AppContext.getInstance().setInitialized(true);
                    ActivityLifecycleDispatcher.getInstance().dispatchAppBackground();

                    //如果是因为config changed 销毁 || 但是又结束的 不算是home enter事件
                    if (!(!activity.isChangingConfigurations() && !activity.isFinishing()) ){
                        // Leaves early when the stopping activity is changing configuration or
                        // finishing. A rotation, or closing the last screen, therefore counts as
                        // going to the background but does not send the home or exit events.
                        return;
                    }

                    //发送home事件
                    bus.LiveDataBus.get().with("app_click_home").postValue(Boolean.TRUE);
                    // Reached only when the app went to the background while its activity stays
                    // alive, right after app_click_home has been posted as TRUE.
                    ActivityLifecycleDispatcher.getInstance().dispatchAppExit();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                ActivityLifecycleDispatcher.getInstance().dispatchActivitySaveInstanceState(activity, outState);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                Logger2.verbose("BeemAppManager", "onActivityDestroyed " + activity.getClass().getSimpleName() + "[" + activity.hashCode() + "]" + "----" + startedCount);
                ActivityLifecycleDispatcher.getInstance().dispatchActivityDestroyed(activity);
                // The count is decremented after the dispatch, so dispatch listeners still see the
                // old count.
                createdCount--;
                if (createdCount == 0) {
                    activity.isChangingConfigurations();
                }
            }
        });
    }

    public void init(Application app) {
        application = app;
        registerLifecycleCallbacks(app);
    }
}
