/*
 * A singleton logger that forwards messages to an IRLog obtained once from LogProvider through the
 * nested holder RLogCreator. Each plain call writes only when isShowLog and isWriteFile are true
 * and the IRLog exists; the one-argument forms use the fixed TAG. The Throwable forms append a
 * printed stack trace and then call the two-argument forms, so the same checks still apply.
 */
package com.qualatec.baselib.common.log;

import com.qualatec.baselib.BaseLibConfigProvider;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class Logger {
    private final static String TAG = "RONG_DEBUG";

    private static Logger instance;

    private boolean isShowLog = false;

    /**
     * No shown code changes this, so it stays true.
     */
    private boolean isWriteFile = true;

    private Logger() {
        // The config is read once, here; later changes reach the logger only through setShowLog.
        isShowLog = BaseLibConfigProvider.getInstance().isLogEnabled();
    }

    public static Logger get() {
        // Created on the first call and reused after that.
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public void d(String msg) {
        if (isShowLog && isWriteFile && RLogCreator.sInstance != null) {
            RLogCreator.sInstance.d(TAG, msg);
        }
    }

    public void e(String msg) {
        if (isShowLog && isWriteFile && RLogCreator.sInstance != null) {
            RLogCreator.sInstance.e(TAG, msg);
        }
    }

    public String getStackTraceString(Throwable throwable) {

        if (throwable == null) {
            return "";
        }
        // Host lookup failures are not logged with a stack trace
        Throwable current = throwable;
        // The whole cause chain is walked, so an IOException caused by an UnknownHostException
        // also yields "".
        while(current != null) {
            if (current instanceof UnknownHostException) {
                return "";
            }
            current = current.getCause();
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public void i(String msg) {
        if (isShowLog && isWriteFile && RLogCreator.sInstance != null) {
            RLogCreator.sInstance.i(TAG, msg);
        }
    }

    public void v(String msg) {
        if (isShowLog && isWriteFile && RLogCreator.sInstance != null) {
            RLogCreator.sInstance.v(TAG, msg);
        }
    }

    public void w(String msg) {
        if (isShowLog && isWriteFile && RLogCreator.sInstance != null) {
            RLogCreator.sInstance.w(TAG, msg);
        }
    }

    public void d(String tag, String msg) {
        if (isShowLog && isWriteFile && RLogCreator.sInstance != null) {
            RLogCreator.sInstance.d(tag, msg);
        }
    }

    public void e(String tag, String msg) {
        if (isShowLog && isWriteFile && RLogCreator.sInstance != null) {
            RLogCreator.sInstance.e(tag, msg);
        }
    }

    public void i(String tag, String msg) {
        if (isShowLog && isWriteFile && RLogCreator.sInstance != null) {
            RLogCreator.sInstance.i(tag, msg);
        }
    }

    public void v(String tag, String msg) {
        if (isShowLog && isWriteFile && RLogCreator.sInstance != null) {
            RLogCreator.sInstance.v(tag, msg);
        }
    }

    public void w(String tag, String msg) {
        if (isShowLog && isWriteFile && RLogCreator.sInstance != null) {
            RLogCreator.sInstance.w(tag, msg);
        }
    }

    public void d(String tag, String msg, Throwable throwable) {
        if (isShowLog && RLogCreator.sInstance != null) {
            d(tag, msg + "\n" + getStackTraceString(throwable));
        }
    }

    public void e(String tag, String msg, Throwable throwable) {
        if (isShowLog) {
            // The stack trace string is built before the inner call's checks run, so it is
            // computed even when the IRLog is null.
            e(tag, msg + "\n" + getStackTraceString(throwable));
        }
    }

    public void v(String tag, String msg, Throwable throwable) {
        if (isShowLog) {
            v(tag, msg + "\n" + getStackTraceString(throwable));
        }
    }

    public void w(String tag, String msg, Throwable throwable) {
        if (isShowLog) {
            w(tag, msg + "\n" + getStackTraceString(throwable));
        }
    }

    public static class RLogCreator {

        /**
         * This is evaluated once, when RLogCreator is first used. If LogProvider has no factory at
         * that moment it stays null for the life of the process, so setFactory must run first.
         */
        public static final IRLog sInstance = LogProvider.getInstance().createRLog();

        private RLogCreator() {

        }
    }

    public boolean getShowLog() {
        return isShowLog;
    }

    public void setShowLog(boolean state) {
        this.isShowLog = state;
    }

}
