// Stands in for the RongCloud RTC SDK's synchronous operation result (not served by any registry).
package cn.rongcloud.rtc.base;

import java.util.concurrent.locks.LockSupport;

/**
 * The outcome of an operation that a thread waits for: a value, or the error code it failed with.
 * A Completer is handed to the asynchronous side, which completes or finishes it; the waiting
 * thread then reads the result.
 */
public class OperationResult<T> {

    private final T value;
    private final RTCErrorCode errorCode;

    private OperationResult(T value, RTCErrorCode errorCode) {
        this.value = value;
        this.errorCode = errorCode;
    }

    public boolean isFailed() {
        return errorCode != null;
    }

    public RTCErrorCode getErrorCode() {
        return errorCode;
    }

    public T getValue() {
        return value;
    }

    /** A completer whose caller does its own waiting; until finished its result is a success with no value. */
    public static <T> Completer<T> create() {
        return new Completer<>(null, null);
    }

    /** A completer that the given thread waits on in getResult(). */
    public static <T> Completer<T> create(Thread waiter) {
        return new Completer<>(waiter, null);
    }

    /**
     * A completer that the given thread waits on in getResult(); if that wait is interrupted before
     * the operation ends, the result fails with defaultError.
     */
    public static <T> Completer<T> create(Thread waiter, RTCErrorCode defaultError) {
        return new Completer<>(waiter, defaultError);
    }

    public static class Completer<T> {
        private final Thread waiter;
        private final RTCErrorCode defaultError;
        private volatile boolean done;
        private volatile OperationResult<T> result = new OperationResult<>(null, null);

        Completer(Thread waiter, RTCErrorCode defaultError) {
            this.waiter = waiter;
            this.defaultError = defaultError;
        }

        /** Ends the operation with a value. */
        public void complete(T value) {
            end(new OperationResult<>(value, null));
        }

        /** Ends the operation with an error code; null ends it without error and without value. */
        public void finish(RTCErrorCode errorCode) {
            end(new OperationResult<>(null, errorCode));
        }

        /** Ends the operation with an error code and the value gathered up to the failure. */
        public void finish(RTCErrorCode errorCode, T value) {
            end(new OperationResult<>(value, errorCode));
        }

        private void end(OperationResult<T> r) {
            result = r;
            done = true;
            if (waiter != null) {
                LockSupport.unpark(waiter);
            }
        }

        /** The result as it stands now, without waiting. */
        public OperationResult<T> getCurrentResult() {
            return result;
        }

        /** Waits until the operation ends and returns its result. */
        public OperationResult<T> getResult() {
            while (!done) {
                LockSupport.park(this);
                if (Thread.interrupted()) {
                    if (!done) {
                        return new OperationResult<>(null, defaultError);
                    }
                    break;
                }
            }
            return result;
        }
    }
}
