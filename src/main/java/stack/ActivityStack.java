package stack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The app's activities in the order they were created (last = top), kept from the Application's
 * lifecycle callbacks once init has run. An activity leaves the stack when it is destroyed.
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();
    private Application application;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Starts tracking the application's activities; a second call for the same application does
     * nothing (a new application, as in a new test, is tracked instead of the old one).
     */
    public synchronized void init(Application application) {
        if (this.application == application) {
            return;
        }
        if (this.application != null) {
            this.application.unregisterActivityLifecycleCallbacks(this);
            activities.clear();
        }
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    // ---- queries ----

    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    @Nullable
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Nullable
    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** The top activity, or the Application when no activity is open. */
    public Context getCurrentContext() {
        Activity top = getTopActivity();
        return top != null ? top : application;
    }

    /** The activity just below the top one. */
    @Nullable
    public synchronized Activity getPreviousActivity() {
        return activities.size() < 2 ? null : activities.get(activities.size() - 2);
    }

    /** The top activity's class name, or "" when none is open. */
    public String getTopActivityName() {
        Activity top = getTopActivity();
        return top == null ? "" : top.getClass().getName();
    }

    public String getCurrentActivityName() {
        return getTopActivityName();
    }

    /** The topmost open activity of the class. */
    @Nullable
    public synchronized Activity findActivity(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls) {
                return activities.get(i);
            }
        }
        return null;
    }

    @Nullable
    public Activity getActivity(Class<?> cls) {
        return findActivity(cls);
    }

    // ---- finishing ----

    private static void finish(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every open activity of the class. */
    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                finish(activity);
            }
        }
    }

    /** Finishes every open activity of the class, without its exit animation when noAnimation. */
    public synchronized void finishActivity(Class<?> cls, boolean noAnimation) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                finish(activity);
                if (noAnimation) {
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
    }

    /** Finishes every open activity whose simple class name is the given one. */
    public synchronized void finishActivity(String simpleName) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                finish(activity);
            }
        }
    }

    public void popActivity(Class<?> cls) {
        finishActivity(cls);
    }

    public synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            finish(activity);
        }
    }

    /** Finishes every activity whose class is not in the list. */
    public synchronized void finishAllExcept(Collection<? extends Class<?>> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!keep.contains(activity.getClass())) {
                finish(activity);
            }
        }
    }

    public void finishOtherActivities(Class<?> keep) {
        finishAllExcept(java.util.Collections.singletonList(keep));
    }

    public void finishAllActivitiesExcept(Class<?> keep, Class<? extends Activity>[] alsoKeep) {
        List<Class<?>> list = new ArrayList<>(Arrays.asList(alsoKeep));
        list.add(keep);
        finishAllExcept(list);
    }

    public void exitApp() {
        finishAll();
    }

    /**
     * Finishes the activities above the topmost one of the class, except those of the kept
     * classes. Returns false when no activity of the class is open.
     */
    public synchronized boolean finishUntil(Class<?> cls, Class<? extends Activity>[] keep) {
        int index = -1;
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return false;
        }
        List<Class<? extends Activity>> kept = Arrays.asList(keep);
        for (Activity activity : new ArrayList<>(activities.subList(index + 1, activities.size()))) {
            if (!kept.contains(activity.getClass())) {
                finish(activity);
            }
        }
        return true;
    }

    /**
     * Goes back to the activity of the class: finishes what is above it (except kept classes),
     * and starts it when it is not open.
     */
    public void popToActivity(Class<? extends Activity> cls, Class<? extends Activity>[] keep) {
        if (cls == null) {
            return;
        }
        if (!finishUntil(cls, keep)) {
            launch(cls);
        }
    }

    public void popTo(Class<? extends Activity> cls, Class<? extends Activity>[] keep) {
        popToActivity(cls, keep);
    }

    public void navigateTo(Class<? extends Activity> cls, Class<? extends Activity>[] keep) {
        popToActivity(cls, keep);
    }

    public void openActivity(Class<? extends Activity> cls, Class<? extends Activity>[] keep) {
        popToActivity(cls, keep);
    }

    public void startActivity(Class<? extends Activity> cls, Class<? extends Activity>[] keep) {
        popToActivity(cls, keep);
    }

    private static final Class<? extends Activity>[] NONE = newClassArray();

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity>[] newClassArray() {
        return (Class<? extends Activity>[]) new Class<?>[0];
    }

    public boolean finishUntil(Class<?> cls) {
        return finishUntil(cls, NONE);
    }

    public void popToActivity(Class<? extends Activity> cls) {
        popToActivity(cls, NONE);
    }

    public void popTo(Class<? extends Activity> cls) {
        popToActivity(cls, NONE);
    }

    public void navigateTo(Class<? extends Activity> cls) {
        popToActivity(cls, NONE);
    }

    public void openActivity(Class<? extends Activity> cls) {
        popToActivity(cls, NONE);
    }

    public void startActivity(Class<? extends Activity> cls) {
        popToActivity(cls, NONE);
    }

    /** Makes the activity of the class the stack's root for what opens next: pops back to it. */
    public void setRootAndFilter(Class<? extends Activity> cls, Class<? extends Activity>[] keep) {
        popToActivity(cls, keep);
    }

    public void popUntil(Class<? extends Activity> cls, Class<? extends Activity>[] keep) {
        popToActivity(cls, keep);
    }

    public void returnToActivity(Class<? extends Activity> cls) {
        popToActivity(cls, NONE);
    }

    private void launch(Class<? extends Activity> cls) {
        Context context = getCurrentContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- lifecycle ----

    @Override
    public synchronized void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
