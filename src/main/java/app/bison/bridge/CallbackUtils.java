/*
 * Converts ValueCallback objects to Chromium Callback objects and delivers values to them. A
 * ValueCallbackAdapter result goes to dispatchValue, which calls receiveValue.
 */
package app.bison.bridge;

import im.shimo.bison.ValueCallback;

@androidx.annotation.RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP})
public final class CallbackUtils {

    public static <T> org.chromium.base.Callback<T> toCallback(ValueCallback<T> callback) {
        // A null callback gives null rather than an adapter around null.
        return callback == null ? null : new ValueCallbackAdapter(callback);
    }

    public static void dispatchValue(ValueCallback callback, Object value) {
        receiveValue(callback, value);
    }

    public static void receiveValue(ValueCallback callback, Object value) {
        // A null callback throws NullPointerException here.
        callback.onReceiveValue(value);
    }
}
