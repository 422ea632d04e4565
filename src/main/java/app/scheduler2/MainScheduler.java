/*
 * Supplies a scheduler that posts work to the Android main thread, passing it through
 * SchedulerHooks both when it is created and on each getMainScheduler lookup.
 */
package app.scheduler2;

import android.os.Handler;
import android.os.Looper;

import app.scheduler.Scheduler;
import app.scheduling.SchedulerHooks;

import java.util.concurrent.Callable;

public final class MainScheduler {
    public static final Scheduler mainScheduler = SchedulerHooks.initScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() throws Exception {
            return MainSchedulerHolder.scheduler;
        }
    });

    public static Scheduler getMainScheduler() {
        return SchedulerHooks.applyScheduleHandler(mainScheduler);
    }

    public static final class MainSchedulerHolder {
        /**
         * Created when the holder class is first touched, with a Handler bound to the main Looper.
         */
        public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
