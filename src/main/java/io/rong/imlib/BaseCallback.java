package io.rong.imlib;

/**
 * A callback of an operation that gives no value: onSuccess when it is done, onError with the
 * core's error code when it failed.
 */
public abstract class BaseCallback {

    public abstract void onSuccess();

    public abstract void onError(IRongCoreEnum.CoreErrorCode errorCode);

    /** The operation finished well: reported as onSuccess. */
    public void onCallback() {
        onSuccess();
    }

    /** The operation failed with the core's error code number: reported as onError. */
    public void onFail(int errorCode) {
        onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode));
    }
}
