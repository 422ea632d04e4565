/*
 * Stores a ContextCallback together with a message, label, flags and detail, and calls the
 * callback's onNonActivityContext only when given a Context that is not an Activity.
 */
package im.shimo.bison.internal;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.RestrictTo;

import im.shimo.bison.ContextCallback;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ContextAwareNotifier {

    public final String message;
    public final String label;
    public final int flags;
    public final String detail;
    public final ContextCallback callback;

    public ContextAwareNotifier(ContextCallback callback, int flags, String message, String label, String detail) {
        this.callback = callback;
        this.message = message;
        this.label = label;
        this.flags = flags;
        this.detail = detail;
    }

    public void onNonActivityContext(Context context) {
        if (!isActivityContext(context)) {
            callback.onNonActivityContext();
        }
    }

    public static boolean isActivityContext(Context context) {
        // A null context, or a ContextWrapper around an Activity, is not an instance of Activity
        // and so counts as a non-activity context.
        return context instanceof Activity;
    }

}
