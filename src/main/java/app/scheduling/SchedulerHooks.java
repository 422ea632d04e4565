/*
 * Lets a replaceable hook wrap how schedulers are created and chosen. initScheduler either runs
 * the given Callable directly or hands it to initHandler when one is set. applyScheduleHandler
 * returns the default scheduler unchanged, or whatever scheduleHandler maps it to. Both handlers
 * are shared static fields that may be swapped at any time. Any failure from a handler or a
 * Callable leaves through Exceptions.propagate, so checked exceptions come out unchecked.
 */
package app.scheduling;

import app.functions.SdpSetObserver;
import app.rx.Scheduler;

import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.Callable;

public final class SchedulerHooks {

    public static volatile SdpSetObserver<Callable<Scheduler>, Scheduler> initHandler;

    public static volatile SdpSetObserver<Scheduler, Scheduler> scheduleHandler;

    public static <T, R> R applyFunction(SdpSetObserver<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            // propagate rethrows a RuntimeException or Error as it is and wraps anything else in a
            // RuntimeException, so callers need no throws clause.
            throw Exceptions.propagate(ex);
        }
    }

    public static Scheduler applyInitHandler(SdpSetObserver<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> callable) {
        Scheduler scheduler = applyFunction(f, callable);
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return scheduler;
    }

    public static Scheduler callInitScheduler(Callable<Scheduler> callable) {
        Scheduler scheduler;
        try {
            scheduler = callable.call();
            if (scheduler == null) {
                // This exception is caught just below, but propagate rethrows it unchanged because
                // it is already unchecked.
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
        return scheduler;
    }

    public static Scheduler initScheduler(Callable<Scheduler> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // The volatile field is read once into a local, so a handler reset between the null check
        // and the call cannot cause a null call.
        SdpSetObserver<Callable<Scheduler>, Scheduler> initHandler = SchedulerHooks.initHandler;
        if (initHandler == null) {
            return callInitScheduler(scheduler);
        }
        return applyInitHandler(initHandler, scheduler);
    }


    public static Scheduler applyScheduleHandler(Scheduler defaultScheduler) {
        if (defaultScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        SdpSetObserver<Scheduler, Scheduler> f = scheduleHandler;
        if (f == null) {
            return defaultScheduler;
        }
        return applyFunction(f, defaultScheduler);
    }
}
