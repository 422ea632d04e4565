package app.util5;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;

/**
 * Context helpers for views: the Activity a view's context belongs to.
 */
public final class ContextUtils2 {

    private ContextUtils2() {
    }

    /**
     * The Activity behind context, unwrapping ContextWrappers (themes, Hilt/AppCompat wrappers);
     * null for a context that has none (the application, a service).
     */
    @Nullable
    public static Activity findActivity(@Nullable Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
