// Stands in for the WebRTC layer bundled in the RongCloud RTC SDK (native media engine; cannot run here).
// A plain stand-in: only the members the project calls.
package cn.rongcloud.rtc.core;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public class ThreadUtils {

    /**
     * Runs callable on the handler's thread, ahead of what is already queued there, and waits for
     * its result; an interrupt while waiting does not end the wait. On the handler's own thread it
     * runs at once. An exception thrown by callable is thrown here, wrapped in a RuntimeException.
     */
    public static <V> V invokeAtFrontUninterruptibly(Handler handler, final Callable<V> callable) {
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            try {
                return callable.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        final Object[] result = new Object[1];
        final Exception[] error = new Exception[1];
        final CountDownLatch done = new CountDownLatch(1);
        handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                try {
                    result[0] = callable.call();
                } catch (Exception e) {
                    error[0] = e;
                }
                done.countDown();
            }
        });
        boolean interrupted = false;
        while (true) {
            try {
                done.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        if (error[0] != null) {
            throw new RuntimeException(error[0]);
        }
        @SuppressWarnings("unchecked")
        V value = (V) result[0];
        return value;
    }

    /** The same for a task without a result. */
    public static void invokeAtFrontUninterruptibly(Handler handler, final Runnable runner) {
        invokeAtFrontUninterruptibly(handler, new Callable<Void>() {
            @Override
            public Void call() {
                runner.run();
                return null;
            }
        });
    }

    private ThreadUtils() {
    }
}
