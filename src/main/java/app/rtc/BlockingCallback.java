package app.rtc;

import cn.rongcloud.rtc.base.OperationResult;

import app.callback.OperationCallback;

import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreCallback;

import java.util.concurrent.locks.LockSupport;

/**
 * Forwards the result to an operation callback and, when blocking, wakes the thread that created it.
 */
public class BlockingCallback<T> extends IRongCoreCallback.ResultCallback<T> {

    public OperationCallback callback;
    public boolean blocking;
    /**
     * This is set only when blocking. await() must run on the constructing thread, because only
     * that thread is unparked.
     */
    public Thread waiterThread;
    public OperationResult.Completer completer;
    private volatile boolean done;

    public BlockingCallback(OperationCallback callback, boolean blocking) {
        completer = OperationResult.create();
        this.callback = callback;
        this.blocking = blocking;
        if (blocking) {
            waiterThread = Thread.currentThread();
        }
    }

    public OperationResult await() {
        if (blocking) {
            // If unpark already ran, park returns at once. park may also return without any
            // unpark, so it parks again until a result arrives or the thread is interrupted.
            while (!done) {
                LockSupport.park(this);
                if (Thread.currentThread().isInterrupted()) {
                    break;
                }
            }
        }
        return completer.getCurrentResult();
    }

    @Override
    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
        // The error is mapped by its numeric value. completer is set before the callback and the
        // wake-up.
        RTCErrorCode ec = RTCErrorCode.valueOf(errorCode.getValue());
        completer.finish(ec);
        done = true;
        if (callback != null) {
            callback.onFailed(ec);
        }
        if (blocking) {
            LockSupport.unpark(waiterThread);
        }
    }

    @Override
    public void onSuccess(T t) {

        // Only the error path reports to the completer; its unset result reads as success.
        done = true;
        if (callback != null) {
            callback.onSuccess();
        }
        // The waiter is woken after done is set on this path.
        if (blocking) {
            LockSupport.unpark(waiterThread);
        }
    }
}
