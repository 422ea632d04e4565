/*
 * Installs itself as the default uncaught exception handler when the singleton is first created,
 * and then screens every uncaught throwable. Filters run in insertion order, and the first one
 * that returns true marks the throwable as ignored: it is logged and reported, and the previous
 * handler is not called. Otherwise, or if this handling itself throws, the throwable goes to the
 * handler that was the default before this one.
 */
package app.hook;

import android.util.Log;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

import app.crash3.ExceptionHandler;
import app.event.EventReporter;
import app.filter.IgnredHandlerFilter;
import app.filter.ThreadFilter;
import app.filter.ThrowableFilter;
import app.im2.CrashReporter;
import startup.BuildFlags;

/**
 * 默认的未捕获异常处理器：由 filters 决定是否忽略异常，其余的交给原来的默认处理器。
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static class InstanceHolder {
        /**
         * Created on the first access to InstanceHolder, which the class loader initializes once.
         */
        public final static CrashHandler INSTANCE = new CrashHandler();

        public static CrashHandler getInstance() {
            return INSTANCE;
        }
    }

    public final List<ExceptionHandler> filters = new ArrayList<>();
    /**
     * Field initializers run before the constructor body. This therefore captures the handler that
     * was the default before setDefaultUncaughtExceptionHandler(this) replaces it.
     */
    public final UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public static CrashHandler getInstance() {
        return InstanceHolder.getInstance();
    }

    private CrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(this);

        filters.add(new IgnredHandlerFilter());
        filters.add(new ThrowableFilter());
        filters.add(new ThreadFilter());
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        try {
            if (isIgnored(t, e)) {
                final String stack = Log.getStackTraceString(e);
                CrashReporter.log(stack);
                EventReporter.report(1, 1, "ignoreUncaughtException", "action|desc", "uncaughtException", stack);
                if (BuildFlags.isDebug()) {
                    Logger.get().d("UncaughtException", "uncaughtException[ignore]: ", e);
                }
            } else {
                if (BuildFlags.isDebug()) {
                    Logger.get().e("UncaughtException", "non-ignore uncaughtException dispatch default exception handler: ", e);
                }
                defaultHandler.uncaughtException(t, e);
            }
        } catch (Throwable ex) {
            // If logging or a filter throws, the original throwable is still passed on.
            defaultHandler.uncaughtException(t, e);
        }
    }

    public final boolean isIgnored(@NonNull Thread t, @NonNull Throwable e) {
        for (ExceptionHandler filter : filters) {
            // Stops at the first filter that claims the throwable, so later filters are not
            // consulted.
            if (filter.handle(t, e)) {
                return true;
            }
        }
        return false;
    }

}
