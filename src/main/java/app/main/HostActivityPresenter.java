/*
 * Base for presenters bound to one activity: a null activity is rejected at construction, views
 * are looked up through it, and onDestroy is an empty hook that subclasses override and call.
 */
package app.main;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

public abstract class HostActivityPresenter<T extends AppCompatActivity> {
    public final T activity;

    public HostActivityPresenter(T activity) {
        if (activity == null)
            throw new IllegalArgumentException("HostActivity must not be null");
        this.activity = activity;
    }

    public <V extends View> V findView(@IdRes int id) {
        return activity.findViewById(id);
    }

    public void onDestroy() {
    }
}
