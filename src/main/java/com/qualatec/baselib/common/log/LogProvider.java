/*
 * A process-wide holder for a pluggable LogFactory and a debug flag, whose setters return the
 * instance so calls can chain. Both create methods return null until setFactory has supplied a
 * factory, and they ask the factory again on each call.
 */
package com.qualatec.baselib.common.log;

public class LogProvider {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static LogProvider sInstance = new LogProvider();

    private LogFactory mLogFactory;

    private boolean isLogDebug;

    public LogProvider setDebug(boolean isLogDebug) {
        this.isLogDebug = isLogDebug;
        return this;
    }

    public boolean isDebug() {
        return this.isLogDebug;
    }

    public LogProvider setFactory(LogFactory factory) {
        mLogFactory = factory;
        return this;
    }

    public static LogProvider getInstance() {
        return sInstance;
    }

    public ILog createLogProxy() {
        if (mLogFactory == null) {
            return null;
        } else {
            return mLogFactory.create();
        }
    }

    public IRLog createRLog() {
        if (mLogFactory == null) {
            return null;
        }

        return mLogFactory.createLog();
    }

    public interface LogFactory {
        ILog create();
        IRLog createLog();
    }
}
