package app.callback;

/**
 * Result of an RTC operation that succeeds without a value.
 */
public abstract class OperationCallback extends PermissionCallback {

    public abstract void onSuccess();
}
