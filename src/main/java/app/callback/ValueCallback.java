package app.callback;

/**
 * Result of an RTC operation that succeeds with a value.
 */
public abstract class ValueCallback<T> extends PermissionCallback {

    public abstract void onSuccess(T value);
}
