/*
 * Runs scheduled tasks by posting them as messages to one Android Handler, optionally marked
 * asynchronous. Scheduling through e posts a ScheduledRunnable that can be cancelled on its own.
 * Workers from c tag each message with themselves, so their dispose drops all their pending tasks
 * at once. ScheduledRunnable passes any exception from a task to zd0.a_2.m instead of letting it
 * propagate on the Handler's thread.
 */
package app.scheduler3;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import pd0.k_2;

public final class HandlerScheduler extends k_2 {
    public final Handler handler;
    /**
     * When true, every posted message is marked asynchronous, which lets it pass synchronization
     * barriers in the Looper's queue.
     */
    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public k_2.b_2 c() {
        return new HandlerWorker(handler, async);
    }

    @Override
    public qd0.c e(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // The task is passed through zd0.a_2.p before wrapping, and the Runnable returned there is
        // the one that actually runs.
        run = zd0.a_2.p(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // The delay is converted to milliseconds, which truncates; for example, 1500 microseconds
        // becomes 1 ms.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // Disposing the returned object removes only this one runnable from the Handler.
        return scheduled;
    }

    /** 利用 Handler 自己的消息机制来执行任务 */
    public static final class HandlerWorker extends k_2.b_2 {
        public final Handler handler;
        public final boolean async;

        /**
         * Volatile so that a dispose on one thread is seen by c running on another.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override public qd0.c c(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            if (disposed) return qd0.b_2.a();

            run = zd0.a_2.p(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return qd0.b_2.a();
            }

            return scheduled;
        }

        @Override public void dispose() {
            disposed = true;
            // 取消 message 队列中还未执行的任务
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, qd0.c {
        public final Handler handler;
        public final Runnable delegate;
        public volatile boolean disposed; // Tracked solely for isDisposed().

        public ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override public void dispose() {
            // Removal happens before the flag is set, so isDisposed can briefly read false after
            // the task is already unscheduled.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override public boolean isDisposed() {
            return disposed;
        }

        @Override public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                zd0.a_2.m(t);
            }
        }
    }
}
